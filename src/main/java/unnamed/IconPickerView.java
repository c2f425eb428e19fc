package unnamed;

import com.android.launcher3.AppInfo;
import com.brilaro.supadupa.entity.SupadupaIcon;
import com.brilaro.supadupa.theme.IconPack;

import java.util.List;

/**
 * The screen that picks an icon for one app, driven by IconPickerPresenter.
 */
public interface IconPickerView extends MvpView {
    /**
     * The app's component, in ComponentName.toString() form. Not getComponentName, which an
     * Activity already has with another return type.
     */
    String getAppComponentName();

    void showAppInfo(AppInfo app, int numColumns);

    void showLoading();

    void hideLoading();

    void showIconPacks(List<IconPack> iconPacks);

    void showIcons(List<SupadupaIcon> icons);

    void showIcon(SupadupaIcon icon);

    void refresh();
}
