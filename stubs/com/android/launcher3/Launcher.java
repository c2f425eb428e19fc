/*
 * Stand-in for AOSP Launcher3's Launcher activity (Launcher3 is the host program; no registry
 * serves it), written from this project's callers. It shows the launcher layout, binds the apps
 * LauncherModel loads, starts an app when its icon is tapped, and runs the LauncherCallbacks
 * lifecycle that the host app (HomeActivity with HomeLauncherCallbacks) plugs in.
 */
package com.android.launcher3;

import android.app.Activity;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.android.launcher3.dragndrop.DragController;
import com.android.launcher3.dragndrop.DragLayer;
import com.brilaro.supadupa.R;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import unnamed.ContextUtils;

/**
 * The home screen activity.
 *
 * <p>Layout: onCreate sets R.layout.launcher as the content view and finds in it the DragLayer
 * (R.id.drag_layer), the Workspace (R.id.workspace), the Hotseat (R.id.hotseat) and the widgets
 * view (R.id.widgetsView) and the all-apps drawer (R.id.all_apps_container_view).
 *
 * <p>Callbacks: set them with setLauncherCallbacks before super.onCreate. preOnCreate runs before
 * super.onCreate, onCreate once the layout and its views are in place, then getTouchControlers
 * are added to the DragLayer, then the apps are bound (bindAllApplications, finishBindingItems).
 * Every other hook runs from the Activity method of the same name.
 *
 * <p>Apps start in one place, startActivitySafely, reached from onClick on any view whose tag is
 * an AppInfo. Insets arrive in onInsetsChanged.
 */
public class Launcher extends Activity implements View.OnClickListener, View.OnLongClickListener {

    public enum State { WORKSPACE, WIDGETS, SETTINGS, APPS }

    private static final int APPWIDGET_HOST_ID = 1024;
    private static final int REQUEST_BIND_APPWIDGET = 11;
    private static final String PREFS_NAME = "com.android.launcher3.prefs";
    private static final String KEY_APP_WIDGET_IDS = "app_widget_ids";

    /** What the launcher shows. */
    public State mState = State.WORKSPACE;

    private LauncherCallbacks mLauncherCallbacks;
    private LauncherModel mModel;
    private DeviceProfile mDeviceProfile;
    private DragController mDragController;
    private DragLayer mDragLayer;
    private Workspace mWorkspace;
    private Hotseat mHotseat;
    private View mWidgetsView;
    private View mAppsView;

    private AppWidgetManager mAppWidgetManager;
    private AppWidgetHost mAppWidgetHost;
    private int mPendingBindWidgetId = -1;

    /**
     * The Launcher a view belongs to: the activity behind its context.
     */
    public static Launcher getLauncher(Context context) {
        return (Launcher) ContextUtils.getActivity(context);
    }

    public void setLauncherCallbacks(LauncherCallbacks callbacks) {
        mLauncherCallbacks = callbacks;
    }

    // Lifecycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mLauncherCallbacks.preOnCreate();
        super.onCreate(savedInstanceState);

        LauncherAppState app = LauncherAppState.getInstance(this);
        mModel = app.getModel();
        mDeviceProfile = new DeviceProfile(this, app.getInvariantDeviceProfile());
        mDragController = new DragController();
        mAppWidgetManager = AppWidgetManager.getInstance(this);
        mAppWidgetHost = new AppWidgetHost(this, APPWIDGET_HOST_ID);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER);
        setContentView(R.layout.launcher);
        mDragLayer = findViewById(R.id.drag_layer);
        mWorkspace = findViewById(R.id.workspace);
        mHotseat = findViewById(R.id.hotseat);
        mWidgetsView = findViewById(R.id.widgetsView);
        mAppsView = findViewById(R.id.all_apps_container_view);
        mWorkspace.setInsets(new Rect());
        mWorkspace.setOnLongClickListener(this);

        mLauncherCallbacks.onCreate(savedInstanceState);
        mDragLayer.setup(mDragController, mLauncherCallbacks.getTouchControlers());

        restoreAppWidgets();
        mModel.initialize(this);
        mModel.bindAllApps();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mLauncherCallbacks.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mAppWidgetHost.startListening();
        mLauncherCallbacks.onStart();
    }

    @Override
    protected void onResume() {
        mLauncherCallbacks.preOnResume();
        super.onResume();
        mLauncherCallbacks.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mLauncherCallbacks.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mAppWidgetHost.stopListening();
        mLauncherCallbacks.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLauncherCallbacks.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mLauncherCallbacks.onSaveInstanceState(outState);
    }

    /**
     * A home intent (the home key) closes what is open and, when the launcher was already in
     * front, goes back to the default page.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (Intent.ACTION_MAIN.equals(intent.getAction())) {
            boolean alreadyOnHome = hasWindowFocus()
                    && (intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT;
            mLauncherCallbacks.onHomeIntent();
            showWorkspace(alreadyOnHome);
            if (alreadyOnHome && mLauncherCallbacks.shouldMoveToDefaultScreenOnHomeIntent()) {
                mWorkspace.snapToPage(0);
            }
        }
        mLauncherCallbacks.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_BIND_APPWIDGET && mPendingBindWidgetId != -1) {
            if (resultCode == RESULT_OK) {
                completeAddAppWidget(mPendingBindWidgetId);
            } else {
                mAppWidgetHost.deleteAppWidgetId(mPendingBindWidgetId);
            }
            mPendingBindWidgetId = -1;
        }
        mLauncherCallbacks.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mLauncherCallbacks.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mLauncherCallbacks.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        mLauncherCallbacks.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mLauncherCallbacks.onDetachedFromWindow();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        mLauncherCallbacks.onTrimMemory(level);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        boolean handled = mLauncherCallbacks.onPrepareOptionsMenu(menu);
        return super.onPrepareOptionsMenu(menu) || handled;
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        super.dump(prefix, fd, writer, args);
        mLauncherCallbacks.dump(prefix, fd, writer, args != null ? args : new String[0]);
    }

    /**
     * The callbacks may run the search themselves; otherwise the system search starts.
     */
    @Override
    public void startSearch(String initialQuery, boolean selectInitialQuery, Bundle appSearchData, boolean globalSearch) {
        if (mLauncherCallbacks.startSearch(initialQuery != null ? initialQuery : "",
                selectInitialQuery, appSearchData != null ? appSearchData : new Bundle())) {
            return;
        }
        super.startSearch(initialQuery, selectInitialQuery, appSearchData, globalSearch);
    }

    /**
     * Back goes first to the callbacks, then from widgets, settings, all apps or overview back to
     * the workspace. The launcher itself never closes on back.
     */
    @Override
    public void onBackPressed() {
        if (mLauncherCallbacks.handleBackPressed()) {
            return;
        }
        if (mState != State.WORKSPACE || mWorkspace.isInOverviewMode()) {
            showWorkspace(true);
        }
    }

    // Binding from LauncherModel

    /**
     * The model loaded these apps: the workspace shows them and the callbacks are told.
     */
    public void bindAllApplications(ArrayList<AppInfo> apps) {
        mWorkspace.bindItems(apps);
        mLauncherCallbacks.bindAllApplications(apps);
        mLauncherCallbacks.finishBindingItems(false);
    }

    /**
     * The installed packages changed and the model reloaded.
     */
    public void onLauncherProviderChange() {
        mLauncherCallbacks.onLauncherProviderChange();
    }

    /**
     * The user started scrolling the workspace.
     */
    public void onInteractionBegin() {
        mLauncherCallbacks.onInteractionBegin();
    }

    /**
     * The workspace settled on a page.
     */
    public void onInteractionEnd() {
        mLauncherCallbacks.onInteractionEnd();
    }

    /**
     * The system-bar insets changed (from LauncherRootView). The workspace keeps clear of them.
     */
    public void onInsetsChanged(Rect insets) {
        mWorkspace.setInsets(insets);
    }

    // Starting apps

    /**
     * A tap on a view whose tag is an app starts that app; one on the hotseat's all-apps button
     * opens all apps.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.all_apps_button) {
            showAppsView(true);
            return;
        }
        Object tag = v.getTag();
        if (tag instanceof AppInfo) {
            startActivitySafely(v, ((AppInfo) tag).intent);
        }
    }

    /**
     * Starts the activity, opening from the view's bounds.
     *
     * @return false when no activity could be started
     */
    public boolean startActivitySafely(View v, Intent intent) {
        Intent launchIntent = new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int[] pos = new int[2];
        v.getLocationOnScreen(pos);
        launchIntent.setSourceBounds(new Rect(pos[0], pos[1], pos[0] + v.getWidth(), pos[1] + v.getHeight()));
        try {
            startActivity(launchIntent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            Toast.makeText(this, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * A long press on a widget removes it.
     */
    @Override
    public boolean onLongClick(View v) {
        if (v.getTag() instanceof LauncherAppWidgetInfo) {
            removeAppWidget((AppWidgetHostView) v);
            return true;
        }
        return false;
    }

    // States

    /**
     * Back to the workspace and hotseat from widgets, settings, all apps or overview.
     */
    public void showWorkspace(boolean animated) {
        mWorkspace.setOverviewMode(false, animated);
        hide(mWidgetsView, animated);
        hide(mAppsView, animated);
        show(mWorkspace, animated);
        show(mHotseat, animated);
        mState = State.WORKSPACE;
    }

    /**
     * The all-apps drawer in place of the workspace and hotseat.
     */
    public void showAppsView(boolean animated) {
        hide(mWorkspace, animated);
        hide(mHotseat, animated);
        show(mAppsView, animated);
        mState = State.APPS;
    }

    public void showOverviewMode(boolean animated) {
        mWorkspace.setOverviewMode(true, animated);
        mState = State.WORKSPACE;
    }

    /**
     * The widget list in place of the workspace and hotseat.
     */
    public void onClickAddWidgetButton(View view) {
        hide(mWorkspace, true);
        hide(mHotseat, true);
        show(mWidgetsView, true);
        mState = State.WIDGETS;
    }

    public boolean isAllAppsVisible() {
        return mState == State.APPS;
    }

    private static void show(View view, boolean animated) {
        view.animate().cancel();
        if (view.getVisibility() != View.VISIBLE) {
            view.setAlpha(animated ? 0f : 1f);
            view.setVisibility(View.VISIBLE);
        }
        if (animated) {
            view.animate().alpha(1f).start();
        } else {
            view.setAlpha(1f);
        }
    }

    private static void hide(final View view, boolean animated) {
        view.animate().cancel();
        if (animated && view.getVisibility() == View.VISIBLE) {
            view.animate().alpha(0f).withEndAction(new Runnable() {
                @Override
                public void run() {
                    view.setVisibility(View.GONE);
                }
            }).start();
        } else {
            view.setVisibility(View.GONE);
        }
    }

    // App widgets

    /**
     * Puts a widget of this provider on the workspace. When the user has not yet allowed the
     * launcher to bind widgets, the system asks first (the answer arrives in onActivityResult).
     */
    public void addAppWidget(AppWidgetProviderInfo info) {
        int appWidgetId = mAppWidgetHost.allocateAppWidgetId();
        if (mAppWidgetManager.bindAppWidgetIdIfAllowed(appWidgetId, info.provider)) {
            completeAddAppWidget(appWidgetId);
        } else {
            mPendingBindWidgetId = appWidgetId;
            Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_BIND)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER, info.provider);
            startActivityForResult(intent, REQUEST_BIND_APPWIDGET);
        }
    }

    private void completeAddAppWidget(int appWidgetId) {
        setAppWidgetIdSaved(appWidgetId, true);
        bindAppWidget(appWidgetId);
        showWorkspace(true);
    }

    private void removeAppWidget(AppWidgetHostView view) {
        int appWidgetId = ((LauncherAppWidgetInfo) view.getTag()).appWidgetId;
        setAppWidgetIdSaved(appWidgetId, false);
        mAppWidgetHost.deleteAppWidgetId(appWidgetId);
        mWorkspace.removeWidgetView(view);
    }

    /**
     * Adds the id to the saved widget ids, or removes it from them.
     */
    private void setAppWidgetIdSaved(int appWidgetId, boolean saved) {
        // The set the prefs return must not be changed, so a copy is.
        Set<String> ids = new HashSet<>(getPrefs().getStringSet(KEY_APP_WIDGET_IDS, new HashSet<String>()));
        if (saved) {
            ids.add(Integer.toString(appWidgetId));
        } else {
            ids.remove(Integer.toString(appWidgetId));
        }
        getPrefs().edit().putStringSet(KEY_APP_WIDGET_IDS, ids).apply();
    }

    /**
     * Puts back the widgets added before; ids whose provider is gone are given back.
     */
    private void restoreAppWidgets() {
        for (String id : getPrefs().getStringSet(KEY_APP_WIDGET_IDS, new HashSet<String>())) {
            if (!bindAppWidget(Integer.parseInt(id))) {
                mAppWidgetHost.deleteAppWidgetId(Integer.parseInt(id));
            }
        }
    }

    private boolean bindAppWidget(int appWidgetId) {
        AppWidgetProviderInfo info = mAppWidgetManager.getAppWidgetInfo(appWidgetId);
        if (info == null) {
            return false;
        }
        AppWidgetHostView view = mAppWidgetHost.createView(this, appWidgetId, info);
        view.setTag(new LauncherAppWidgetInfo(appWidgetId, info.provider));
        view.setOnLongClickListener(this);
        float density = getResources().getDisplayMetrics().density;
        // Android's sizing rule for widgets: n cells take 70 * n - 30 dp.
        int spanX = Math.max(1, (int) Math.ceil((info.minWidth / density + 30) / 70));
        int spanY = Math.max(1, (int) Math.ceil((info.minHeight / density + 30) / 70));
        mWorkspace.addWidgetView(view, spanX, spanY);
        return true;
    }

    private SharedPreferences getPrefs() {
        return getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    // Accessors

    public DeviceProfile getDeviceProfile() {
        return mDeviceProfile;
    }

    public LauncherModel getModel() {
        return mModel;
    }

    public Workspace getWorkspace() {
        return mWorkspace;
    }

    public Hotseat getHotseat() {
        return mHotseat;
    }

    public DragLayer getDragLayer() {
        return mDragLayer;
    }

    public DragController getDragController() {
        return mDragController;
    }

    public View getWidgetsView() {
        return mWidgetsView;
    }
}
