/*
 * Dagger members injector for WallpaperFragment: inject pulls one ActivityTarget from the provider
 * passed to the constructor and stores it in the fragment's presenter field.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CacheMembersInjector implements MembersInjector<WallpaperFragment> {
  private Provider<ActivityTarget> presenterProvider;

  public CacheMembersInjector(Provider<ActivityTarget> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(final WallpaperFragment instance) {
    inject(instance);
  }

  public void inject(final WallpaperFragment instance) {
    setPresenter(instance, presenterProvider.get());
  }

  public static void setPresenter(WallpaperFragment instance,
      ActivityTarget presenter) {
    instance.presenter = presenter;
  }
}
