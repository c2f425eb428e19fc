/*
 * Fills three fields of a SearchInputView from providers given to the constructor:
 * HomeLauncherCallbacks goes to launcher, ColorsModel to model and SettingsStore to prefs.
 * injectMembers casts its argument, and injectView calls each provider once and passes the value
 * to the matching static setter.
 */
package unnamed;

import com.brilaro.supadupa.model.theme.ColorsModel;
import com.brilaro.supadupa.ui.view.SearchInputView;

import dagger.MembersInjector;

public final class SearchInputViewMembersInjector
    implements MembersInjector {
  private javax.inject.Provider<HomeLauncherCallbacks> dirProvider;

  private javax.inject.Provider<ColorsModel> colorsModelProvider;

  private javax.inject.Provider<SettingsStore> clockPresenterProvider;

  public SearchInputViewMembersInjector(
      javax.inject.Provider<HomeLauncherCallbacks> dirProvider,
      javax.inject.Provider<ColorsModel> colorsModelProvider,
      javax.inject.Provider<SettingsStore> clockPresenterProvider) {
    this.dirProvider = dirProvider;
    this.colorsModelProvider = colorsModelProvider;
    this.clockPresenterProvider = clockPresenterProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectView((SearchInputView) instance);
  }

  public void injectView(SearchInputView instance) {
    // The order is launcher, model, prefs. Each setter writes one field and reads none, so the
    // order only decides when each provider's get() runs.
    setPresenter(instance, dirProvider.get());
    setColorsModel(instance, colorsModelProvider.get());
    setClockPresenter(instance, clockPresenterProvider.get());
  }

  public static void setPresenter(SearchInputView instance, HomeLauncherCallbacks presenter) {
    instance.launcher = presenter;
  }

  public static void setColorsModel(SearchInputView instance, ColorsModel colorsModel) {
    instance.model = colorsModel;
  }

  public static void setClockPresenter(SearchInputView instance, SettingsStore clockPresenter) {
    instance.prefs = clockPresenter;
  }
}
