/*
 * Injects a LauncherWallpaperDrawable: each injectFields call reads the settings, colors and
 * launcher providers in that order and assigns the results to the drawable's settingsModel,
 * manager and launcher fields. The providers are fixed at construction, and the static setters do
 * the writes.
 */
package unnamed;

import com.brilaro.supadupa.model.theme.ColorsModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ColorsLauncherTargetInjector implements MembersInjector {
    @Override
    public void injectMembers(Object object) {
        // The cast throws ClassCastException for any object that is not a
        // LauncherWallpaperDrawable.
        injectFields((LauncherWallpaperDrawable)object);
    }

    public void injectFields(LauncherWallpaperDrawable instance) {
        ColorsLauncherTargetInjector.setSettings(instance, (SettingsStore)this.settingsProvider.get());
        ColorsLauncherTargetInjector.setColorsModel(instance, (ColorsModel)this.colorsProvider.get());
        ColorsLauncherTargetInjector.setLauncher(instance, (HomeLauncherCallbacks)this.launcherProvider.get());
    }

    private Provider<SettingsStore> settingsProvider;
    private Provider<ColorsModel> colorsProvider;
    private Provider<HomeLauncherCallbacks> launcherProvider;

    public ColorsLauncherTargetInjector(
            Provider<SettingsStore> settingsProvider,
            Provider<ColorsModel> colorsProvider,
            Provider<HomeLauncherCallbacks> launcherProvider) {
        this.settingsProvider = settingsProvider;
        this.colorsProvider = colorsProvider;
        this.launcherProvider = launcherProvider;
    }

    public static void setSettings(LauncherWallpaperDrawable instance, SettingsStore settings) {
        instance.settingsModel = settings;
    }

    public static void setColorsModel(LauncherWallpaperDrawable instance, ColorsModel colors) {
        // The ColorsModel is stored in the drawable's field named manager.
        instance.manager = colors;
    }

    public static void setLauncher(LauncherWallpaperDrawable instance, HomeLauncherCallbacks launcher) {
        instance.launcher = launcher;
    }



}
