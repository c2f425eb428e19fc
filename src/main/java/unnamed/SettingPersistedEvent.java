/*
 * Immutable event wrapping one SettingsOption that the constructor requires to be non-null. The
 * getter returns that same reference, and equality and hash follow SettingsOption's own equals and
 * hashCode.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.brilaro.supadupa.entity.SettingsOption;

public final class SettingPersistedEvent {
  private final SettingsOption option;
  public final SettingsOption getOption() {
    return option;
  }
  public SettingPersistedEvent(SettingsOption option) {
    Intrinsics.checkParameterIsNotNull(option, "option");
    this.option = option;
  }

  public String toString() {
    return "SettingPersistedEvent(option=" + option + ")";
  }

  public boolean equals(Object o) {
    if(this != o) {
      return o instanceof SettingPersistedEvent && Intrinsics.areEqual(option, ((SettingPersistedEvent)o).option);
    } else return true;
  }

  public int hashCode() {
    SettingsOption value = option;
    return value != null ? value.hashCode() : 0;
  }
}
