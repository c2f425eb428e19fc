/*
 * Immutable record of a picked icon: a drawable name and the package of its icon pack. The
 * constructor requires both to be non-null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class IconPickedEvent {
  private final String drawableName;
  public final String getDrawableName() {
    return drawableName;
  }

  private final String iconPackPackage;
  public final String getIconPackPackage() {
    return iconPackPackage;
  }

  public IconPickedEvent(String drawableName, String iconPackPackage) {
    Intrinsics.checkParameterIsNotNull(drawableName, "drawableName");
    Intrinsics.checkParameterIsNotNull(iconPackPackage, "iconPackPackage");
    this.drawableName = drawableName;
    this.iconPackPackage = iconPackPackage;
  }
  public String toString() {
    return "IconPickedEvent(drawableName=" + drawableName + ", iconPackPackage=" + iconPackPackage + ")";
  }
  public boolean equals(Object o) {
    if(this != o) {
      // Equal only when both strings match by content, in the same roles, so swapping the name and
      // the package gives a different event.
      return o instanceof IconPickedEvent && Intrinsics.areEqual((Object) drawableName, (Object) ((IconPickedEvent)o).drawableName) && Intrinsics.areEqual((Object) iconPackPackage, (Object) ((IconPickedEvent)o).iconPackPackage);
    } else return true;
  }
  public int hashCode() {
    String a = this.drawableName;
    String b = this.iconPackPackage;
    // For example, a drawable name "a" and a package "b" give 31*97+98 = 3105.
    return 31 * (a != null ? a.hashCode() : 0) + (b != null ? b.hashCode() : 0);
  }
}
