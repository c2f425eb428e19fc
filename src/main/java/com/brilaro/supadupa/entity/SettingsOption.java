/*
 * Base record of a setting: preference key, integer label and section, all fixed at construction.
 * Subclasses add a typed value and override the key and label getters.
 */
package com.brilaro.supadupa.entity;

public class SettingsOption {
    private final String prefKey;
    private final int label;
    private final int section;

    public final int getSection() {
        return this.section;
    }

    public int getLabel() {
        return this.label;
    }

    public String getPrefKey() {
        return this.prefKey;
    }

    public SettingsOption(String prefKey, int label, int section) {
        this.prefKey = prefKey;
        this.label = label;
        this.section = section;
    }
}
