/*
 * Settings screen for choosing a theme or a tint color, shown as a six-column grid under a
 * collapsing gradient toolbar. The constructor injects the presenter and launcher; onViewCreated
 * sets up the toolbar, pads views by the launcher's insets and attaches to the presenter.
 * showSettings, the SettingsView callback, builds the adapter: picking a theme configures a
 * gradient snackbar and saves the theme, while picking a color opens a ColorPickerDialog whose
 * result returns through onColorPicked to saveTintColor. Views are found through a per-fragment id
 * cache that onDestroyView clears.
 */
package unnamed;

import com.brilaro.supadupa.R;
import android.app.ActionBar;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toolbar;

import com.brilaro.supadupa.SupadupaApplication;
import com.brilaro.supadupa.entity.SettingsOption;
import com.brilaro.supadupa.model.theme.Theme;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ThemePickerFragment extends Fragment implements ColorPickerDialog.ColorPickedListener, SettingsView {
    /**
     * Both injected fields are filled by the constructor's injection before any lifecycle callback
     * reads them.
     */
    @Inject public ThemePickerPresenter presenter;
    @Inject public HomeLauncherCallbacks launcher;
    /**
     * Set by the host; when it is null, the toolbar's navigation button does nothing.
     */
    private CloseListener navigationListener;
    private HashMap _$_cachedViews;

    public final ThemePickerPresenter getPresenter() {
        return presenter;
    }

    public final void setNavigationListener(CloseListener navigationListener) {
        this.navigationListener = navigationListener;
    }

    public final CloseListener getNavigationListener() {
        return this.navigationListener;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_theme_picker, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Makes the layout's toolbar the activity's action bar, so getActionBar below returns a
        // bar backed by this fragment's view.
        this.getActivity().setActionBar((Toolbar)this.getCachedView(ResourceIds.ViewIds.toolbar));
        ActionBar actionBar = this.getActivity().getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        // The action bar title is blanked because the text is shown in the separate toolbarTitle
        // view.
        actionBar.setTitle((CharSequence)"");
        TextView toolbarTitle = (TextView)this.getCachedView(ResourceIds.ViewIds.toolbarTitle);
        toolbarTitle.setText((CharSequence)this.getString(R.string.theme_picker_title));
        ((Toolbar)this.getCachedView(ResourceIds.ViewIds.toolbar)).setNavigationOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                CloseListener listener = ThemePickerFragment.this.getNavigationListener();
                if (listener != null) {
                    listener.popFragment();
                }
            }
        }));
        RecyclerView list = (RecyclerView)this.getCachedView(ResourceIds.ViewIds.list);
        list.setLayoutManager((RecyclerView.LayoutManager)(new GridLayoutManager((Context) this.getActivity(), 6)));
        View listView = (View)((RecyclerView)this.getCachedView(ResourceIds.ViewIds.list));
        // Bottom padding equal to the launcher's bottom inset lets the last grid rows scroll clear
        // of that inset.
        Rect bottomInsets = this.launcher.getInsets();

        ViewExtensionsKt.setBottomPadding(listView, bottomInsets.bottom);
        View collapsingToolbar = (View)((CollapsingToolbarLayout)this.getCachedView(ResourceIds.ViewIds.collapsingToolbar));
        Rect topInsets = this.launcher.getInsets();

        // Top padding equal to the launcher's top inset moves the collapsing toolbar's content
        // below that inset.
        ViewExtensionsKt.setPaddingTop(collapsingToolbar, topInsets.top);
        // Attaching comes after the list has a layout manager, so a showSettings call from the
        // presenter finds the grid ready.
        this.presenter.attachView((SettingsView)this);
        // A 90-degree gradient running between the two theme gradient colors fills the root view.
        GradientBuilder gradient = GradientBuilder.create().angle(90.0F).colors(new int[]{this.getResources().getColor(R.color.theme_gradient_start), this.getResources().getColor(R.color.theme_gradient_end)});
        View root = (View)((CoordinatorLayout)this.getCachedView(ResourceIds.ViewIds.root));
        gradient.applyTo(root);
        ((CollapsingToolbarLayout)this.getCachedView(ResourceIds.ViewIds.collapsingToolbar)).setBackgroundResource(R.color.theme_gradient_start);
        // Rebuilds the options menu for the newly set action bar.
        this.getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching happens in onDestroy, after onDestroyView; a showSettings call in between
        // finds no root view, gets a null list and does nothing.
        this.presenter.detachView((SettingsView)this);
    }

    @Override
    public void showSettings(List<? extends SettingsOption> options, List<Theme> themes) {
        final RecyclerView list = (RecyclerView)this.getCachedView(ResourceIds.ViewIds.list);
        // When the view is gone, the options and themes are dropped without error.
        if(list != null) {
            // Function1 wrappers that the adapter calls with a Theme or a color value.
            class ThemeSelectHandler extends Lambda implements Function1 {
                @Override
                public Object invoke(Object theme) {
                    this.onThemeSelected((Theme)theme);
                    return Unit.INSTANCE;
                }

                public final void onThemeSelected(Theme theme) {
                    // The message is the theme title followed by " selected", for example "Dark
                    // selected".
                    Snackbar snackbar = Snackbar.make((RecyclerView)ThemePickerFragment.this.getCachedView(ResourceIds.ViewIds.list), (CharSequence)(theme.getTitle() + " selected"), -1);
                    GradientBuilder gradient = GradientBuilder.create().angle(90.0F).colors(new int[]{theme.getColor1(), theme.getColor2()});
                    View snackbarView = snackbar.getView();
                    gradient.applyTo(snackbarView);
                    snackbarView = snackbar.getView();
                    // Converts 2 dp of elevation to pixels for the current screen density.
                    snackbarView.setElevation(ContextUtils.dpToPx((Context)ThemePickerFragment.this.getActivity(), 2.0F));
                    Activity activity = ThemePickerFragment.this.getActivity();
                    ViewExtensionsKt.applyStatusBarInset(snackbar, activity);
                    // The presenter saves the theme only after the snackbar has been configured.
                    ThemePickerFragment.this.getPresenter().saveTheme(theme);
                }

                ThemeSelectHandler() {
                    super(1);
                }
            }
            class ColorSelectHandler extends Lambda implements Function1 {
                @Override
                public Object invoke(Object color) {
                    // The adapter passes the color boxed as a Number, and it is unboxed to an int
                    // here.
                    this.onColorSelected(((Number)color).intValue());
                    return Unit.INSTANCE;
                }

                public final void onColorSelected(int color) {
                    FragmentManager fragmentManager = ThemePickerFragment.this.getChildFragmentManager();
                    ColorPickerDialog dialog = new ColorPickerDialog();
                    // This fragment is the listener, so the picked color returns through
                    // onColorPicked.
                    dialog.setListener((ColorPickerDialog.ColorPickedListener)ThemePickerFragment.this);
                    dialog.setInitialColor(color);
                    // Shown on the child fragment manager with an empty tag.
                    dialog.show(fragmentManager, "");
                }

                ColorSelectHandler() {
                    super(1);
                }
            }

            ThemeSettingsAdapter adapter = new ThemeSettingsAdapter(options, themes, (Function1)(new ThemeSelectHandler()), (Function1)(new ColorSelectHandler()));
            list.setAdapter((RecyclerView.Adapter)adapter);
        }

    }

    @Override
    public void onColorPicked(int color) {
        this.presenter.saveTintColor(color);
    }

    /**
     * Creates the map on first use, then returns a cached view or looks the id up under the root
     * view and caches the result. With no root view it returns null and caches nothing. A lookup
     * that finds nothing stores null, which counts as a miss, so the next call searches again.
     * Example: the first call for the list id finds the RecyclerView and stores it, and later
     * calls return it from the map until clearCachedViews runs.
     */
    public View getCachedView(int id) {
        if(this._$_cachedViews == null) {
            this._$_cachedViews = new HashMap();
        }

        View cached = (View)this._$_cachedViews.get(Integer.valueOf(id));
        if(cached == null) {
            View root = this.getView();
            if(root == null) {
                return null;
            }

            View found = root.findViewById(id);
            this._$_cachedViews.put(Integer.valueOf(id), found);
            cached = found;
        }

        return cached;
    }

    public void clearCachedViews() {
        if(this._$_cachedViews != null) {
            this._$_cachedViews.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache stops views of a destroyed view tree from being returned once the
        // view is recreated.
        this.clearCachedViews();
    }

    public ThemePickerFragment() {
        super();
        // Injecting in the constructor means presenter and launcher are set before onCreateView or
        // onViewCreated runs.
        SupadupaApplication.getInjector().inject(this);
    }
}
