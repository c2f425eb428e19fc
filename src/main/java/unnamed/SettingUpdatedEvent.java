/*
 * Immutable event carrying one settings option, with value equality. Two events are equal when
 * their options are equal, and the hash is the option's hash. The constructor throws on a null
 * option.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.brilaro.supadupa.entity.SettingsOption;

public final class SettingUpdatedEvent {
    private final SettingsOption option;

    public SettingUpdatedEvent(SettingsOption option) {
        Intrinsics.checkParameterIsNotNull(option, "option");
        this.option = option;
    }

    public final SettingsOption getOption() {
        return this.option;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SettingUpdatedEvent) {
                if (Intrinsics.areEqual(this.option, ((SettingUpdatedEvent) obj).option)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        SettingsOption settingsOption = this.option;
        // A null option hashes to 0, which agrees with areEqual treating two nulls as equal.
        int hashCode = settingsOption != null ? settingsOption.hashCode() : 0;
        return hashCode;
    }

    public String toString() {
        return "SettingUpdatedEvent(option=" + this.option + ")";
    }
}
