/*
 * Dagger members injector for TeslaAllAppsContainerView. injectView takes one object from each of
 * three providers and assigns them to the view's appearanceModel, colorsModel and settingsModel
 * fields. Each static setter assigns a single field and can be called on its own to inject just
 * that dependency.
 */
package unnamed;

import com.brilaro.supadupa.model.theme.ColorsModel;
import com.brilaro.supadupa.ui.widget.TeslaAllAppsContainerView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeslaAllAppsContainerViewInjector implements MembersInjector {
  private Provider<HomeLauncherCallbacks> appearanceModelProvider;

  private Provider<ColorsModel> colorsModelProvider;

  /**
   * This SettingsStore provider supplies the view's settingsModel field.
   */
  private Provider<SettingsStore> widgetStateModelProvider;

  public TeslaAllAppsContainerViewInjector(Provider<HomeLauncherCallbacks> appearanceModelProvider,
      Provider<ColorsModel> colorsModelProvider, Provider<SettingsStore> widgetStateModelProvider) {
    this.appearanceModelProvider = appearanceModelProvider;
    this.colorsModelProvider = colorsModelProvider;
    this.widgetStateModelProvider = widgetStateModelProvider;
  }

  @Override
  public void injectMembers(Object arg) {
    injectView((TeslaAllAppsContainerView) arg);
  }

  public void injectView(TeslaAllAppsContainerView instance) {
    // Fields are set in declaration order, and each provider's get() runs once per injection.
    injectAppearanceModel(instance, appearanceModelProvider.get());
    injectColorsModel(instance, colorsModelProvider.get());
    injectWidgetStateModel(instance, widgetStateModelProvider.get());
  }

  public static void injectAppearanceModel(TeslaAllAppsContainerView instance,
      HomeLauncherCallbacks appearanceModel) {
    instance.appearanceModel = appearanceModel;
  }

  public static void injectColorsModel(TeslaAllAppsContainerView instance, ColorsModel colorsModel) {
    instance.colorsModel = colorsModel;
  }

  public static void injectWidgetStateModel(TeslaAllAppsContainerView instance,
      SettingsStore widgetStateModel) {
    instance.settingsModel = widgetStateModel;
  }
}
