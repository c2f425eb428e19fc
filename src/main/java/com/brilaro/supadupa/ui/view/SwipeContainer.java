/*
 * Moves a content child horizontally to reveal a menu child, both found by ids from the
 * SwipeContainer styleable. onInterceptTouchEvent records the down point and claims the gesture
 * when horizontal motion outweighs vertical and exceeds the touch slop. onTouchEvent then animates
 * the content, on each move, to x 0 or to the menu's width depending on the direction moved since
 * the drag began. menuWidth is read in a runnable posted after inflation and stays 0 until that
 * runs.
 */
package com.brilaro.supadupa.ui.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import unnamed.ResourceIds;

public class SwipeContainer extends FrameLayout {
	private static final String TAG = SwipeContainer.class.getSimpleName();

	private int                           menuWidth;
	private View                          contentView, menuView;
	private boolean                       dragging;
	private float                         downX, downY, lastX;
	private final int touchSlop;

	private final int menuId;
	private final int contentId;

	public SwipeContainer(Context context) {
		this(context, null);
	}

	public SwipeContainer(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SwipeContainer(Context context, AttributeSet attrs, int defStyleAttrs) {
		super(context, attrs, defStyleAttrs);

		TypedArray typedArray = this.getContext().obtainStyledAttributes(attrs, ResourceIds.StyleableIds.SwipeContainer, defStyleAttrs, 0);
		// Index 0 is the menu id and index 1 the content id; either reads as -1 when absent.
		menuId = typedArray.getResourceId(0, -1);
        contentId = typedArray.getResourceId(1, -1);
		typedArray.recycle();

		final ViewConfiguration tempViewConfiguration = ViewConfiguration.get(context);
		touchSlop = tempViewConfiguration.getScaledTouchSlop();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		menuView = findViewById(menuId);
		contentView = findViewById(contentId);

		menuView.post(new Runnable() {
			@Override
			public void run() {
				menuWidth = menuView.getMeasuredWidth();
				Log.d(TAG, "menuWidth: " + menuWidth);
			}
		});
	}

	@SuppressWarnings("all")
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				this.downX = event.getX();
				this.downY = event.getY();
				this.lastX = downX;

				Log.d(TAG, "onInterceptTouchEvent > ACTION_DOWN");
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				this.dragging = false;
				Log.d(TAG, "onTouchEvent > cancel in drag");
				break;
			case MotionEvent.ACTION_MOVE:
				float x = event.getX();
				float y = event.getY();
				float xDelta = Math.abs(x - downX);
				float yDelta = Math.abs(y - downY);
				// Measured from lastX, which changes only when a drag starts, not on every move.
				float sinceLastTouch = x - lastX;

				Log.d(TAG, "_ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _");
				Log.d(TAG, "inDrag: " + dragging);
				Log.d(TAG, "onInterceptTouchEvent: " + sinceLastTouch + " > " + touchSlop);
				Log.d(TAG, "onInterceptTouchEvent: xDelta " + xDelta + " > yDelta " + yDelta);
				if (xDelta > yDelta && Math.abs(sinceLastTouch) > touchSlop) {
					Log.d(TAG, "onInterceptTouchEvent starting drag");
					dragging = true;
					lastX = x;
					// Returning true moves the rest of the gesture to onTouchEvent.
					return true;
				}
			default:
				break;
		}
		return false;
	}

	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				this.dragging = false;
				Log.d(TAG, "onTouchEvent > cancel in drag");
				break;
			case MotionEvent.ACTION_MOVE:
				float x = event.getX();
				float y = event.getY();
				float xDelta = Math.abs(x - downX);
				float yDelta = Math.abs(y - downY);
				float sinceLastTouch = x - lastX;

				Log.d(TAG, "_ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _");
				Log.d(TAG, "inDrag: " + dragging);
				Log.d(TAG, "onTouchEvent: " + sinceLastTouch + " > " + touchSlop);
				Log.d(TAG, "onTouchEvent: xDelta " + xDelta + " > yDelta " + yDelta);
				if (!dragging && xDelta > yDelta && Math.abs(sinceLastTouch) > touchSlop) {
					Log.d(TAG, "onTouchEvent starting drag");
					dragging = true;
					lastX = x;
				}

				if (dragging) {
					// Each qualifying move starts a fresh 100 ms animation toward one of the two
					// end positions rather than following the finger.
					scrollContent(sinceLastTouch);
				}

				// After this, xDelta and yDelta compare against the previous move only.
				downX = x;
				downY = y;
		}

		// Returning true for every action keeps this view receiving the whole event stream once it
		// has been given one.
		return true;
	}

	private void scrollContent(final float distance) {
		Log.d(TAG, "scrollTopBy: " + distance);

		final float currentPosition = contentView.getX();
		// Only the sign of distance matters: -20 gives 0, while 15, or exactly 0, gives menuWidth.
		float newX = (currentPosition > currentPosition + distance) ? 0 : (float) menuWidth;
		Log.d(TAG, "newX: " + newX);

		final ObjectAnimator animator = ObjectAnimator.ofFloat(contentView, View.X, currentPosition, newX);
		animator.setDuration(100);
		animator.start();
	}
}
