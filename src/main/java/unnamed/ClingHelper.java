/*
 * Shows one-time highlight overlays ("clings") on views of an activity, using injected preferences
 * to remember which ones were shown and the installed theme colors to style them. The constructor
 * registers the helper on the event bus and injects its fields, so unregister must be called to
 * release the bus's reference. The static factory chooses a subclass by activity type, and
 * IconsClingHelper calls showCling from its event handler.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

import com.brilaro.supadupa.SupadupaApplication;
import com.brilaro.supadupa.model.theme.ColorsModel;
import com.brilaro.supadupa.model.theme.SupadupaColors;
import com.brilaro.supadupa.ui.activity.IconsActivity;

import java.util.ArrayList;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ClingHelper {
    @Inject public AppPreferences prefs;
    @Inject public ColorsModel colorsModel;

    private final String tag = ClingHelper.class.getSimpleName();
    private final Activity activity;
    private final ClingHost clingHost;
    private final ArrayList<ClingBuilder> clingQueue = new ArrayList<>();

    public ClingHelper(Activity activity) {
        this.activity = activity;
        this.clingHost = new ClingHost(activity);
        // From here on the bus holds this helper until unregister is called.
        EventBusHelper.INSTANCE.register(this);
        // prefs and colorsModel stay null until this injection runs, and showCling dereferences
        // both.
        SupadupaApplication.getInjector().inject(this);
    }

    public final Activity getActivity() {
        return activity;
    }

    public final AppPreferences getPrefs() {
        return prefs;
    }

    public final ColorsModel getColorsModel() {
        return colorsModel;
    }

    // Shows the cling only once per prefKey; a backgroundColor of -1 uses the theme's primary color.
    public final void showCling(AppPreferences.PreferenceKey prefKey, View target, int title, int description, Function0<Unit> tapCall, int backgroundColor) {
        // A missing target skips the cling without setting the flag, so a later call can still
        // show it.
        if (target == null) {
            return ;
        }

        // The flag is written before the cling is built, so a second call with the same key does
        // nothing even if the first cling was dismissed at once.
        if (!prefs.getFlag(prefKey, false)) {
            prefs.setFlag(prefKey, true);
            ClingHost clingHost = new ClingHost(activity);
            clingHost.setCancelable(true);
            SupadupaColors colors = getColorsModel().getInstalled();
            // Example: backgroundColor -1 picks the theme's PRIMARY color; any other value, such
            // as a PRIMARY_DARK color, is used unchanged.
            int color = backgroundColor == -1 ? colors.getColor(SupadupaColors.ID.PRIMARY) : backgroundColor;
            Resources resources = activity.getResources();
            ClingBuilder clingBuilder = ClingBuilder.create(target, resources.getString(title), resources.getString(description));
            // The accent always comes from the theme, touching dismisses the cling, and tapCall is
            // handed to the builder.
            clingHost.add(clingBuilder.setAccentColor(colors.getColor(SupadupaColors.ID.ACCENT))
                        .setBackgroundColor(color)
                        .setDismissOnTouch(true)
                        .setTapCall(tapCall));
        }
    }

    public final void unregister() {
        EventBusHelper.INSTANCE.unregister(this);
    }

    public boolean shouldShow() {
        return false;
    }

    public final void onPause() {
    }

    public static final class ClingHelperFactory {

        /**
         * Only an IconsActivity gets a helper; any other activity yields null, so callers must
         * check for null.
         */
        public final ClingHelper create(Activity activity) {
            if (activity instanceof IconsActivity) {
                return (ClingHelper)(new IconsClingHelper((IconsActivity)activity));
            }
            return null;
        }

        private ClingHelperFactory() {
        }
    }

    /**
     * The single shared factory; its constructor is private, so no other instance exists.
     */
    public static final ClingHelper.ClingHelperFactory factory = new ClingHelper.ClingHelperFactory();

}
