package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The colours taken from a wallpaper's palette, in the order they were added (0 for a swatch the
 * palette lacks).
 */
public class PaletteColors {
    private final List<Integer> colors = new ArrayList<>();

    /** Adds a colour. */
    public void a(int color) {
        colors.add(color);
    }

    /** The number of colours. */
    public int a() {
        return colors.size();
    }

    public int get(int index) {
        return colors.get(index);
    }
}
