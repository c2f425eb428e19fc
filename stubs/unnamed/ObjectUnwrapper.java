/*
 * Stand-in for a Google Play services internal (play-services-ads / -measurement, not served),
 * renamed in this project; written from its callers here (CustomRenderedAd*, CustomAdHolder,
 * ReferrerTask).
 */
package unnamed;

/**
 * Wraps an object of this process so it can travel as a WrappedObject, and unwraps it again (GMS
 * ObjectWrapper).
 */
public final class ObjectUnwrapper<T> extends WrappedObject.Stub {

    private final T wrapped;

    private ObjectUnwrapper(T wrapped) {
        this.wrapped = wrapped;
    }

    public static <T> WrappedObject wrap(T object) {
        return new ObjectUnwrapper<>(object);
    }

    /**
     * The wrapped object, or null for null or for a wrapper from another process.
     */
    public static Object unwrap(WrappedObject wrappedObject) {
        return wrappedObject instanceof ObjectUnwrapper ? ((ObjectUnwrapper<?>) wrappedObject).wrapped : null;
    }
}
