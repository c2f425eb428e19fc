/*
 * Dagger members injector that puts the HomeLauncherCallbacks object from its provider into a
 * PermissionHelper's launcher field.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppearanceTargetInjector implements MembersInjector {
  private Provider<HomeLauncherCallbacks> appearanceModelProvider;

  public AppearanceTargetInjector(Provider<HomeLauncherCallbacks> appearanceModelProvider) {
    this.appearanceModelProvider = appearanceModelProvider;
  }

  @Override
  public void injectMembers(Object arg) {
    // The parameter is typed Object, but only PermissionHelper instances are accepted, and any
    // other type fails the cast.
    PermissionHelper instance = (PermissionHelper) arg;
    injectTarget(instance);
  }

  public void injectTarget(PermissionHelper instance) {
    injectAppearanceModel(instance, appearanceModelProvider.get());
  }

  public static void injectAppearanceModel(PermissionHelper instance, HomeLauncherCallbacks appearance) {
    instance.launcher = appearance;
  }
}
