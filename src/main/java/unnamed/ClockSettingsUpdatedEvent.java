package unnamed;

/**
 * Immutable, since colors is final with no setter; equals and hashCode defer entirely to the dyp
 * value.
 */
public final class ClockSettingsUpdatedEvent {
  private final dyp<Integer, Integer> colors;

  public final dyp<Integer, Integer> getColors() {
    return this.colors;
  }

  public ClockSettingsUpdatedEvent(dyp<Integer, Integer> colors) {
    ebt.b(colors, "colors");
    this.colors = colors;
  }

  public String toString() {
    return "ClockSettingsUpdatedEvent(colors=" + this.colors + ")";
  }

    public boolean equals(Object o) {
    if(this != o) {
      return o instanceof ClockSettingsUpdatedEvent &&
          ebt.a(this.colors, ((ClockSettingsUpdatedEvent)o).colors);
    } else return true;
  }

  public int hashCode() {
    dyp<Integer, Integer> value = this.colors;
    return value != null ? value.hashCode() : 0;
  }
}
