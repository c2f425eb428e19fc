// Stand-in for the maker's fast-scroll library (a renamed RecyclerView-FastScroll), which no
// registry serves: a RecyclerView that keeps the scroll state of its first visible row up to date
// in mScrollPosState. It draws no scroll thumb.
package com.brilaro.fastscroll.views;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class FastScrollRecyclerView extends RecyclerView {

    public final ScrollPositionState mScrollPosState = new ScrollPositionState();

    public FastScrollRecyclerView(Context context) {
        this(context, null);
    }

    public FastScrollRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FastScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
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

    // Row index, top and height (with decorations) of the first child; -1 each while there is none.
    private void updateScrollPosState() {
        mScrollPosState.rowIndex = -1;
        mScrollPosState.rowTopOffset = -1;
        mScrollPosState.rowHeight = -1;
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null || getChildCount() == 0) {
            return;
        }
        View child = getChildAt(0);
        int spanCount = layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
        mScrollPosState.rowIndex = getChildAdapterPosition(child) / spanCount;
        mScrollPosState.rowTopOffset = layoutManager.getDecoratedTop(child);
        mScrollPosState.rowHeight = child.getHeight()
                + layoutManager.getTopDecorationHeight(child)
                + layoutManager.getBottomDecorationHeight(child);
    }

    public static class ScrollPositionState {
        public int rowIndex;
        public int rowTopOffset;
        public int rowHeight;
    }
}
