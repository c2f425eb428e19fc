package unnamed;

/**
 * Joins two stored values into one.
 */
abstract class ValueMerger {

    public abstract String mergeValues(String first, String second);
}
