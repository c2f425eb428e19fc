package unnamed;

import android.content.Context;
import android.support.annotation.DrawableRes;

import com.brilaro.supadupa.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of a ListPopup: a title, an optional icon (0 for none), an optional check box and the
 * action it stands for.
 */
public class PopupItem {

    public enum Type {
        WALLPAPER_CROP,
        LOCKSCREEN,
        HOMESCREEN,
        HOMESCREEN_AND_LOCKSCREEN,
        DOWNLOAD
    }

    private final String title;
    private final int icon;
    private final Type type;
    private boolean checkable;
    private boolean checked;

    public PopupItem(String title, @DrawableRes int icon, Type type) {
        this.title = title;
        this.icon = icon;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public Type getType() {
        return type;
    }

    public boolean isCheckable() {
        return checkable;
    }

    public PopupItem setCheckable(boolean checkable) {
        this.checkable = checkable;
        return this;
    }

    public boolean isChecked() {
        return checked;
    }

    public PopupItem setChecked(boolean checked) {
        this.checked = checked;
        return this;
    }

    /**
     * The apply choices for a wallpaper: the crop switch (checked as stored), lock screen, home
     * screen, both, and saving last. The list is new on every call and may be changed.
     */
    public static List<PopupItem> defaultItems(Context context) {
        List<PopupItem> items = new ArrayList<>();
        items.add(new PopupItem(context.getString(R.string.wallpaper_crop), 0, Type.WALLPAPER_CROP)
                .setCheckable(true)
                .setChecked(Preferences.get(context).isPortraitLocked()));
        items.add(new PopupItem(context.getString(R.string.set_lockscreen), 0, Type.LOCKSCREEN));
        items.add(new PopupItem(context.getString(R.string.set_homescreen), 0, Type.HOMESCREEN));
        items.add(new PopupItem(context.getString(R.string.set_homescreen_lockscreen), 0,
                Type.HOMESCREEN_AND_LOCKSCREEN));
        items.add(new PopupItem(context.getString(R.string.save), 0, Type.DOWNLOAD));
        return items;
    }
}
