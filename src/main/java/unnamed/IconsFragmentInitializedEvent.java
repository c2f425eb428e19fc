/*
 * Bundles a list of icon packs, an IconPackStore and a list of AppInfo into one event whose
 * references never change. Only iconPacks has a getter here. Equality and hash cover all three
 * fields in the same order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.android.launcher3.AppInfo;
import com.brilaro.supadupa.theme.IconPack;

import java.util.List;

public final class IconsFragmentInitializedEvent {
  private final List<IconPack> iconPacks;

  public final List<IconPack> getIconPacks() {
    return iconPacks;
  }

  private final IconPackStore iconsOverride;

  private final List<AppInfo> data;

  public IconsFragmentInitializedEvent(List<? extends IconPack> iconPacks, IconPackStore iconsOverride, List<? extends AppInfo> data) {
    Intrinsics.checkParameterIsNotNull(iconPacks, "iconPacks");
    Intrinsics.checkParameterIsNotNull(iconsOverride, "iconsOverride");
    Intrinsics.checkParameterIsNotNull(data, "data");
    // The unchecked cast copies nothing. The event keeps the caller's list, so later changes to
    // that list show through getIconPacks.
    this.iconPacks = (List<IconPack>) iconPacks;
    this.iconsOverride = iconsOverride;
    this.data = (List<AppInfo>) data;
  }

  public String toString() {
    return "IconsFragmentInitializedEvent(iconPacks=" + iconPacks + ", iconsOverride=" + iconsOverride + ", data=" + data + ")";
  }

  public boolean equals(Object o) {
    if(this != o) {
      // List equality is element by element, so events built from distinct but equal lists are
      // equal.
      return o instanceof IconsFragmentInitializedEvent && Intrinsics.areEqual(iconPacks, ((IconsFragmentInitializedEvent)o).iconPacks) && Intrinsics.areEqual(iconsOverride, ((IconsFragmentInitializedEvent)o).iconsOverride) && Intrinsics.areEqual(data, ((IconsFragmentInitializedEvent)o).data);
    } else return true;
  }

  public int hashCode() {
    List<IconPack> a = this.iconPacks;
    IconPackStore b = this.iconsOverride;
    List<AppInfo> c = this.data;
    int result = 31 * ( a != null ? a.hashCode() : 0) +  (b != null ? b.hashCode() : 0);
    // The three hashes are folded as 31*(31*a + b) + c, so the field order matters.
    return 31 * result + (c != null ? c.hashCode() : 0);
  }
}
