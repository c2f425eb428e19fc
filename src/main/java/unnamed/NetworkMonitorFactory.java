/*
 * Dagger factory for AppDrawerPresenter; each get() calls AppModule2.provideNetworkMonitor, which
 * creates a new presenter, and throws a NullPointerException with the given message on a null
 * result.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkMonitorFactory implements Factory<AppDrawerPresenter> {
  private final AppModule2 module;

  public NetworkMonitorFactory(AppModule2 module) {  
    this.module = module;
  }

  public AppDrawerPresenter get() {  
    return provideNetworkMonitor();
  }

  public AppDrawerPresenter provideNetworkMonitor() {  
    return Preconditions.checkNotNull(
        module.provideNetworkMonitor(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the module.
   */
  public static NetworkMonitorFactory create(AppModule2 module) {  
    return new NetworkMonitorFactory(module);
  }
}
