/*
 * Dagger members injector for ColorPickerFragment: each injectFields call takes one value from the
 * launcher provider and one from the settings provider and writes them into the fragment's
 * launcher and model fields.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ColorPickerFragmentInjector implements MembersInjector {
    @Override
    public void injectMembers(Object object) {
        // The cast throws for any object that is not a ColorPickerFragment.
        injectFields((ColorPickerFragment) object);
    }

    public void injectFields(ColorPickerFragment instance) {
        setLauncher(instance, launcherProvider.get());
        setSettings(instance, settingsProvider.get());
    }

    private Provider<HomeLauncherCallbacks> launcherProvider;
    private Provider<SettingsStore> settingsProvider;

    public ColorPickerFragmentInjector(
            Provider<HomeLauncherCallbacks> launcherProvider,
            Provider<SettingsStore> settingsProvider) {
        this.launcherProvider = launcherProvider;
        this.settingsProvider = settingsProvider;
    }

    public static void setLauncher(ColorPickerFragment instance, HomeLauncherCallbacks launcher0) {
        instance.launcher = launcher0;
    }

    /**
     * The SettingsStore goes into the fragment's field named model.
     */
    public static void setSettings(ColorPickerFragment instance, SettingsStore model0) {
        instance.model = model0;
    }
}
