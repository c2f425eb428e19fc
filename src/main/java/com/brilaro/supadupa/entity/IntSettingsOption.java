/*
 * Settings entry for an int value with a list of integer options; the value and the list can be
 * swapped after construction, while key, label and section stay fixed.
 */
package com.brilaro.supadupa.entity;

import java.util.List;

public final class IntSettingsOption extends SettingsOption {
    private final String prefKey;
    private final int label;
    private int value;
    /**
     * Stored by reference as given, so getOptions returns the caller's own list.
     */
    private List<Integer> options;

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

    public final List<Integer> getOptions() {
        return this.options;
    }

    public final void setOptions(List<Integer> options) {
        this.options = options;
    }

    public IntSettingsOption(int section, String prefKey, int label, int value, List<Integer> options) {
        super(prefKey, label, section);
        this.prefKey = prefKey;
        this.label = label;
        this.value = value;
        this.options = options;
    }
}
