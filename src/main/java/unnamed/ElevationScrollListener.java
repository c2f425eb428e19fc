/*
 * Scroll listener that raises the elevation of a set of views as a RecyclerView scrolls away from
 * its top. The offset is read from BaseRecyclerView when available, otherwise summed from dy
 * values, then scaled linearly over a scroll range up to a maximum elevation taken from dimension
 * resources.
 */
package unnamed;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.android.launcher3.BaseRecyclerView;
import com.brilaro.supadupa.R;

import java.util.List;

public final class ElevationScrollListener extends RecyclerView.OnScrollListener {
    private final List<View> views;

    public ElevationScrollListener(List<? extends View> views) {
        super();
        this.views = (List<View>) views;

        // The first view's context supplies the resources, so the list must not be empty.
        Resources resources = this.views.get(0).getContext().getResources();
        maxElevation = resources.getDimension(R.dimen.notification_panel_elevation);
        scrollRange = resources.getDimension(R.dimen.fab_margin);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (recyclerView instanceof BaseRecyclerView) {
            // BaseRecyclerView reports an absolute offset; for other lists the offset is the sum
            // of every dy seen since this listener was attached.
            scrollY = ((BaseRecyclerView) recyclerView).getCurrentScrollY();
            updateElevation(scrollY);
        } else {
            scrollY += dy;
            updateElevation(scrollY);
        }
    }

    private final void updateElevation(int startOffset) {
        // Example: with scrollRange 40 and maxElevation 12, offset 20 gives progress 0.5 and
        // elevation 6; offset 100 is capped at 1.0, giving 12; a negative offset gives a negative
        // value that is clamped to 0.
        float progress = Math.min((float) startOffset, scrollRange) / scrollRange;
        float elevation = Math.max(maxElevation * progress, 0.0f);
        Log.d("SIE", "elevation " + elevation);
        for (View view : views) {
            // Views already at the target elevation are not set again.
            if (Float.compare(view.getElevation(), elevation) != 0) view.setElevation(elevation);
        }
    }

    private final float scrollRange;
    private final float maxElevation;
    private int      scrollY;
}
