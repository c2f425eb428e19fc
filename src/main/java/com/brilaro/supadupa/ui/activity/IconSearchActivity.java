/*
 * Lets the user search icons for one launcher app and apply a chosen one to it. onCreate reads the
 * target component and a starting search term from the intent, then resolves the app through the
 * injected launcher. It attaches itself to the injected presenter and sends each edit of the
 * search field to presenter.search. The presenter answers through the view callbacks: showResults
 * fills a five-column grid, showEmpty shows the placeholder and clears the grid, and showLoading
 * and hideLoading toggle the progress bar. Tapping an icon opens a confirmation dialog whose
 * callback passes the icon to presenter.saveIcon, and refresh then ends the screen with RESULT_OK.
 */
package com.brilaro.supadupa.ui.activity;

import com.brilaro.supadupa.R;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.launcher3.AppInfo;
import com.brilaro.supadupa.SupadupaApplication;
import com.brilaro.supadupa.entity.SupadupaIcon;
import com.brilaro.supadupa.ui.view.SupadupaProgressBar;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import unnamed.ConfirmIconDialogFragment;
import kotlin.jvm.functions.Function1;
import unnamed.IconGridAdapter;
import unnamed.IconSearchPresenter;
import unnamed.IconSearchView;
import kotlin.jvm.internal.Lambda;
import unnamed.HomeLauncherCallbacks;
import kotlin.collections.CollectionsKt;
import unnamed.ResourceIds;
import kotlin.Unit;
import unnamed.ViewExtensionsKt;

public final class IconSearchActivity extends SupadupaActivity implements IconSearchView {
    private static final String EXTRA_ICON_PACK_PACKAGE = "extra.icon_pack_package";
    private static final String EXTRA_DRAWABLE_NAME = "extra.drawable_name";
    /**
     * Intent keys for the app to edit and the starting search term; callers get them through
     * Companion.
     */
    private static final String EXTRA_COMPONENT_NAME = "extra.component_name";
    private static final String EXTRA_TERM = "extra.term";
    public static final Companion Companion = new Companion();
    /**
     * Filled by the injector in onCreate, so it is null until then; onDestroy checks for that.
     */
    @Inject
    public IconSearchPresenter presenter;
    @Inject
    public HomeLauncherCallbacks launcher;
    /**
     * Component string from the intent; it is what saveIcon receives as the target, not the
     * resolved appInfo.
     */
    public String componentName;
    public String term;
    public AppInfo appInfo;
    /**
     * View cache for findCachedView, created on the first lookup.
     */
    private HashMap _$_cache4;

    public static final String getEXTRA_COMPONENT_NAME() {
        return EXTRA_COMPONENT_NAME;
    }

    public static final String getEXTRA_TERM() {
        return EXTRA_TERM;
    }

    public final IconSearchPresenter getPresenter() {
        return presenter;
    }

    public final String getTargetComponentName() {
        return componentName;
    }

    public final AppInfo getAppInfo() {
        return appInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before anything below, which reads both injected fields.
        SupadupaApplication.getInjector().inject(this);
        setContentView(R.layout.activity_icon_search);
        componentName = getIntent().getStringExtra(EXTRA_COMPONENT_NAME);
        term = getIntent().getStringExtra(EXTRA_TERM);
        // Throws if the launcher knows no app for the component, so the screen never opens without
        // one. From here on appInfo is non-null, which the dialog code in showResults relies on.
        AppInfo info = launcher.findAppByComponent(componentName);
        if (info == null) {
            throw new NullPointerException();
        }
        appInfo = info;
        Toolbar toolbar = (Toolbar) findCachedView(ResourceIds.Id.toolbar);
        setupToolbar(toolbar, "");
        RecyclerView list = (RecyclerView) findCachedView(ResourceIds.Id.list);
        // Icons are laid out five per row.
        list.setLayoutManager(new GridLayoutManager(this, 5));
        // The view is attached before the text watcher is added and the starting term is written
        // into the field, so any search started from then on already has a view to report to.
        presenter.attachView(this);
        ((EditText) findCachedView(ResourceIds.Id.searchInput)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String query = String.valueOf(editable);
                // Every change, including deleting down to an empty field, starts a new search
                // with the whole current text.
                IconSearchActivity.this.getPresenter().search(query);
                TextView placeholder = (TextView) IconSearchActivity.this.findCachedView(ResourceIds.Id.placeholder);
                if (placeholder != null) {
                    // Any edit hides the placeholder; only showEmpty shows it again.
                    placeholder.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
        });
        EditText searchInput = (EditText) findCachedView(ResourceIds.Id.searchInput);
        ViewExtensionsKt.setTextAndMoveCursorToEnd(searchInput, term);
        CoordinatorLayout root = (CoordinatorLayout) findCachedView(ResourceIds.Id.root);
        // The background and the placeholder color come from the launcher, so the screen follows
        // the launcher's current look.
        root.setBackgroundDrawable((Drawable) launcher.getPaletteExtractor());
        TextView placeholder = (TextView) findCachedView(ResourceIds.Id.placeholder);
        placeholder.setTextColor(launcher.getCurrentColor());
    }

    @Override
    public void showResults(List<SupadupaIcon> icons) {
        // Results hide the placeholder that showEmpty may have shown.
        TextView placeholder = (TextView) findCachedView(ResourceIds.Id.placeholder);
        if (placeholder != null) {
            placeholder.setVisibility(View.GONE);
        }
        RecyclerView list = (RecyclerView) findCachedView(ResourceIds.Id.list);

        // Opens the confirmation dialog for the clicked icon.
        final class IconClickHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                // Kotlin-facing entry point: casts the argument, delegates to the typed overload
                // and returns Unit as a Function1 must.
                invoke((SupadupaIcon) o);
                return Unit.INSTANCE;
            }

            public final void invoke(SupadupaIcon icon) {
                // Applies the confirmed icon to the current component.
                final class ApplyIconHandler extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object o) {
                        invoke((SupadupaIcon) o);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(SupadupaIcon confirmed) {
                        // Saves against the component string read in onCreate; the dialog hands
                        // back only the confirmed icon.
                        IconSearchActivity.this.getPresenter().saveIcon(IconSearchActivity.this.getTargetComponentName(), confirmed);
                    }

                    ApplyIconHandler() {
                        super(1);
                    }
                }
                // The dialog receives the app's title and info plus the tapped icon, and is shown
                // with an empty tag.
                ConfirmIconDialogFragment.Companion.newInstance(IconSearchActivity.this.getAppInfo().title.toString(),
                        IconSearchActivity.this.getAppInfo(), icon, new ApplyIconHandler())
                        .show(IconSearchActivity.this.getSupportFragmentManager(), "");
            }

            IconClickHandler() {
                super(1);
            }
        }
        // Each result set gets a new adapter over a mutable copy of the list, so clearIcons in
        // showEmpty empties the copy and not the presenter's list.
        list.setAdapter(new IconGridAdapter(CollectionsKt.toMutableList(icons), new IconClickHandler()));
    }

    @Override
    public void refresh() {
        // Reports success to the activity that started this one, then closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showEmpty() {
        TextView placeholder = (TextView) findCachedView(ResourceIds.Id.placeholder);
        if (placeholder != null) {
            placeholder.setVisibility(View.VISIBLE);
        }
        RecyclerView list = (RecyclerView) findCachedView(ResourceIds.Id.list);
        // The list may still have no adapter if no results came before, so both steps are
        // null-checked.
        IconGridAdapter adapter = (IconGridAdapter) (list != null ? list.getAdapter() : null);
        if (adapter != null) {
            adapter.clearIcons();
        }
    }

    @Override
    public void showLoading() {
        SupadupaProgressBar progressBar = (SupadupaProgressBar) findCachedView(ResourceIds.Id.progressBar);
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        SupadupaProgressBar progressBar = (SupadupaProgressBar) findCachedView(ResourceIds.Id.progressBar);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checked because the field stays null if the activity is destroyed before injection ran.
        IconSearchPresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.detachView(this);
        }
    }

    /**
     * Looks up a view by id, caching the result.
     */
    @Override
    public View findCachedView(int id) {
        // Created lazily on the first call. A lookup that finds no view stores null, which the
        // next call treats as a miss, so missing ids are searched for again each time.
        if (_$_cache4 == null) {
            _$_cache4 = new HashMap<>();
        }
        View view = (View) _$_cache4.get(id);
        if (view == null) {
            view = findViewById(id);
            _$_cache4.put(id, view);
        }
        return view;
    }

    @Override
    public void showError(Throwable error) {}

    /**
     * Gives callers the intent keys for the component and the search term without touching the
     * private constants.
     */
    public static final class Companion {
        private Companion() {}

        public final String getComponentNameKey() {
            return IconSearchActivity.getEXTRA_COMPONENT_NAME();
        }

        public final String getTermKey() {
            return IconSearchActivity.getEXTRA_TERM();
        }
    }
}
