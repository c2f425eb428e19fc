package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Turns vertical touch moves into drag and settle callbacks. A qualifying move enters DRAGGING, up
 * or cancel enters SETTLING, and a down can resume dragging.
 */
public class SwipeController {

    /**
     * The state of the swipe at a given time
     */
    enum DragState {
        IDLE, DRAGGING, SETTLING
    }

    /**
     * Callbacks for when major swipe events occur
     */
    public interface Callback {
        /**
         * Called while dragging when the vertical distance has changed.
         *
         * @param distance the vertical drag distance minus the drag offset
         * @param velocity the current smoothed velocity
         */
        boolean onDragDelta(float distance, float velocity);

        /**
         * Called when dragging ends and settling begins
         * @param settle true if the magnitude of the velocity is greater than 1
         */
        void onScroll(float velocity, boolean settle);

        void onSettlingChanged(boolean settle);
    }


    private DragState state = DragState.IDLE;

    private float touchSlop;

    public float downX;
    public float downY;

    public float prevY;
    public float prevDy;
    public float dx;
    public float dy;

    public float velocity;

    public long lastEventTime;

    /**
     * Plus or minus touchSlop, subtracted from dy so the reported distance starts near zero
     * instead of jumping by the slop.
     */
    private float dragOffset;

    private boolean canInterrupt;
    /**
     * Bit mask of allowed directions: 1 lets upward drags start, 2 downward, 3 both.
     */
    private int directions;

    Callback callback;


    public SwipeController(Context context) {
        // factor in touch sensitivity. The greater this value, the more the user
        // has to swipe in order to register as a dragging event
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * The offset is computed first because updateDragOffset reads the old state. State is assigned
     * last, so callbacks still see the previous state.
     */
    private void setState(DragState newState) {
        if (newState == DragState.DRAGGING) {
            updateDragOffset();
            if (this.state == DragState.IDLE) {
                // notify that the dragging has begun
                notifyDragging(false);
            } else if (this.state == DragState.SETTLING) {
                notifyDragging(true);
            }
        }

        if (newState == DragState.SETTLING) {
            // the user has finished dragging
            notifySettle();
        }

        this.state = newState;
    }

    public boolean isActive() {
        return this.state == DragState.DRAGGING || this.state == DragState.SETTLING;
    }

    public boolean isSettling() {
        return this.state == DragState.SETTLING;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setDirections(int directions, boolean canInterrupt) {
        this.directions = directions;
        this.canInterrupt = canInterrupt;
    }

    /**
     * Determines whether we should start dragging or not: the vertical movement has to exceed
     * the touch slop, dominate the horizontal movement and go in an enabled direction
     * (bit 2 for downwards, bit 1 for upwards).
     */
    private boolean shouldStartDrag() {
        if (Math.abs(dy) < touchSlop) {
            return false;
        }
        // Ties go to vertical: dx 10 and dy 10 still start a drag.
        if (Math.max(Math.abs(dx), 1f) > Math.abs(dy)) {
            return false;
        }
        if ((directions & 2) > 0 && dy > 0) {
            return true;
        }
        if ((directions & 1) > 0 && dy < 0) {
            return true;
        }

        return false;
    }


    /**
     * Always consumes the event. getAction() keeps pointer-index bits, so multi-touch actions
     * match no case but still update prevDy and prevY.
     */
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dy = prevDy = 0;
                velocity = 0f;

                // dy is already 0 here, and an interrupting drag resumes with a zero offset.
                if (state == DragState.SETTLING && canInterrupt) {
                    setState(DragState.DRAGGING);
                }

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == DragState.DRAGGING) {
                    // notify that the user has ended a touch up event
                    setState(DragState.SETTLING);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                dx = event.getX() - downX;
                dy = event.getY() - downY;

                // Runs before the drag checks so callbacks on this move see the updated velocity.
                updateVelocity(event);

                // Once dragging, the start rules are not rechecked, so later horizontal or
                // reversed moves keep dragging.
                if (state != DragState.DRAGGING && shouldStartDrag()) {
                    setState(DragState.DRAGGING);
                }
                if (state == DragState.DRAGGING) {
                    // notify that an update has occurred to the offset
                    applyDragOffset();
                }

                break;
        }

        prevDy = dy;

        prevY = event.getY();

        return true;
    }

    /**
     * Notify the caller that dragging has started.
     * @param settle true if the drag interrupted a settling state
     * @return always true
     */
    private boolean notifyDragging(boolean settle) {
        // Starting from IDLE reports true, resuming from SETTLING reports false. callback must be
        // set before the first drag.
        callback.onSettlingChanged(!settle);
        return true;
    }

    /**
     * Sets the drag offset to the touch slop in the direction of the current swipe.
     */
    private void updateDragOffset() {
        if (state == DragState.SETTLING && canInterrupt) {
            // the user is interrupting the dragging
            dragOffset = 0f;
        } else if (dy > 0) {
            dragOffset = touchSlop;
        } else {
            dragOffset = -touchSlop;
        }
    }

    /**
     * Apply the drag delta to the view.
     * @return The callback's result if the distance changed, true otherwise
     */
    private boolean applyDragOffset() {
        // Skips the callback when dy is unchanged, for example on a purely horizontal move.
        float newDy = dy - prevDy;
        if (newDy != 0) {
            return callback.onDragDelta(dy - dragOffset, velocity);
        }

        return true;
    }

    /**
     * Notify the caller that the drawer has started settling.
     */
    private void notifySettle() {
        // settle when the magnitude of the velocity is greater than 1
        callback.onScroll(velocity, Math.abs(velocity) > 1f);
    }


    /**
     * Update the current velocity of the event.
     * @param event the current move event
     * @return the new velocity
     */
    private float updateVelocity(MotionEvent event) {
        float distance = event.getY() - prevY;
        return computeVelocity(distance, event.getEventTime());
    }

    /**
     * In case you want to compute velocity externally and just access the value here
     * @param distance the distance moved since the previous event
     * @param time the time of the event
     */
    public float computeVelocity(float distance, long time) {
        // Event times are milliseconds, so velocity is pixels per millisecond; the settle
        // threshold of 1 is 1000 px/s.
        long prevTime = lastEventTime;
        lastEventTime = time;
        long deltaTime = lastEventTime - prevTime;

        float newVelocity = 0f;
        // A zero or negative gap yields a zero sample instead of dividing by zero.
        if (deltaTime > 0) {
            newVelocity = distance / deltaTime;
        }

        // if the velocity is 0, then update the current velocity to the last measured velocity
        // otherwise, blend the previous velocity with the current one
        if (Math.abs(velocity) < 0.001f) {
            velocity = newVelocity;

        } else {
            // Example: a 16 ms gap gives alpha 16 / 31.9, about 0.5, so the new sample counts for
            // roughly half.
            float alpha = dampen(deltaTime);

            velocity = lerp(velocity, newVelocity, alpha);
        }
        return velocity;
    }

    /**
     * Dampen the input value according to the time constant
     * @param time the elapsed time
     * @return the blending factor for the new value
     */
    private static float dampen(float time) {
        // 1 / (2π · 10 Hz) is 0.0159 s, written here as 15.9 ms to match event times.
        final float TIME_CONSTANT = 15.915494f; // = 1 / 2pi * fc (fc = 10hz)
        return time / (TIME_CONSTANT + time);
    }

    /**
     * Linear interpolation between v0 and v1
     * @param v0 The beginning value
     * @param v1 The end value
     * @param t The fraction between the begin and end value
     * @return The linearly interpolated value between v0 and v1
     */
    private static float lerp(float v0, float v1, float t) {
        return (1 - t) * v0 + t * v1;
    }
}
