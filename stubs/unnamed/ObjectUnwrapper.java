/*
 * Stand-in for a Google Play services internal (play-services-ads / -measurement, not served),
 * renamed in this project; written from its callers here (CustomRenderedAd*, CustomAdHolder,
 * ReferrerTask).
 */
package unnamed;

/**
 * An object of this process travelling as a WrappedObject, and the unwrapping of it (GMS
 * ObjectWrapper). Callers here only unwrap, so this stand-in makes no wrappers.
 */
public final class ObjectUnwrapper<T> extends WrappedObject.Stub {

    private final T wrapped;

    private ObjectUnwrapper(T wrapped) {
        this.wrapped = wrapped;
    }

    /**
     * The wrapped object, or null for null or for a wrapper from another process.
     */
    public static Object unwrap(WrappedObject wrappedObject) {
        return wrappedObject instanceof ObjectUnwrapper ? ((ObjectUnwrapper<?>) wrappedObject).wrapped : null;
    }
}
