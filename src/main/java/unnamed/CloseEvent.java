package unnamed;

/**
 * Posted when a wallpaper has been applied, so the wallpaper screens close.
 */
public class CloseEvent {
    public CloseEvent(int code) {
    }
}
