package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Interpolator;

import com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator;

/**
 * Builds a property animation of one view, chain style: pick the target values, then build() the
 * animator for a set or start() it at once. Works on ViewPropertyObjectAnimator.
 */
public final class AnimatorBuilder {

    private final ViewPropertyObjectAnimator animator;

    private AnimatorBuilder(View view) {
        this.animator = ViewPropertyObjectAnimator.animate(view);
    }

    public static AnimatorBuilder animate(View view) {
        return new AnimatorBuilder(view);
    }

    public static AnimatorBuilder of(View view) {
        return new AnimatorBuilder(view);
    }

    public AnimatorBuilder alpha(float value) {
        animator.alpha(value);
        return this;
    }

    /** Scales both axes to the value. */
    public AnimatorBuilder scale(float value) {
        animator.scales(value);
        return this;
    }

    public AnimatorBuilder scaleX(float value) {
        animator.scaleX(value);
        return this;
    }

    public AnimatorBuilder scaleY(float value) {
        animator.scaleY(value);
        return this;
    }

    /** Moves the view to this x position: its caller slides a view back to its left edge. */
    public AnimatorBuilder translationX(float value) {
        animator.x(value);
        return this;
    }

    public AnimatorBuilder translationY(float value) {
        animator.translationY(value);
        return this;
    }

    public AnimatorBuilder y(float value) {
        animator.y(value);
        return this;
    }

    public AnimatorBuilder rotation(float value) {
        animator.rotation(value);
        return this;
    }

    public AnimatorBuilder duration(long duration) {
        animator.setDuration(duration);
        return this;
    }

    public AnimatorBuilder interpolator(Interpolator interpolator) {
        animator.setInterpolator(interpolator);
        return this;
    }

    public AnimatorBuilder setInterpolator(Interpolator interpolator) {
        return interpolator(interpolator);
    }

    public AnimatorBuilder setListener(Animator.AnimatorListener listener) {
        animator.addListener(listener);
        return this;
    }

    public AnimatorBuilder setUpdateListener(ValueAnimator.AnimatorUpdateListener listener) {
        animator.addUpdateListener(listener);
        return this;
    }

    public AnimatorBuilder onUpdate(ValueAnimator.AnimatorUpdateListener listener) {
        return setUpdateListener(listener);
    }

    /** Runs the action when the animation starts. */
    public AnimatorBuilder onStart(Runnable action) {
        animator.withStartAction(action);
        return this;
    }

    /** Runs the action when the animation ends. */
    public AnimatorBuilder onEnd(Runnable action) {
        animator.withEndAction(action);
        return this;
    }

    public AnimatorBuilder withEndAction(Runnable action) {
        return onEnd(action);
    }

    /** The animator, not yet started. */
    public ObjectAnimator build() {
        return animator.get();
    }

    public void start() {
        animator.start();
    }
}
