/*
 * Stand-in for the Dagger members injector of AOSP Launcher3's BubbleTextView, as Dagger would
 * generate it for the @Inject field (no annotation processor runs in this build).
 */
package com.android.launcher3;

import unnamed.HomeLauncherCallbacks;

public final class BubbleTextView_MembersInjector {

    public static void injectLauncherCallbacks(BubbleTextView instance, HomeLauncherCallbacks launcherCallbacks) {
        instance.launcherCallbacks = launcherCallbacks;
    }
}
