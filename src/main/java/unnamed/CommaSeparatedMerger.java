/*
 * Merges two comma-separated values into one: each side has its outer commas stripped, an empty
 * side yields the other side unchanged, and two non-empty sides are joined with a single comma.
 */
package unnamed;

import android.support.annotation.Nullable;
import android.text.TextUtils;

final class CommaSeparatedMerger extends ValueMerger {
    // Strips leading and trailing commas; returns null when only commas remain.
    @Nullable
    private static String trimCommas(@Nullable String value) {
        if (!TextUtils.isEmpty(value)) {
            int end = 0;
            int start = 0;
            int length = value.length();
            while (start < value.length() && value.charAt(start) == ',') {
                start++;
            }
            while (length > 0 && value.charAt(length - 1) == ',') {
                length--;
            }
            // Only an all-comma string makes length drop below start: ",,," ends with start 3 and
            // length 0, so null is returned.
            if (length < start) {
                return null;
            }
            if (start != 0 || length != value.length()) {
                end = length;
            } else {
                return value;
            }
            value = value.substring(start, end);
        }
        return value;
    }

    @Override
    public final String mergeValues(@Nullable String first, String second) {
        first = trimCommas(first);
        second = trimCommas(second);
        // Example: ",a," and "b," trim to "a" and "b" and merge to "a,b"; when the first trims to
        // empty or null, the trimmed second value is returned as it is, even if that is null.
        if (TextUtils.isEmpty(first)) {
            return second;
        }
        return TextUtils.isEmpty(second) ? first : new StringBuilder((String.valueOf(first).length() + 1) + String.valueOf(second).length()).append(first).append(",").append(second).toString();
    }
}
