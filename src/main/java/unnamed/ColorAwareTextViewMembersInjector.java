/*
 * Sets the presenter field of a ColorAwareTextView. injectMembers casts its argument to that type,
 * then injectView pulls one HomeLauncherCallbacks from the constructor's provider and stores it
 * through the static setter, which other code can also call directly.
 */
package unnamed;

import com.brilaro.supadupa.ui.view.ColorAwareTextView;

import dagger.MembersInjector;

public final class ColorAwareTextViewMembersInjector
    implements MembersInjector {
  private javax.inject.Provider<HomeLauncherCallbacks> dirProvider;

  public ColorAwareTextViewMembersInjector(
      javax.inject.Provider<HomeLauncherCallbacks> dirProvider) {
    this.dirProvider = dirProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectView((ColorAwareTextView) instance);
  }

  public void injectView(ColorAwareTextView instance) {
    setViewPresenter(instance, dirProvider.get());
  }

  public static void setViewPresenter(ColorAwareTextView instance, HomeLauncherCallbacks viewPresenter) {
    instance.presenter = viewPresenter;
  }
}
