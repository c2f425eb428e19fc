package com.brilaro.supadupa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.launcher3.AppInfo;
import com.brilaro.supadupa.entity.SupadupaIcon;
import com.brilaro.supadupa.theme.IconPack;
import com.brilaro.supadupa.ui.activity.HomeActivity;
import com.brilaro.supadupa.ui.activity.IconPickerActivity;
import com.brilaro.supadupa.ui.activity.IconSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import unnamed.IconManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Icon packs (jobs 17 to 19): the "App icons" screen of the settings overlay, the per-app icon
 * picker and the icon search, with two installed packs built from src/test/resources/iconpack.
 */
@RunWith(RobolectricTestRunner.class)
public class IconsTest {
    private static final int RED = 0xFFFF0000, BLUE = 0xFF0000FF, GREEN = 0xFF00FF00;
    private ActivityController<Activity> controller;
    private HomeActivity home;

    @Before
    public void start() throws Exception {
        Device.installIconPack("com.example.iconpack", "Pack One", "org.adw.launcher.THEMES");
        Device.installIconPack("com.example.gotheme", "Pack Two", "com.gau.go.launcherex.theme", true);
        controller = Device.startHome();
        home = (HomeActivity) controller.get();
        Device.applyInsets(home);
        Device.settle();
    }

    /** The settings overlay, where the App icons screen opens. */
    private View overlay() {
        return home.findViewById(R.id.settings_view);
    }

    /** Long-press on the workspace, then the overlay's "App icons" button. */
    private RecyclerView openIcons() throws Exception {
        home.getWorkspace().performLongClick();
        Device.settle();
        overlay().findViewById(R.id.home_screen_preview).performClick();
        Device.settle();
        RecyclerView apps = overlay().findViewById(R.id.list);
        Device.waitFor(() -> apps.getAdapter() != null && apps.getChildCount() == 4);
        return apps;
    }

    @Test
    public void iconPacks() throws Exception {
        RecyclerView apps = openIcons();
        // Both packs (ADW and GO themes) are offered, and left out of the app list.
        assertEquals(Arrays.asList("Pack One", "Pack Two"), texts(overlay().findViewById(R.id.tabs), R.id.iconPackTabLabel));
        assertEquals(Arrays.asList("Camera", "Mail", "Maps", "Music"), texts(apps, R.id.icon));

        // One pack for every app: Mail by its appfilter entry, Camera by its name. The rows keep
        // their height.
        int rowHeight = apps.getChildAt(0).getHeight();
        Device.click(overlay().findViewById(R.id.tabs), "Pack One");
        Device.waitFor(() -> color(Device.find(apps, "Mail")) == RED);
        assertEquals(rowHeight, apps.getChildAt(0).getHeight());
        assertEquals(RED, launcherIcon("com.example.mail"));
        assertEquals(GREEN, launcherIcon("com.example.camera"));
        assertEquals(0, launcherIcon("com.example.maps"));

        // Clear, from the screen's menu.
        overlay().findViewById(R.id.clear).performClick();
        Device.waitFor(() -> revertButton("Mail").getVisibility() == View.GONE);
        assertEquals(0, launcherIcon("com.example.mail"));
    }

    @Test
    public void perAppIcon() throws Exception {
        RecyclerView apps = openIcons();
        IconPickerActivity picker = openPicker(apps, "Maps");
        // The second pack's page; its blue icon.
        ViewPager pager = picker.findViewById(R.id.pager);
        pager.setCurrentItem(1);
        Device.settle();
        RecyclerView page = pager.getChildAt(1).findViewById(R.id.list);
        Device.waitFor(() -> cellOf(page, BLUE) != null);
        cellOf(page, BLUE).performClick();
        Device.waitFor(() -> color(picker.findViewById(R.id.iconView)) == BLUE);
        picker.findViewById(R.id.ok).performClick();
        finish(picker);
        assertEquals(BLUE, launcherIcon("com.example.maps"));
        assertEquals(View.VISIBLE, revertButton("Maps").getVisibility());

        IconPickerActivity again = openPicker(apps, "Maps");
        again.findViewById(R.id.revert).performClick();
        finish(again);
        assertEquals(0, launcherIcon("com.example.maps"));
    }

    @Test
    public void iconSearch() throws Exception {
        IconPickerActivity picker = openPicker(openIcons(), "Music");
        picker.findViewById(R.id.search).performClick();
        ActivityController<IconSearchActivity> searching = Device.startNext(picker);
        IconSearchActivity search = searching.get();
        // The term starts as the app's title, which no icon matches; "mail" finds two in each pack.
        RecyclerView results = search.findViewById(R.id.list);
        TextView term = search.findViewById(R.id.searchInput);
        Device.waitFor(() -> search.findViewById(R.id.placeholder).getVisibility() == View.VISIBLE);
        term.setText("mail");
        Device.waitFor(() -> results.getAdapter() != null && results.getChildCount() == 4);

        cellOf(results, RED).performClick();
        Device.settle();
        // Turned while the dialog shows: the screen comes back with the term and without the
        // dialog, and the icon is tapped again.
        searching.recreate();
        Device.settle();
        IconSearchActivity turned = searching.get();
        assertNull(turned.getSupportFragmentManager().findFragmentByTag(""));
        RecyclerView again = turned.findViewById(R.id.list);
        Device.waitFor(() -> again.getChildCount() == 4);
        cellOf(again, RED).performClick();
        Device.settle();
        DialogFragment dialog = (DialogFragment) turned.getSupportFragmentManager().findFragmentByTag("");
        View confirm = dialog.getDialog().getWindow().getDecorView();
        assertEquals(RED, color(confirm.findViewById(R.id.iconView)));
        confirm.findViewById(R.id.ok).performClick();
        result(turned, picker);
        finish(picker);
        assertEquals(RED, launcherIcon("com.example.music"));
    }

    /** IconPackLoader's appfilter rules and IconManager's matching, on the launcher's own objects. */
    @Test
    public void appfilterAndMatching() {
        IconManager icons = ((SupadupaApplication) home.getApplication()).appManager;
        String mail = "ComponentInfo{com.example.mail/com.example.mail.MainActivity}";
        String camera = "ComponentInfo{com.other.camera/com.other.camera.Main}";
        String otherMail = "ComponentInfo{com.other.mail/com.other.mail.Main}";
        List<IconPack> packs = icons.iconPackLoader.getIconPacks(false);
        assertEquals(2, packs.size());
        for (IconPack pack : packs) {
            // The first entry of a component wins, a drawable serves one component, and an entry
            // naming a drawable the pack lacks is left out; res/xml and assets read alike.
            assertEquals(map(mail, "mail_red", camera, "camera_front", otherMail, "mail_blue"),
                    icons.iconPackLoader.loadIconMap(pack).labels);
            // A limit ends the map at that size; a map handed in is emptied and filled.
            HashMap<String, String> given = map("x", "y");
            assertSame(given, icons.iconPackLoader.parseAppFilter(pack, 2, given));
            assertEquals(map(mail, "mail_red", camera, "camera_front"), given);

            // A name matches a drawable by a whole word of three letters or more.
            assertEquals("camera_front", icons.findMatchingIcon(pack, app("Front Cam")));
            assertNull(icons.findMatchingIcon(pack, app("Era")));
            assertNull(icons.findMatchingIcon(pack, app("Ai")));
        }
        // Search takes any part of a drawable name, in every pack, for terms of three letters or more.
        assertEquals(4, icons.searchIcons("AIL").size());
        assertEquals(0, icons.searchIcons("ma").size());

        // A chosen icon is kept in the preferences for the next start.
        icons.putIcon(mail, new SupadupaIcon("com.example.gotheme", "mail_blue"));
        assertEquals(BLUE, ((ColorDrawable) new IconManager(home).getIcon(ComponentName.unflattenFromString(
                "com.example.mail/.MainActivity"))).getColor());
    }

    private static AppInfo app(String title) {
        return new AppInfo(new ComponentName("com.example", "com.example.App"), title, Process.myUserHandle(), null);
    }

    private static HashMap<String, String> map(String... keysAndValues) {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** On the App icons screen, a tap on the app opens its picker. */
    private IconPickerActivity openPicker(RecyclerView apps, String app) throws Exception {
        Device.find(apps, app).performClick();
        IconPickerActivity picker = Device.<IconPickerActivity>startNext(home).get();
        controller.pause().stop();
        Device.waitFor(() -> ((RecyclerView) picker.findViewById(R.id.list)).getAdapter() != null
                && ((ViewPager) picker.findViewById(R.id.pager)).getChildCount() > 0);
        return picker;
    }

    /** The finished activity's result goes to the one that started it. */
    private static void result(Activity done, Activity to) {
        Device.settle();
        assertTrue(done.isFinishing());
        ShadowActivity shadow = shadowOf(done);
        shadowOf(to).receiveResult(done.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        Device.settle();
    }

    /** The picker ends with its result and the home screen comes back. */
    private void finish(IconPickerActivity picker) {
        result(picker, home);
        controller.restart().resume();
        Device.settle();
    }

    /** The button beside an app on the App icons screen that reverts its icon. */
    private View revertButton(String app) {
        return ((View) Device.find(overlay().findViewById(R.id.list), app).getParent()).findViewById(R.id.revert);
    }

    private static TextView cellOf(RecyclerView list, int color) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View cell = list.getChildAt(i);
            TextView icon = cell instanceof TextView ? (TextView) cell : cell.findViewById(R.id.icon);
            if (icon != null && color(icon) == color) {
                return icon;
            }
        }
        return null;
    }

    /** The colour of the pack icon that a launcher text view shows above its label, or 0. */
    private static int color(View view) {
        Drawable icon = ((TextView) view).getCompoundDrawables()[1];
        return icon instanceof ColorDrawable ? ((ColorDrawable) icon).getColor() : 0;
    }

    /**
     * The colour of the pack icon that the workspace draws for the app (HomeActivity binds apps
     * with HomeLauncherCallbacks.getActivityIcon), or 0 for the app's own icon.
     */
    private int launcherIcon(String packageName) {
        LauncherActivityInfo info = home.getSystemService(LauncherApps.class)
                .getActivityList(packageName, Process.myUserHandle()).get(0);
        Drawable icon = ((SupadupaApplication) home.getApplication()).getLauncherManager().getActivityIcon(info);
        return icon instanceof ColorDrawable ? ((ColorDrawable) icon).getColor() : 0;
    }

    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        texts.sort(null);
        return texts;
    }
}
