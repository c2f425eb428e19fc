/*
 * Event carrying an integer x, compared and hashed by x.
 */
package unnamed;

public final class WorkspaceScrolledEvent {
    private int x;

    public WorkspaceScrolledEvent(int i) {
        this.x = i;
    }

    public final int getX() {
        return this.x;
    }

    /**
     * Changing x also changes equality and hash, so an instance should not be altered while it
     * serves as a key in a hash-based collection.
     */
    public final void setX(int i) {
        this.x = i;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof WorkspaceScrolledEvent) {
                if (this.x == ((WorkspaceScrolledEvent) obj).x) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.x;
    }

    public String toString() {
        return "WorkspaceScrolledEvent(x=" + this.x + ")";
    }
}
