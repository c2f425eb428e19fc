/*
 * Injects a SupadupaAppIcon in layers. It first calls
 * BubbleTextView_MembersInjector.injectLauncherCallbacks with the launcher callbacks, then sets
 * the launcher field through SupadupaBubbleTextViewMembersInjector, which compiles because the
 * icon is a SupadupaBubbleTextView. Finally it sets its own cache and iconPackManager fields.
 * Three providers from the constructor feed these four calls.
 */
package unnamed;

import com.android.launcher3.BubbleTextView_MembersInjector;
import com.brilaro.supadupa.ui.view.SupadupaAppIcon;

import dagger.MembersInjector;

public final class SupadupaAppIconMembersInjector
    implements MembersInjector {
  private javax.inject.Provider<HomeLauncherCallbacks> launcherPresenterProvider;

  private javax.inject.Provider<DrawableCache> iconPresenterProvider;

  private javax.inject.Provider<IconManager> presenterProvider;

  public SupadupaAppIconMembersInjector(
      javax.inject.Provider<HomeLauncherCallbacks> launcherPresenterProvider,
      javax.inject.Provider<DrawableCache> iconPresenterProvider,
      javax.inject.Provider<IconManager> presenterProvider) {
    this.launcherPresenterProvider = launcherPresenterProvider;
    this.iconPresenterProvider = iconPresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectIcon((SupadupaAppIcon) instance);
  }

  public void injectIcon(SupadupaAppIcon instance) {
    // launcherPresenterProvider.get() is called twice, once per inherited injection, so the two
    // receive the same object only if the provider returns a shared instance.
    BubbleTextView_MembersInjector.injectLauncherCallbacks(instance, launcherPresenterProvider.get());
    SupadupaBubbleTextViewMembersInjector.setPresenter(instance, launcherPresenterProvider.get());
    setLauncherPresenter(instance, iconPresenterProvider.get());
    setIconPresenter(instance, presenterProvider.get());
  }

  /**
   * setLauncherPresenter takes the DrawableCache and writes cache; setIconPresenter writes the
   * IconManager into iconPackManager.
   */
  public static void setLauncherPresenter(SupadupaAppIcon instance, DrawableCache launcherPresenter) {
    instance.cache = launcherPresenter;
  }

  public static void setIconPresenter(SupadupaAppIcon instance, IconManager iconPresenter) {
    instance.iconPackManager = iconPresenter;
  }
}
