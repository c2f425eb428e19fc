package com.brilaro.supadupa.entity;

import android.content.Context;
import android.support.annotation.StringRes;

import com.brilaro.supadupa.model.theme.SupadupaColors;

/**
 * One colour role of a SupadupaColors set: the role, its colour and the title and description
 * shown for it. Gson reads it from colors/defaults.json, where only the colour is given; the
 * role comes from the map key there.
 */
public class ColorEntity {

    public SupadupaColors.ID id;

    public int color;

    public String title;

    public String description;

    public ColorEntity() {
    }

    /**
     * Resolves the title and description from string resources; without a context they stay
     * null.
     */
    public static ColorEntity fromColor(SupadupaColors.ID id, Context context, int color,
                                        @StringRes int title, @StringRes int description) {
        final ColorEntity entity = new ColorEntity();
        entity.id = id;
        entity.color = color;
        if (context != null) {
            entity.title = context.getString(title);
            entity.description = context.getString(description);
        }
        return entity;
    }

    public void updateTitleDescription(ColorEntity other) {
        this.title = other.title;
        this.description = other.description;
    }

}
