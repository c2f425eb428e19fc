/*
 * Stand-in for AOSP Launcher3's BubbleTextView (Launcher3 is the host program; no registry serves
 * it), written from this project's callers: a TextView that shows an app's icon above its label.
 * Whoever creates it sets the Launcher as its click listener, so a tap starts the app (the app is
 * the view's tag, see Launcher.onClick).
 */
package com.android.launcher3;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import javax.inject.Inject;

import unnamed.HomeLauncherCallbacks;

public class BubbleTextView extends TextView {

    /** The host app's launcher object, set by BubbleTextView_MembersInjector. */
    @Inject
    public HomeLauncherCallbacks launcherCallbacks;

    protected Drawable mIcon;

    /** Icon size in pixels; -1 while unknown. */
    protected int mIconSize;

    /** The label colours while the label is hidden, null while it shows. */
    private ColorStateList mHiddenTextColors;

    public BubbleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mIconSize = LauncherAppState.getInstance(context).getInvariantDeviceProfile().iconBitmapSize;
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        setCompoundDrawablePadding(Utilities.pxFromDp(4, getResources().getDisplayMetrics()));
        if (attrs == null) {
            setTextColor(Color.WHITE);
        }
        setFocusable(true);
    }

    /**
     * Shows the app: its icon, its label, and the app as tag for the click listener.
     */
    public void applyFromApplicationInfo(AppInfo info) {
        applyIconAndLabel(info);
        setTag(info);
    }

    /**
     * Applies the item again, for example after its icon changed. Only does so while the view
     * still shows that item.
     */
    public void reapplyItemInfo(ItemInfoWithIcon info) {
        if (getTag() == info) {
            applyIconAndLabel(info);
        }
    }

    private void applyIconAndLabel(ItemInfoWithIcon info) {
        setIcon(info.iconBitmap != null ? new BitmapDrawable(getResources(), info.iconBitmap) : null);
        setText(info.title);
        setContentDescription(info.title);
        setTextVisibility(shouldTextBeVisible());
    }

    public void setIcon(Drawable icon) {
        mIcon = icon;
        if (mIcon != null && mIconSize != -1) {
            mIcon.setBounds(0, 0, mIconSize, mIconSize);
        }
        applyCompoundDrawables(mIcon);
    }

    /**
     * Puts the icon above the label. Without one (while it loads), an empty space of the icon's
     * size keeps its place, so the view is as tall as it will be with the icon.
     */
    public void applyCompoundDrawables(Drawable icon) {
        if (icon == null) {
            icon = new ColorDrawable(Color.TRANSPARENT);
            icon.setBounds(0, 0, getIconSize(), getIconSize());
        }
        setCompoundDrawables(null, icon, null, null);
    }

    public int getIconSize() {
        return mIconSize;
    }

    /**
     * Where the icon is drawn: centred horizontally, below the top padding.
     */
    public void getIconBounds(Rect outBounds) {
        int size = getIconSize();
        int left = (getWidth() - size) / 2;
        outBounds.set(left, getPaddingTop(), left + size, getPaddingTop() + size);
    }

    /**
     * Whether the label shows; the last setTextVisibility decides.
     */
    protected boolean shouldTextBeVisible() {
        return mHiddenTextColors == null;
    }

    /**
     * Shows or hides the label. A hidden label keeps its place, so icons stay aligned.
     */
    public void setTextVisibility(boolean visible) {
        if (visible && mHiddenTextColors != null) {
            super.setTextColor(mHiddenTextColors);
            mHiddenTextColors = null;
        } else if (!visible && mHiddenTextColors == null) {
            mHiddenTextColors = getTextColors();
            super.setTextColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void setTextColor(int color) {
        if (mHiddenTextColors != null) {
            mHiddenTextColors = ColorStateList.valueOf(color);
        } else {
            super.setTextColor(color);
        }
    }

    /**
     * Nothing to store: the callers pass ViewConfiguration.getLongPressTimeout(), the timeout the
     * platform's own long press already waits for.
     */
    public void setLongPressTimeout(int longPressTimeout) {
    }

    /**
     * With an exact height, the icon and one line of label are centred vertically.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            int content = getIconSize() + getCompoundDrawablePadding() + getLineHeight();
            int top = Math.max(0, (MeasureSpec.getSize(heightMeasureSpec) - content) / 2);
            if (top != getPaddingTop()) {
                setPadding(getPaddingLeft(), top, getPaddingRight(), 0);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawWithoutBadge(canvas);
        drawBadgeIfNecessary(canvas);
    }

    /**
     * Draws the icon and the label.
     */
    public void drawWithoutBadge(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Launcher3 draws a notification dot here for apps that have notifications. The stand-in has
     * no source of notifications, so no app ever needs one.
     */
    public void drawBadgeIfNecessary(Canvas canvas) {
    }
}
