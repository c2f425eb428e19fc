/*
 * Mutable holder for one int scroll value. Equality compares that int, and the hash is the int
 * itself, so a scroll of 42 hashes to 42.
 */
package unnamed;

public final class AllAppsScrollEvent {
  private int scroll;
  public final int getScroll() {
    return scroll;
  }
  public final void setScroll(int v) {
    scroll = v;
  }
  public AllAppsScrollEvent(int scroll) {
    this.scroll = scroll;
  }
  public boolean equals(Object o) {
		if (this != o) {
			return (o instanceof AllAppsScrollEvent) && (this.scroll == ((AllAppsScrollEvent)o).scroll);
		} else return true;
	}
  public int hashCode() {
    return scroll;
  }
  public String toString() {
    return "AllAppsScrollEvent(scroll=" + scroll + ")";
  }
}
