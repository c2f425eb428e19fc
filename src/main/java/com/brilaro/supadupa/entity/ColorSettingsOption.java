/*
 * Settings entry whose changeable value is a single int, kept next to the preference key and
 * integer label it also forwards to SettingsOption; the int is stored as given, with no range
 * check.
 */
package com.brilaro.supadupa.entity;

public final class ColorSettingsOption extends SettingsOption {
    private final String prefKey;
    private final int label;
    private int value;

    @Override
    public String getPrefKey() {
        return this.prefKey;
    }

    @Override
    public int getLabel() {
        return this.label;
    }

    public final int getValue() {
        return this.value;
    }

    public final void setValue(int value) {
        this.value = value;
    }

    public ColorSettingsOption(int section, String prefKey, int label, int value) {
        super(prefKey, label, section);
        this.prefKey = prefKey;
        this.label = label;
        this.value = value;
    }
}
