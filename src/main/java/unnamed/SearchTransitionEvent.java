/*
 * Immutable float progress with no getter. Equality uses Float.compare and the hash is the raw
 * float bits; for example, 0.5f hashes to 0x3F000000.
 */
package unnamed;

public final class SearchTransitionEvent {
  private final float progress;

  public SearchTransitionEvent(float progress) {
    this.progress = progress;
  }

  public String toString() {
    return "SearchTransitionEvent(progress=" + this.progress + ")";
  }

    public boolean equals(Object o) {
    if(this != o) {
      return o instanceof SearchTransitionEvent &&
          Float.compare(this.progress, ((SearchTransitionEvent)o).progress) == 0;
    } else return true;
  }

  public int hashCode() {
    float value = this.progress;
    return Float.floatToIntBits(value);
  }
}
