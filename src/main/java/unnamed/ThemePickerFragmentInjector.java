/*
 * Dagger members injector for ThemePickerFragment: each injectFields call reads the launcher
 * provider and then the presenter provider and assigns the results to the fragment's public
 * launcher and presenter fields.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemePickerFragmentInjector implements MembersInjector {
    @Override
    public void injectMembers(Object object) {
        // The cast throws for any object that is not a ThemePickerFragment.
        injectFields((ThemePickerFragment) object);
    }

    public void injectFields(ThemePickerFragment instance) {
        setLauncher(instance, launcherProvider.get());
        setPresenter(instance, presenterProvider.get());
    }

    private Provider<HomeLauncherCallbacks> launcherProvider;
    private Provider<ThemePickerPresenter> presenterProvider;

    public ThemePickerFragmentInjector(
            Provider<HomeLauncherCallbacks> launcherProvider,
            Provider<ThemePickerPresenter> presenterProvider) {
        this.launcherProvider = launcherProvider;
        this.presenterProvider = presenterProvider;
    }


    public static void setLauncher(ThemePickerFragment instance, HomeLauncherCallbacks launcher0) {
        instance.launcher = launcher0;
    }

    public static void setPresenter(ThemePickerFragment instance, ThemePickerPresenter presenter0) {
        instance.presenter = presenter0;
    }


}
