package unnamed;

/**
 * The list a favourite change was made in.
 */
public enum FavoriteSource {
    FAVORITES,
    GALLERY,
    WALLPAPERS
}
