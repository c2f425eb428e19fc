/*
 * A search bar built from the view_search_input layout, holding the text field, a clear icon and a
 * progress bar. Each text change writes the term and a SEARCHING or CLOSED state into the event
 * from DefaultEvents and posts it through EventBusHelper, and the keyboard's search action posts a
 * PerformSearchEvent. It also subscribes to bus events that insert a term, show loading, react to
 * the keyboard closing, retint the progress bar, and slide the bar away during workspace drags.
 * The constructor injects dependencies, inflates, wires listeners and registers with the bus last,
 * and unregister must be called for the view to stop receiving events.
 */
package com.brilaro.supadupa.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brilaro.supadupa.R;
import com.brilaro.supadupa.SupadupaApplication;
import com.brilaro.supadupa.model.theme.ColorsModel;
import de.hdodenhof.circleimageview.CircleImageView;
import com.brilaro.supadupa.ui.widget.SearchInputEditText;

import java.util.HashMap;

import javax.inject.Inject;

import unnamed.AnimatorBuilder;
import unnamed.ContextUtils;
import unnamed.DefaultEvents;
import unnamed.EventBusHelper;
import unnamed.InsertSearchTermEvent;
import unnamed.KeyboardOpenEvent;
import unnamed.HomeLauncherCallbacks;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.Subscribe;
import unnamed.PerformSearchEvent;
import unnamed.ResourceIds;
import unnamed.SearchState;
import unnamed.SettingsStore;
import unnamed.ThemeColorsPublisher;
import unnamed.ViewExtensionsKt;
import unnamed.WorkspaceDragEvent;

public final class SearchInputView extends FrameLayout {

    /**
     * Set by the injector in the constructor; the getters throw if it is still unset.
     */
    @Inject
    public ColorsModel model;
    @Inject
    public HomeLauncherCallbacks launcher;
    private HashMap viewCache;

    @Inject
    public SettingsStore prefs;

    /**
     * Throws UninitializedPropertyAccessException rather than returning null when injection has
     * not run.
     */
    public final HomeLauncherCallbacks getLauncher() {
        HomeLauncherCallbacks launcher = this.launcher;
        if (launcher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("launcher");
        }

        return launcher;
    }

    /**
     * A null value is rejected with an exception.
     */
    public final void setLauncher(HomeLauncherCallbacks value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.launcher = value;
    }

    public final ColorsModel getModel() {
        ColorsModel model = this.model;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }

        return model;
    }

    public final void setModel(ColorsModel value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.model = value;
    }

    public final SettingsStore getPrefs() {
        SettingsStore prefs = this.prefs;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
        }

        return prefs;
    }

    public final void setPrefs(SettingsStore value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.prefs = value;
    }

    /**
     * The field is looked up through the cache, so repeated calls return the same view.
     */
    public final SearchInputEditText getInput() {
        return (SearchInputEditText) this.findCachedView(ResourceIds.ViewIds.searchInput);
    }

    /**
     * The icon shrinks to zero scale but keeps its visibility, so it still takes up layout space.
     */
    public final void hideClearIcon() {
        AnimatorBuilder
                .animate((View) ((CircleImageView) this.findCachedView(ResourceIds.ViewIds.clearIcon)))
                .scaleX(0.0F).scaleY(0.0F).setInterpolator((Interpolator) (new OvershootInterpolator())).start();
    }

    public final void showClearIcon() {
        AnimatorBuilder
                .animate((View) ((CircleImageView) this.findCachedView(ResourceIds.ViewIds.clearIcon)))
                .scaleX(1.0F).scaleY(1.0F).setInterpolator((Interpolator) (new OvershootInterpolator())).start();
    }

    /**
     * Moves the bar above its place by twice its height, so a top of 50 and a height of 120 give y
     * = -190.
     */
    public final void slideOut() {
        AnimatorBuilder
                .animate((View) this).y((float) this.getTop() - (float) this.getMeasuredHeight() * 2.0F)
                .setInterpolator((Interpolator) (new OvershootInterpolator())).start();
    }

    /**
     * Returns the bar to the layout position given by getTop.
     */
    public final void slideIn() {
        AnimatorBuilder.animate((View) this).y((float) this.getTop())
                .setInterpolator((Interpolator) (new OvershootInterpolator())).start();
    }

    @Subscribe
    public final void onColorsEvent(ThemeColorsPublisher event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // The progress bar's tint is always white, so this reapplies the colour rather than
        // changing it.
        this.applyProgressTint();
    }

    @Subscribe
    public final void onOpenSearchEvent(InsertSearchTermEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        SearchInputEditText searchInput = (SearchInputEditText) this.findCachedView(ResourceIds.ViewIds.searchInput);
        Intrinsics.checkExpressionValueIsNotNull(searchInput, "searchInput");
        // Setting the text fires the text watcher, so an inserted term is also posted as a search
        // term change.
        ViewExtensionsKt.setTextAndMoveCursorToEnd((EditText) searchInput, event.getTerm());
    }

    @Subscribe
    public final void onSearchLoadingEvent(SearchResultsView.SearchLoadingEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        RoundedSupadupaProgressBar progressBar;
        // GONE rather than INVISIBLE frees the bar's space when loading stops.
        if (event.getLoading()) {
            progressBar = (RoundedSupadupaProgressBar) this.findCachedView(ResourceIds.ViewIds.progressBar);
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
            progressBar.setVisibility(VISIBLE);
        } else {
            progressBar = (RoundedSupadupaProgressBar) this.findCachedView(ResourceIds.ViewIds.progressBar);
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
            progressBar.setVisibility(GONE);
        }

    }

    @Subscribe
    public final void onKeyboardOpenEvent(KeyboardOpenEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // Only the keyboard closing matters here; the text field then loses focus.
        if (!event.isOpened()) {
            ((SearchInputEditText) this.findCachedView(ResourceIds.ViewIds.searchInput)).clearFocus();
        }

    }

    @Subscribe
    public final void onWorkspaceDragEvent(WorkspaceDragEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        SettingsStore prefs = this.prefs;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
        }

        // Sliding happens only when the setting under the show-all-apps key is on; otherwise drags
        // leave the bar in place.
        if (SettingsStore.getBoolean$default(prefs, SettingsStore.Companion.getShowAllAppsKey(), false, 2, null)) {
            boolean inDrag;
            // The start of a drag slides the bar out, and the end of a drag slides it back.
            if (inDrag = event.getInDrag()) {
                this.slideOut();
            } else if (!inDrag) {
                this.slideIn();
            }
        }

    }

    /**
     * Registration happens in the constructor, and until this is called the bus keeps the view
     * registered and delivers events to it.
     */
    public final void unregister() {
        EventBusHelper.INSTANCE.unregister(this);
    }

    private final void applyProgressTint() {
        ((RoundedSupadupaProgressBar) this.findCachedView(ResourceIds.ViewIds.progressBar))
                .applyIndeterminateTint();
    }

    /**
     * Clears the field and then explicitly posts an empty term with state CLOSED, so subscribers
     * see the search closed.
     */
    public final void reset() {
        ((SearchInputEditText) this.findCachedView(ResourceIds.ViewIds.searchInput)).setText((CharSequence) "");
        DefaultEvents.getDefaultSearchTermChangedEvent().setTerm("");
        DefaultEvents.getDefaultSearchTermChangedEvent().setType(SearchState.CLOSED);
        EventBusHelper.INSTANCE.post(DefaultEvents.getDefaultSearchTermChangedEvent());
    }

    // Applies the default arguments selected by the bit mask.
    public SearchInputView(Context context, AttributeSet attrs, int defStyle, int mask, Object marker) {
        // Bit 2 replaces attrs with null and bit 4 replaces defStyle with 0, as requested by masks
        // 6 and 4 from the shorter constructors.
        this(context, (mask & 2) != 0 ? (AttributeSet) null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }

    public SearchInputView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Injection runs first, so model, launcher and prefs are set before any listener or bus
        // event can read them.
        SupadupaApplication.getInjector().inject(this);
        LayoutInflater.from(context).inflate(R.layout.view_search_input, (ViewGroup) this);
        // The container itself can take focus, including in touch mode.
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        CircleImageView clearIcon = (CircleImageView) this.findCachedView(ResourceIds.ViewIds.clearIcon);
        // Tapping the clear icon empties the field, which also posts a CLOSED term change through
        // the watcher, and then hides the keyboard and the icon.
        clearIcon.setOnClickListener((OnClickListener) (new OnClickListener() {
            public final void onClick(View it) {
                ((SearchInputEditText) findCachedView(ResourceIds.ViewIds.searchInput)).setText((CharSequence) "");
                ContextUtils.hideKeyboard((View) ((SearchInputEditText) findCachedView(ResourceIds.ViewIds.searchInput)));
                SearchInputView.this.hideClearIcon();
            }
        }));
        ((CircleImageView) this.findCachedView(ResourceIds.ViewIds.clearIcon)).post((Runnable) (new Runnable() {

            // Posted so the icon is scaled down when the view's queue runs it, which makes it
            // start hidden for the empty field.
            public final void run() {
                SearchInputView.this.hideClearIcon();
            }
        }));
        ((SearchInputEditText) this.findCachedView(ResourceIds.ViewIds.searchInput)).addTextChangedListener((TextWatcher) (new TextWatcher() {
            public void afterTextChanged(Editable s) {
                Intrinsics.checkParameterIsNotNull(s, "s");
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Intrinsics.checkParameterIsNotNull(s, "s");
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Intrinsics.checkParameterIsNotNull(s, "s");
                // The same event object from DefaultEvents has its term overwritten on each change
                // before it is posted.
                String term = s.toString();
                DefaultEvents.getDefaultSearchTermChangedEvent().setTerm(term);
                boolean isEmpty = (((CharSequence) term).length() == 0);
                // An empty field, for example after the last character is deleted, hides the icon,
                // marks the search CLOSED and drops focus; any other text shows the icon and marks
                // it SEARCHING.
                if (isEmpty) {
                    SearchInputView.this.hideClearIcon();
                    DefaultEvents.getDefaultSearchTermChangedEvent().setType(SearchState.CLOSED);
                    ((SearchInputEditText) SearchInputView.this.findCachedView(ResourceIds.ViewIds.searchInput))
                            .clearFocus();
                } else {
                    SearchInputView.this.showClearIcon();
                    DefaultEvents.getDefaultSearchTermChangedEvent().setType(SearchState.SEARCHING);
                }

                // The event is posted for every change, whether the field is empty or not.
                EventBusHelper.INSTANCE.post(DefaultEvents.getDefaultSearchTermChangedEvent());
            }
        }));
        ((SearchInputEditText) this.findCachedView(ResourceIds.ViewIds.searchInput))
                .setOnEditorActionListener((TextView.OnEditorActionListener) (new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Intrinsics.checkParameterIsNotNull(v, "v");
                // 3 is EditorInfo.IME_ACTION_SEARCH; the search key is consumed even when the
                // field is empty, but a PerformSearchEvent is posted only for non-empty text.
                if (actionId == 3) {
                    SearchInputEditText searchInput = (SearchInputEditText) findCachedView(ResourceIds.ViewIds.searchInput);
                    Intrinsics.checkExpressionValueIsNotNull(searchInput, "searchInput");
                    if (!TextUtils.isEmpty((CharSequence) searchInput.getText().toString())) {
                        EventBusHelper eventBus = EventBusHelper.INSTANCE;
                        SearchInputEditText input = (SearchInputEditText) findCachedView(ResourceIds.ViewIds.searchInput);
                        Intrinsics.checkExpressionValueIsNotNull(input, "searchInput");
                        String term = input.getText().toString();

                        PerformSearchEvent searchEvent = new PerformSearchEvent(term);
                        eventBus.post(searchEvent);
                    }

                    return true;
                } else {
                    // Other actions are left to the default handling.
                    return false;
                }
            }
        }));
        // Tints the progress bar once at startup, and later theme events retint it.
        this.applyProgressTint();
        // Registering last means the subscriber methods run only after every listener is in place.
        EventBusHelper.INSTANCE.register(this);
    }

    public SearchInputView(Context context) {
        this(context, (AttributeSet) null, 0, 6, (Object) null);
    }

    public SearchInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, (Object) null);
    }

    public View findCachedView(int i) {
        // The map from id to view is built lazily, and a lookup that finds nothing stores null, so
        // it is repeated next time.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = this.findViewById(i);
            this.viewCache.put(i, view);
        }

        return view;
    }
}
