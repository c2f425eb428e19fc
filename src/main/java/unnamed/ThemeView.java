/*
 * Declares the show callbacks that a screen implements to display theme state: color sets, icon
 * packs, option lists and app lists, each passed in as one value or one whole list.
 */
package unnamed;

import com.android.launcher3.AppInfo;
import com.brilaro.supadupa.entity.SettingsOption;
import com.brilaro.supadupa.model.theme.SupadupaColors;
import com.brilaro.supadupa.theme.IconPack;

import java.util.ArrayList;
import java.util.List;

/**
 * The view ThemeSettingsPresenter fills with the theme and settings state.
 */
public interface ThemeView extends MvpView {
    /**
     * Takes a single color set, unlike showColors, which takes a list of them.
     */
    void showInstalledColors(SupadupaColors colors);

    void showIconPack(List<IconPack> iconPacks);

    void showColors(ArrayList<SupadupaColors> colors);

    void showSettings(List<SettingsOption> options);

    void showBannedApps(ArrayList<AppInfo> apps);

    void showHiddenApps(ArrayList<AppInfo> apps);

    void showSearchSettings(ArrayList<SettingsOption> options);
}
