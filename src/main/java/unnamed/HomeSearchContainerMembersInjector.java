/*
 * Sets the presenter field of a HomeSearchContainer. injectMembers casts to that type, and
 * injectContainer reads one HomeLauncherCallbacks from dirProvider and passes it to the static
 * setter, which can also be called on its own.
 */
package unnamed;

import com.brilaro.supadupa.ui.widget.HomeSearchContainer;

import dagger.MembersInjector;

public final class HomeSearchContainerMembersInjector
    implements MembersInjector {
  private javax.inject.Provider<HomeLauncherCallbacks> dirProvider;

  @Override
  public void injectMembers(Object instance) {
    injectContainer((HomeSearchContainer) instance);
  }

  public void injectContainer(HomeSearchContainer instance) {
    setPresenter(instance, dirProvider.get());
  }

  public static void setPresenter(HomeSearchContainer instance, HomeLauncherCallbacks presenter) {
    instance.presenter = presenter;
  }
}
