package unnamed;

/**
 * Name matching for the file search.
 */
public final class TextMatcher {

    private TextMatcher() {
    }

    /**
     * True when the query occurs anywhere in the name, ignoring case: "rep" matches "Report.pdf".
     */
    public static boolean matches(String fileName, String query) {
        return fileName.toLowerCase().contains(query.toLowerCase());
    }
}
