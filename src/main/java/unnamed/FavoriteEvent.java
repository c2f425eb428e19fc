package unnamed;

import com.dm.wallpaper.board.items.Wallpaper;

/**
 * Posted when a wallpaper is made a favourite or no longer one, from the list named by source.
 */
public class FavoriteEvent {
    private final Wallpaper wallpaper;
    private final FavoriteSource source;

    public FavoriteEvent(Wallpaper wallpaper, FavoriteSource source) {
        this.wallpaper = wallpaper;
        this.source = source;
    }

    public Wallpaper getWallpaper() {
        return wallpaper;
    }

    public FavoriteSource getSource() {
        return source;
    }
}
