// Stand-in for overscroll-decor (me.everything:overscroll-decor-android), which no registry serves:
// the bounce effect along the vertical axis.
package me.everything.android.ui.overscroll;

import android.view.MotionEvent;
import android.view.View;

import me.everything.android.ui.overscroll.adapters.IOverScrollDecoratorAdapter;

public class VerticalOverScrollBounceEffectDecorator extends OverScrollBounceEffectDecoratorBase {

    public VerticalOverScrollBounceEffectDecorator(IOverScrollDecoratorAdapter viewAdapter,
            float touchDragRatioFwd, float touchDragRatioBck, float decelerateFactor) {
        super(viewAdapter, View.TRANSLATION_Y, touchDragRatioFwd, touchDragRatioBck, decelerateFactor);
    }

    @Override
    protected float getPosition(MotionEvent event) {
        return event.getY();
    }
}
