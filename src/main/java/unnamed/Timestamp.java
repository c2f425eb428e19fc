package unnamed;

import android.support.annotation.NonNull;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A point in time of a wallpaper (when it was added or taken). Its text form is ISO 8601, the form
 * Unsplash gives its dates in, so a stored text reads back through parse.
 */
public class Timestamp implements Comparable<Timestamp> {
    private static final String ISO_FORMAT = "yyyy-MM-dd'T'HH:mm:ssXXX";

    private final Date date;

    public Timestamp(Date date) {
        this.date = date;
    }

    /**
     * Returns null when the text is null or not in ISO 8601 form.
     */
    public static Timestamp parse(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new Timestamp(new SimpleDateFormat(ISO_FORMAT, Locale.US).parse(text));
        } catch (ParseException e) {
            return null;
        }
    }

    /** Formats the time with the given format. */
    public String a(DateFormat format) {
        return format.format(date);
    }

    /** The year. */
    public int h() {
        return calendar().get(Calendar.YEAR);
    }

    /** The month of the year, 1 to 12. */
    public int f() {
        return calendar().get(Calendar.MONTH) + 1;
    }

    private Calendar calendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    @Override
    public int compareTo(@NonNull Timestamp other) {
        return date.compareTo(other.date);
    }

    @Override
    public String toString() {
        return new SimpleDateFormat(ISO_FORMAT, Locale.US).format(date);
    }
}
