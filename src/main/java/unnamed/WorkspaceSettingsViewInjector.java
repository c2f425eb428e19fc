/*
 * Dagger members injector for WorkspaceSettingsView that takes one object from each of three
 * providers and writes them into the view's launcher, settingsModel and colorsModel fields. Each
 * static setter handles one field and can be used on its own.
 */
package unnamed;

import com.brilaro.supadupa.model.theme.ColorsModel;
import com.brilaro.supadupa.ui.widget.WorkspaceSettingsView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkspaceSettingsViewInjector implements MembersInjector {
  private Provider<HomeLauncherCallbacks> appearanceModelProvider;

  private Provider<ColorsModel> colorsModelProvider;

  private Provider<SettingsStore> widgetStateModelProvider;

  public WorkspaceSettingsViewInjector(
      Provider<HomeLauncherCallbacks> appearanceModelProvider,
      Provider<ColorsModel> colorsModelProvider,
      Provider<SettingsStore> widgetStateModelProvider) {
    this.appearanceModelProvider = appearanceModelProvider;
    this.colorsModelProvider = colorsModelProvider;
    this.widgetStateModelProvider = widgetStateModelProvider;
  }

  @Override
  public void injectMembers(Object arg) {
    injectView((WorkspaceSettingsView) arg);
  }

  public void injectView(WorkspaceSettingsView instance) {
    // Providers are queried in this order: appearance, then settings, then colors, unlike the
    // colors-before-settings order in the all-apps view injector.
    injectAppearanceModel(instance, appearanceModelProvider.get());
    injectWidgetStateModel(instance, widgetStateModelProvider.get());
    injectColorsModel(instance, colorsModelProvider.get());
  }

  public static void injectAppearanceModel(WorkspaceSettingsView instance,
      HomeLauncherCallbacks appearanceModel) {
    // The appearance model is stored in the view's field named launcher.
    instance.launcher = appearanceModel;
  }

  public static void injectWidgetStateModel(WorkspaceSettingsView instance,
      SettingsStore widgetStateModel) {
    instance.settingsModel = widgetStateModel;
  }

  public static void injectColorsModel(WorkspaceSettingsView instance, ColorsModel colorsModel) {
    instance.colorsModel = colorsModel;
  }
}
