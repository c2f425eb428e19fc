/*
 * Checks the launcher's settings overlay and stores by reaching them through the home screen.
 * start launches the home activity, applies window insets and finds the overlay. openSettings
 * long-presses the workspace, and openSection clicks a section's row in the overlay grid, whose
 * first row holds the shortcut tiles. Tests then act on rows of the shown fragment's list, found
 * by position with row or by label with labelled, and check the default shared preferences and the
 * views the launcher rebuilds. The last tests use the colour-set database and model directly.
 */
package com.brilaro.supadupa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Fragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.android.launcher3.BubbleTextView;
import com.android.launcher3.CellLayout;
import com.android.launcher3.Launcher;
import com.brilaro.supadupa.entity.FloatSettingsOption;
import com.brilaro.supadupa.entity.IntSettingsOption;
import com.brilaro.supadupa.model.theme.ColorsDB;
import com.brilaro.supadupa.model.theme.ColorsModel;
import com.brilaro.supadupa.model.theme.SupadupaColors;
import com.brilaro.supadupa.model.theme.ThemesModel;
import com.brilaro.supadupa.ui.activity.HiddenAppsActivity;
import com.brilaro.supadupa.ui.activity.HomeActivity;
import com.brilaro.supadupa.ui.activity.WallpaperPickerActivity;
import com.brilaro.supadupa.ui.fragment.IconsFragment;
import com.brilaro.supadupa.ui.view.PolkaClockView;
import com.brilaro.supadupa.ui.widget.WorkspaceSettingsView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ColorPickerDialog;
import unnamed.SectionFragment;
import unnamed.SettingsStore;

/**
 * The settings overlay, reached as the user does: a long press on the workspace of the started
 * home screen, then taps on its tiles and rows.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private HomeActivity home;
    private WorkspaceSettingsView settings;

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void overlayOpensItsScreensAndCloses() throws Exception {
        start();
        openSettings();
        Device.picture(home, "settings-overlay");
        assertTrue(settings.getInSettings());
        RecyclerView grid = settings.findViewById(R.id.settings);
        // The grid holds one row per section plus three others, with the tiles row first and the
        // version row last, hence sections plus 3 items.
        int last = grid.getAdapter().getItemCount() - 1;
        assertEquals(SettingsStore.getSections().size() + 3, last + 1);
        assertEquals("Desktop", text(row(grid, 1), R.id.title));
        assertEquals("Version 1.0 (1)", text(row(grid, last), R.id.line1));

        // The wallpapers tile hides the overlay and starts the wallpaper picker.
        row(grid, 0).findViewById(R.id.wallpapers).performClick();
        Device.settle();
        assertEquals(View.GONE, settings.getVisibility());
        assertEquals(WallpaperPickerActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        openSettings();
        row(grid, 0).findViewById(R.id.add_widget).performClick();
        Device.settle();
        // mState is read directly to confirm that the launcher switched to the widget list.
        assertEquals(Launcher.State.WIDGETS, home.mState);
        assertEquals(View.VISIBLE, home.getWidgetsView().getVisibility());
        home.onBackPressed();
        Device.settle();

        openSettings();
        row(grid, 0).findViewById(R.id.home_screen_preview).performClick();
        Device.settle();
        // The preview tile shows the icons screen in the fragment container; back removes it and
        // brings the grid back.
        assertTrue(shown() instanceof IconsFragment);
        home.onBackPressed();
        Device.settle();
        assertNull(shown());
        assertEquals(View.VISIBLE, grid.getVisibility());
        // Clicking the tiles row itself leaves the settings and hides the overlay.
        row(grid, 0).performClick();
        Device.settle();
        assertFalse(settings.getInSettings());
        assertEquals(View.GONE, settings.getVisibility());

        openSettings();
        openSection(R.string.cat_workspace);
        // The rearrange action puts the workspace into overview mode and hides the overlay.
        shown().getView().findViewById(R.id.rearrange).performClick();
        Device.settle();
        assertTrue(home.getWorkspace().isInOverviewMode());
        assertEquals(View.GONE, settings.getVisibility());
    }

    @Test
    public void sectionRowsAreSavedAndApplied() throws Exception {
        start();
        // Camera's icon size before any change is the base of the expected size checked further
        // down.
        int iconSize = Device.icon(home.getWorkspace(), "Camera").getIconSize();
        // Hides one app so the hidden-apps row can report a count of 1.
        home.launcher.hideApp(home.launcher.getAllApps().get(1));
        openSettings();
        openSection(R.string.cat_workspace);
        assertTrue(shown() instanceof SectionFragment);
        ((Switch) labelled("Show icon labels")).performClick();
        ViewGroup columns = (ViewGroup) ((ViewGroup) labelled("Columns").getParent()).getChildAt(1);
        // The test expects the third choice of the columns row to store 5.
        columns.getChildAt(2).performClick();
        ((com.xw.repo.BubbleSeekBar) ((ViewGroup) labelled("Icon size").getParent()).getChildAt(1)).setProgress(100);
        Device.settle();
        assertFalse(prefs().getBoolean(SettingsStore.workspaceShowLabelsKey, true));
        assertEquals(5, prefs().getInt(SettingsStore.workspaceColumnsKey, 0));
        assertEquals(1.2f, prefs().getFloat(SettingsStore.workspaceIconSizeKey, 0f), 0.001f);

        // Leaving the section reloads the workspace with the new grid and labels.
        home.onBackPressed();
        Device.settle();
        assertEquals(5, home.getWorkspace().getPageAt(0).getCountX());
        // The clock widget takes the new width too.
        PolkaClockView clock = Device.first(home.getWorkspace(), PolkaClockView.class, view -> true);
        assertEquals(5, ((CellLayout.LayoutParams) clock.getLayoutParams()).cellHSpan);
        BubbleTextView icon = Device.icon(home.getWorkspace(), "Camera");
        // With labels off, the label colour is 0, which is fully transparent.
        assertEquals(0, icon.getCurrentTextColor());
        // The expected size scales the original by 4/5 and by the stored 1.2, so an original of
        // 100 pixels gives 96.
        assertEquals((int) (4f / 5 * iconSize * prefs().getFloat(SettingsStore.workspaceIconSizeKey, 0f)), icon.getIconSize());

        openSection(R.string.cat_all_apps);
        View hidden = labelled("Hidden apps");
        assertEquals("1 apps hidden from all apps", text((View) hidden.getParent(), R.id.optionDescription));
        assertEquals("No app is kept out of the suggestions",
                text((View) labelled("Banned suggestions").getParent(), R.id.optionDescription));
        Device.click(list(), "Hidden apps");
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(HiddenAppsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void settingsStoreReadsBackWhatItSaved() throws Exception {
        start();
        SettingsStore store = home.launcher.settingsModel;
        IntSettingsOption columns = (IntSettingsOption) store.getOption(SettingsStore.workspaceColumnsKey);
        columns.setValue(6);
        store.saveOption(columns);
        FloatSettingsOption size = (FloatSettingsOption) store.getOption(SettingsStore.allAppsIconSizeKey);
        size.setValue(0.9f);
        store.saveOption(size);
        // The next start builds every option anew with its default, then reads the stored values.
        store.populateSettings();
        assertEquals(6, store.getInt(SettingsStore.workspaceColumnsKey, 0));
        assertEquals(0.9f, store.getFloat(SettingsStore.allAppsIconSizeKey, 0f), 0f);
        // Blur was never saved, so it reads back its default, which is true.
        assertTrue(store.getBoolean(SettingsStore.blurEnabledKey, false));

        // A value stored under a key of another type stops the loading there: the options after
        // it keep their defaults.
        prefs().edit().putBoolean(SettingsStore.searchEnabledKey, false)
                .putBoolean(SettingsStore.clockAnimateKey, true).commit();
        store.populateSettings();
        // The columns value still reads 6 after the reload that stopped at the wrong-typed key.
        assertEquals(6, store.getInt(SettingsStore.workspaceColumnsKey, 0));
        assertFalse(store.getBoolean(SettingsStore.clockAnimateKey, true));
    }

    @Test
    public void themePickerSavesThemeTintAndSwitches() throws Exception {
        start();
        openSettings();
        openSection(R.string.cat_background);
        RecyclerView list = list();
        int themes = 0;
        int first = -1;
        // Theme rows are the ones with a click target; the loop counts them and remembers where
        // the first one sits.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (row(list, i).findViewById(R.id.click) != null) {
                themes++;
                first = first == -1 ? i : first;
            }
        }
        assertEquals(12, themes);
        row(list, first).findViewById(R.id.click).performClick();
        Device.settle();
        // The first theme row stands for the model's first theme, and both of its colours are
        // stored.
        assertEquals(ThemesModel.INSTANCE.getThemes().get(0).getColor1(), prefs().getInt(SettingsStore.color1Key, 0));
        assertEquals(ThemesModel.INSTANCE.getThemes().get(0).getColor2(), prefs().getInt(SettingsStore.color2Key, 0));
        assertEquals(View.VISIBLE, row(list, first).findViewById(R.id.selectionMark).getVisibility());

        // The tint row is off while the tint follows the wallpaper.
        View tint = (View) labelled("Tint colour").getParent();
        // Half alpha marks the tint row as disabled; switching the wallpaper tint off raises it to
        // 1.
        assertEquals(0.5f, tint.getAlpha(), 0f);
        ((Switch) labelled("Tint from the wallpaper")).performClick();
        Device.settle();
        assertFalse(prefs().getBoolean(SettingsStore.autoTintKey, true));
        tint = (View) labelled("Tint colour").getParent();
        assertEquals(1f, tint.getAlpha(), 0f);
        tint.findViewById(R.id.color).performClick();
        Device.settle();
        // The stored tint is compared with the picker's own colour, read back after setting it,
        // rather than with the literal that was set.
        ColorPickerDialog dialog = (ColorPickerDialog) shown().getChildFragmentManager().findFragmentByTag("");
        ColorPickerDialog.getColorPicker(dialog).setColor(0xFF3366CC);
        int picked = ColorPickerDialog.getColorPicker(dialog).getColor();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Device.settle();
        assertEquals(picked, prefs().getInt(SettingsStore.tintKey, 0));

        ((Switch) labelled("Dark mode from the wallpaper")).performClick();
        Device.settle();
        ((Switch) labelled("Dark mode")).performClick();
        Device.settle();
        assertTrue(prefs().getBoolean(SettingsStore.mode2Key, false));

        // The next opening of the overlay is tinted with the picked colour.
        home.onBackPressed();
        Device.settle();
        home.onBackPressed();
        Device.settle();
        openSettings();
        assertEquals(picked, ((ColorDrawable) settings.findViewById(R.id.tint).getBackground()).getColor());
    }

    @Test
    public void clockWidgetFollowsTimeAndPickedColours() throws Exception {
        start();
        PolkaClockView clock = Device.first(home.getWorkspace(), PolkaClockView.class, any -> true);
        TextView date = clock.findViewById(R.id.date);
        String today = date.getText().toString();
        // The date shows as abbreviated weekday, month name and day, in capitals.
        assertEquals(android.text.format.DateFormat.format("EEE, MMMM dd", System.currentTimeMillis()).toString().toUpperCase(), today);
        date.setText("");
        // The date was cleared, so its return after a time tick shows that the widget rewrites it
        // on that broadcast.
        home.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        Device.settle();
        assertEquals(today, date.getText().toString());

        openSettings();
        openSection(R.string.cat_clock_widget);
        RecyclerView list = list();
        // Options, "Gradients", the gradient pairs, "Flat colours", then the colours.
        int gradient = 2 + 1 + 1;
        row(list, gradient).findViewById(R.id.click).performClick();
        Device.settle();
        int second = SettingsStore.colorPairs.get(1).getSecond();
        assertEquals((int) SettingsStore.colorPairs.get(1).getFirst(), prefs().getInt(SettingsStore.clockColor1Key, 0));
        assertEquals(second, prefs().getInt(SettingsStore.clockColor2Key, 0));
        assertEquals(second, date.getCurrentTextColor());

        // Skips the options, the header, every pair and the flat header; with six pairs this is
        // position 10, the first flat colour.
        int flat = 2 + 1 + SettingsStore.colorPairs.size() + 1;
        row(list, flat).findViewById(R.id.click).performClick();
        Device.settle();
        assertEquals((int) SettingsStore.colors.get(0), prefs().getInt(SettingsStore.clockColor1Key, 0));
        assertEquals((int) SettingsStore.colors.get(0), date.getCurrentTextColor());

        // A chip of a colour from the palette of the wallpaper.
        View chip = shown().getView().findViewById(R.id.wColor1);
        // The chip is waited on until it shows, because it is not visible at once.
        Device.waitFor(() -> chip.getVisibility() == View.VISIBLE);
        int chipColor = ((ColorDrawable) chip.getBackground()).getColor();
        chip.performClick();
        Device.settle();
        assertEquals(chipColor, prefs().getInt(SettingsStore.clockColor1Key, 0));
        assertEquals(chipColor, date.getCurrentTextColor());

        ((Switch) labelled("Animate the clock colours")).performClick();
        Device.settle();
        assertTrue(prefs().getBoolean(SettingsStore.clockAnimateKey, false));
        // The clock's gradient turns for good, a sweep every 15 s.
        assertEquals(ValueAnimator.INFINITE, shadowOf(clock.getValueAnimator()).getActualRepeatCount());
    }

    @Test
    public void installedColourSetTintsTheScreens() throws Exception {
        // With the tint no longer taken from the wallpaper, the colour set gives it.
        prefs().edit().putBoolean(SettingsStore.autoTintKey, false).commit();
        start();
        ColorsModel colors = home.colorsModel;
        SupadupaColors installed = colors.getInstalled();
        // A fresh start has the default set installed, and its tint colours the overlay.
        assertTrue(installed.isDefault());
        openSettings();
        assertEquals(installed.getColor(SupadupaColors.ID.TINT),
                ((ColorDrawable) settings.findViewById(R.id.tint).getBackground()).getColor());

        // A copy with another tint is saved and installed; the launcher's next start uses it.
        SupadupaColors mine = installed.clone();
        mine.setName("Mine");
        mine.update(SupadupaColors.ID.TINT, 0x40FF0000);
        assertTrue(colors.persist(mine));
        SupadupaColors saved = colors.getAll().get(1);
        colors.setInstalled(saved);
        // A second start builds a new activity, which reads the installed set again.
        start();
        openSettings();
        assertEquals(0x40FF0000, ((ColorDrawable) settings.findViewById(R.id.tint).getBackground()).getColor());
    }

    @Test
    public void colourSetsAreSeededFromTheAsset() {
        ColorsDB db = new ColorsDB(RuntimeEnvironment.getApplication());
        // Exactly one set exists before anything is added.
        assertEquals(1, db.getColorsList().size());
        SupadupaColors seeded = db.getDefaultColors();
        assertEquals("Default", seeded.getName());
        assertTrue(seeded.isFinal());
        assertEquals(855638016, seeded.getColor(SupadupaColors.ID.TINT));
        for (SupadupaColors.ID id : SupadupaColors.ID.values()) {
            assertNotNull(seeded.get(id));
        }
        // With only one set, the next id has no set and reads as null.
        assertNull(db.getColors(seeded.getId() + 1));

        ColorsModel model = new ColorsModel(RuntimeEnvironment.getApplication());
        // A new model's installed set is the seeded one.
        assertEquals(seeded.getId(), model.getInstalled().getId());
        SupadupaColors copy = seeded.clone();
        assertTrue(model.persist(copy));
        SupadupaColors added = model.getAll().get(1);
        assertFalse(added.isDefault());
        model.setInstalled(added);
        // Another instance, as after a restart, reads the installed id back.
        assertEquals(added.getId(), new ColorsModel(RuntimeEnvironment.getApplication()).getInstalled().getId());
    }

    private void start() throws Exception {
        // Each call starts a new home activity, so a test can call it twice to simulate a restart.
        home = (HomeActivity) Device.startHome().get();
        Device.applyInsets(home);
        Device.settle();
        settings = home.findViewById(R.id.settings_view);
    }

    private void openSettings() {
        // The long press must be consumed, and the overlay must then be visible.
        assertTrue(home.getWorkspace().performLongClick());
        Device.settle();
        assertEquals(View.VISIBLE, settings.getVisibility());
    }

    private void openSection(int title) {
        // Section rows start at position 1, after the tiles row, so section i sits at i + 1; the
        // loop compares title resource ids and fails with an index error if no section has the
        // title.
        int position = 1;
        while (SettingsStore.getSections().get(position - 1).getTitle() != title) {
            position++;
        }
        row(settings.findViewById(R.id.settings), position).performClick();
        Device.settle();
    }

    private Fragment shown() {
        return home.getFragmentManager().findFragmentById(R.id.container);
    }

    private RecyclerView list() {
        return shown().getView().findViewById(R.id.list);
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling first gets the row laid out, since the recycler only has view holders for
        // laid-out rows and an unbound position would give null.
        list.scrollToPosition(position);
        Device.settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text view (or switch) in the shown screen's list whose text is label. */
    private View labelled(String label) {
        RecyclerView list = list();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each row is scrolled to and searched in turn, and the first view with the label is
            // returned.
            View found = Device.find(row(list, i), label);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no row " + label);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }
}
