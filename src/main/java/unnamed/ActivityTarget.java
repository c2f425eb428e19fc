package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.dm.wallpaper.board.applications.WallpaperBoardApplication;
import com.dm.wallpaper.board.items.Wallpaper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of the wallpaper feed: pages through the Unsplash wallpapers and hands each page to
 * the attached view on the main thread. A wallpaper already stored (a favourite) is handed on as
 * stored, so it keeps its id and favourite state.
 */
public class ActivityTarget {

    @Inject
    WallpaperDatabase database;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private UnsplashWallpaperLoader loader;
    private WallpaperView view;
    private int page;
    private boolean loading;

    public ActivityTarget() {
        WallpaperBoardApplication.a.inject(this);
    }

    /**
     * The first attach loads the first page.
     */
    public void attachView(WallpaperView view) {
        this.view = view;
        if (page == 0 && !loading) {
            refresh();
        }
    }

    public void detachView(WallpaperView view) {
        if (this.view == view) {
            this.view = null;
        }
    }

    /**
     * Loads the first page again; the view replaces its list with it.
     */
    public void refresh() {
        if (view != null) {
            view.showLoading();
        }
        load(1);
    }

    /**
     * Loads the page after the last one loaded, unless a load is still running.
     */
    public void loadMore() {
        if (!loading && page > 0) {
            load(page + 1);
        }
    }

    private void load(final int pageToLoad) {
        if (loader == null) {
            loader = new UnsplashWallpaperLoader();
        }
        loading = true;
        loader.loadPage(pageToLoad, new LoadCallback<List<Wallpaper>>() {
            @Override
            public void onSuccess(List<Wallpaper> result) {
                final List<Wallpaper> wallpapers = new ArrayList<>();
                for (Wallpaper wallpaper : result) {
                    Wallpaper stored = database.getWallpaper(wallpaper.e());
                    wallpapers.add(stored != null ? stored : wallpaper);
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        loading = false;
                        page = pageToLoad;
                        if (view != null) {
                            view.hideLoading();
                            if (pageToLoad == 1) {
                                view.onWallpapersLoaded(wallpapers);
                            } else {
                                view.onWallpapersAppended(wallpapers);
                            }
                        }
                    }
                });
            }

            @Override
            public void onError(final Throwable t) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        loading = false;
                        if (view != null) {
                            view.hideLoading();
                            view.onError(t != null ? t : new IllegalStateException("wallpapers not loaded"));
                        }
                    }
                });
            }
        });
    }
}
