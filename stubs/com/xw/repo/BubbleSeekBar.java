// Stand-in for woxingxiao's BubbleSeekBar (com.xw.repo:bubbleseekbar), which no registry serves:
// a seek bar over a float range [min, max] with a change listener. It draws as a plain SeekBar,
// without the bubble.
package com.xw.repo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Unlike the library's bar, whose float progress is continuous by default, this one keeps 100
 * integer steps: with min 0 and max 10, build() turns progress 3.14 into step 31, which
 * getProgressFloat reads back as 3.1.
 */
public class BubbleSeekBar extends SeekBar {

    // Steps between min and max
    private static final int STEPS = 100;

    private float min = 0f;
    private float max = 100f;
    private OnProgressChangedListener listener;
    private final BubbleConfigBuilder configBuilder = new BubbleConfigBuilder();

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.seekBarStyle);
        setMax(STEPS);
        // Unlike the library's bar, this one inherits setOnSeekBarChangeListener from SeekBar, and
        // calling it would replace this forwarding listener.
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) {
                    listener.onProgressChanged(BubbleSeekBar.this, Math.round(getProgressFloat()), getProgressFloat());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.getProgressOnActionUp(BubbleSeekBar.this, Math.round(getProgressFloat()), getProgressFloat());
                    listener.getProgressOnFinally(BubbleSeekBar.this, Math.round(getProgressFloat()), getProgressFloat());
                }
            }
        });
    }

    public BubbleConfigBuilder getConfigBuilder() {
        return configBuilder;
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    public float getProgressFloat() {
        return min + (max - min) * getProgress() / STEPS;
    }

    private void apply(BubbleConfigBuilder config) {
        min = config.min;
        max = config.max;
        float range = max - min;
        setProgress(range == 0f ? 0 : Math.round((config.progress - min) / range * STEPS));
    }

    public interface OnProgressChangedListener {

        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);
    }

    /**
     * Collects min, max and progress; build() applies them to the bar.
     */
    public class BubbleConfigBuilder {

        float min = 0f;
        float max = 100f;
        float progress = 0f;

        public BubbleConfigBuilder min(float min) {
            this.min = min;
            return this;
        }

        public BubbleConfigBuilder max(float max) {
            this.max = max;
            return this;
        }

        public BubbleConfigBuilder progress(float progress) {
            this.progress = progress;
            return this;
        }

        public void build() {
            apply(this);
        }
    }
}
