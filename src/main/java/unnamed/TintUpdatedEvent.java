/*
 * Immutable event carrying a color int. It equals another event when the colors match, and its
 * hash is the color value itself.
 */
package unnamed;

public final class TintUpdatedEvent {
    private final int color;

    public TintUpdatedEvent(int i) {
        this.color = i;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TintUpdatedEvent) {
                if (this.color == ((TintUpdatedEvent) obj).color) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.color;
    }

    public String toString() {
        return "TintUpdatedEvent(color=" + this.color + ")";
    }
}
