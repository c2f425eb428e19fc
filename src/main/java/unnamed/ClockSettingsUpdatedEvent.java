/*
 * Carries a Kotlin Pair of two Integer values named colors as an event payload.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable, since colors is final with no setter; equals and hashCode defer entirely to the Pair
 * value.
 */
public final class ClockSettingsUpdatedEvent {
  private final Pair<Integer, Integer> colors;

  /**
   * Returns the same Pair instance the constructor received. Pair is a read-only Kotlin data
   * class, so the values can't be changed through it.
   */
  public final Pair<Integer, Integer> getColors() {
    return this.colors;
  }

  /**
   * The null check covers only the pair itself, not its two Integer elements.
   */
  public ClockSettingsUpdatedEvent(Pair<Integer, Integer> colors) {
    Intrinsics.checkParameterIsNotNull(colors, "colors");
    this.colors = colors;
  }

  public String toString() {
    return "ClockSettingsUpdatedEvent(colors=" + this.colors + ")";
  }

    public boolean equals(Object o) {
    if(this != o) {
      return o instanceof ClockSettingsUpdatedEvent &&
          Intrinsics.areEqual(this.colors, ((ClockSettingsUpdatedEvent)o).colors);
    } else return true;
  }

  public int hashCode() {
    Pair<Integer, Integer> value = this.colors;
    return value != null ? value.hashCode() : 0;
  }
}
