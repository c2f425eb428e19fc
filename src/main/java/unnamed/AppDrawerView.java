package unnamed;

import com.android.launcher3.AppInfo;
import com.android.launcher3.ItemInfo;
import com.brilaro.supadupa.theme.IconPack;

import java.util.List;

/**
 * The screen that lists the apps for icon customization (AppDrawerPresenter's view).
 */
public interface AppDrawerView extends MvpView {

    void showLoading();

    void hideLoading();

    /**
     * Shows the installed icon packs, the icons chosen so far and the apps, sorted by name.
     */
    void showApps(List<IconPack> iconPacks, IconPackStore iconsOverride, List<AppInfo> apps);

    /**
     * Redraws the icon of one app after it changed.
     */
    void updateIcon(ItemInfo appInfo, IconPackStore iconsOverride);
}
