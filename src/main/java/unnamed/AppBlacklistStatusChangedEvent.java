package unnamed;

import com.brilaro.supadupa.entity.BlacklistInfo;

public final class AppBlacklistStatusChangedEvent {
  private final BlacklistInfo info;
  public final BlacklistInfo getInfo() {
    return info;
  }
  public AppBlacklistStatusChangedEvent(BlacklistInfo info) {
    ebt.b(info, "info");
    this.info = info;
  }
  public String toString() {
    // The printed label leaves out the Event suffix of the class name.
    return "AppBlacklistStatusChanged(info=" + info + ")";
  }
  /**
   * Equality rests solely on the wrapped BlacklistInfo.
   */
  public boolean equals(Object o) {
    if(this != o) {
      return o instanceof AppBlacklistStatusChangedEvent &&
          ebt.a(info, ((AppBlacklistStatusChangedEvent)o).info);
    } else return true;
  }
  public int hashCode() {
    BlacklistInfo value = info;
    return value != null ? value.hashCode() : 0;
  }
}
