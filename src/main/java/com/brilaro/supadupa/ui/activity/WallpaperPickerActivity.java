/*
 * Two-tab picker: a ViewPager built from FragmentFactory and TitleFactory holds a wallpapers page
 * and a favorites page. Tabs are bound to the pager and the toolbar's back arrow is tinted white.
 * The picker closes itself when a sticky CloseEvent arrives, which the base class's event-bus
 * registration in onStart delivers.
 */
package com.brilaro.supadupa.ui.activity;

import com.brilaro.supadupa.R;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.CloseEvent;
import unnamed.PageFragmentAdapter;
import unnamed.ResourceIds;

public final class WallpaperPickerActivity extends SupadupaActivity {
    private HashMap _$_cache5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpapers);
        Toolbar toolbar = (Toolbar) findCachedView(ResourceIds.Id.toolbar);
        setupToolbar(toolbar, "");
        Toolbar toolbar1 = (Toolbar) findCachedView(ResourceIds.Id.toolbar);
        // Runs after setupToolbar enables the up arrow, since the tint only applies when the
        // toolbar already has a navigation icon.
        tintNavigationIcon(toolbar1, Integer.valueOf(android.R.color.white));
        ViewPager pager = (ViewPager) findCachedView(ResourceIds.Id.pager);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Function1 fragmentFactory = FragmentFactory.INSTANCE;
        Function1 titleFactory = TitleFactory.INSTANCE;
        // The page count of 2 matches the factories: position 0 is wallpapers, 1 is favorites.
        pager.setAdapter(new PageFragmentAdapter(supportFragmentManager, 2, fragmentFactory, titleFactory));
        ViewPager pager1 = (ViewPager) findCachedView(ResourceIds.Id.pager);
        // Opens on the wallpapers page.
        pager1.setCurrentItem(0);
        ((TabLayout) findCachedView(ResourceIds.Id.tabs)).setupWithViewPager((ViewPager) findCachedView(ResourceIds.Id.pager));
    }

    /**
     * A wallpaper was applied from the preview, which has closed: the picker closes too. The event
     * is sticky because the picker is stopped (and not registered) while the preview is shown.
     */
    @Subscribe(sticky = true)
    public void onClose(CloseEvent event) {
        // Removed before finishing so the same event is not delivered again to a picker opened
        // later.
        EventBus.getDefault().removeStickyEvent(event);
        finish();
    }

    /**
     * Looks up a view by id, caching the result.
     */
    @Override
    public View findCachedView(int id) {
        // Lazily created cache; ids with no view are stored as null and looked up again on each
        // call.
        if (_$_cache5 == null) {
            _$_cache5 = new HashMap<>();
        }
        View view = (View) _$_cache5.get(id);
        if (view == null) {
            view = findViewById(id);
            _$_cache5.put(id, view);
        }
        return view;
    }
}
