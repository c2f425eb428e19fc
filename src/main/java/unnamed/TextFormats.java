package unnamed;

import java.util.Locale;

/**
 * Short texts for the wallpaper details.
 */
public final class TextFormats {

    private TextFormats() {
    }

    /**
     * The last part of a type name: "image/jpeg" gives "jpeg".
     */
    public static String formatLabel(String text) {
        return text.substring(text.lastIndexOf('/') + 1);
    }

    /**
     * A count in short form: 950 stays "950", 1500 gives "1.5K", 2400000 gives "2.4M".
     */
    public static String formatCount(int count) {
        if (Math.abs(count) < 1000) {
            return String.valueOf(count);
        }
        if (Math.abs(count) < 1000000) {
            return String.format(Locale.getDefault(), "%.1fK", count / 1000f);
        }
        return String.format(Locale.getDefault(), "%.1fM", count / 1000000f);
    }
}
