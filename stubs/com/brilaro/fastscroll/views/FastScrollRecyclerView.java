// Stand-in for the maker's fast-scroll library (a renamed RecyclerView-FastScroll), which no
// registry serves: a RecyclerView whose mScrollPosState gives the height of its first visible row.
// It draws no scroll thumb.
package com.brilaro.fastscroll.views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class FastScrollRecyclerView extends RecyclerView {

    public final ScrollPositionState mScrollPosState = new ScrollPositionState();

    public FastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public class ScrollPositionState {

        // Height (with decorations) of the first child, measured when read; -1 while there is none.
        public int getRowHeight() {
            LayoutManager layoutManager = getLayoutManager();
            if (layoutManager == null || getChildCount() == 0) {
                return -1;
            }
            View child = getChildAt(0);
            return child.getHeight()
                    + layoutManager.getTopDecorationHeight(child)
                    + layoutManager.getBottomDecorationHeight(child);
        }
    }
}
