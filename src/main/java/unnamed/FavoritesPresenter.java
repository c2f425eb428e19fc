package unnamed;

import android.os.AsyncTask;

import com.dm.wallpaper.board.items.Wallpaper;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

/**
 * Presenter of the favourites screen: reads the favourite wallpapers from the database off the
 * main thread and shows them; reads them again when a wallpaper is made a favourite (or no longer
 * one) in the wallpaper feed.
 */
public class FavoritesPresenter {
    private final WallpaperDatabase database;
    private FavoritesView view;

    public FavoritesPresenter(WallpaperDatabase database) {
        this.database = database;
    }

    public void attach(FavoritesView view) {
        this.view = view;
        EventBusHelper.register(this);
        refresh();
    }

    public void detach(FavoritesView view) {
        if (this.view == view) {
            this.view = null;
        }
        EventBusHelper.unregister(this);
    }

    public void refresh() {
        new AsyncTask<Void, Void, List<Wallpaper>>() {
            @Override
            protected List<Wallpaper> doInBackground(Void... voids) {
                return database.getFavorites();
            }

            @Override
            protected void onPostExecute(List<Wallpaper> favorites) {
                if (view != null) {
                    view.showFavorites(favorites);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Subscribe
    public void onFavorited(FavoriteEvent event) {
        if (event.getSource() == FavoriteSource.WALLPAPERS) {
            refresh();
        }
    }
}
