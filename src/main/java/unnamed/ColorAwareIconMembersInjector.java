/*
 * Gives a ColorAwareIcon its HomeLauncherCallbacks: injectMembers casts the instance, injectIcon
 * takes one value from the provider stored by the constructor, and the static setter writes that
 * value into the icon's launcher field.
 */
package unnamed;

import com.brilaro.supadupa.ui.view.ColorAwareIcon;

import dagger.MembersInjector;

public final class ColorAwareIconMembersInjector
    implements MembersInjector {
  private javax.inject.Provider<HomeLauncherCallbacks> dirProvider;

  public ColorAwareIconMembersInjector(javax.inject.Provider<HomeLauncherCallbacks> dirProvider) {
    this.dirProvider = dirProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectIcon((ColorAwareIcon) instance);
  }

  public void injectIcon(ColorAwareIcon instance) {
    setIconPresenter(instance, dirProvider.get());
  }

  public static void setIconPresenter(ColorAwareIcon instance, HomeLauncherCallbacks iconPresenter) {
    instance.launcher = iconPresenter;
  }
}
