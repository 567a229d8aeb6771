package android.app.wallpaper;

/**
 * Stand-in for a class of Android 16 (SDK 36), empty: Robolectric 4.18.1's WallpaperManager shadow
 * names it, and the SDK 35 android-all that the tests run on does not hold it.
 */
public final class WallpaperDescription {
}
