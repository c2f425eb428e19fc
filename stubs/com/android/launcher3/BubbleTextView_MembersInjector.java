/*
 * Stand-in for the Dagger members injector of AOSP Launcher3's BubbleTextView, as Dagger would
 * generate it for the @Inject field (no annotation processor runs in this build).
 */
package com.android.launcher3;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.HomeLauncherCallbacks;

public final class BubbleTextView_MembersInjector implements MembersInjector<BubbleTextView> {

    private final Provider<HomeLauncherCallbacks> launcherCallbacksProvider;

    public BubbleTextView_MembersInjector(Provider<HomeLauncherCallbacks> launcherCallbacksProvider) {
        this.launcherCallbacksProvider = launcherCallbacksProvider;
    }

    public static MembersInjector<BubbleTextView> create(Provider<HomeLauncherCallbacks> launcherCallbacksProvider) {
        return new BubbleTextView_MembersInjector(launcherCallbacksProvider);
    }

    @Override
    public void injectMembers(BubbleTextView instance) {
        injectLauncherCallbacks(instance, launcherCallbacksProvider.get());
    }

    public static void injectLauncherCallbacks(BubbleTextView instance, HomeLauncherCallbacks launcherCallbacks) {
        instance.launcherCallbacks = launcherCallbacks;
    }
}
