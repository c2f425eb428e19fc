/*
 * Settings entry holding an on/off value that can change, next to the preference key and integer
 * label it also passes up to SettingsOption.
 */
package com.brilaro.supadupa.entity;

public final class BooleanSettingsOption extends SettingsOption {
    private final String prefKey;
    private final int label;
    private boolean value;

    @Override
    public String getPrefKey() {
        return this.prefKey;
    }

    @Override
    public int getLabel() {
        return this.label;
    }

    public final boolean getValue() {
        return this.value;
    }

    public final void setValue(boolean value) {
        this.value = value;
    }

    /**
     * The section comes first here but last in the super call.
     */
    public BooleanSettingsOption(int section, String prefKey, int label, boolean value) {
        super(prefKey, label, section);
        this.prefKey = prefKey;
        this.label = label;
        this.value = value;
    }
}
