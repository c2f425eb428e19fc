// Stand-in for overscroll-decor (me.everything:overscroll-decor-android), which no registry serves:
// drags the view past either end of its content while the finger pulls outward, then springs it
// back when the finger lifts.
package me.everything.android.ui.overscroll;

import android.animation.ObjectAnimator;
import android.util.Property;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import me.everything.android.ui.overscroll.adapters.IOverScrollDecoratorAdapter;

/**
 * The library's decorator also offers detach and listeners for over-scroll state and updates. This
 * one only attaches, moves the view while a drag pulls past an end and springs it back on release.
 */
public abstract class OverScrollBounceEffectDecoratorBase implements View.OnTouchListener {
    protected static final int MAX_BOUNCE_BACK_DURATION_MS = 800;
    protected static final int MIN_BOUNCE_BACK_DURATION_MS = 200;

    protected final IOverScrollDecoratorAdapter viewAdapter;
    protected final Property<View, Float> translation;
    protected final float touchDragRatioFwd;
    protected final float touchDragRatioBck;
    protected final float decelerateFactor;

    private boolean overScrolling;
    private float lastPosition;
    private float offset;

    public OverScrollBounceEffectDecoratorBase(IOverScrollDecoratorAdapter viewAdapter, Property<View, Float> translation,
            float touchDragRatioFwd, float touchDragRatioBck, float decelerateFactor) {
        this.viewAdapter = viewAdapter;
        this.translation = translation;
        this.touchDragRatioFwd = touchDragRatioFwd;
        this.touchDragRatioBck = touchDragRatioBck;
        this.decelerateFactor = decelerateFactor;
        attach();
    }

    public void attach() {
        View view = getView();
        view.setOnTouchListener(this);
        view.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    public View getView() {
        return viewAdapter.getView();
    }

    protected abstract float getPosition(MotionEvent event);

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastPosition = getPosition(event);
                return false;
            case MotionEvent.ACTION_MOVE:
                float position = getPosition(event);
                float delta = position - lastPosition;
                lastPosition = position;
                if (!overScrolling) {
                    if ((delta > 0 && viewAdapter.isInAbsoluteStart())
                            || (delta < 0 && viewAdapter.isInAbsoluteEnd())) {
                        overScrolling = true;
                        offset = 0f;
                    } else {
                        return false;
                    }
                }
                // Pulling further out moves by touchDragRatioFwd, pulling back by touchDragRatioBck.
                boolean outward = offset == 0f ? true : Math.signum(delta) == Math.signum(offset);
                float newOffset = offset + delta / (outward ? touchDragRatioFwd : touchDragRatioBck);
                if (offset != 0f && Math.signum(newOffset) != Math.signum(offset)) {
                    newOffset = 0f;
                }
                offset = newOffset;
                translation.set(getView(), offset);
                if (offset == 0f) {
                    overScrolling = false;
                    return false;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!overScrolling) {
                    return false;
                }
                overScrolling = false;
                bounceBack();
                return true;
            default:
                return false;
        }
    }

    private void bounceBack() {
        View view = getView();
        float distance = Math.abs(offset);
        int duration = (int) Math.min(MAX_BOUNCE_BACK_DURATION_MS,
                Math.max(MIN_BOUNCE_BACK_DURATION_MS, distance * -decelerateFactor));
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, translation, 0f);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
        offset = 0f;
    }
}
