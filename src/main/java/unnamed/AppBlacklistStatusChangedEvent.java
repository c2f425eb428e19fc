/*
 * Immutable wrapper around a BlacklistInfo that the constructor requires to be non-null. Equality
 * and hash follow the wrapped info's own equals and hashCode.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.brilaro.supadupa.entity.BlacklistInfo;

public final class AppBlacklistStatusChangedEvent {
  private final BlacklistInfo info;
  public final BlacklistInfo getInfo() {
    return info;
  }
  public AppBlacklistStatusChangedEvent(BlacklistInfo info) {
    Intrinsics.checkParameterIsNotNull(info, "info");
    this.info = info;
  }
  public String toString() {
    // The printed name drops the Event suffix of the class name, so log output will not contain
    // the class name exactly.
    return "AppBlacklistStatusChanged(info=" + info + ")";
  }
  public boolean equals(Object o) {
    if(this != o) {
      return o instanceof AppBlacklistStatusChangedEvent &&
          Intrinsics.areEqual(info, ((AppBlacklistStatusChangedEvent)o).info);
    } else return true;
  }
  public int hashCode() {
    BlacklistInfo value = info;
    return value != null ? value.hashCode() : 0;
  }
}
