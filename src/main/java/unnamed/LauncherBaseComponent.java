package unnamed;

import com.brilaro.supadupa.ui.activity.WallpaperPreviewActivity;

/**
 * The wallpaper-side part of the component, kept in WallpaperBoardApplication.a. LauncherComponent
 * extends it, so the application stores its one component there as well.
 */
public interface LauncherBaseComponent {
  void inject(UnsplashWallpaperLoader unsplashWallpaperLoader);

  void inject(ActivityTarget activityTarget);

  void inject(GalleryWallpaperLoader galleryWallpaperLoader);

  void inject(GalleryAdapter galleryAdapter);

  void inject(FavoritesFragment favoritesFragment);

  void inject(WallpaperPreviewActivity wallpaperPreviewActivity);

  void inject(WallpaperSizeTask wallpaperSizeTask);

  void inject(PageCaretDrawable pageCaretDrawable);

  void inject(WallpaperFragment wallpaperFragment);

  void inject(WallpaperFeedAdapter wallpaperAdapter2);

  void inject(ToolbarTarget toolbarTarget);
}
