/*
 * Event carrying whether a workspace drag is in progress, compared by that flag.
 */
package unnamed;

public final class WorkspaceDragEvent {

    private boolean inDrag;

    public final boolean getInDrag() {
        return inDrag;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof WorkspaceDragEvent) {
                if (inDrag == ((WorkspaceDragEvent) obj).inDrag) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is 1 while dragging and 0 otherwise, so only two hash values occur.
        int inDragHash = inDrag ? 1 : 0;
        return inDragHash;
    }

    @Override
    public String toString() {
        return "WorkspaceDragEvent(inDrag=" + inDrag + ")";
    }
}
