/*
 * Provides one shared, fixed list of twelve named themes. Each theme is built from a name and two
 * colors parsed from hex strings when the class loads, and callers reach the list through INSTANCE
 * and getThemes.
 */
package com.brilaro.supadupa.model.theme;

import android.graphics.Color;

import java.util.List;

import java.util.Arrays;

public final class ThemesModel {

    /**
     * INSTANCE is created before themes is initialised. The constructor reads no static field, so
     * this order causes no harm.
     */
    public static final ThemesModel INSTANCE = new ThemesModel();

    /**
     * Arrays.asList gives a fixed-size list, so add or remove throws. parseColor turns "#RRGGBB"
     * into an opaque ARGB int; for example, "#000000" becomes 0xFF000000.
     */
    private static final List<Theme> themes = Arrays.asList(new Theme[]{
            new Theme("Vanusa", Color.parseColor("#DA4453"), Color.parseColor("#89216B")),
            new Theme("Shifter", Color.parseColor("#bc4e9c"), Color.parseColor("#f80759")),
            new Theme("Quepal", Color.parseColor("#11998e"), Color.parseColor("#38ef7d")),
            new Theme("Sulphur", Color.parseColor("#CAC531"), Color.parseColor("#F3F9A7")),
            new Theme("Moon Purple", Color.parseColor("#4e54c8"), Color.parseColor("#8f94fb")),
            new Theme("Orange Fun", Color.parseColor("#fc4a1a"), Color.parseColor("#f7b733")),
            new Theme("Pacific Dream", Color.parseColor("#34e89e"), Color.parseColor("#0f3443")),
            new Theme("EasyMed", Color.parseColor("#dce35b"), Color.parseColor("#45b649")),
            new Theme("80's Purple", Color.parseColor("#41295a"), Color.parseColor("#2f0743")),
            new Theme("Deep Space", Color.parseColor("#000000"), Color.parseColor("#434343")),
            new Theme("Blush", Color.parseColor("#b24592"), Color.parseColor("#f15f79")),
            new Theme("Firewatch", Color.parseColor("#cb2d3e"), Color.parseColor("#ef473a"))
    });

    private ThemesModel() {
    }

    public final List<Theme> getThemes() {
        // Returns the shared list itself rather than a copy.
        return themes;
    }
}
