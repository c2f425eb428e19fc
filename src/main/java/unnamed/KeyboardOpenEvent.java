/*
 * Mutable opened flag. Equality compares the flag, and the hash is 1 when opened and 0 otherwise.
 */
package unnamed;

public final class KeyboardOpenEvent {
  private boolean opened;
  public final void setOpened(boolean v){
    opened = v;
  }
  public final boolean isOpened(){
    return opened;
  }
  public KeyboardOpenEvent(boolean opened) {
    this.opened = opened;
  }
  public String toString() {
    return "KeyboardOpenEvent(opened=" + opened + ")";
  }
  public boolean equals(Object o) {
    return this != o ? o instanceof KeyboardOpenEvent && (opened == ((KeyboardOpenEvent)o).opened) : true;
  }
  public int hashCode() {
    int value = opened ? 1 : 0;
    return value;
  }
}
