/*
 * Tests the popup that a long press on an icon opens. Its hide action, with its own icon, marks
 * Maps hidden, removes it from the workspace and dock, and leaves the popup gone at zero alpha.
 * Its about action for Camera starts the system's application-details screen for that package.
 */
package com.brilaro.supadupa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.android.launcher3.AppInfo;
import com.brilaro.supadupa.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A long press on an app's icon opens its info popup (AppInfoMoreView). */
@RunWith(RobolectricTestRunner.class)
public class AppInfoPopupTest {

    /**
     * Long-presses the icon with this label on the workspace, settles, and fails unless the popup
     * is visible and shows that name, so each action below starts from the right app's popup.
     */
    private static View open(HomeActivity home, String app) {
        Device.icon(home.getWorkspace(), app).performLongClick();
        Device.settle();
        View popup = home.findViewById(R.id.app_info_more);
        assertEquals(View.VISIBLE, popup.getVisibility());
        assertEquals(app, ((TextView) popup.findViewById(R.id.name)).getText().toString());
        return popup;
    }

    @Test
    public void popupHidesAnAppOrShowsItsDetails() throws Exception {
        ActivityController<Activity> controller = Device.startHome();
        HomeActivity home = (HomeActivity) controller.get();
        Device.applyInsets(home);
        AppInfo maps = (AppInfo) Device.icon(home.getWorkspace(), "Maps").getTag();

        // Back on the home screen, each action of the popup shows its own icon.
        controller.pause().stop().restart().resume();
        TextView hide = open(home, "Maps").findViewById(R.id.hideFromAllApps);
        // getCreatedFromResId ties the left compound drawable to the resource it was loaded from,
        // so a wrong icon fails here.
        assertEquals(R.drawable.ic_intro_hide, shadowOf(hide.getCompoundDrawables()[0]).getCreatedFromResId());
        hide.performClick();
        Device.settle();
        assertTrue(home.launcher.getHiddenDb().isHidden(maps.componentName));
        assertFalse(Device.labels(home.getWorkspace()).contains("Maps"));
        assertFalse(Device.labels(home.getHotseat()).contains("Maps"));
        // The popup fades out as it goes.
        assertEquals(View.GONE, home.findViewById(R.id.app_info_more).getVisibility());
        assertEquals(0f, home.findViewById(R.id.app_info_more).getAlpha(), 0f);

        open(home, "Camera").findViewById(R.id.about).performClick();
        Device.settle();
        Intent started;
        // Earlier starts may sit ahead in the queue, so intents are drained until the
        // details-settings one. If none matches, started ends null and the data check below fails.
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (started != null && !Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(started.getAction()));
        assertEquals("package:com.example.camera", started.getDataString());
    }
}
