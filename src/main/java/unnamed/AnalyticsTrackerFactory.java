/*
 * Dagger factory for BlacklistPresenter: get() asks AppModule2.provideAnalyticsTracker for a new
 * presenter and throws a NullPointerException with the given message if the module returns null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsTrackerFactory implements Factory<BlacklistPresenter> {
  private AppModule2 module;

  
  public BlacklistPresenter get() {  
    return provideAnalyticsTracker();
  }

  public BlacklistPresenter provideAnalyticsTracker() {  
    return Preconditions.checkNotNull(
        module.provideAnalyticsTracker(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a null-checked presenter straight away from the given module and returns it, not a
   * factory object.
   */
  public static BlacklistPresenter create(AppModule2 module) {  
    return Preconditions.checkNotNull(
        module.provideAnalyticsTracker(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
