// Stand-in for overscroll-decor (me.everything:overscroll-decor-android), which no registry serves:
// tells a decorator its view and whether that view is scrolled to either end.
package me.everything.android.ui.overscroll.adapters;

import android.view.View;

public interface IOverScrollDecoratorAdapter {
    View getView();

    boolean isInAbsoluteStart();

    boolean isInAbsoluteEnd();
}
