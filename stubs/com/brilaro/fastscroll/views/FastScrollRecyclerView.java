// Stand-in for the maker's fast-scroll library (a renamed RecyclerView-FastScroll), which no
// registry serves: a RecyclerView that keeps the height of its first visible row up to date in
// mScrollPosState. It draws no scroll thumb.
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

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        updateScrollPosState();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        updateScrollPosState();
    }

    // Height (with decorations) of the first child; -1 while there is none.
    private void updateScrollPosState() {
        mScrollPosState.rowHeight = -1;
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null || getChildCount() == 0) {
            return;
        }
        View child = getChildAt(0);
        mScrollPosState.rowHeight = child.getHeight()
                + layoutManager.getTopDecorationHeight(child)
                + layoutManager.getBottomDecorationHeight(child);
    }

    public static class ScrollPositionState {
        public int rowHeight;
    }
}
