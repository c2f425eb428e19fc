/*
 * Drives first-run onboarding under Robolectric: with one icon pack installed, a home start
 * launches onboarding, whose wallpaper, colour-theme and icon-pack rows are tapped in turn and
 * checked against the wallpaper shadow, the settings model and the running home's icon pack
 * manager. The permission step is then walked, and a later home start must launch no onboarding.
 * open must run before any tap, since it returns only once the button has a click listener.
 */
package com.brilaro.supadupa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brilaro.supadupa.model.theme.Theme;
import com.brilaro.supadupa.model.theme.ThemesModel;
import com.brilaro.supadupa.ui.activity.HomeActivity;
import com.brilaro.supadupa.ui.activity.OnboardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import unnamed.SettingsStore;

/**
 * Onboarding (job 10): the first start of the home screen opens it; its rows set the bundled
 * wallpaper, a colour theme and an icon pack, then it asks for permissions and finishes. It is not
 * shown again.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    /**
     * Read through its shadow by wallpaper(), so each wallpaper set during a test shows up here.
     */
    private final WallpaperManager wallpapers = WallpaperManager.getInstance(RuntimeEnvironment.getApplication());

    @Test
    public void firstRun() throws Exception {
        ComponentName pack = Device.installIconPack("com.example.iconpack", "Pack One", "org.adw.launcher.THEMES");
        ActivityController<Activity> home = Device.startHome();
        ActivityController<OnboardingActivity> started = open(home);
        OnboardingActivity onboarding = started.get();

        // The wait below compares by identity, so it ends once the shadow holds any bitmap object
        // other than this one.
        Bitmap before = wallpaper();
        onboarding.findViewById(R.id.wallpaperContainer).performClick();
        Device.waitFor(() -> wallpaper() != before);
        // The set bitmap must be exactly as wide as the display in pixels.
        assertEquals(onboarding.getResources().getDisplayMetrics().widthPixels, wallpaper().getWidth());

        onboarding.findViewById(R.id.colorThemesContainer).performClick();
        // Picks the second theme; the expected colours come from ThemesModel at the same index, so
        // the test follows whatever themes the model lists.
        pick(onboarding, 1);
        Theme theme = ThemesModel.INSTANCE.getThemes().get(1);
        assertEquals(theme.getColor1(), onboarding.settingsModel.getInt(SettingsStore.clockColor1Key));
        assertEquals(theme.getColor2(), onboarding.settingsModel.getInt(SettingsStore.clockColor2Key));

        onboarding.findViewById(R.id.iconPacksContainer).performClick();
        // Position 0 is the only installed pack; its icon for Mail must reach the home activity's
        // launcher, not just onboarding.
        pick(onboarding, 0);
        HomeActivity launcher = (HomeActivity) home.get();
        assertNotNull(launcher.launcher.iconPackManager.getIcon(new ComponentName("com.example.mail", "com.example.mail.MainActivity")));

        // Permissions: the screen moves on only once one of them is granted.
        onboarding.findViewById(R.id.button).performClick();
        // The first tap leads on to the permission step; only the second issues the request read
        // below.
        Device.settle();
        onboarding.findViewById(R.id.button).performClick();
        String[] asked = shadowOf(onboarding).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.READ_CONTACTS));
        // Both calls pass the same arguments; only the contacts grant in between changes the
        // button text, so the screen goes by the application's permission state rather than the
        // result array.
        onboarding.onRequestPermissionsResult(1919, asked, new int[asked.length]);
        assertEquals(onboarding.getString(R.string.button_title_1), text(onboarding, R.id.button));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        onboarding.onRequestPermissionsResult(1919, asked, new int[asked.length]);
        assertEquals(onboarding.getString(R.string.button_title_2), text(onboarding, R.id.button));
        onboarding.findViewById(R.id.button).performClick();
        assertTrue(onboarding.isFinishing());

        // The next start goes straight to the home screen.
        started.pause().stop().destroy();
        home.restart().resume();
        Device.settle();
        Activity again = Device.startHome().get();
        // Drains every activity the second home start launched; filterEquals matches on the
        // component, so none may be onboarding.
        for (Intent next; (next = shadowOf(again).getNextStartedActivity()) != null; ) {
            assertFalse(new Intent(again, OnboardingActivity.class).filterEquals(next));
        }
    }

    @Test
    public void backLeavesOnceAPickerHasClosed() throws Exception {
        // Back right after a picker closes must finish onboarding itself.
        OnboardingActivity onboarding = open(Device.startHome()).get();
        onboarding.findViewById(R.id.colorThemesContainer).performClick();
        pick(onboarding, 1);
        onboarding.onBackPressed();
        assertTrue(onboarding.isFinishing());
    }

    /** Starts onboarding from the home screen and waits out the intro. */
    private static ActivityController<OnboardingActivity> open(ActivityController<Activity> home) throws Exception {
        ActivityController<OnboardingActivity> started = Device.startNext(home.get());
        home.pause().stop();
        OnboardingActivity onboarding = started.get();
        // The intro shows for five seconds, then the button leads on.
        Device.waitFor(() -> {
            Device.settle();
            return onboarding.findViewById(R.id.button).hasOnClickListeners();
        });
        return started;
    }

    private Bitmap wallpaper() {
        return shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM);
    }

    /** Taps the item at this position of the row picker once it shows. */
    private static void pick(OnboardingActivity onboarding, int position) {
        Device.settle();
        RecyclerView picker = onboarding.findViewById(R.id.optionsPicker);
        // findViewHolderForAdapterPosition gives null for a position not laid out, so the settle
        // above must come first.
        picker.findViewHolderForAdapterPosition(position).itemView.performClick();
        Device.settle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
