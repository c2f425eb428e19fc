/*
 * Holds one named color set: a map from each ID to its ColorEntity, a database id, and the final
 * and default flags. ColorsDB builds these sets from JSON through Gson and from table rows, and
 * writes them back through getColor. An id of -1 marks a set not yet stored, and equality and
 * hashing use the id alone.
 */
package com.brilaro.supadupa.model.theme;

import com.google.gson.annotations.SerializedName;
import com.brilaro.supadupa.entity.ColorEntity;

import java.util.HashMap;
import java.util.Map;

public class SupadupaColors {

    /**
     * Stays -1 until ColorsDB sets it from a stored row. While it is -1, persist inserts instead
     * of updating.
     */
    private long id = -1;

    private String name;

    private HashMap<ID, ColorEntity> colors = new HashMap<>();

    @SerializedName("final")
    boolean finalFlag = false;

    @SerializedName("default")
    boolean defaultFlag = false;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ColorEntity get(ID id) {
        return colors.get(id);
    }

    public int getColor(ID id) {
        // Throws a NullPointerException when the set has no entry for id.
        return colors.get(id).color;
    }

    public void put(final ID id, final ColorEntity colorEntity) {
        colors.put(id, colorEntity);
    }

    public Map<ID, ColorEntity> getColors() {
        // Returns the live map, so changes made through it change this set.
        return colors;
    }

    public void update(final ID id, int color) {
        // Changes the entity in place. An entity shared with another set, as refill can cause,
        // changes in that set too.
        colors.get(id).color = color;
    }

    public enum ID {
        PRIMARY,
        PRIMARY_DARK,
        ACCENT,
        PRIMARY_TEXT_LIGHT,
        SECONDARY_TEXT_LIGHT,
        PRIMARY_TEXT_DARK,
        SECONDARY_TEXT_DARK,
        TINT,
        DIVIDER,
        BACKGROUND,
        BUTTON_TEXT,
        SEARCH_BAR_COLOR,
        ICON_NORMAL,
        ICON_SELECTED,
        CARD_BACKGROUND,
        HINT
    }

    public boolean isFinal() {
        return finalFlag;
    }

    public boolean isDefault() {
        return defaultFlag;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Adds the colors missing here from colorsSet; for the others,
     * takes over title and description from colorsSet.
     */
    public void refill(final SupadupaColors colorsSet) {
        if (colorsSet != null) {
            if (colorsSet.colors != null) {
                for (ID id : colorsSet.colors.keySet()) {
                    if (!colors.containsKey(id)) {
                        // The entity instance is shared with colorsSet, not copied.
                        colors.put(id, colorsSet.colors.get(id));
                    } else {
                        colors.get(id).updateTitleDescription(colorsSet.colors.get(id));
                    }
                }
            }
        }
    }

    @Override
    public SupadupaColors clone() {
        SupadupaColors c = new SupadupaColors();
        c.setId(-1);
        c.setName(this.name);
        // Each ColorEntity is copied too, so update() on the copy leaves this set as it is. With
        // id -1 and both flags cleared, persist() inserts the copy as a new plain set.
        for (ID id : this.colors.keySet()) {
            final ColorEntity entity = this.colors.get(id);
            final ColorEntity copy = ColorEntity.fromColor(entity.id, null, entity.color, 0, 0);
            copy.updateTitleDescription(entity);
            c.colors.put(id, copy);
        }
        c.finalFlag = false;
        c.defaultFlag = false;

        return c;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SupadupaColors that = (SupadupaColors) o;

        // Equality looks at the id only, so every unsaved set, with id -1, compares equal to every
        // other unsaved set.
        return id == that.id;

    }

    @Override
    public int hashCode() {
        // Folds the two 32-bit halves of the id together, as Long.hashCode does. Id 5 gives 5, and
        // id -1 gives 0xFFFFFFFF00000000, which the int cast truncates to 0.
        return (int) (id ^ (id >>> 32));
    }

}
