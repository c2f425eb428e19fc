/*
 * Mutable opened flag with the same equality and hash rules as KeyboardOpenEvent, in a separate
 * class so the two never compare equal. The shared default starts at false.
 */
package unnamed;

public final class OverviewTransitionEvent {
  private boolean opened;
  public final void setOpened(boolean v){
    opened = v;
  }
  public final boolean isOpened(){
    return opened;
  }
  public OverviewTransitionEvent(boolean opened) {
    this.opened = opened;
  }
  public String toString() {
    return "OverviewTransitionEvent(opened=" + opened + ")";
  }
  public boolean equals(Object o) {
    return this != o ? o instanceof OverviewTransitionEvent && (opened == ((OverviewTransitionEvent)o).opened) : true;
  }
  public int hashCode() {
    int value = opened ? 1 : 0;
    return value;
  }
}
