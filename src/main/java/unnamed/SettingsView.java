package unnamed;

import com.brilaro.supadupa.entity.SettingsOption;
import com.brilaro.supadupa.model.theme.Theme;

import java.util.List;

/**
 * The view ThemePickerPresenter fills with the tint options and the built-in themes.
 */
public interface SettingsView extends MvpView {
    void showSettings(List<? extends SettingsOption> options, List<Theme> themes);
}
