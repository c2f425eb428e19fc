/*
 * Drives the home screen through a dark and then a light wallpaper, checking that the launcher's
 * dark flag, the stored tint and mode2 settings, and the hotseat background follow each one. The
 * activity controller is kept so that the second wallpaper reaches the same activity through pause
 * and resume, not through a fresh start.
 */
package com.brilaro.supadupa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;

import com.brilaro.supadupa.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import unnamed.SettingsStore;

/** The wallpaper's palette sets the tint and dark mode on start and resume. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemingTest {
    @Test
    public void wallpaperSetsTintAndDarkModeOnResume() throws Exception {
        Device.setWallpaper(Device.DARK_WALLPAPER);
        ActivityController<Activity> controller = Device.startHome();
        HomeActivity home = (HomeActivity) controller.get();
        SettingsStore settings = home.launcher.getSettingsModel();
        // The theme change is polled for through Device.waitFor before any setting is read, and
        // the tint is read back from the store rather than fixed in the test.
        Device.waitFor(() -> home.launcher.isDarkTheme());
        int darkTint = settings.getInt(SettingsStore.tintKey);
        // With the dark wallpaper mode2Key is false; after the light one it must be true.
        assertFalse(settings.getBoolean(SettingsStore.mode2Key));
        assertEquals(darkTint, ((ColorDrawable) home.getHotseat().getBackground()).getColor());

        Device.setWallpaper(Device.LIGHT_WALLPAPER);
        // Pausing and then resuming must make the same activity pick up the new wallpaper: the
        // dark flag clears, and a new tint, different from the dark one, is stored and painted on
        // the hotseat.
        controller.pause().resume();
        Device.waitFor(() -> !home.launcher.isDarkTheme());
        int lightTint = settings.getInt(SettingsStore.tintKey);
        assertTrue(settings.getBoolean(SettingsStore.mode2Key));
        assertNotEquals(darkTint, lightTint);
        assertEquals(lightTint, ((ColorDrawable) home.getHotseat().getBackground()).getColor());
    }
}
