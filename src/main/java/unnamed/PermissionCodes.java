package unnamed;

/**
 * Request codes of the permission requests, returned in onRequestPermissionsResult.
 */
public final class PermissionCodes {
    public static final int STORAGE = 1;

    private PermissionCodes() {
    }
}
