package com.brilaro.supadupa;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.brilaro.supadupa.ui.activity.IconsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Clings (job 11): the icons screen's tutorial overlay on the icon-pack tabs shows once there is
 * a pack, a tap on it clicks the tab, and it does not show again once it was dismissed. Nothing
 * in the program starts IconsActivity, the one screen that gets a ClingHelper, so it is started
 * here as the system would start it.
 */
@RunWith(RobolectricTestRunner.class)
public class ClingTest {
    private Activity home;

    @Test
    public void iconPacksClingShowsOnce() throws Exception {
        home = Device.startHome().get();
        Device.applyInsets(home);
        Device.settle();
        // With no icon pack there is nothing to point at, and the cling stays due.
        ActivityController<IconsActivity> icons = openIcons();
        assertNull(cling(icons.get()));
        icons.pause().stop().destroy();

        Device.installIconPack("com.example.iconpack", "Pack One", "org.adw.launcher.THEMES");
        icons = openIcons();
        View cling = cling(icons.get());
        assertNotNull(cling);
        cling.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        cling.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        assertNull(cling(icons.get()));
        // The tap also clicks the tab that the cling points at, which applies that pack.
        Device.waitFor(() -> PreferenceManager.getDefaultSharedPreferences(home)
                .getString("pref.iconpack", "").contains("com.example.iconpack"));
        icons.pause().stop().destroy();

        assertNull(cling(openIcons().get()));
    }

    private ActivityController<IconsActivity> openIcons() {
        ActivityController<IconsActivity> icons = Robolectric.buildActivity(IconsActivity.class,
                new Intent(home, IconsActivity.class)).setup();
        Device.settle();
        return icons;
    }

    /** The overlay over the window's content that shows the cling's title, or null. */
    private static View cling(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        String title = activity.getString(R.string.cling_icon_packs_title);
        for (int i = 1; i < decor.getChildCount(); i++) {
            if (Device.find(decor.getChildAt(i), title) != null) {
                return decor.getChildAt(i);
            }
        }
        return null;
    }
}
