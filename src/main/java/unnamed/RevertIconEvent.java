/*
 * Immutable event holding one non-null ItemInfo by reference. Two events match exactly when
 * ItemInfo.equals says their items match, and the hash is the item's hashCode.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.android.launcher3.ItemInfo;

public final class RevertIconEvent {
  private final ItemInfo appInfo;
  public final ItemInfo getAppInfo() {
    return appInfo;
  }
  public RevertIconEvent(ItemInfo appInfo) {
    Intrinsics.checkParameterIsNotNull(appInfo, "appInfo");
    this.appInfo = appInfo;
  }
  public String toString() {
    return "RevertIconEvent(appInfo=" + appInfo + ")";
  }
  public boolean equals(Object o) {
    if(this != o){
      return o instanceof RevertIconEvent && Intrinsics.areEqual(appInfo, ((RevertIconEvent)o).appInfo);
    } else {
      return true;
    }
  }

  public int hashCode() {
    ItemInfo value = appInfo;
    return value != null ? value.hashCode() : 0;
  }
}
