/*
 * Stand-in for AOSP Launcher3's Workspace (Launcher3 is the host program; no registry serves it),
 * written from this project's callers: the horizontally paged home screen.
 */
package com.android.launcher3;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.IBinder;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Scroller;

import com.android.launcher3.pageindicators.PageIndicator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Pages of CellLayouts side by side, one screen wide each. Widgets added with addWidgetView take
 * their cells first, then the bound apps fill the free cells in reading order, on as many pages as
 * they need. A horizontal drag scrolls the pages and a fling or release snaps to one; the page
 * indicator and the wallpaper follow the scroll.
 */
public abstract class Workspace extends ViewGroup {

    private static final int PAGE_SNAP_DURATION = 450;
    private static final int MIN_FLING_VELOCITY_DP = 500;
    private static final float OVERVIEW_SCALE = 0.7f;
    private static final int INVALID_PAGE = -1;

    /** The hotseat moves vertically only. */
    public enum Direction { Y }

    /** Shows the pages; the host app assigns the indicator it wants. */
    public PageIndicator mPageIndicator;

    /** How far the pages are scrolled, as the wallpaper sees it. */
    public final WallpaperOffset mWallpaperOffset = new WallpaperOffset();

    protected final Launcher mLauncher;

    private final Scroller mScroller;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private VelocityTracker mVelocityTracker;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private boolean mIsBeingDragged;

    private int mCurrentPage;
    private int mNextPage = INVALID_PAGE;
    private boolean mOverviewMode;
    private PageIndicator mBoundIndicator;

    private int mColumns;
    private int mRows;
    private final ArrayList<AppInfo> mApps = new ArrayList<>();
    /** The widgets, each with the span it asked for; a page gives it no more than its grid has. */
    private final LinkedHashMap<View, Point> mWidgets = new LinkedHashMap<>();

    public Workspace(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mLauncher = Launcher.getLauncher(context);
        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = Utilities.pxFromDp(MIN_FLING_VELOCITY_DP, getResources().getDisplayMetrics());
        InvariantDeviceProfile inv = LauncherAppState.getInstance(context).getInvariantDeviceProfile();
        mColumns = inv.numColumns;
        mRows = inv.numRows;
        setHapticFeedbackEnabled(false);
    }

    // Content

    /**
     * Shows these apps in place of the ones bound before.
     */
    public void bindItems(List<AppInfo> apps) {
        mApps.clear();
        mApps.addAll(apps);
        rebuildPages();
    }

    /**
     * Places a widget before the apps; its span is limited to the grid.
     */
    public void addWidgetView(View view, int spanX, int spanY) {
        view.setLayoutParams(new CellLayout.LayoutParams(0, 0, spanX, spanY));
        mWidgets.put(view, new Point(spanX, spanY));
        rebuildPages();
    }

    public void removeWidgetView(View view) {
        mWidgets.remove(view);
        rebuildPages();
    }

    /**
     * Sets the grid of every page. The pages take it when they are next built, which the one
     * caller (HomeActivity.bindAllApplications) brings about right after, by binding the apps.
     */
    public void setGridSize(int columns, int rows) {
        // At least one cell, or no page could ever take an item.
        mColumns = Math.max(columns, 1);
        mRows = Math.max(rows, 1);
    }

    public CellLayout getPageAt(int index) {
        return (CellLayout) getChildAt(index);
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    private void rebuildPages() {
        for (View widget : mWidgets.keySet()) {
            ViewParent parent = widget.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(widget);
            }
        }
        removeAllViews();
        addPage();

        int[] cell = new int[2];
        for (View widget : mWidgets.keySet()) {
            CellLayout.LayoutParams lp = (CellLayout.LayoutParams) widget.getLayoutParams();
            lp.cellHSpan = Math.min(mWidgets.get(widget).x, mColumns);
            lp.cellVSpan = Math.min(mWidgets.get(widget).y, mRows);
            CellLayout page = findPageWithVacancy(0, lp.cellHSpan, lp.cellVSpan, cell);
            lp.cellX = cell[0];
            lp.cellY = cell[1];
            page.addViewToCellLayout(widget, -1, View.generateViewId(), lp, true);
        }

        int pageIndex = 0;
        for (int i = 0; i < mApps.size(); i++) {
            CellLayout page = findPageWithVacancy(pageIndex, 1, 1, cell);
            pageIndex = indexOfChild(page);
            page.addViewToCellLayout(createIcon(mApps.get(i)), -1, i,
                    new CellLayout.LayoutParams(cell[0], cell[1], 1, 1), true);
        }

        mCurrentPage = Math.max(0, Math.min(mCurrentPage, getChildCount() - 1));
        scrollTo(mCurrentPage * getWidth(), 0);
        mBoundIndicator = null;
        syncPageIndicator();
    }

    private CellLayout findPageWithVacancy(int startPage, int spanX, int spanY, int[] outCell) {
        for (int i = startPage; ; i++) {
            CellLayout page = i < getChildCount() ? getPageAt(i) : addPage();
            if (page.findVacantCell(spanX, spanY, outCell)) {
                return page;
            }
        }
    }

    private CellLayout addPage() {
        CellLayout page = createPage();
        page.setGridSize(mColumns, mRows);
        page.setOnLongClickListener(mLauncher);
        page.setScaleX(mOverviewMode ? OVERVIEW_SCALE : 1f);
        page.setScaleY(mOverviewMode ? OVERVIEW_SCALE : 1f);
        addView(page);
        return page;
    }

    /**
     * A new, empty page.
     */
    protected abstract CellLayout createPage();

    /**
     * An icon for the app; a tap on it starts the app through the Launcher.
     */
    protected abstract BubbleTextView createIcon(AppInfo info);

    // Insets, hotseat and modes

    /**
     * Keeps the pages clear of the system bars and of the hotseat below them.
     */
    public void setInsets(Rect insets) {
        int hotseatHeight = mLauncher.getDeviceProfile().hotseatBarSizePx;
        setPadding(insets.left, insets.top, insets.right, insets.bottom + hotseatHeight);
    }

    /**
     * Moves and fades the hotseat and the page indicator together.
     */
    public void setHotseatTranslationAndAlpha(Direction direction, float translation, float alpha) {
        List<View> views = new ArrayList<>();
        views.add(mLauncher.getHotseat());
        if (mPageIndicator != null) {
            views.add(mPageIndicator);
        }
        for (View view : views) {
            view.setTranslationY(translation);
            view.setAlpha(alpha);
        }
    }

    public boolean isInOverviewMode() {
        return mOverviewMode;
    }

    /**
     * In overview mode the pages shrink and the hotseat fades out; a tap on a page goes back to it.
     */
    public void setOverviewMode(boolean overview, boolean animated) {
        if (mOverviewMode == overview) {
            return;
        }
        mOverviewMode = overview;
        float scale = overview ? OVERVIEW_SCALE : 1f;
        float hotseatAlpha = overview ? 0f : 1f;
        for (int i = 0; i < getChildCount(); i++) {
            View page = getChildAt(i);
            if (animated) {
                page.animate().scaleX(scale).scaleY(scale).start();
            } else {
                page.setScaleX(scale);
                page.setScaleY(scale);
            }
        }
        View hotseat = mLauncher.getHotseat();
        if (animated) {
            hotseat.animate().alpha(hotseatAlpha).start();
        } else {
            hotseat.setAlpha(hotseatAlpha);
        }
    }

    /**
     * Overview mode is the workspace's only modal state.
     */
    public boolean workspaceInModalState() {
        return mOverviewMode;
    }

    // Paging

    public void snapToPage(int page) {
        page = Math.max(0, Math.min(page, getChildCount() - 1));
        mNextPage = page;
        int delta = page * getWidth() - getScrollX();
        mScroller.startScroll(getScrollX(), 0, delta, 0, PAGE_SNAP_DURATION);
        postInvalidateOnAnimation();
    }

    /**
     * Called after the current page changed; subclasses tell their listeners here.
     */
    protected void notifyPageSwitchListener(int prevPage) {
    }

    private int getMaxScroll() {
        return Math.max(0, (getChildCount() - 1) * getWidth());
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        } else if (mNextPage != INVALID_PAGE) {
            int prevPage = mCurrentPage;
            mCurrentPage = mNextPage;
            mNextPage = INVALID_PAGE;
            if (prevPage != mCurrentPage) {
                notifyPageSwitchListener(prevPage);
            }
            mLauncher.onInteractionEnd();
        }
        syncPageIndicator();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int maxScroll = getMaxScroll();
        mWallpaperOffset.setScroll(maxScroll > 0 ? Math.max(0f, Math.min(1f, (float) l / maxScroll)) : 0f);
        if (mPageIndicator != null) {
            mPageIndicator.setScroll(l, maxScroll);
        }
    }

    /**
     * Gives the indicator the page count and scroll when it is new or the pages changed.
     */
    private void syncPageIndicator() {
        if (mPageIndicator != null && mPageIndicator != mBoundIndicator) {
            mBoundIndicator = mPageIndicator;
            mPageIndicator.setMarkersCount(getChildCount());
            mPageIndicator.setScroll(getScrollX(), getMaxScroll());
        }
    }

    /**
     * Left and right moves that leave a page (keyboard, D-pad) go to the next page.
     */
    @Override
    public boolean dispatchUnhandledMove(View focused, int direction) {
        if (direction == View.FOCUS_LEFT && mCurrentPage > 0) {
            snapToPage(mCurrentPage - 1);
            return true;
        } else if (direction == View.FOCUS_RIGHT && mCurrentPage < getChildCount() - 1) {
            snapToPage(mCurrentPage + 1);
            return true;
        }
        return super.dispatchUnhandledMove(focused, direction);
    }

    // Touch

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                // A touch during a snap catches the pages where they are.
                mIsBeingDragged = !mScroller.isFinished();
                if (mIsBeingDragged) {
                    mScroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mIsBeingDragged) {
                    determineScrollingStart(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                break;
        }
        // In overview mode a tap picks a page, so the workspace takes every touch.
        return mIsBeingDragged || mOverviewMode;
    }

    private void determineScrollingStart(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - mDownX);
        float dy = Math.abs(ev.getY() - mDownY);
        if (dx > mTouchSlop && dx > dy) {
            mIsBeingDragged = true;
            mLastX = ev.getX();
            mLauncher.onInteractionBegin();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mIsBeingDragged) {
                    determineScrollingStart(ev);
                }
                if (mIsBeingDragged) {
                    int newScroll = getScrollX() + (int) (mLastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(newScroll, getMaxScroll())), 0);
                    mLastX = ev.getX();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mIsBeingDragged) {
                    mVelocityTracker.computeCurrentVelocity(1000);
                    float velocity = mVelocityTracker.getXVelocity();
                    int page = Math.round((float) getScrollX() / Math.max(getWidth(), 1));
                    if (Math.abs(velocity) > mMinFlingVelocity) {
                        page = velocity < 0 ? (int) Math.ceil((float) getScrollX() / Math.max(getWidth(), 1))
                                : (int) Math.floor((float) getScrollX() / Math.max(getWidth(), 1));
                    }
                    snapToPage(page);
                } else if (mOverviewMode) {
                    int page = (int) ((getScrollX() + ev.getX()) / Math.max(getWidth(), 1));
                    mLauncher.showWorkspace(true);
                    snapToPage(page);
                }
                endTouch();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    snapToPage(Math.round((float) getScrollX() / Math.max(getWidth(), 1)));
                }
                endTouch();
                break;
        }
        return true;
    }

    private void endTouch() {
        mIsBeingDragged = false;
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    // Layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int pageWidth = width - getPaddingLeft() - getPaddingRight();
        int pageHeight = height - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(
                    MeasureSpec.makeMeasureSpec(Math.max(pageWidth, 0), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(pageHeight, 0), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View page = getChildAt(i);
            int left = i * width + getPaddingLeft();
            page.layout(left, getPaddingTop(), left + page.getMeasuredWidth(), getPaddingTop() + page.getMeasuredHeight());
        }
        if (mScroller.isFinished()) {
            scrollTo(mCurrentPage * width, 0);
        }
    }

    /**
     * The scroll position as a fraction from 0 (first page) to 1 (last page), handed on to the
     * WallpaperManager so the wallpaper moves with the pages.
     */
    public class WallpaperOffset {

        private float mCurrX;

        public float getCurrX() {
            return mCurrX;
        }

        void setScroll(float x) {
            mCurrX = x;
            IBinder token = getWindowToken();
            if (token != null) {
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(getContext());
                int pages = getChildCount();
                wallpaperManager.setWallpaperOffsetSteps(pages > 1 ? 1f / (pages - 1) : 1f, 1f);
                wallpaperManager.setWallpaperOffsets(token, x, 0.5f);
            }
        }
    }
}
