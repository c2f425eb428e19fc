/*
 * Injects a SupadupaBubbleTextView with HomeLauncherCallbacks twice: once through
 * BubbleTextView_MembersInjector.injectLauncherCallbacks and once into its own launcher field
 * through the static setPresenter, which SupadupaAppIconMembersInjector also calls.
 */
package unnamed;

import com.android.launcher3.BubbleTextView_MembersInjector;
import com.brilaro.supadupa.ui.view.SupadupaBubbleTextView;

import dagger.MembersInjector;

public final class SupadupaBubbleTextViewMembersInjector
    implements MembersInjector {
  private javax.inject.Provider<HomeLauncherCallbacks> dirProvider;

  public SupadupaBubbleTextViewMembersInjector(
      javax.inject.Provider<HomeLauncherCallbacks> dirProvider) {
    this.dirProvider = dirProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectView((SupadupaBubbleTextView) instance);
  }

  public void injectView(SupadupaBubbleTextView instance) {
    // dirProvider.get() runs once for each of the two calls, so each receives its own get()
    // result.
    BubbleTextView_MembersInjector.injectLauncherCallbacks(instance, dirProvider.get());
    setPresenter(instance, dirProvider.get());
  }

  public static void setPresenter(SupadupaBubbleTextView instance, HomeLauncherCallbacks presenter) {
    instance.launcher = presenter;
  }
}
