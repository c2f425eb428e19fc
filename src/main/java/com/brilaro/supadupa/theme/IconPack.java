package com.brilaro.supadupa.theme;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.util.HashMap;

/**
 * One installed icon pack, as IconPackLoader finds it: its package and label, the strings it
 * describes itself with, its app icon, its Resources and the appfilter map from component string
 * to drawable name. Two packs are equal when they share a package name.
 */
public class IconPack {
    public String packageName;
    public String name;
    public String title;
    public String description;
    public String author;
    public String version;
    public Drawable icon;
    public Resources resources;
    public HashMap<String, String> labels = new HashMap<>();

    public String getPackageName() {
        return packageName;
    }

    public String packageName() {
        return packageName;
    }

    public String getName() {
        return name;
    }

    /**
     * The pack's own theme_title string, or its app label when it has none.
     */
    public String getTitle() {
        return title != null ? title : name;
    }

    public Drawable getIcon() {
        return icon;
    }

    public HashMap<String, String> getLabels() {
        return labels;
    }

    /**
     * The drawable name mapped to a component string, or null.
     */
    public String getLabel(String componentKey) {
        return labels.get(componentKey);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        IconPack that = (IconPack) o;
        return packageName != null ? packageName.equals(that.packageName) : that.packageName == null;
    }

    @Override
    public int hashCode() {
        return packageName != null ? packageName.hashCode() : 0;
    }
}
