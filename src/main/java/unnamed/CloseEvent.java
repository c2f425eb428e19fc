package unnamed;

/**
 * Posted when a wallpaper has been applied, so the wallpaper screens close.
 */
public class CloseEvent {
    private final int code;

    public CloseEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
