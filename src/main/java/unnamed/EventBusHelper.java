package unnamed;

public final class EventBusHelper {
  public static final EventBusHelper INSTANCE;
  /**
   * Registration runs only when ekt.a().b(object) is false, and unregister removes only when it is
   * true.
   */
  public final void register(Object object) {
    ebt.b(object, "object");
    if(!ekt.a().b(object)) {
      ekt.a().a(object);
    }
  }

  public final void unregister(Object object) {
    ebt.b(object, "object");
    if(ekt.a().b(object)) {
      ekt.a().c(object);
    }
  }

  public final void post(Object object) {
    ebt.b(object, "object");
    ekt.a().d(object);
  }
  private EventBusHelper() {
  }
  static {
    EventBusHelper instance = new EventBusHelper();
    INSTANCE = instance;
  }
}
