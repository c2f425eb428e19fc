/*
 * Assigns HomeLauncherCallbacks to a NativeAdAppIcon's presenter field: injectMembers casts the
 * argument, injectIcon takes one value from dirProvider, and the static setIconPresenter performs
 * the write.
 */
package unnamed;

import com.brilaro.supadupa.ui.view.NativeAdAppIcon;

import dagger.MembersInjector;

public final class NativeAdAppIconMembersInjector
    implements MembersInjector {
  private javax.inject.Provider<HomeLauncherCallbacks> dirProvider;

  @Override
  public void injectMembers(Object instance) {
    injectIcon((NativeAdAppIcon) instance);
  }

  public void injectIcon(NativeAdAppIcon instance) {
    setIconPresenter(instance, dirProvider.get());
  }

  public static void setIconPresenter(NativeAdAppIcon instance, HomeLauncherCallbacks iconPresenter) {
    instance.presenter = iconPresenter;
  }
}
