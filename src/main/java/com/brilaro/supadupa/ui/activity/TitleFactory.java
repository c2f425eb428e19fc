/*
 * Gives the tab title for a pager position: 0 yields "Wallpapers" and any other position
 * "Favorites", matching the fragments FragmentFactory builds.
 */
package com.brilaro.supadupa.ui.activity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class TitleFactory extends Lambda implements Function1 {
    public static final TitleFactory INSTANCE = new TitleFactory();

    @Override
    public Object invoke(Object o) {
        return getTitle(((Number) o).intValue());
    }

    TitleFactory() {
        super(1);
    }

    public final String getTitle(int position) {
        return position != 0 ? "Favorites" : "Wallpapers";
    }
}
