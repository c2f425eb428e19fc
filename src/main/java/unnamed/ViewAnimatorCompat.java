/*
 * Builder collects an interpolator and a listener, and start() picks the animation: no listener
 * means fade, a listener means pop. Both first cancel whatever is already running on the view, and
 * both drive the view's own ViewPropertyAnimator. The pop chains two stages through PopListener,
 * and each stage starts only when the previous one ended without being cancelled.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.animation.Interpolator;

/**
 * Small view animations. Without a listener, start() fades the view out (then hides it) when it is
 * shown, and shows and fades it in when it is not. With a listener, start() pops the view: it
 * shrinks away (onMiddle is where the content is swapped) and grows back.
 */
public final class ViewAnimatorCompat {
    private static final long DURATION = 300;

    private ViewAnimatorCompat() {
    }

    /**
     * animate and of are the same factory, just as interpolator/setInterpolator and
     * listener/setListener are pairs of aliases.
     */
    public static Builder animate(View view) {
        return new Builder(view);
    }

    public static Builder of(View view) {
        return new Builder(view);
    }

    /**
     * Told how an animation goes; every method does nothing unless overridden.
     */
    public interface Listener {
        default void onStart() {
        }

        default void onMiddle() {
        }

        default void onEnd() {
        }

        default void onAnimationEnd() {
        }

        default void onAnimationCancel() {
        }
    }

    public static final class Builder {
        private final View view;
        private Interpolator interpolator;
        private Listener listener;

        private Builder(View view) {
            this.view = view;
        }

        public Builder interpolator(Interpolator interpolator) {
            this.interpolator = interpolator;
            return this;
        }

        public Builder setInterpolator(Interpolator interpolator) {
            return interpolator(interpolator);
        }

        public Builder listener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setListener(Listener listener) {
            return listener(listener);
        }

        public void start() {
            if (listener == null) {
                fade();
            } else {
                pop();
            }
        }

        private void fade() {
            // The visibility read before any change decides the direction. A VISIBLE view fades to
            // 0 and then goes GONE. An INVISIBLE or GONE view is set to alpha 0 and made VISIBLE,
            // then fades to 1.
            final boolean shown = view.getVisibility() == View.VISIBLE;
            if (!shown) {
                view.setAlpha(0f);
                view.setVisibility(View.VISIBLE);
            }
            // cancel stops a half-done run, and the setListener below replaces the animator's
            // earlier listener before the new alpha target starts.
            view.animate().cancel();
            view.animate().alpha(shown ? 0f : 1f).setDuration(DURATION).setInterpolator(interpolator)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (shown) {
                                view.setVisibility(View.GONE);
                            }
                        }
                    }).start();
        }

        private void pop() {
            listener.onStart();
            view.animate().cancel();
            // Shrinking takes DURATION / 2, which is 150 ms. View.animate() returns the same
            // animator each time, so the grow-back below keeps that duration and interpolator.
            view.animate().scaleX(0f).scaleY(0f).setDuration(DURATION / 2).setInterpolator(interpolator)
                    .setListener(new PopListener() {
                        @Override
                        void onDone() {
                            listener.onMiddle();
                            // onMiddle runs while the view is at scale 0, so a content swap made
                            // there is not seen.
                            view.animate().scaleX(1f).scaleY(1f).setListener(new PopListener() {
                                @Override
                                void onDone() {
                                    listener.onEnd();
                                    // onEnd and then onAnimationEnd are called, and only when both
                                    // stages finish without being cancelled.
                                    listener.onAnimationEnd();
                                }
                            }).start();
                        }
                    }).start();
        }

        private abstract class PopListener extends AnimatorListenerAdapter {
            private boolean cancelled;

            abstract void onDone();

            /**
             * Animator calls onAnimationCancel and then onAnimationEnd, so the flag keeps a
             * cancelled stage from starting the next one. Scale is reset to 1 so a cancelled pop
             * never leaves the view shrunk.
             */
            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
                view.setScaleX(1f);
                view.setScaleY(1f);
                listener.onAnimationCancel();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    onDone();
                }
            }
        }
    }
}
