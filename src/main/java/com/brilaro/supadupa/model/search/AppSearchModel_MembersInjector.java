/*
 * Dagger members injector for AppSearchModel. injectMembers asks the provider for a
 * HomeLauncherCallbacks on each call and assigns it through the static injectLauncher.
 */
package com.brilaro.supadupa.model.search;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.HomeLauncherCallbacks;

public final class AppSearchModel_MembersInjector implements MembersInjector<AppSearchModel> {
    private final Provider<HomeLauncherCallbacks> launcherProvider;

    public AppSearchModel_MembersInjector(Provider<HomeLauncherCallbacks> launcherProvider) {
        this.launcherProvider = launcherProvider;
    }

    public static MembersInjector<AppSearchModel> create(Provider<HomeLauncherCallbacks> launcherProvider) {
        return new AppSearchModel_MembersInjector(launcherProvider);
    }

    @Override
    public void injectMembers(AppSearchModel instance) {
        injectLauncher(instance, this.launcherProvider.get());
    }

    public static void injectLauncher(AppSearchModel instance, HomeLauncherCallbacks launcher) {
        // Assigns the field directly, so launcher cannot be private in AppSearchModel.
        instance.launcher = launcher;
    }
}
