/*
 * Wraps an android.graphics.Rect of insets. The Rect is stored by reference, not copied, so later
 * changes to it show through getInsets.
 */
package unnamed;

import android.graphics.Rect;

import kotlin.jvm.internal.Intrinsics;

public final class InsetsChangedEvent {
  private final Rect insets;

  public final Rect getInsets() {
    return insets;
  }

  public InsetsChangedEvent(Rect insets) {
    Intrinsics.checkParameterIsNotNull(insets, "insets");
    this.insets = insets;
  }

  public String toString() {
    return "InsetsChangedEvent(insets=" + insets + ")";
  }

  public boolean equals(Object o) {
    if(this != o) {
      // Rect.equals compares the four edges, so equal insets in different Rect objects make equal
      // events.
      return o instanceof InsetsChangedEvent && Intrinsics.areEqual(insets, ((InsetsChangedEvent)o).insets);
    } else return true;
  }

  public int hashCode() {
    Rect value = insets;
    return value != null ? value.hashCode() : 0;
  }
}
