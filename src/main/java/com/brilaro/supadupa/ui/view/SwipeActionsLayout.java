/*
 * Hosts a swipe-to-reveal row made of two children found by id, a menu and a content view. A
 * horizontal drag moves the content; in mode 0 it also pulls the menu in from the left edge beside
 * it. onInterceptTouchEvent records the down point and claims the gesture once horizontal motion
 * passes the touch slop. onTouchEvent then feeds per-event deltas to dragBy, and on release settle
 * animates to the open or closed position for the current mode. The mode attribute picks the pair
 * of drag and snap methods, and only the mode 0 snap reports opened or closed to the listener.
 */
package com.brilaro.supadupa.ui.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Property;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import unnamed.AnimatorEndListener;
import unnamed.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ResourceIds;

public final class SwipeActionsLayout extends FrameLayout {
	/**
	 * Minimum horizontal move in pixels, measured from lastX, before a gesture counts as a drag.
	 */
	private final int touchSlop;
	private final int menuId;
	private final int contentId;

	/**
	 * During a drag downX and downY hold the previous event's point, because onTouchEvent
	 * overwrites them on every move; lastX holds the x where the drag was recognised.
	 */
	private float downX;
	private float downY;
	private float lastX;
	private boolean canDrag = true;
	private View contentView;
	private View menuView;
	/**
	 * Shared by both touch handlers, so a drag recognised during interception is not recognised
	 * again in onTouchEvent.
	 */
	private boolean dragging;

	private final AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();

	// With closedState the menu slides along with the content; otherwise only the content moves left.
	private final int mode;

	/**
	 * Milliseconds used by every snap and by the animated closeMenu.
	 */
	private static final int animationDuration = 200;
	private static final int closedState = 0;
	private static final int openedState = 1;

	private SwipeListener listener;

	public interface SwipeListener {
		void onOpened();

		void onClosed();
	}

	public void setListener(SwipeListener listener) {
		Intrinsics.checkParameterIsNotNull(listener, "listener");

		this.listener = listener;
	}

	public SwipeActionsLayout(Context context) {
		this(context, null, 0);
	}

	public SwipeActionsLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	// Default-arguments constructor: bit 2 drops attrs, bit 4 drops defStyleAttr.
	public SwipeActionsLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
		this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
	}

	@SuppressWarnings("unused")
	public SwipeActionsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		Intrinsics.checkParameterIsNotNull(context, "context");
		// Styleable indexes used here: 0 is the mode, 1 the menu id and 2 the content id. Missing
		// ids read as -1 and a missing mode reads as 0.
		TypedArray typedArray = this.getContext().obtainStyledAttributes(attrs, ResourceIds.StyleableIds.SwipeActionContainer, defStyleAttr, 0);
        menuId = typedArray.getResourceId(1, -1);
        contentId = typedArray.getResourceId(2, -1);
        this.mode = typedArray.getInt(0, 0);
        typedArray.recycle();

        ViewConfiguration config = ViewConfiguration.get(context);
        Intrinsics.checkExpressionValueIsNotNull(config, "ViewConfiguration.get(context)");
        touchSlop = config.getScaledTouchSlop();
	}

	protected void onFinishInflate() {
		super.onFinishInflate();

		menuView = findViewById(menuId);
		contentView = findViewById(contentId);

		// The content stays hidden until the posted runnable has placed the menu. Deferring that
		// step lets measurement run first, since a measured width of zero would leave the menu at
		// x 0 over the row.
		contentView.setVisibility(View.INVISIBLE);
		menuView.post(new Runnable() {
			@Override
			public final void run() {
				if (mode == closedState) {
					menuView.setX(-menuView.getMeasuredWidth());
				}

				contentView.setVisibility(VISIBLE);
			}
		});
	}

	public boolean onInterceptTouchEvent(MotionEvent event) {
		Intrinsics.checkParameterIsNotNull(event, "event");
		// Forcing visibility here covers a touch that arrives before the runnable posted in
		// onFinishInflate has run.
		contentView.setVisibility(VISIBLE);
		if (!this.canDrag) {
			return false;
		} else {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					this.downX = event.getX();
					this.downY = event.getY();
					this.lastX = this.downX;
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					this.dragging = false;
					this.getParent().requestDisallowInterceptTouchEvent(false);
					break;
				case MotionEvent.ACTION_MOVE:
					float x = event.getX();
					float y = event.getY();
					float xDelta = Math.abs(x - this.downX);
					float yDelta = Math.abs(y - this.downY);
					float sinceLastX = x - this.lastX;
					// Worked case with a slop of 8: down at (100, 50) and a move to (112, 53)
					// gives xDelta 12 > yDelta 3 and 12 > 8, so the gesture is taken. A move to
					// (105, 60) gives 5 < 10 and is left to the children.
					if (xDelta > yDelta && (double) Math.abs(sinceLastX) > (double) this.touchSlop) {
						this.dragging = true;
						this.lastX = x;
						// Stops ancestors, such as a scrolling list, from taking the rest of this
						// gesture.
						this.getParent().requestDisallowInterceptTouchEvent(true);
						return true;
					}
				// A move that does not qualify falls through to here and is not intercepted.
				default:
					return false;
			}

			return false;
		}
	}

	public boolean onTouchEvent(MotionEvent event) {
		Intrinsics.checkParameterIsNotNull(event, "event");
		contentView.setVisibility(VISIBLE);
		if (!this.canDrag) {
			return false;
		} else {
			switch (event.getAction()) {
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					this.dragging = false;
					// Settling on release or cancel is what moves the row to a resting position;
					// without it the content stays wherever the finger left it.
					this.settle();
					this.getParent().requestDisallowInterceptTouchEvent(false);
					break;
				case MotionEvent.ACTION_MOVE:
					float x = event.getX();
					float y = event.getY();
					float xDelta = Math.abs(x - this.downX);
					float yDelta = Math.abs(y - this.downY);
					// Because downX is overwritten at the end of each move, deltaX is the motion
					// since the previous event, not since the press.
					float deltaX = x - this.downX;
					float sinceLastX = x - this.lastX;
					if (!this.dragging && xDelta > yDelta && (double) Math.abs(sinceLastX) > (double) this.touchSlop) {
						this.getParent().requestDisallowInterceptTouchEvent(true);
						this.dragging = true;
						this.lastX = x;
					}

					if (this.dragging) {
						this.dragBy(deltaX);
					}

					this.downX = x;
					this.downY = y;
			}

			return true;
		}
	}

	/**
	 * The row is snapped shut without animation before the flag changes, so it never keeps an open
	 * position across a change of drag permission.
	 */
	public void setCanDrag(boolean canDrag) {
		this.closeMenu(false);
		this.canDrag = canDrag;
	}

	private void settle() {
		if (this.mode == 0) {
			this.snapToNearestState();
		} else {
			this.snapToStickyState();
		}
	}

	/**
	 * The content always returns to x 0. In mode 0 the menu returns to minus its width; in any
	 * other mode its animator runs from its current x to that same x, so it stays put.
	 */
	public void closeMenu(final boolean animate) {
		if (animate) {
			AnimatorSet animatorSet = new AnimatorSet();
			animatorSet.setInterpolator(this.interpolator);
			animatorSet.setDuration(animationDuration);
			ObjectAnimator contentAnimator;
			contentAnimator = ObjectAnimator.ofFloat(this.contentView, View.X, this.contentView.getX(), 0f);
			ObjectAnimator menuAnimator = ObjectAnimator.ofFloat(this.menuView, View.X, this.menuView.getX(), this.mode == closedState ? -this.menuView.getMeasuredWidth() : this.menuView.getX());
			animatorSet.playTogether(contentAnimator, menuAnimator);
			animatorSet.start();
		} else {
			this.contentView.setX(0f);
			if (this.mode == closedState) {
				this.menuView.setX(-this.menuView.getMeasuredWidth());
			}
		}

	}

	/**
	 * Worked case with a menu width of 300: a content x of 120 is below 150, so the content goes
	 * to 0 and the menu to -300. A content x of 200 opens it, with the content at 300 and the menu
	 * at 0.
	 */
	private void snapToNearestState() {
		float x = this.contentView.getX();
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.setInterpolator(this.interpolator);
		animatorSet.setDuration(animationDuration);
		ObjectAnimator contentAnimator;
		ObjectAnimator menuAnimator;
		final boolean closed;
		// Integer division rounds the halfway point down, so a width of 301 gives 150.
		if (x < (float) (this.menuView.getMeasuredWidth() / 2)) {
			contentAnimator = ObjectAnimator.ofFloat(this.contentView, View.X, x, 0.0F);
			Intrinsics.checkExpressionValueIsNotNull(contentAnimator, "ObjectAnimator.ofFloat<View>(top, View.X, x, 0f)");
			menuAnimator = ObjectAnimator.ofFloat(this.menuView, View.X, menuView.getX(), -(float)menuView.getMeasuredWidth());
			Intrinsics.checkExpressionValueIsNotNull(menuAnimator, "ObjectAnimator.ofFloat<V\u2026.measuredWidth.toFloat())");
			closed = true;
		} else {
			contentAnimator = ObjectAnimator.ofFloat(this.contentView, (Property)View.X, x, (float)this.menuView.getMeasuredWidth());
			Intrinsics.checkExpressionValueIsNotNull(contentAnimator, "ObjectAnimator.ofFloat<V\u2026.measuredWidth.toFloat())");
			menuAnimator = ObjectAnimator.ofFloat(this.menuView, View.X, menuView.getX(), 0f);
			Intrinsics.checkExpressionValueIsNotNull(menuAnimator, "ObjectAnimator.ofFloat<V\u2026nu, View.X, menu!!.x, 0f)");
			closed = false;
		}

		animatorSet.playTogether((Animator)contentAnimator, (Animator)menuAnimator);
		// The listener is checked when the snap starts, so one set after this point is not told
		// about this snap. The callback reads the field again when the animation ends.
		if (this.listener != null) {
			animatorSet.addListener(new AnimatorEndListener() {
				public void onAnimationEnd(Animator animation) {
					Intrinsics.checkParameterIsNotNull(animation, "animation");
					if (closed) {
						SwipeListener currentListener = listener;
						if (currentListener == null) {
							Intrinsics.throwNpe();
						}

						currentListener.onClosed();
					} else {
						SwipeListener currentListener = listener;
						if (currentListener == null) {
							Intrinsics.throwNpe();
						}

						currentListener.onOpened();
					}

				}
			});
		}

		animatorSet.start();
	}

	/**
	 * Mode other than 0: content sits between 0 and minus the menu width. With a width of 300, an
	 * x of -160 passes -150 and opens to -300; an x of -150 closes to 0. No listener is notified
	 * here.
	 */
	private void snapToStickyState() {
		float x = this.contentView.getX();
		if (x < (float) (this.menuView.getMeasuredWidth() / 2) * -1.0F) {
			ObjectAnimator openAnimator = ObjectAnimator.ofFloat(this.contentView, View.X, x, -(float)this.menuView.getMeasuredWidth()).setDuration(animationDuration);
			openAnimator.setInterpolator(this.interpolator);
			openAnimator.start();
		} else {
			ObjectAnimator closeAnimator = ObjectAnimator.ofFloat(this.contentView, View.X, x, 0.0F).setDuration(animationDuration);
			closeAnimator.setInterpolator(this.interpolator);
			closeAnimator.start();
		}

	}

	private void dragBy(float distance) {
		if (this.mode == 0) {
			this.dragFreely(distance);
		} else {
			this.dragClamped(distance);
		}

	}

	/**
	 * Worked case with a menu width of 300: content at 250 dragged by 80 gives 330, clamped to
	 * 300, and the menu lands at 0. Dragging to -20 clamps to 0 and puts the menu at -300.
	 */
	private void dragFreely(float distance) {
		float newX = this.contentView.getX() + distance;
		if (newX < 0.0F) {
			newX = 0.0F;
		} else if (newX > (float)this.menuView.getMeasuredWidth()) {
			newX = menuView.getMeasuredWidth();
		}

        contentView.setX(newX);
		this.menuView.setX(newX - (float)this.menuView.getMeasuredWidth());
	}

	private void dragClamped(float distance) {
		// The int cast truncates toward zero, so -10.7 becomes -10 and fractional drag steps are
		// lost.
		int newX = (int)(contentView.getX() + distance);
		int minX = -this.menuView.getMeasuredWidth();
		int clampedX;
		if (newX > 0) {
			clampedX = 0;
		} else if (newX < minX) {
			clampedX = minX;
		} else {
			clampedX = newX;
		}

		this.contentView.setX((float) clampedX);
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}

	public static final SwipeActionsLayout.Companion companion = new Companion(null);
}
