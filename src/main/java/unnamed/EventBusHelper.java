/*
 * Static wrappers over the default greenrobot EventBus that null-check their argument. Register
 * and unregister first ask the bus whether the object is registered, so repeated lifecycle calls
 * do not register an object twice.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

public final class EventBusHelper {
  /**
   * A singleton instance exists, but every method is static, so callers don't need to go through
   * it.
   */
  public static final EventBusHelper INSTANCE;
  /**
   * Registration runs only when the object is not registered yet, and unregister removes only when
   * it is.
   */
  public static void register(Object object) {
    Intrinsics.checkParameterIsNotNull(object, "object");
    if(!EventBus.getDefault().isRegistered(object)) {
      EventBus.getDefault().register(object);
    }
  }

  public static void unregister(Object object) {
    Intrinsics.checkParameterIsNotNull(object, "object");
    if(EventBus.getDefault().isRegistered(object)) {
      EventBus.getDefault().unregister(object);
    }
  }

  public static void post(Object object) {
    Intrinsics.checkParameterIsNotNull(object, "object");
    // A plain, non-sticky post: only subscribers registered at this moment receive the event.
    EventBus.getDefault().post(object);
  }
  private EventBusHelper() {
  }
  static {
    EventBusHelper instance = new EventBusHelper();
    INSTANCE = instance;
  }
}
