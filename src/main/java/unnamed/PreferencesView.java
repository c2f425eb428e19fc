package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.brilaro.supadupa.SupadupaApplication;
import com.brilaro.supadupa.model.theme.ColorsModel;

import javax.inject.Inject;

/**
 * Preferences panel; gets the app preferences and the colours injected when it is made.
 */
public class PreferencesView extends LinearLayout {

    @Inject public AppPreferences prefs;

    @Inject public ColorsModel colorsModel;

    public PreferencesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SupadupaApplication.getInjector().inject(this);
    }
}
