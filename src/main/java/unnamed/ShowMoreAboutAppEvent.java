/*
 * Immutable event carrying one launcher item, compared and hashed by that item alone. The
 * constructor throws when given null.
 */
package unnamed;

import com.android.launcher3.ItemInfo;

import kotlin.jvm.internal.Intrinsics;

public final class ShowMoreAboutAppEvent {
    private final ItemInfo info;

    public ShowMoreAboutAppEvent(ItemInfo info) {
        Intrinsics.checkParameterIsNotNull(info, "info");
        this.info = info;
    }

    public final ItemInfo getInfo() {
        return this.info;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ShowMoreAboutAppEvent) {
                // Equality and hash both go through ItemInfo's own equals and hashCode, so events
                // for two distinct but equal items count as the same event.
                if (Intrinsics.areEqual(this.info, ((ShowMoreAboutAppEvent) obj).info)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        ItemInfo itemInfo = this.info;
        int hashCode = itemInfo != null ? itemInfo.hashCode() : 0;
        return hashCode;
    }

    public String toString() {
        return "ShowMoreAboutAppEvent(info=" + this.info + ")";
    }
}
