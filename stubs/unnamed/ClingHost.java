/*
 * Stand-in for the tutorial-overlay (showcase) library that this project wraps as ClingHost and
 * ClingBuilder (not served), written from its caller ClingHelper: shows a cling over the
 * activity's window.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ClingHost {

    private final Activity activity;
    private boolean cancelable;

    public ClingHost(Activity activity) {
        this.activity = activity;
    }

    /** Whether back closes the cling that shows. */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /**
     * Shows the cling at once (ClingHelper gives each host one cling).
     */
    public void add(final ClingBuilder cling) {
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        final FrameLayout overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(ColorTransforms.withAlpha(cling.backgroundColor, 220));
        overlay.setClickable(true);
        overlay.setFocusableInTouchMode(true);

        LinearLayout texts = new LinearLayout(activity);
        texts.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                activity.getResources().getDisplayMetrics());
        texts.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(activity);
        title.setText(cling.title);
        title.setTextColor(cling.accentColor);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        texts.addView(title);

        TextView description = new TextView(activity);
        description.setText(cling.description);
        description.setTextColor(Color.WHITE);
        description.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        texts.addView(description);

        // The texts go below the target when it sits in the upper half, above it otherwise.
        Rect target = new Rect();
        cling.target.getGlobalVisibleRect(target);
        boolean upperHalf = target.centerY() < decor.getHeight() / 2;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                upperHalf ? Gravity.TOP : Gravity.BOTTOM);
        if (upperHalf) {
            params.topMargin = target.bottom;
        } else {
            params.bottomMargin = Math.max(0, decor.getHeight() - target.top);
        }
        overlay.addView(texts, params);

        overlay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (cling.dismissOnTouch) {
                        decor.removeView(overlay);
                    }
                    if (cling.tapCall != null) {
                        cling.tapCall.invoke();
                    }
                }
                return true;
            }
        });
        overlay.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (cancelable && keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    decor.removeView(overlay);
                    return true;
                }
                return false;
            }
        });

        decor.addView(overlay, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        overlay.requestFocus();
    }
}
