package android.app.wallpaper;

// Robolectric's ShadowWallpaperManager at sdk 35 names this class, which its android-all jar lacks:
// without it the first WallpaperManager call throws NoClassDefFoundError.
public final class WallpaperDescription {
}
