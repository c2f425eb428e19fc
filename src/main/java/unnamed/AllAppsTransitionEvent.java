/*
 * Carries a TransitionState and a float progress. Progress can be set freely, while the transition
 * is replaced only through a setter that rejects null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AllAppsTransitionEvent {
  private TransitionState transition;
  private float progress;
  public final void setProgress(float v) {
    progress = v;
  }
  public final float getProgress() {
    return progress;
  }
  public final void setTransition(TransitionState v) {
    Intrinsics.checkParameterIsNotNull(v, "<set-?>");
    transition = v;
  }
  public AllAppsTransitionEvent(TransitionState transition, float progress) {
    Intrinsics.checkParameterIsNotNull(transition, "transition");
    this.transition = transition;
    this.progress = progress;
  }
  public String toString() {
    return "AllAppsTransitionEvent(transition=" + transition + ", progress=" + progress + ")";
  }
  public boolean equals(Object o) {
    if(this != o) {
      // Float.compare is used rather than ==, so NaN equals NaN and 0.0f differs from -0.0f. This
      // matches the floatToIntBits hash below.
      return o instanceof AllAppsTransitionEvent &&
          Intrinsics.areEqual(transition, ((AllAppsTransitionEvent)o).transition) &&
          Float.compare(progress, ((AllAppsTransitionEvent)o).progress) == 0;
    } else return true;
  }
  public int hashCode() {
    TransitionState a = this.transition;
    float b = this.progress;
    // The transition hash times 31, plus the raw bits of progress. For example, progress 1.0f adds
    // 1065353216.
    return 31 * (a != null ? a.hashCode() : 0) + Float.floatToIntBits(b);
  }
}
