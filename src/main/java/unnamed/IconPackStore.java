/*
 * Holds the mapping from component name strings to chosen SupadupaIcon entries, which IconManager
 * edits and serialises as JSON.
 */
package unnamed;

import com.brilaro.supadupa.entity.SupadupaIcon;

import java.util.HashMap;
import java.util.Map;

public class IconPackStore {
    /**
     * Package-private, so IconManager writes to it directly; getIcons returns this same live map,
     * not a copy.
     */
    final Map<String, SupadupaIcon> icons = new HashMap<>();

    public Map<String, SupadupaIcon> getIcons() {
        return icons;
    }

    public void clearIcons() {
        icons.clear();
    }
}
