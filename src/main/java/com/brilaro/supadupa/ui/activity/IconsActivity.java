/*
 * Shows the icons screen, a layout holding an IconsFragment, and passes it the component named by
 * the intent's package and class extras. The options menu's store item is forwarded to that
 * fragment, and the background comes from the injected launcher.
 */
package com.brilaro.supadupa.ui.activity;

import com.brilaro.supadupa.R;
import android.content.ComponentName;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.brilaro.supadupa.SupadupaApplication;
import com.brilaro.supadupa.ui.fragment.IconsFragment;

import java.util.HashMap;

import javax.inject.Inject;

import unnamed.HomeLauncherCallbacks;
import unnamed.ResourceIds;

public final class IconsActivity extends SupadupaActivity {
    public static final Companion Companion = new Companion();
    @Inject
    public HomeLauncherCallbacks launcher;
    private IconsFragment fragment;
    private HashMap _$_cache;

    /**
     * Injection runs in the constructor, so launcher is set before onCreate reads it.
     */
    public IconsActivity() {
        SupadupaApplication.getInjector().inject(this);
    }

    public final IconsFragment getFragment() {
        return fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentName name = null;
        // Both extras are required; if either is missing, the fragment is given a null component.
        if (getIntent().hasExtra("extra.class") && getIntent().hasExtra("extra.package")) {
            name = new ComponentName(getIntent().getStringExtra("extra.package"),
                    getIntent().getStringExtra("extra.class"));
        }
        setContentView(R.layout.activity_icons);
        // The fragment is looked up through the framework fragment manager, not the support one,
        // and cast through Object; it may be absent, hence the null checks.
        this.fragment = (IconsFragment) (Object) getFragmentManager().findFragmentById(R.id.iconsFragment);
        IconsFragment fragment = this.fragment;
        if (fragment != null) {
            fragment.setSelectedComponent(name);
        }
        // Logged on each onCreate, so recreating the activity counts as another view.
        Answers.getInstance().logCustom(new CustomEvent("Icons Viewed"));
        RelativeLayout root = (RelativeLayout) findCachedView(ResourceIds.Id.root);
        root.setBackgroundDrawable((Drawable) launcher.getLayoutState());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_icons, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The store item is reported as handled even when there is no fragment to forward it to;
        // other items go to the default handling.
        if (item != null && item.getItemId() == R.id.store) {
            IconsFragment fragment = this.fragment;
            if (fragment != null) {
                fragment.onMenuActionSelected();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Looks up a view by id, caching the result.
     */
    @Override
    public View findCachedView(int id) {
        // Lazily created cache; ids with no view are stored as null and looked up again on the
        // next call.
        if (_$_cache == null) {
            _$_cache = new HashMap<>();
        }
        View view = (View) _$_cache.get(id);
        if (view == null) {
            view = findViewById(id);
            _$_cache.put(id, view);
        }
        return view;
    }

    public static final class Companion {
        private Companion() {}
    }
}
