package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.brilaro.supadupa.SupadupaApplication;
import com.brilaro.supadupa.model.theme.ColorsModel;

import javax.inject.Inject;

/**
 * Search history panel; gets the search presenter and the colours injected when it is made.
 */
public class SearchHistoryView extends LinearLayout {

    @Inject public SearchPresenter presenter;

    @Inject public ColorsModel colorsModel;

    public SearchHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SupadupaApplication.getInjector().inject(this);
    }
}
