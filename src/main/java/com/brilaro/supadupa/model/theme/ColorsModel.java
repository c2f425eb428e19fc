/*
 * Wraps ColorsDB for callers and tracks which color set is installed. The chosen set's id lives in
 * the default shared preferences, and the set itself is cached in memory after the first lookup.
 * The other reads and writes go straight to the database.
 */
package com.brilaro.supadupa.model.theme;

import android.content.Context;
import android.preference.PreferenceManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ColorsModel {

    private final ColorsDB db;
    private WeakReference<Context> wContext;

    private static final String PREFS_INSTALLED_ID =
            "settingsModel.installed.color.id";
    private SupadupaColors installed;

    public ColorsModel(final Context context) {
        db = new ColorsDB(context);
        wContext = new WeakReference<>(context);
    }

    /**
     * apply() writes the preference in the background while the cache is updated at once. A set
     * still holding id -1 stores -1, which getInstalled later reads the same as no choice.
     */
    public void setInstalled(final SupadupaColors supadupaColors) {
        PreferenceManager.getDefaultSharedPreferences(wContext.get())
                .edit()
                .putLong(PREFS_INSTALLED_ID, supadupaColors.getId()).apply();
        this.installed = supadupaColors;
    }

    public SupadupaColors getInstalled() {
        if (this.installed == null) {
            // read the installed id from preferences and load that set from db
            final long id = PreferenceManager.getDefaultSharedPreferences(wContext.get())
                    .getLong(PREFS_INSTALLED_ID, -1);
            // A missing preference reads as -1 and falls back to the default set. If either lookup
            // finds no row, installed stays null and the next call queries again.
            if (id == -1) {
                this.installed = db.getDefaultColors();
            } else {
                this.installed = db.getColors(id);
            }
        }
        return this.installed;
    }

    public ArrayList<SupadupaColors> getAll() {
        return db.getColorsList();
    }

    public boolean persist(final SupadupaColors supadupaColors) {
        return db.persist(supadupaColors);
    }

    /**
     * Only sets not flagged final are passed on to the database. Final sets return false without a
     * query.
     */
    public boolean delete(SupadupaColors colorSet) {

        if (!colorSet.isFinal()) {
            return db.delete(colorSet);
        }

        return false;
    }

    public SupadupaColors get(long id) {
        return db.getColors(id);
    }

    public SupadupaColors getDefault() {
        return db.getDefaultColors();
    }
}
