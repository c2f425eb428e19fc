package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills ActivityTarget's database field from the component's bindings.
 */
public final class ActivityTargetInjector implements MembersInjector<ActivityTarget> {
  private final Provider<WallpaperDatabase> databaseProvider;

  public ActivityTargetInjector(Provider<WallpaperDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public void injectMembers(ActivityTarget instance) {
    injectContext(instance, databaseProvider.get());
  }

  public static void injectContext(ActivityTarget instance, WallpaperDatabase database) {
    instance.database = database;
  }
}
