/*
 * Holds the launcher settings as an in-memory map of typed options (boolean, int, float, color),
 * each keyed by its preference key. The constructor injects ColorsModel and keeps the context
 * weakly. populateSettings must run before any lookup finds an option: it builds every option with
 * defaults taken from the device profile, the installed colors and a default theme, then overlays
 * values stored in the default SharedPreferences. The getters read only the map and fall back to a
 * caller default. saveOption writes one option back and announces it with a SettingPersistedEvent.
 * A static block builds the keys under a shared prefix, the section list, two color palettes and
 * two section-link descriptors, and exposes them directly and through Companion.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.util.Log;

import com.android.launcher3.LauncherAppState;
import com.brilaro.supadupa.SupadupaApplication;
import com.brilaro.supadupa.entity.BooleanSettingsOption;
import com.brilaro.supadupa.entity.ColorSettingsOption;
import com.brilaro.supadupa.entity.FloatSettingsOption;
import com.brilaro.supadupa.entity.IntSettingsOption;
import com.brilaro.supadupa.entity.SettingsOption;
import com.brilaro.supadupa.entity.SettingsOptionDescriptor;
import com.brilaro.supadupa.entity.SettingsSection;
import com.brilaro.supadupa.entity.SettingsSectionLink;
import com.brilaro.supadupa.model.theme.ColorsModel;
import com.brilaro.supadupa.model.theme.SupadupaColors;
import com.brilaro.supadupa.model.theme.Theme;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import com.brilaro.supadupa.R;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

/**
 * An instance stays empty until populateSettings runs. Reads never touch SharedPreferences, and
 * saveOption is the only writer. A value changed through setValue but never saved goes back to its
 * stored value the next time populateSettings rebuilds the map.
 */
public final class SettingsStore {

    /**
     * The constructor fills this in through the application injector. populateSettings reads the
     * installed TINT color from it, so injection must happen before that call.
     */
    @Inject
    public ColorsModel colorsModel;

    /**
     * Insertion order is the order of the puts in populateSettings, and getSectionOptions returns
     * options in that order. A later put with an equal key replaces the value but keeps the first
     * entry's position.
     */
    private final LinkedHashMap<String, SettingsOption> settings = new LinkedHashMap();
    /**
     * Held weakly so the store does not keep the context alive. Each use calls get() again instead
     * of caching the result.
     */
    private final WeakReference<Context> contextRef;

    /**
     * Returns the map field itself, so any change a caller makes is seen by every other method
     * here.
     */
    public final LinkedHashMap<String, SettingsOption> getSettings() {
        return this.settings;
    }

    /**
     * Each call builds fresh option objects and puts them under their keys, replacing any earlier
     * ones, then reloads the stored values. Options registered by earlier calls keep their map
     * positions.
     */
    public final void populateSettings() {
        LauncherAppState launcherAppState = LauncherAppState.getInstance(this.contextRef.get());
        // Grid and icon defaults come from the invariant device profile, so they differ between
        // devices rather than being fixed numbers.
        int numColumns = launcherAppState.getInvariantDeviceProfile().numColumns;
        float iconSize = launcherAppState.getInvariantDeviceProfile().iconSize;
        BooleanSettingsOption searchBarAlwaysVisibleOption = new BooleanSettingsOption(
                R.string.cat_workspace,
                searchBarAlwaysVisibleKey,
                R.string.desc_search_bar_always_visible,
                false);
        // Shared by both icon size options
        List iconSizeRange = CollectionsKt.arrayListOf(new Float[]{0.8F, 1.2F});
        // Both icon size options start from the profile's iconSize and share the same range list
        // instance holding 0.8 and 1.2.
        FloatSettingsOption workspaceIconSizeOption = new FloatSettingsOption(
                R.string.cat_workspace,
                workspaceIconSizeKey,
                R.string.desc_workspace_icon_size,
                iconSize,
                1.0F,
                iconSizeRange);
        FloatSettingsOption allAppsIconSizeOption = new FloatSettingsOption(
                R.string.cat_all_apps,
                allAppsIconSizeKey,
                R.string.desc_all_apps_icon_size,
                iconSize,
                1.0F,
                iconSizeRange);
        // Shared by all grid size options
        List gridSizeRange = CollectionsKt.arrayListOf(new Integer[]{numColumns, numColumns + 3});
        // Columns, rows and all-apps columns start at numColumns and share one range list. For a
        // profile with 4 columns the list holds 4 and 7, because the upper entry is numColumns +
        // 3.
        IntSettingsOption workspaceColumnsOption = new IntSettingsOption(
                R.string.cat_workspace,
                workspaceColumnsKey,
                R.string.desc_workspace_columns,
                numColumns,
                gridSizeRange);
        IntSettingsOption workspaceRowsOption = new IntSettingsOption(
                R.string.cat_workspace,
                workspaceRowsKey,
                R.string.desc_workspace_rows,
                numColumns,
                gridSizeRange);
        BooleanSettingsOption workspaceShowLabelsOption = new BooleanSettingsOption(
                R.string.cat_workspace,
                workspaceShowLabelsKey,
                R.string.desc_workspace_show_icon_labels,
                true);
        IntSettingsOption allAppsColumnsOption = new IntSettingsOption(
                R.string.cat_all_apps,
                allAppsColumnsKey,
                R.string.desc_all_apps_columns,
                numColumns,
                gridSizeRange);
        BooleanSettingsOption useWorkspaceGridSettingsOption = new BooleanSettingsOption(
                R.string.cat_all_apps,
                useWorkspaceGridSettingsKey,
                R.string.desc_use_workspace_grid_layout,
                true);
        BooleanSettingsOption blurEnabledOption =
                new BooleanSettingsOption(
                        R.string.cat_workspace,
                        blurEnabledKey,
                        R.string.desc_blur_enabled,
                        true);
        BooleanSettingsOption suggestionsEnabledOption = new BooleanSettingsOption(
                R.string.cat_all_apps,
                suggestionsEnabledKey,
                R.string.desc_suggestions_enabled,
                true);
        BooleanSettingsOption searchEnabledOption = new BooleanSettingsOption(
                R.string.cat_search,
                searchEnabledKey,
                R.string.desc_search_enabled,
                true);
        BooleanSettingsOption searchSuggestionsOption = new BooleanSettingsOption(
                R.string.cat_search,
                searchSuggestionsKey,
                R.string.desc_search_suggestions,
                true);
        // The max-results option starts at 4 with a range list of 1 and 4.
        IntSettingsOption searchEnabledOption2 = new IntSettingsOption(
                R.string.cat_search,
                searchEnabled2Key,
                R.string.desc_search_max_results,
                4,
                CollectionsKt.arrayListOf(new Integer[]{1, 4}));
        BooleanSettingsOption searchAppsOption = new BooleanSettingsOption(
                R.string.cat_search,
                searchAppsKey,
                R.string.desc_search_apps,
                true);
        BooleanSettingsOption searchContactsOption = new BooleanSettingsOption(
                R.string.cat_search,
                searchContactsKey,
                R.string.desc_search_contacts,
                true);
        BooleanSettingsOption searchFilesOption = new BooleanSettingsOption(
                R.string.cat_search,
                searchFilesKey,
                R.string.desc_search_files,
                true);
        BooleanSettingsOption searchMessagesOption = new BooleanSettingsOption(
                R.string.cat_search,
                searchMessagesKey,
                R.string.desc_search_messages,
                true);
        // Both clock colors pass -1 as the description and value arguments, whereas tintOption
        // passes a description string resource.
        ColorSettingsOption clockColor1Option = new ColorSettingsOption(
                R.string.cat_clock_widget,
                clockColor1Key,
                -1,
                -1);
        ColorSettingsOption clockColor2Option = new ColorSettingsOption(
                R.string.cat_clock_widget,
                clockColor2Key,
                -1,
                -1);
        BooleanSettingsOption clockAnimateOption = new BooleanSettingsOption(
                R.string.cat_clock_widget,
                clockAnimateKey,
                R.string.desc_clock_animate,
                false);
        BooleanSettingsOption clockAutoPickOption = new BooleanSettingsOption(
                R.string.cat_clock_widget,
                clockAutoPickKey,
                R.string.desc_clock_auto_pick,
                false);
        BooleanSettingsOption autoModeOption = new BooleanSettingsOption(
                R.string.cat_background,
                autoMode2Key,
                R.string.desc_background_auto_mode,
                true);
        BooleanSettingsOption modeOption = new BooleanSettingsOption(
                R.string.cat_background,
                mode2Key,
                R.string.desc_background_mode,
                false);
        BooleanSettingsOption useTintOption = new BooleanSettingsOption(
                R.string.cat_background,
                useTintKey,
                R.string.desc_dock_use_tint,
                true);
        BooleanSettingsOption mAutoTintEnabledOption = new BooleanSettingsOption(
                R.string.cat_background,
                autoTintKey,
                R.string.desc_background_auto_tint,
                true);
        // The starting tint is whatever color the installed colors model reports for TINT when
        // this runs.
        ColorSettingsOption tintOption = new ColorSettingsOption(
                R.string.cat_background,
                tintKey,
                R.string.desc_dock_tint,
                colorsModel.getInstalled().getColor(SupadupaColors.ID.TINT));
        // These two parsed colors feed only the default theme, whose two colors become the
        // starting values of installedColor1 and installedColor2.
        int color1 = Color.parseColor("#dce35b");
        int color2 = Color.parseColor("#45b649");
        Theme defaultTheme = new Theme("EasyMed",color1, color2);
        // Both installed colors use -1 as their section. getSectionOptions returns them only when
        // asked for sectionId -1, never under a listed section.
        ColorSettingsOption installedColor1 = new ColorSettingsOption(
                -1,
                color1Key,
                -1,
                defaultTheme.getColor1());
        ColorSettingsOption installedColor2 = new ColorSettingsOption(
                -1,
                color2Key,
                -1,
                defaultTheme.getColor2());
        // This put order fixes the order inside each section. The workspace section reads icon
        // size, columns, rows, show labels, search bar always visible, then blur. The all-apps
        // section reads use workspace grid, icon size, columns, then suggestions.
        this.settings.put(workspaceIconSizeOption.getPrefKey(), workspaceIconSizeOption);
        this.settings.put(workspaceColumnsOption.getPrefKey(), workspaceColumnsOption);
        this.settings.put(workspaceRowsOption.getPrefKey(), workspaceRowsOption);
        this.settings.put(workspaceShowLabelsOption.getPrefKey(), workspaceShowLabelsOption);
        this.settings.put(useWorkspaceGridSettingsOption.getPrefKey(), useWorkspaceGridSettingsOption);
        this.settings.put(allAppsIconSizeOption.getPrefKey(), allAppsIconSizeOption);
        this.settings.put(allAppsColumnsOption.getPrefKey(), allAppsColumnsOption);
        this.settings.put(suggestionsEnabledOption.getPrefKey(), suggestionsEnabledOption);
        this.settings.put(searchBarAlwaysVisibleOption.getPrefKey(), searchBarAlwaysVisibleOption);
        this.settings.put(blurEnabledOption.getPrefKey(), blurEnabledOption);
        this.settings.put(searchEnabledOption.getPrefKey(), searchEnabledOption);
        this.settings.put(searchSuggestionsOption.getPrefKey(), searchSuggestionsOption);
        this.settings.put(searchEnabledOption2.getPrefKey(), searchEnabledOption2);
        this.settings.put(searchAppsOption.getPrefKey(), searchAppsOption);
        this.settings.put(searchContactsOption.getPrefKey(), searchContactsOption);
        this.settings.put(searchFilesOption.getPrefKey(), searchFilesOption);
        this.settings.put(searchMessagesOption.getPrefKey(), searchMessagesOption);
        this.settings.put(clockColor1Option.getPrefKey(), clockColor1Option);
        this.settings.put(clockColor2Option.getPrefKey(), clockColor2Option);
        this.settings.put(clockAnimateOption.getPrefKey(), clockAnimateOption);
        this.settings.put(clockAutoPickOption.getPrefKey(), clockAutoPickOption);
        this.settings.put(autoModeOption.getPrefKey(), autoModeOption);
        this.settings.put(modeOption.getPrefKey(), modeOption);
        this.settings.put(useTintOption.getPrefKey(), useTintOption);
        this.settings.put(mAutoTintEnabledOption.getPrefKey(), mAutoTintEnabledOption);
        this.settings.put(tintOption.getPrefKey(), tintOption);
        this.settings.put(installedColor1.getPrefKey(), installedColor1);
        this.settings.put(installedColor2.getPrefKey(), installedColor2);

        // Preferences are read only after every option is in the map, so the loop below covers all
        // of them.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.contextRef.get());
        // Declared outside the try so the catch can report the option that was being read when the
        // exception happened.
        SettingsOption failedOption = null;

        // Load stored values; loading stops at the first option that fails
        try {
            // Each read passes the option's current value as the default, so a key never stored
            // keeps the default built above.
            Iterator<SettingsOption> iterator = this.settings.values().iterator();
            while (iterator.hasNext()) {
                failedOption = iterator.next();

                // Color options are stored as ints, which is why the color and int branches both
                // use getInt.
                if (failedOption instanceof BooleanSettingsOption) {
                    ((BooleanSettingsOption)failedOption).setValue(prefs.getBoolean(failedOption.getPrefKey(), ((BooleanSettingsOption)failedOption).getValue()));
                } else if (failedOption instanceof IntSettingsOption) {
                    ((IntSettingsOption)failedOption).setValue(prefs.getInt(failedOption.getPrefKey(), ((IntSettingsOption)failedOption).getValue()));
                } else if (failedOption instanceof FloatSettingsOption) {
                    ((FloatSettingsOption)failedOption).setValue(prefs.getFloat(failedOption.getPrefKey(), ((FloatSettingsOption)failedOption).getValue()));
                } else if (failedOption instanceof ColorSettingsOption) {
                    ((ColorSettingsOption)failedOption).setValue(prefs.getInt(failedOption.getPrefKey(), ((ColorSettingsOption)failedOption).getValue()));
                }
            }
        } catch (Exception exception) {
            // SharedPreferences getters throw ClassCastException when a key holds a value of
            // another type. The loop then stops: the failing option and every option after it keep
            // their built defaults. The event is only logged at debug level, naming the failing
            // option's label.
            Log.d(ViewExtensionsKt.getSimpleClassName(this), "failedOption " + (failedOption != null ? failedOption.getLabel() : null), (Throwable) exception);
        }
    }

    /**
     * Walks the options in map order and keeps those whose section equals sectionId and for which
     * filter returns true. With the AcceptAllFilter instance and the search section, it returns
     * every search option in put order. An empty map or no match gives an empty list, never null.
     */
    public final List<SettingsOption> getSectionOptions(int sectionId, Function1<? super SettingsOption, Boolean> filter) {
        Collection values = this.settings.values();
        Iterable iterable = (Iterable)values;
        Collection result = (Collection)(new ArrayList());
        Iterator iterator = iterable.iterator();

        // The outer loop adds one matching element per pass. The inner do-while skips elements
        // until one matches, and it returns the collected list once the iterator is exhausted.
        while(true) {
            while(true) {
                boolean matches;
                Object element;
                do {
                    if (!iterator.hasNext()) {
                        return (List)result;
                    }

                    element = iterator.next();
                    SettingsOption it = (SettingsOption)element;
                    // The section check runs first, so filter is invoked only for options in the
                    // requested section.
                    if (it.getSection() == sectionId) {
                        if (filter.invoke(it).booleanValue()) {
                            matches = true;
                            // Inside a do-while, continue jumps to the loop condition. With
                            // matches true, the inner loop exits and the element is added.
                            continue;
                        }
                    }

                    // Reached on a section mismatch or a false filter result, so the do-while
                    // moves on to the next element.
                    matches = false;
                } while(!matches);

                result.add(element);
            }
        }
    }

    /**
     * Default-argument bridge. Bit value 2 in mask stands for the second argument, filter, and
     * replaces it with the accept-all instance. Any other bits leave the given filter as it is.
     */
    public static List getSectionOptions$default(SettingsStore store, int sectionId, Function1 filter, int mask, Object marker) {
        if ((mask & 2) != 0) {
            filter = AcceptAllFilter.instance;
        }

        return store.getSectionOptions(sectionId, filter);
    }

    /**
     * Returns null when no option is registered under key, including before populateSettings has
     * run.
     */
    public final SettingsOption getOption(String key) {
        return this.settings.get(key);
    }

    /**
     * key must map to a BooleanSettingsOption or to nothing. An option of any other type makes the
     * cast throw ClassCastException instead of returning defaultValue.
     */
    public final boolean getBoolean(String key, boolean defaultValue) {
        BooleanSettingsOption option = (BooleanSettingsOption)this.settings.get(key);
        return option != null ? option.getValue() : defaultValue;
    }

    /**
     * Bit value 2 replaces defaultValue with false.
     */
    public static boolean getBoolean$default(SettingsStore store, String key, boolean defaultValue, int mask, Object marker) {
        if ((mask & 2) != 0) {
            defaultValue = false;
        }

        return store.getBoolean(key, defaultValue);
    }

    /**
     * Works like getBoolean: an absent key gives defaultValue, and a non-float option makes the
     * cast throw.
     */
    public final float getFloat(String key, float defaultValue) {
        FloatSettingsOption option = (FloatSettingsOption)this.settings.get(key);
        return option != null ? option.getValue() : defaultValue;
    }

    /**
     * Bit value 2 replaces defaultValue with 1.0F.
     */
    public static float getFloat$default(SettingsStore store, String key, float defaultValue, int mask, Object marker) {
        if ((mask & 2) != 0) {
            defaultValue = 1.0F;
        }

        return store.getFloat(key, defaultValue);
    }

    /**
     * Accepts both int and color options, with no cast on other types. An absent key or any other
     * option type gives defaultValue. For example, getInt(tintKey, 0) returns the tint color after
     * populateSettings, and 0 before it.
     */
    public final int getInt(String key, int defaultValue) {
        SettingsOption option = this.settings.get(key);
        return (option instanceof IntSettingsOption)
                ? ((IntSettingsOption)option).getValue()
                : ((option instanceof ColorSettingsOption)
                    ? ((ColorSettingsOption)option).getValue()
                    : defaultValue);
    }

    /**
     * Bit value 2 replaces defaultValue with -1.
     */
    public static int getInt$default(SettingsStore store, String key, int defaultValue, int mask, Object marker) {
        if ((mask & 2) != 0) {
            defaultValue = -1;
        }

        return store.getInt(key, defaultValue);
    }

    // One-argument forms for Kotlin callers, with the defaults of the $default bridges above.
    public final List<SettingsOption> getSectionOptions(int sectionId) {
        // Passing null with mask 2 makes the bridge use the AcceptAllFilter instance, so every
        // option in the section is returned.
        return getSectionOptions$default(this, sectionId, null, 2, null);
    }

    public final boolean getBoolean(String key) {
        // Returns false for an absent key.
        return getBoolean$default(this, key, false, 2, null);
    }

    public final float getFloat(String key) {
        // The 0F passed here is discarded, because mask 2 makes the bridge use 1.0F. An absent key
        // therefore yields 1.0F.
        return getFloat$default(this, key, 0F, 2, null);
    }

    public final int getInt(String key) {
        // The 0 passed here is discarded, because mask 2 makes the bridge use -1. An absent key
        // therefore yields -1.
        return getInt$default(this, key, 0, 2, null);
    }

    /**
     * Returns the same static list as Companion.getSections.
     */
    public static List<SettingsSection> getSections() {
        return sections;
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background. An
     * option of none of the four handled types writes nothing, but the event is still posted.
     */
    public final void saveOption(SettingsOption option) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.contextRef.get());
        if (option instanceof BooleanSettingsOption) {
            prefs.edit().putBoolean(option.getPrefKey(), ((BooleanSettingsOption)option).getValue()).apply();
        } else if (option instanceof IntSettingsOption) {
            prefs.edit().putInt(option.getPrefKey(), ((IntSettingsOption)option).getValue()).apply();
        } else if (option instanceof ColorSettingsOption) {
            prefs.edit().putInt(option.getPrefKey(), ((ColorSettingsOption)option).getValue()).apply();
        } else if (option instanceof FloatSettingsOption) {
            prefs.edit().putFloat(option.getPrefKey(), ((FloatSettingsOption)option).getValue()).apply();
        }
        // Posted after the edit is applied, so a listener that reads SharedPreferences sees the
        // new value.
        EventBusHelper.INSTANCE.post(new SettingPersistedEvent(option));
    }

    /**
     * Injection runs first so colorsModel is ready for populateSettings. The map stays empty until
     * populateSettings is called.
     */
    public SettingsStore(Context context) {
        SupadupaApplication.getInjector().inject(this);
        this.contextRef = new WeakReference(context);
    }

    /**
     * Instance-style accessors for the static keys and tables. They read the static fields at call
     * time and return the same objects.
     */
    public static final class Companion {

        private Companion() {
        }

        // Search
        public final String getSearchBarAlwaysVisibleKey() { return searchBarAlwaysVisibleKey; }
        public final String getSearchAppsKey() { return searchAppsKey; }
        public final String getSearchContactsKey() { return searchContactsKey; }
        public final String getSearchFilesKey() { return searchFilesKey; }
        public final String getSearchMessagesKey() { return searchMessagesKey; }
        public final String getSearchEnabled2Key() { return searchEnabled2Key; }

        // Clock
        public final String getClockColor1Key() { return clockColor1Key; }
        public final String getClockColor2Key() { return clockColor2Key; }
        public final String getClockAnimateKey() {return clockAnimateKey; }

        // Background
        public final String getAutoMode2Key() { return autoMode2Key; }
        public final String getMode2Key() { return mode2Key; }
        public final String getTintKey() { return tintKey; }
        public final String getAutoTintKey() { return autoTintKey; }
        public final String getColor1Key() { return color1Key; }
        public final String getColor2Key() { return color2Key; }

        /**
         * The four table getters return the static lists and map themselves.
         */
        public final List<SettingsSection> getSections() { return sections; }
        public final List<Pair<Integer, Integer>> getColorPairs() { return colorPairs; }
        public final List<Integer> getColors() { return colors; }
        public final Map<SettingsSectionLink, SettingsOptionDescriptor> getSectionLinkOptions() {
            return sectionLinkOptions;
        }

        public final String getShowAllAppsKey() { return showAllAppsKey; }
        public final String getUseTintKey() { return useTintKey; }
        public final String getWorkspaceIconSizeKey() { return workspaceIconSizeKey; }
        public final String getWorkspaceColumnsKey() { return workspaceColumnsKey; }
        public final String getWorkspaceRowsKey() { return workspaceRowsKey; }
        public final String getWorkspaceShowLabelsKey() { return workspaceShowLabelsKey; }
        public final String getUseWorkspaceGridSettingsKey() { return useWorkspaceGridSettingsKey; }
        public final String getAllAppsIconSizeKey() { return allAppsIconSizeKey; }
        public final String getAllAppsColumnsKey() { return allAppsColumnsKey; }
        /**
         * populateSettings registers no option under this key, so the typed getters return their
         * default for it.
         */
        public final String getAllAppsLabelsSizeKey() { return allAppsLabelsSizeKey; }
        public final String getSuggestionsEnabledKey() { return suggestionsEnabledKey; }
        public final String getBlurEnabledKey() { return blurEnabledKey; }
        public final String getSearchEnabledKey() { return searchEnabledKey; }
        public final String getSearchSuggestionsKey() { return searchSuggestionsKey; }

    }

    /**
     * populateSettings registers no option under showAllAppsKey, workspaceLabelsSizeKey or
     * allAppsLabelsSizeKey. Lookups with these keys fall back to the caller's default.
     */
    public static final String showAllAppsKey;
    public static final String useTintKey;
    public static final String searchBarAlwaysVisibleKey;
    public static final String workspaceIconSizeKey;
    public static final String workspaceColumnsKey;
    public static final String workspaceRowsKey;
    public static final String workspaceLabelsSizeKey;
    public static final String workspaceShowLabelsKey;
    public static final String useWorkspaceGridSettingsKey;
    public static final String allAppsIconSizeKey;
    public static final String allAppsColumnsKey;
    public static final String allAppsLabelsSizeKey;
    public static final String suggestionsEnabledKey;
    public static final String blurEnabledKey;
    public static final String searchEnabledKey;
    public static final String searchEnabled2Key;
    public static String searchSuggestionsKey;
    public static String searchAppsKey;
    public static String searchContactsKey;
    public static String searchMessagesKey;
    public static String searchFilesKey;
    public static String clockColor1Key;
    public static String clockColor2Key;
    public static String clockAnimateKey;
    public static String clockAutoPickKey;
    public static String autoMode2Key;
    public static String mode2Key;
    public static String tintKey;
    public static String autoTintKey;
    public static String color1Key;
    public static String color2Key;
    /**
     * Every key is this prefix, a dot, then a name. For example, tintKey becomes
     * "settingsModel.tint".
     */
    private static final String prefix;
    // AutoHide
    public static final String autoHideAllAppsScrollKey;


    /**
     * One entry per category, in menu order, each pairing a title string with an icon drawable.
     * The titles match the first constructor argument of the options, which is what
     * getSectionOptions compares.
     */
    private static final List<SettingsSection> sections;
    /**
     * Holds 48 entries: the two colors of each colorPairs entry after the first, in the same
     * order, followed by -1 and -16777216.
     */
    public static final List<Integer> colors;
    /**
     * Holds 24 pairs. The first pair is (-1, -1), and the other 23 are parsed color pairs that
     * colors flattens.
     */
    public static final List<Pair<Integer, Integer>> colorPairs;
    /**
     * Maps each of the two section links to a descriptor of three string resources.
     */
    public static final Map<SettingsSectionLink, SettingsOptionDescriptor> sectionLinkOptions;

    public static final SettingsStore.Companion Companion;

    static {
        // Must be assigned before the key lines below, which run in textual order and concatenate
        // it.
        prefix = "settingsModel";
        showAllAppsKey = prefix + ".show_all_apps";
        useTintKey = prefix + ".use_tint";
        searchBarAlwaysVisibleKey = prefix + ".search_bar_always_visible";

        workspaceIconSizeKey = prefix + ".workspace.icon_size";
        workspaceColumnsKey = prefix + ".workspace_columns";
        workspaceRowsKey = prefix + ".workspace_rows";
        workspaceLabelsSizeKey = prefix + ".workspace_labels_size";
        workspaceShowLabelsKey = prefix + ".workspace_show_labels";

        useWorkspaceGridSettingsKey = prefix + ".use_workspace_grid_settings";
        allAppsIconSizeKey = prefix + ".all_apps.icon_size";
        allAppsColumnsKey = prefix + ".all_apps_columns";
        allAppsLabelsSizeKey = prefix + ".all_apps_labels_size";
        suggestionsEnabledKey = prefix + ".suggestions_enabled";
        blurEnabledKey = prefix + ".blur_enabled";
        searchEnabledKey = prefix + ".search_enabled";
        searchEnabled2Key = prefix + ".search_enabled";
        searchSuggestionsKey = prefix + ".search_suggestions";
        searchAppsKey = prefix + ".search_apps";
        searchContactsKey = prefix + ".search_contacts";
        searchMessagesKey = prefix + ".search_messages";
        searchFilesKey = prefix + ".search_files";

        clockColor1Key = prefix + ".clock_color_1";
        clockColor2Key = prefix + ".clock_color_2";
        clockAnimateKey = prefix + ".clock_animate";
        clockAutoPickKey = prefix + ".clock_auto_pick";

        autoMode2Key = prefix + ".auto_mode_2";
        mode2Key = prefix + ".mode_2";
        autoTintKey = prefix + ".auto_tint";
        tintKey = prefix + ".tint";
        color1Key = prefix + ".color_1";
        color2Key = prefix + ".color_2";
        // AutoHide
        autoHideAllAppsScrollKey = prefix + ".auto_hide_all_apps_scroll";

        // Created before the tables below are assigned. Its getters read the fields only when
        // called, after class initialization has finished, so they see the final values.
        Companion = new SettingsStore.Companion();
        sections = CollectionsKt.listOf(new SettingsSection[]{
                new SettingsSection(R.string.cat_workspace,
                        R.drawable.ic_launcher),
                new SettingsSection(R.string.cat_all_apps,
                        R.drawable.ic_apps_black_32dp),
                new SettingsSection(R.string.cat_background,
                        R.drawable.ic_wallpaper),
                new SettingsSection(R.string.cat_dock,
                        R.drawable.ic_favorites),
                new SettingsSection(R.string.cat_drawer_page_indicator,
                        R.drawable.ic_page_indicator),
                new SettingsSection(R.string.cat_folder,
                        R.drawable.ic_folder),
                new SettingsSection(R.string.cat_clock_widget,
                        R.drawable.ic_clock),
                new SettingsSection(R.string.cat_search,
                        R.drawable.ic_search)});
        // Each Color.parseColor runs during class initialization. An unparsable string would throw
        // and make the whole class fail to load.
        colorPairs = CollectionsKt.listOf(new Pair[]{
                new Pair(-1, -1),
                new Pair(
                        Color.parseColor("#11998e"),
                        Color.parseColor("#38ef7d")),
                new Pair(
                        Color.parseColor("#00b09b"),
                        Color.parseColor("#96c93d")),
                new Pair(
                        Color.parseColor("#667db6"),
                        Color.parseColor("#0082c8")),
                new Pair(
                        Color.parseColor("#159957"),
                        Color.parseColor("#155799")),
                new Pair(Color.parseColor("#F7971E"),
                        Color.parseColor("#FFD200")),
                new Pair(Color.parseColor("#0575E6"),
                        Color.parseColor("#021B79")),
                new Pair(
                        Color.parseColor("#1cefff"),
                        Color.parseColor("#c0c0aa")),
                new Pair(
                        Color.parseColor("#00c3ff"),
                        Color.parseColor("#ffff1c")),
                new Pair(
                        Color.parseColor("#00C9FF"),
                        Color.parseColor("#92FE9D")),
                new Pair(
                        Color.parseColor("#e53935"),
                        Color.parseColor("#e35d5b")),
                new Pair(
                        Color.parseColor("#7b4397"),
                        Color.parseColor("#dc2430")),
                new Pair(
                        Color.parseColor("#00bf8f"),
                        Color.parseColor("#001510")),
                new Pair(
                        Color.parseColor("#ffb347"),
                        Color.parseColor("#ffcc33")),
                new Pair(
                        Color.parseColor("#FDFC47"),
                        Color.parseColor("#24FE41")),
                new Pair(
                        Color.parseColor("#fe8c00"),
                        Color.parseColor("#f83600")),
                new Pair(
                        Color.parseColor("#B3FFAB"),
                        Color.parseColor("#12FFF7")),
                new Pair(
                        Color.parseColor("#AAFFA9"),
                        Color.parseColor("#11FFBD")),
                new Pair(
                        Color.parseColor("#FC354C"),
                        Color.parseColor("#0ABFBC")),
                new Pair(
                        Color.parseColor("#5C258D"),
                        Color.parseColor("#4389A2")),
                new Pair(
                        Color.parseColor("#348F50"),
                        Color.parseColor("#56B4D3")),
                new Pair(
                        Color.parseColor("#e52d27"),
                        Color.parseColor("#b31217")),
                new Pair(
                        Color.parseColor("#ec008c"),
                        Color.parseColor("#fc6767")),
                new Pair(
                        Color.parseColor("#6a3093"),
                        Color.parseColor("#a044ff"))});
                // Keep this list in step with colorPairs: it repeats their colors pair by pair and
                // appends two extra values.
                colors = CollectionsKt.listOf(new Integer[]{
                        Color.parseColor("#11998e"),
                        Color.parseColor("#38ef7d"),

                        Color.parseColor("#00b09b"),
                        Color.parseColor("#96c93d"),

                        Color.parseColor("#667db6"),
                        Color.parseColor("#0082c8"),

                        Color.parseColor("#159957"),
                        Color.parseColor("#155799"),

                        Color.parseColor("#F7971E"),
                        Color.parseColor("#FFD200"),

                        Color.parseColor("#0575E6"),
                        Color.parseColor("#021B79"),

                        Color.parseColor("#1cefff"),
                        Color.parseColor("#c0c0aa"),

                        Color.parseColor("#00c3ff"),
                        Color.parseColor("#ffff1c"),

                        Color.parseColor("#00C9FF"),
                        Color.parseColor("#92FE9D"),

                        Color.parseColor("#e53935"),
                        Color.parseColor("#e35d5b"),

                        Color.parseColor("#7b4397"),
                        Color.parseColor("#dc2430"),

                        Color.parseColor("#00bf8f"),
                        Color.parseColor("#001510"),

                        Color.parseColor("#ffb347"),
                        Color.parseColor("#ffcc33"),

                        Color.parseColor("#FDFC47"),
                        Color.parseColor("#24FE41"),

                        Color.parseColor("#fe8c00"),
                        Color.parseColor("#f83600"),

                        Color.parseColor("#B3FFAB"),
                        Color.parseColor("#12FFF7"),

                        Color.parseColor("#AAFFA9"),
                        Color.parseColor("#11FFBD"),

                        Color.parseColor("#FC354C"),
                        Color.parseColor("#0ABFBC"),

                        Color.parseColor("#5C258D"),
                        Color.parseColor("#4389A2"),

                        Color.parseColor("#348F50"),
                        Color.parseColor("#56B4D3"),

                        Color.parseColor("#e52d27"),
                        Color.parseColor("#b31217"),

                        Color.parseColor("#ec008c"),
                        Color.parseColor("#fc6767"),

                        Color.parseColor("#6a3093"),
                        Color.parseColor("#a044ff"),
                        -1,
                        -16777216});
                // mapOf keeps the order of its pairs, with banned suggestions first and hidden
                // apps second.
                sectionLinkOptions = MapsKt.mapOf(
                        TuplesKt.to(
                                SettingsSectionLink.BANNED_SUGGESTIONS,
                                new SettingsOptionDescriptor(
                                        R.string.cat_launcher_settings,
                                        Integer.valueOf(R.string.pref_all_apps_show_bans),
                                        Integer.valueOf(R.string.settings_reset_suggestions))),
                        TuplesKt.to(
                                SettingsSectionLink.HIDDEN_APPS,
                                new SettingsOptionDescriptor(
                                        R.string.cat_hidden_apps,
                                        Integer.valueOf(R.string.pref_all_apps_manage_hidden_apps),
                                        Integer.valueOf(R.string.settings_reset_hidden_apps))));

    }
}
