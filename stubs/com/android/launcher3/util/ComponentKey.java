/*
 * Stand-in for AOSP Launcher3's util.ComponentKey (Launcher3 is the host program; no registry
 * serves it), written from this project's callers.
 */
package com.android.launcher3.util;

import android.content.ComponentName;
import android.os.UserHandle;

/**
 * A component together with the user it runs as; equal keys name the same app.
 */
public class ComponentKey {

    public final ComponentName componentName;
    public final UserHandle user;

    public ComponentKey(ComponentName componentName, UserHandle user) {
        this.componentName = componentName;
        this.user = user;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ComponentKey)) {
            return false;
        }
        ComponentKey other = (ComponentKey) o;
        return componentName.equals(other.componentName)
                && (user == null ? other.user == null : user.equals(other.user));
    }

    @Override
    public int hashCode() {
        return componentName.hashCode() * 31 + (user == null ? 0 : user.hashCode());
    }
}
