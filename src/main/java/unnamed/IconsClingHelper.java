/*
 * Shows the icon-pack cling for IconsActivity once its fragment reports a non-empty list of icon
 * packs. The event handler checks two preference flags and, if either is unset, posts work to the
 * tabs RecyclerView so the first tab view can be looked up before showCling targets it. The
 * callback passed as tapCall performs a click on that first tab.
 */
package unnamed;

import com.brilaro.supadupa.R;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brilaro.supadupa.model.theme.SupadupaColors;
import com.brilaro.supadupa.ui.activity.IconsActivity;
import com.brilaro.supadupa.ui.fragment.IconsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import org.greenrobot.eventbus.Subscribe;

public final class IconsClingHelper extends ClingHelper {
    public final void showTabsCling() {
        // This check guards the IconsActivity casts below; it also holds inside the runnable
        // because the activity never changes.
        if (getActivity() instanceof IconsActivity) {
            IconsFragment fragment = ((IconsActivity)getActivity()).getFragment();
            if (fragment != null) {
                RecyclerView tabs = (RecyclerView)fragment.findCachedView(ResourceIds.ViewIds.tabs);
                if (tabs != null) {
                    // Posting runs the lookup later on the UI thread, when the tabs list may have
                    // laid out its child views.
                    tabs.post((Runnable)(new Runnable() {
                        @Override
                        public final void run() {
                            RecyclerView tabs;
                            final View holder;
                            // The fragment and tabs are fetched again because either may be gone
                            // by the time the runnable runs.
                            IconsFragment fragment = ((IconsActivity)getActivity()).getFragment();
                            if (fragment != null && (tabs = (RecyclerView)fragment.findCachedView(ResourceIds.ViewIds.tabs)) != null) {
                                // Child 0 is the first tab view on screen; if the list has no
                                // children, holder stays null and no cling is shown.
                                holder = tabs.getChildAt(0);
                            } else {
                                holder = null;
                            }

                            if (holder != null) {
                                // PRIMARY_DARK is passed explicitly, so showCling's default of
                                // PRIMARY for -1 is not used here.
                                IconsClingHelper.this.showCling(AppPreferences.PreferenceKey.CLING_ICONS_ICON_PACK_SHOWN, holder, R.string.cling_icon_packs_title, R.string.cling_icon_packs_description, new Function0() {
                                    @Override
                                    public Object invoke() {
                                        this.click();
                                        return Unit.INSTANCE;
                                    }

                                    public final void click() {
                                        holder.performClick();
                                    }
                                }, IconsClingHelper.this.getColorsModel().getInstalled().getColor(SupadupaColors.ID.PRIMARY_DARK));
                            }
                        }
                    }));
                }
            }
        }
    }

    /**
     * Events reach this method only while the helper stays registered on the bus, as done in the
     * ClingHelper constructor.
     */
    @Subscribe
    public final void onIconsFragmentInitializedEvent(IconsFragmentInitializedEvent event) {
        // An empty icon-pack list means no cling is attempted.
        if (!event.getIconPacks().isEmpty()) {
            if (!this.getPrefs().getFlag(AppPreferences.PreferenceKey.CLING_ICONS_ICON_PACK_SHOWN, false)) {
                this.showTabsCling();
            } else if (!this.getPrefs().getFlag(AppPreferences.PreferenceKey.CLING_ICONS_ICON_SHOWN, false)) {
                this.showTabsCling();
            }
        }

    }

    public IconsClingHelper(IconsActivity activity) {
        super((Activity)activity);
    }
}
