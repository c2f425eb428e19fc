/*
 * Stores an IconManager in an IconSuggestionsView's iconPackManager field: injectMembers casts the
 * instance, injectView takes one value from presenterProvider, and the static setPresenter
 * performs the write.
 */
package unnamed;

import com.brilaro.supadupa.ui.view.IconSuggestionsView;

import dagger.MembersInjector;

public final class IconSuggestionsViewMembersInjector
    implements MembersInjector {
  private javax.inject.Provider<IconManager> presenterProvider;

  @Override
  public void injectMembers(Object instance) {
    injectView((IconSuggestionsView) instance);
  }

  public void injectView(IconSuggestionsView instance) {
    setPresenter(instance, presenterProvider.get());
  }

  public static void setPresenter(IconSuggestionsView instance, IconManager presenter) {
    instance.iconPackManager = presenter;
  }
}
