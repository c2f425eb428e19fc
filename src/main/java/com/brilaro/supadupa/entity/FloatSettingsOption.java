/*
 * Settings entry for a float value that also keeps a default and a list of choices; all three can
 * be replaced after construction, while the preference key, label and section stay fixed.
 */
package com.brilaro.supadupa.entity;

import java.util.List;

public final class FloatSettingsOption extends SettingsOption {
    private final String prefKey;
    private final int label;
    private float defaultValue;
    private float value;
    /**
     * Stored by reference as passed in, so getOptions returns the caller's own list.
     */
    private List<Float> options;

    @Override
    public String getPrefKey() {
        return this.prefKey;
    }

    @Override
    public int getLabel() {
        return this.label;
    }

    public final float getDefaultValue() {
        return this.defaultValue;
    }

    public final void setDefaultValue(float defaultValue) {
        this.defaultValue = defaultValue;
    }

    public final float getValue() {
        return this.value;
    }

    public final void setValue(float value) {
        this.value = value;
    }

    public final List<Float> getOptions() {
        return this.options;
    }

    public final void setOptions(List<Float> options) {
        this.options = options;
    }

    /**
     * The value is not checked against options or defaultValue: a value of 1.5 with options [1.0,
     * 2.0] is stored as is.
     */
    public FloatSettingsOption(int section, String prefKey, int label, float defaultValue, float value, List<Float> options) {
        super(prefKey, label, section);
        this.prefKey = prefKey;
        this.label = label;
        this.defaultValue = defaultValue;
        this.value = value;
        this.options = options;
    }
}
