/*
 * Event holding an app info object, compared by value. Two events are equal when both info values
 * are equal or both are null. The hash is the info's hash, or 0 when it is null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.android.launcher3.AppInfo;

/**
 * Equality, hash and text form all depend only on info.
 */
public final class SettingsEnableAppEvent {

    private AppInfo info;

    public final AppInfo getInfo() {
        return info;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SettingsEnableAppEvent) {
                if (Intrinsics.areEqual(info, ((SettingsEnableAppEvent) obj).info)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return info != null ? info.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "SettingsEnableAppEvent(info=" + info + ")";
    }
}
