/*
 * Caret drawable that gets a SettingsStore injected right after the base class is constructed;
 * settings is null until that injection runs.
 */
package unnamed;

import android.content.Context;

import com.android.launcher3.pageindicators.CaretDrawable;
import com.brilaro.supadupa.SupadupaApplication;

import javax.inject.Inject;

public final class PageCaretDrawable extends CaretDrawable {

    @Inject
    public SettingsStore settings;



    public PageCaretDrawable(Context context) {
        super(context);
        SupadupaApplication.getInjector().inject(this);
    }


}
