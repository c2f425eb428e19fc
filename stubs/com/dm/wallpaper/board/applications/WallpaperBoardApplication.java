// Stand-in for WallpaperBoard's Application base (com.dm.wallpaper.board.applications), a library
// that no registry serves. It holds the wallpaper-side component that the wallpaper screens inject
// themselves from, and starts Universal Image Loader with the app's configuration.
package com.dm.wallpaper.board.applications;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;

import unnamed.ImageLoaderConfigs;
import unnamed.LauncherBaseComponent;

public class WallpaperBoardApplication extends Application {

    /**
     * Set by the subclass once it has built its component.
     */
    public static LauncherBaseComponent a;

    @Override
    public void onCreate() {
        super.onCreate();
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfigs.createImageLoaderConfig(this));
        }
    }
}
