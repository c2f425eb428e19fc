package com.brilaro.supadupa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.android.launcher3.AppInfo;
import com.brilaro.supadupa.entity.HitInfo;
import com.brilaro.supadupa.model.HiddenAppsDB;
import com.brilaro.supadupa.ui.activity.HiddenAppsActivity;
import com.brilaro.supadupa.ui.activity.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Hidden apps and banned suggestions (job 9): the "All apps" section of the settings overlay links
 * to HiddenAppsActivity in either mode; a tick hides an app from the home screen or bans it from
 * the suggestions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp") // tall enough for the section's list below its grid preview
public class HiddenAppsTest {
    private ActivityController<Activity> controller;
    private HomeActivity home;

    @Before
    public void start() throws Exception {
        Device.installIconPack("com.example.iconpack", "Pack One", "org.adw.launcher.THEMES");
        controller = Device.startHome();
        home = (HomeActivity) controller.get();
        shadowOf(home).getNextStartedActivity(); // the first run's onboarding
        Device.applyInsets(home);
        Device.settle();
        // Long-press on the workspace, then the overlay's "All apps" section.
        home.getWorkspace().performLongClick();
        Device.settle();
        Device.click(home.findViewById(R.id.settings), "All apps");
        Device.settle();
    }

    @Test
    public void hideAndUnhide() throws Exception {
        ActivityController<HiddenAppsActivity> list = openList("Hidden apps");
        assertEquals(Arrays.asList("Camera", "Mail", "Maps", "Music", "Pack One"), checkBoxes(list.get(), false));
        Device.click(list.get().findViewById(R.id.hidden_apps_list), "Maps");
        close(list);
        assertEquals(Arrays.asList("Camera", "Mail", "Music", "Pack One"), workspace());

        // Unhide Maps; the button for installed icon packs hides the pack's own entry.
        list = openList("Hidden apps");
        assertEquals(Arrays.asList("Maps"), checkBoxes(list.get(), true));
        Device.click(list.get().findViewById(R.id.hidden_apps_list), "Maps");
        Device.settle();
        View hidePacks = list.get().findViewById(R.id.hide_icon_pack_apps);
        assertEquals(View.VISIBLE, hidePacks.getVisibility());
        hidePacks.performClick();
        Device.settle();
        assertEquals(Arrays.asList("Pack One"), checkBoxes(list.get(), true));
        close(list);
        assertEquals(Arrays.asList("Camera", "Mail", "Maps", "Music"), workspace());
    }

    @Test
    public void banAndUnban() throws Exception {
        ActivityController<HiddenAppsActivity> list = openList("Banned suggestions");
        Device.click(list.get().findViewById(R.id.hidden_apps_list), "Mail");
        close(list);
        assertEquals(Arrays.asList("com.example.mail"), banned());
        // Banned, not hidden.
        assertEquals(5, workspace().size());

        list = openList("Banned suggestions");
        assertEquals(Arrays.asList("Mail"), checkBoxes(list.get(), true));
        Device.click(list.get().findViewById(R.id.hidden_apps_list), "Mail");
        close(list);
        assertEquals(new ArrayList<String>(), banned());
    }

    /** One row per component: a second hide does nothing, and a match needs class and package. */
    @Test
    public void hiddenAppsDb() {
        HiddenAppsDB db = home.launcher.hiddenDb;
        AppInfo mail = home.launcher.findAppByPackage("com.example.mail");
        assertTrue(db.hide(mail));
        assertFalse(db.hide(mail));
        assertEquals(1, db.getHidden().size());
        assertEquals("com.example.mail.MainActivity", db.getHidden().get(0).getFirst());
        assertTrue(db.isHidden(mail.componentName));
        assertFalse(db.isHidden(new ComponentName("com.example.maps", "com.example.mail.MainActivity")));
        assertFalse(db.isHidden(null));
        db.unhide(mail);
        assertFalse(db.isHidden(mail.componentName));
        assertTrue(db.hide(mail));
    }

    /** Taps the link row in the open section; the system starts the list. */
    private ActivityController<HiddenAppsActivity> openList(String row) throws Exception {
        Device.click(home.findViewById(R.id.container), row);
        ActivityController<HiddenAppsActivity> list = Device.startNext(home);
        controller.pause().stop();
        Device.settle();
        return list;
    }

    /** Back from the list to the home screen. */
    private void close(ActivityController<HiddenAppsActivity> list) {
        Device.settle(); // the tick is saved 60 ms after the tap
        list.get().onBackPressed();
        list.pause().stop().destroy();
        controller.restart().resume();
        Device.settle();
    }

    private List<String> workspace() {
        List<String> labels = Device.labels(home.getWorkspace());
        Collections.sort(labels);
        return labels;
    }

    private List<String> banned() {
        List<String> packages = new ArrayList<>();
        for (HitInfo hit : home.launcher.recommendationModel.getBanned()) {
            packages.add(hit.getComponentPackage());
        }
        return packages;
    }

    private static List<String> checkBoxes(Activity list, boolean checked) {
        List<String> labels = new ArrayList<>();
        ViewGroup rows = list.findViewById(R.id.hidden_apps_list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            CheckBox box = rows.getChildAt(i).findViewById(R.id.checkBox);
            if (box.isChecked() == checked) {
                labels.add(box.getText().toString());
            }
        }
        return labels;
    }
}
