package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.brilaro.supadupa.model.theme.SupadupaColors;

public final class InstallColorThemeEvent {
    private SupadupaColors colors;

    public InstallColorThemeEvent() {
    }

    public final SupadupaColors getColors() {
        return this.colors;
    }

    public String toString() {
        return "InstallColorThemeEvent(colors=" + this.colors + ")";
    }

    /**
     * Two instances are equal whenever Intrinsics.areEqual holds for their colors; the hash is 0 when colors is
     * null.
     */
    public boolean equals(Object o) {
        if(this != o) {
            return o instanceof InstallColorThemeEvent && Intrinsics.areEqual(this.colors, ((InstallColorThemeEvent)o).colors);
        } else return true;
    }

    public int hashCode() {
        SupadupaColors value = this.colors;
        return value != null ? value.hashCode() : 0;
    }
}
