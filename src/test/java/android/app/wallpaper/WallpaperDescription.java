package android.app.wallpaper;

/**
 * Host fix for the tests: Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class
 * in a method signature, so loading that shadow on Android 15 fails without it. Nothing uses it.
 */
public final class WallpaperDescription {
}
