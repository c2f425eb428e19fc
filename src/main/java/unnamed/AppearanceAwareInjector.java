/*
 * Dagger members injector that gives an AppearanceAware instance's appearance field the
 * HomeLauncherCallbacks object from its provider.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppearanceAwareInjector implements MembersInjector {
  private Provider<HomeLauncherCallbacks> appearanceModelProvider;

  public AppearanceAwareInjector(Provider<HomeLauncherCallbacks> appearanceModelProvider) {
    this.appearanceModelProvider = appearanceModelProvider;
  }

  @Override
  public void injectMembers(Object arg) {
    AppearanceAware instance = (AppearanceAware) arg;
    injectAppearance(instance);
  }

  public void injectAppearance(AppearanceAware instance) {
    // get() runs on every injection, so the provider's scope decides whether instances share one
    // callbacks object.
    injectAppearanceModel(instance, appearanceModelProvider.get());
  }

  public static void injectAppearanceModel(AppearanceAware instance, HomeLauncherCallbacks appearance) {
    instance.appearance = appearance;
  }
}
