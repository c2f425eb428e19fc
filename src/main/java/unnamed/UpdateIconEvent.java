/*
 * Immutable event pairing a launcher item with an icon. The constructor requires both, and
 * equality and hashing use the pair.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.android.launcher3.ItemInfo;
import com.brilaro.supadupa.entity.SupadupaIcon;

public final class UpdateIconEvent {
    private final ItemInfo appInfo;
    private final SupadupaIcon icon;

    public UpdateIconEvent(ItemInfo itemInfo, SupadupaIcon icon) {
        Intrinsics.checkParameterIsNotNull(itemInfo, "appInfo");
        Intrinsics.checkParameterIsNotNull(icon, "icon");
        this.appInfo = itemInfo;
        this.icon = icon;
    }

    public final ItemInfo getAppInfo() {
        return this.appInfo;
    }

    public final SupadupaIcon getIcon() {
        return this.icon;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UpdateIconEvent) {
                UpdateIconEvent updateIconEvent = (UpdateIconEvent) obj;
                // Both parts must match; the same item with a different icon is a different event.
                if (Intrinsics.areEqual(this.appInfo, updateIconEvent.appInfo) && Intrinsics.areEqual(this.icon, updateIconEvent.icon)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        ItemInfo itemInfo = this.appInfo;
        // Combines the hashes as 31 * item hash + icon hash. Hashes 2 and 5 give 67, while 5 and 2
        // give 157, so swapping the values changes the result.
        int hashCode = (itemInfo != null ? itemInfo.hashCode() : 0) * 31;
        SupadupaIcon supadupaIcon = this.icon;
        return hashCode + (supadupaIcon != null ? supadupaIcon.hashCode() : 0);
    }

    public String toString() {
        return "UpdateIconEvent(appInfo=" + this.appInfo + ", icon=" + this.icon + ")";
    }
}
