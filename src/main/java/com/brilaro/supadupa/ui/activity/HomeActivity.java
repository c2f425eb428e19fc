package com.brilaro.supadupa.ui.activity;

import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.android.launcher3.AppInfo;
import com.android.launcher3.CellLayout;
import com.android.launcher3.IconCache;
import com.android.launcher3.InvariantDeviceProfile;
import com.android.launcher3.ItemInfo;
import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherAppState;
import com.brilaro.supadupa.R;
import com.brilaro.supadupa.SupadupaApplication;
import com.brilaro.supadupa.model.theme.ColorsModel;
import com.brilaro.supadupa.ui.view.MoreDropTarget;
import com.brilaro.supadupa.ui.view.SupadupaHotseat;

import java.util.ArrayList;

import javax.inject.Inject;

import unnamed.AllAppsTransitionEvent;
import unnamed.AppPreferences;
import unnamed.DefaultEvents;
import unnamed.EventBusHelper;
import unnamed.HomeLauncherCallbacks;
import unnamed.TransitionState;

/**
 * The home screen. Launcher3's Launcher runs it; HomeLauncherCallbacks, the app's one launcher
 * object, takes part through the LauncherCallbacks hooks and the calls below.
 */
public class HomeActivity extends Launcher {

    @Inject
    public HomeLauncherCallbacks launcher;
    @Inject
    public ColorsModel colorsModel;
    @Inject
    public AppPreferences prefs;

    /**
     * The callbacks are attached before Launcher.onCreate, which shows the launcher layout and
     * then lets them bind their views. The hotseat gets its bar height and the workspace the
     * clock widget. The first start also opens the onboarding screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SupadupaApplication.getInjector().inject(this);
        launcher.attachLauncher(this);
        setLauncherCallbacks(launcher);
        super.onCreate(savedInstanceState);
        getHotseat().getLayoutParams().height = getDeviceProfile().hotseatBarSizePx;
        launcher.createClockWidget().addTo(getWorkspace());

        if (!prefs.getFlag(AppPreferences.PreferenceKey.ONBOARDING_SHOWN, false)) {
            prefs.setFlag(AppPreferences.PreferenceKey.ONBOARDING_SHOWN, true);
            startActivity(new Intent(this, OnboardingActivity.class));
        }
    }

    /**
     * The callbacks lay their views out around the system bars.
     */
    @Override
    public void onInsetsChanged(Rect insets) {
        super.onInsetsChanged(insets);
        launcher.onRectChanged(insets);
    }

    /**
     * The workspace shows the apps that are not hidden, on the grid the settings give, with the
     * icons of the applied icon pack.
     */
    @Override
    public void bindAllApplications(ArrayList<AppInfo> apps) {
        LauncherAppState appState = LauncherAppState.getInstance(this);
        InvariantDeviceProfile profile = appState.getInvariantDeviceProfile();
        IconCache iconCache = appState.getIconCache();
        getWorkspace().setGridSize(launcher.getLightSetting(profile.numColumns),
                launcher.getDarkSetting(profile.numRows));

        LauncherApps launcherApps = (LauncherApps) getSystemService(LAUNCHER_APPS_SERVICE);
        ArrayList<AppInfo> shown = new ArrayList<>();
        for (AppInfo app : apps) {
            if (launcher.isAppHidden(app)) {
                continue;
            }
            for (LauncherActivityInfo info : launcherApps.getActivityList(app.componentName.getPackageName(), app.user)) {
                if (info.getComponentName().equals(app.componentName)) {
                    Drawable icon = launcher.getActivityIcon(info);
                    if (icon != null) {
                        app.iconBitmap = iconCache.createIconBitmap(icon);
                    }
                }
            }
            shown.add(app);
        }
        super.bindAllApplications(shown);
        // The dock picks from the apps bound now; before it is in the window, it fills when it is.
        if (getHotseat().isAttachedToWindow()) {
            ((SupadupaHotseat) getHotseat()).refresh();
        }
    }

    /**
     * Every app started from the home screen counts for the predictions.
     */
    @Override
    public boolean startActivitySafely(View v, Intent intent) {
        boolean started = super.startActivitySafely(v, intent);
        if (started) {
            launcher.recordAppLaunch(intent.getComponent());
        }
        return started;
    }

    /**
     * A long press on the workspace opens the settings overlay, which offers overview mode
     * (rearrange screens) among its items. A long press on an app's icon drops the app on the
     * "more" target (Launcher3 drags it there; this launcher has no drag), which opens the app's
     * info popup.
     */
    @Override
    public boolean onLongClick(View v) {
        if ((v == getWorkspace() || v instanceof CellLayout) && mState == State.WORKSPACE) {
            launcher.openSettings();
            // The overlay's header takes the search bar's place; showWorkspace shows it again.
            launcher.getTopView().setVisibility(View.INVISIBLE);
            return true;
        }
        if (v.getTag() instanceof AppInfo) {
            ((MoreDropTarget) findViewById(R.id.more_drop_target)).onDrop((ItemInfo) v.getTag());
            return true;
        }
        return super.onLongClick(v);
    }

    /**
     * Back on the workspace, its blur and the search bar show again and the views that follow all
     * apps hear that it is closed.
     */
    @Override
    public void showWorkspace(boolean animated) {
        super.showWorkspace(animated);
        launcher.showWorkspaceBlur();
        launcher.getTopView().setVisibility(View.VISIBLE);
        postAllAppsTransition(TransitionState.CLOSED, 0f);
    }

    /**
     * All apps opens over the workspace blur, which then covers the screen, with its own search
     * box in the place of the search bar.
     */
    @Override
    public void showAppsView(boolean animated) {
        super.showAppsView(animated);
        launcher.getTopView().setVisibility(View.INVISIBLE);
        postAllAppsTransition(TransitionState.OPENED, 1f);
    }

    private static void postAllAppsTransition(TransitionState transition, float progress) {
        AllAppsTransitionEvent event = DefaultEvents.getDefaultAllAppsTransitionEvent();
        event.setTransition(transition);
        event.setProgress(progress);
        EventBusHelper.INSTANCE.post(event);
    }

    /**
     * While the screens are rearranged, the workspace blur is hidden.
     */
    @Override
    public void showOverviewMode(boolean animated) {
        super.showOverviewMode(animated);
        launcher.hideWorkspaceBlur();
    }
}
