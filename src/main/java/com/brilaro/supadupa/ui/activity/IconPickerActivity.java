/*
 * Started for a result with an app's component name as a string extra. onCreate wires the apply,
 * search and revert buttons, then attaches the presenter. The presenter fills the screen through
 * showAppInfo, showIcons, showIconPacks and the loading calls. A tap in the icon grid reaches
 * showIcon, which keeps the chosen icon and enables apply. refresh ends the screen with RESULT_OK;
 * revert calls it right away, and so does a RESULT_OK coming back from the search screen.
 */
package com.brilaro.supadupa.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.android.launcher3.AppInfo;
import com.brilaro.supadupa.R;
import com.brilaro.supadupa.SupadupaApplication;
import com.brilaro.supadupa.entity.SupadupaIcon;
import com.brilaro.supadupa.theme.IconPack;
import com.brilaro.supadupa.ui.view.SupadupaAppIcon;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.HomeLauncherCallbacks;
import unnamed.IconAdapter;
import unnamed.IconManager;
import unnamed.IconPackPagerAdapter;
import unnamed.IconPickerPresenter;
import unnamed.IconPickerView;

/**
 * Picks the icon of one app: icons whose names match the app's title on top, every installed
 * icon pack in tabs below. A tapped icon is previewed; apply saves it for the app, revert drops
 * the app's icon-pack entry; either ends the screen with RESULT_OK. Search opens IconSearchActivity
 * for any term, starting with the app's title; an icon applied there ends this screen the same way.
 */
public final class IconPickerActivity extends SupadupaActivity implements IconPickerView {
    /**
     * The component name travels as a plain string and is read back from the intent on each
     * getAppComponentName call.
     */
    public static final String EXTRA_COMPONENT_NAME = "extra.component_name";
    /**
     * The same code serves both this screen's own request and the request to IconSearchActivity,
     * which onActivityResult checks.
     */
    public static final int REQUEST_CODE = 191;

    @Inject
    public IconPickerPresenter presenter;
    @Inject
    public HomeLauncherCallbacks launcher;
    @Inject
    public IconManager themeHelper;

    /**
     * Stays null until the presenter calls showAppInfo with an app; until then search and revert
     * do nothing.
     */
    private AppInfo app;
    /**
     * Null until an icon is tapped, so apply has nothing to save before then.
     */
    private SupadupaIcon selectedIcon;

    /**
     * Both launch methods build their intent here, so the extra key is written in one place.
     */
    public static Intent createIntent(Context context, String componentName) {
        return new Intent(context, IconPickerActivity.class).putExtra(EXTRA_COMPONENT_NAME, componentName);
    }

    public static void launch(Activity activity, String componentName) {
        activity.startActivityForResult(createIntent(activity, componentName), REQUEST_CODE);
    }

    /**
     * The result goes to the fragment's onActivityResult.
     */
    public static void launchFromFragment(Fragment fragment, Activity activity, String componentName) {
        fragment.startActivityForResult(createIntent(activity, componentName), REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SupadupaApplication.getInjector().inject(this);
        setContentView(R.layout.activity_icon_picker);
        setupToolbar((Toolbar) findCachedView(R.id.toolbar), getString(R.string.label_change_icon));

        findCachedView(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedIcon != null) {
                    presenter.saveIcon(getAppComponentName(), selectedIcon);
                }
            }
        });
        findCachedView(R.id.search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The search screen gets the app's title as its first term, so it needs the app
                // loaded.
                if (app != null) {
                    startActivityForResult(new Intent(IconPickerActivity.this, IconSearchActivity.class)
                            .putExtra(IconSearchActivity.Companion.getComponentNameKey(), getAppComponentName())
                            .putExtra(IconSearchActivity.Companion.getTermKey(), app.title.toString()), REQUEST_CODE);
                }
            }
        });
        findCachedView(R.id.revert).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (app != null) {
                    // The screen ends with RESULT_OK right after the app's icon-pack entry is
                    // dropped, without a preview.
                    themeHelper.removeIcon(app);
                    refresh();
                }
            }
        });
        presenter.attachView(this);
    }

    /**
     * An icon applied on the search screen is saved already, so this screen ends too.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search, or any other request code, leaves this screen open.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            refresh();
        }
    }

    @Override
    protected void onDestroy() {
        presenter.detachView(this);
        super.onDestroy();
    }

    @Override
    public String getAppComponentName() {
        // Null if the screen was started without the extra.
        return getIntent().getStringExtra(EXTRA_COMPONENT_NAME);
    }

    @Override
    public void showAppInfo(AppInfo app, int numColumns) {
        this.app = app;
        // A null app skips the icon and title, but the grid is still set up below, with at least 1
        // column because GridLayoutManager rejects a span count under 1; 0 columns becomes 1.
        if (app != null) {
            ((SupadupaAppIcon) findCachedView(R.id.appIconView)).loadIcon(app);
            ((SupadupaAppIcon) findCachedView(R.id.appIconView)).setText(app.title);
        }
        ((RecyclerView) findCachedView(R.id.list)).setLayoutManager(new GridLayoutManager(this, Math.max(1, numColumns)));
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void showIconPacks(List<IconPack> iconPacks) {
        ViewPager pager = (ViewPager) findCachedView(R.id.pager);
        // The adapter is set before the tabs are bound to the pager, so the tabs are built from
        // its pages, one per pack.
        pager.setAdapter(new IconPackPagerAdapter(getSupportFragmentManager(), iconPacks));
        ((TabLayout) findCachedView(R.id.tabs)).setupWithViewPager(pager);
    }

    @Override
    public void showIcons(List<SupadupaIcon> icons) {
        ((RecyclerView) findCachedView(R.id.list)).setAdapter(new IconAdapter(app, icons, new Function1<SupadupaIcon, Unit>() {
            @Override
            public Unit invoke(SupadupaIcon icon) {
                // Each tap in the grid routes through showIcon; the Kotlin Function1 has to return
                // Unit.INSTANCE.
                showIcon(icon);
                return Unit.INSTANCE;
            }
        }));
    }

    @Override
    public void showIcon(SupadupaIcon icon) {
        // A later tap replaces the earlier choice; apply stays enabled from the first tap on.
        selectedIcon = icon;
        ((SupadupaAppIcon) findCachedView(R.id.iconView)).loadIcon(icon);
        findCachedView(R.id.ok).setEnabled(true);
    }

    @Override
    public void refresh() {
        // The result is set before finish so the caller receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }
}
