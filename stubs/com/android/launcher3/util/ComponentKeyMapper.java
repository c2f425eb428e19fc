/*
 * Stand-in for AOSP Launcher3's util.ComponentKeyMapper (Launcher3 is the host program; no
 * registry serves it), written from this project's callers.
 */
package com.android.launcher3.util;

import java.util.Map;

/**
 * Refers to an item by its ComponentKey, so a predicted app can be found again among the loaded
 * ones.
 */
public class ComponentKeyMapper<T> {

    private final ComponentKey componentKey;

    public ComponentKeyMapper(ComponentKey key) {
        this.componentKey = key;
    }

    /**
     * The item under this key, or null when it is not in the map.
     */
    public T getItem(Map<ComponentKey, T> map) {
        return map.get(componentKey);
    }
}
