/*
 * Stand-in for AOSP Launcher3's LauncherCallbacks (Launcher3 is the host program; no registry
 * serves it), written from this project's callers: exactly the hooks HomeLauncherCallbacks
 * overrides. Launcher calls each of them at the moment its name says (see Launcher).
 */
package com.android.launcher3;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import com.android.launcher3.util.ComponentKeyMapper;
import com.android.launcher3.util.TouchController;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Lets a host app take part in the launcher's lifecycle and binding without subclassing it.
 */
public interface LauncherCallbacks {

    // Activity lifecycle

    void preOnCreate();

    void onCreate(Bundle savedInstanceState);

    void preOnResume();

    void onResume();

    void onStart();

    void onStop();

    void onPause();

    void onDestroy();

    void onSaveInstanceState(Bundle outState);

    void onPostCreate(Bundle savedInstanceState);

    void onNewIntent(Intent intent);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onWindowFocusChanged(boolean hasFocus);

    void onAttachedToWindow();

    void onDetachedFromWindow();

    boolean onPrepareOptionsMenu(Menu menu);

    void dump(String prefix, FileDescriptor fd, PrintWriter w, String[] args);

    void onHomeIntent();

    boolean handleBackPressed();

    void onTrimMemory(int level);

    // Launcher and model events

    void onLauncherProviderChange();

    void finishBindingItems(boolean upgradePath);

    void bindAllApplications(ArrayList<AppInfo> apps);

    void onInteractionBegin();

    void onInteractionEnd();

    void onWorkspaceLockedChanged();

    boolean startSearch(String initialQuery, boolean selectInitialQuery, Bundle appSearchData);

    // Extension points

    boolean hasCustomContentToLeft();

    void populateCustomContentContainer();

    boolean shouldMoveToDefaultScreenOnHomeIntent();

    List<ComponentKeyMapper<AppInfo>> getPredictedApps();

    /**
     * Gesture handlers the launcher adds to its DragLayer after onCreate.
     */
    TouchController[] getTouchControlers();
}
