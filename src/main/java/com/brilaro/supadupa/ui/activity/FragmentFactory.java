/*
 * Chooses the page fragment for a pager position: position 0 gets a new WallpaperFragment and
 * every other position a new FavoritesFragment. INSTANCE exposes it as a one-argument Kotlin
 * function that takes the position.
 */
package com.brilaro.supadupa.ui.activity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.support.v4.app.Fragment;

import unnamed.FavoritesFragment;
import unnamed.WallpaperFragment;

final class FragmentFactory extends Lambda implements Function1 {
    public static final FragmentFactory INSTANCE = new FragmentFactory();

    @Override
    public Object invoke(Object o) {
        return createFragment(((Number) o).intValue());
    }

    public final Fragment createFragment(int position) {
        return position != 0 ? (Fragment) new FavoritesFragment() : (Fragment) new WallpaperFragment();
    }

    FragmentFactory() {
        super(1);
    }
}
