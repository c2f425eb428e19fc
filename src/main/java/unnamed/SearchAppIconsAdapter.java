/*
 * Shows search results as app icon cells, with a native ad cell inserted at the front when the
 * query is the empty string. App cells are a fifth of the layout width wide and color the parts of
 * their title that match the query. The first app cell drawn records its text size, padding and
 * height. The ad cell waits for both that measurement and its ad load, then sizes itself to match
 * the app cells. attachedHolders tracks the holders on screen so that onReapplied can re-highlight
 * the one showing a given app.
 */
package unnamed;

import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.launcher3.AppInfo;
import com.brilaro.supadupa.R;
import com.brilaro.supadupa.SupadupaApplication;
import com.brilaro.supadupa.entity.view.search.SearchResult;
import com.brilaro.supadupa.ui.view.NativeAdAppIcon;
import com.brilaro.supadupa.ui.view.SupadupaBubbleTextView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class SearchAppIconsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SupadupaBubbleTextView.AppInfoListener {
    @Inject
    HomeLauncherCallbacks clickHandler;
    @Inject
    SettingsStore themeManager;
    private final List<SearchResult> results = new ArrayList<>();
    /**
     * Holders currently attached to the window, kept in step by the attach and detach callbacks;
     * onReapplied searches only these.
     */
    private final List<RecyclerView.ViewHolder> attachedHolders = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private String query;
    /**
     * Passed with the color key to themeManager.getInt when the highlight color is picked.
     */
    private int colorIndex;
    /**
     * These four values are measured from the first app cell drawn and copied onto the ad cell;
     * adaptiveSizeMeasured records that the measurement has happened.
     */
    private int paddingVertical;
    private int paddingHorizontal;
    private float textSize;
    private boolean adaptiveSizeMeasured;
    private int itemHeight;


    public SearchAppIconsAdapter(LinearLayoutManager layoutManager, int colorIndex) {
        this.layoutManager = layoutManager;
        this.colorIndex = colorIndex;
        SupadupaApplication.getInjector().inject(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // View type 1 builds an app icon with the launcher as click listener and the system
        // long-press timeout; any other type builds a native ad cell.
        if (viewType == 1) {
            SupadupaBubbleTextView view = (SupadupaBubbleTextView)
                    inflater.inflate(R.layout.search_app_icon, parent, false);
            view.setOnClickListener(clickHandler.getLauncher());
            view.setLongPressTimeout(ViewConfiguration.getLongPressTimeout());
            view.setFocusable(true);
            return new AppHolder(view);
        } else {
            NativeAdAppIcon icon = (NativeAdAppIcon) inflater.inflate(R.layout.search_native_ad_icon, parent, false);
            return new NativeAdHolder(icon);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Results of type 4 become app cells (view type 1), and every other type becomes an ad
        // cell (view type 2).
        if (results.get(position).type == 4)
            return 1;
        return 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            AppHolder item = (AppHolder) holder;
            item.bindApp(position);
        } else {
            NativeAdHolder item = (NativeAdHolder) holder;
            item.bindAd(position);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // List.remove on detach takes out the first equal entry, so the list matches the attached
        // holders.
        attachedHolders.add(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        attachedHolders.remove(holder);
    }

    /**
     * Each range is a start and end index pair from ContextUtils.findMatchRanges. Pairs starting
     * at -1 are skipped, and the rest get a foreground color span in the configured highlight
     * color. Nothing happens while no query is set.
     */
    private void highlightMatches(TextView textView, String text) {
        if (query == null) return;
        SpannableString highlighted = new SpannableString(text);
        int[][] ranges = ContextUtils.findMatchRanges(text, query);
        for (int i = 0; i < ranges.length; i++) {
            if (ranges[i][0] != -1)
                highlighted.setSpan(new ForegroundColorSpan(themeManager.getInt(SettingsStore.Companion.getColor1Key(), colorIndex)), ranges[i][0], ranges[i][1], 0);
            textView.setText(highlighted, TextView.BufferType.SPANNABLE);
        }
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    /**
     * The caller's list is copied into results, so later changes to it do not reach the adapter
     * until setResults runs again.
     */
    public void setResults(List<SearchResult> results) {
        this.results.clear();
        this.results.addAll(results);
        // Only an exactly empty query adds the ad entry at position 0; a null query or any text
        // adds none. setQuery therefore has to run before setResults for this check to see the
        // current query.
        if (query != null && query.equals(""))
            this.results.add(0, new SearchResult("YOUR_AD_UNIT_ID"));

        notifyDataSetChanged();
    }

    public void setQuery(String query) {
        this.query = query;
    }

    /**
     * AppInfoListener callback, registered on each app icon in bindApp. It re-highlights the title
     * on the first attached holder showing that same AppInfo object, compared by reference, and
     * then stops.
     */
    @Override
    public void onReapplied(AppInfo info) {
        for (int i = 0; i < attachedHolders.size(); i++) {
            RecyclerView.ViewHolder holder = attachedHolders.get(i);
            if (holder instanceof AppHolder) {
                AppHolder appHolder = (AppHolder) holder;
                if (appHolder.appInfo == info) {
                    highlightMatches(appHolder.iconView, (String) info.title);
                    return;
                }
            }
        }
    }

    public class AppHolder extends RecyclerView.ViewHolder {
        public SupadupaBubbleTextView iconView;
        public AppInfo appInfo;

        public AppHolder(View view) {
            super(view);
            iconView = (SupadupaBubbleTextView) view.findViewById(R.id.icon);
            iconView.setTextColor(Color.WHITE);
        }

        public void bindApp(int position) {
            // Nothing is bound when the result has no AppInfo.
            AppInfo info = results.get(position).app;
            if (info != null) {
                // Each cell is a fifth of the layout width, so a 1080-pixel layout gives 216-pixel
                // cells.
                int cellWidth = layoutManager.getWidth() / 5;
                iconView.applyFromApplicationInfo(info);
                // The text is cleared before highlightMatches sets the spanned title.
                iconView.setText("");
                ViewGroup.LayoutParams params = iconView.getLayoutParams();
                params.width = cellWidth;
                iconView.setLayoutParams(params);
                this.appInfo = info;
                iconView.setListener(SearchAppIconsAdapter.this);
                highlightMatches(iconView, (String) info.title);
                // Only binds made before the first measurement register the one-shot listener;
                // after it fires, later binds do not measure again.
                if (!adaptiveSizeMeasured) {
                    iconView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            iconView.getViewTreeObserver().removeOnPreDrawListener(this);
                            // The values are read just before drawing, after layout.
                            // notifyItemChanged(0) rebinds position 0, where setResults puts the
                            // ad entry, so a waiting ad cell can size itself.
                            adaptiveSizeMeasured = true;
                            textSize = iconView.getTextSize();
                            paddingVertical = iconView.getPaddingTop();
                            paddingHorizontal = iconView.getPaddingLeft();
                            itemHeight = iconView.getHeight();
                            notifyItemChanged(0); // item height measured from icon
                            // Returning true lets this draw pass go ahead.
                            return true;
                        }
                    });
                }
            }
        }
    }

    public class NativeAdHolder extends RecyclerView.ViewHolder {
        public TextView sponsorView, titleView;
        public ImageView iconView;
        public View callToActionView;
        public NativeAdAppIcon adIcon;
        /**
         * adShown marks that loadAd has already started for this holder, so further binds before
         * loading finishes do not request again; adLoaded is set once the ad arrives.
         */
        private boolean adShown, adLoaded;
        private Handler handler;

        public NativeAdHolder(View view) {
            super(view);
            adIcon = (NativeAdAppIcon) view;
            // onAdLoaded posts through this Handler, so the view lookups and notifyItemChanged run
            // on the thread that created the holder, not on the thread the ad callback arrives on.
            handler = new Handler();
            adIcon.setCallback(new NativeAdAppIcon.Callback() {
                @Override
                public void onAdLoaded() {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            adLoaded = true;
                            iconView = (ImageView) adIcon.findViewById(R.id.native_ad_icon);
                            titleView = (TextView) adIcon.findViewById(R.id.native_ad_title);
                            sponsorView = (TextView) adIcon.findViewById(R.id.native_ad_sponsor);
                            callToActionView = adIcon.findViewById(R.id.native_ad_privacy_icon);
                            // Rebinding this position runs bindAd again, which can now size the
                            // cell if the app cell measurement is also done.
                            notifyItemChanged(getAdapterPosition());
                        }
                    });
                }

                @Override
                public void onAdFailed() {
                    // A failed ad leaves the cell hidden, because bindAd set it to GONE before
                    // loading.
                    Timber.d("Search native ad failed.");
                }
            });
        }

        public void bindAd(int position) {
            // Wait until static items are measured
            if (!adLoaded || !adaptiveSizeMeasured) {
                // The first early bind hides the cell and starts loading with this result's
                // adUnitId; later early binds just return.
                if (!adShown) {
                    adShown = true;
                    adIcon.setVisibility(View.GONE);
                    adIcon.loadAd(results.get(position).adUnitId);
                }
                return;
            }
            // Size the ad item like the app items, but wide enough for its labels
            ViewGroup.LayoutParams adParams = adIcon.getLayoutParams();
            // With a 1080-pixel layout the minimum is 216; a 150-pixel sponsor label, an 80-pixel
            // call-to-action view and 2 dp converted to 6 pixels give 236, so the wider value
            // wins.
            adParams.width = Math.max(layoutManager.getWidth() / 5, (int) (sponsorView.getWidth() + callToActionView.getWidth() + ContextUtils.dpToPx(itemView.getContext(), 2.0F)));
            adParams.height = itemHeight;
            adIcon.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
            adIcon.setLayoutParams(adParams);
            // getTextSize returns pixels, so the sizes are applied with COMPLEX_UNIT_PX to match
            // the app cells.
            sponsorView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            adIcon.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    adIcon.getViewTreeObserver().removeOnPreDrawListener(this);
                    int[] bounds = ContextUtils.getImageBounds(iconView);
                    // After layout, the sponsor label moves right and the call-to-action view left
                    // by the first value from ContextUtils.getImageBounds for the ad image; only
                    // then do these views and the whole cell become visible.
                    sponsorView.setTranslationX(bounds[0]);
                    callToActionView.setTranslationX(-bounds[0]);
                    sponsorView.setVisibility(View.VISIBLE);
                    callToActionView.setVisibility(View.VISIBLE);
                    adIcon.setVisibility(View.VISIBLE);
                    return true;
                }
            });
        }
    }
}
