package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.brilaro.supadupa.SupadupaApplication;

import javax.inject.Inject;

/**
 * Preview of an icon pack; gets the icon manager injected when it is made.
 */
public class IconPackPreview extends LinearLayout {

    @Inject public IconManager iconPackManager;

    public IconPackPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        SupadupaApplication.getInjector().inject(this);
    }
}
