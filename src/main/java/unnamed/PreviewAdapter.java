/*
 * Fills a grid with itemRatio empty preview cells. Each cell's height is the layout manager's
 * height divided by the row count, which is itemRatio divided by the span count. setItemRatio
 * changes both the cell count and the row count, then triggers a full rebind. Height is set when a
 * holder is created and again on every bind, so recycled cells pick up a new ratio or manager
 * height.
 */
package unnamed;

import com.brilaro.supadupa.R;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class PreviewAdapter extends RecyclerView.Adapter {
    private final GridLayoutManager layoutManager;

    private int itemRatio;

    public PreviewAdapter(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public final GridLayoutManager getLayoutManager() {
        return this.layoutManager;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindHolder((PreviewHolder) holder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public final int getItemRatio() {
        return this.itemRatio;
    }

    public final void setItemRatio(int value) {
        this.itemRatio = value;
        notifyDataSetChanged();
    }

    public final class PreviewHolder extends RecyclerView.ViewHolder {

        public PreviewHolder(View view) {
            super(view);
            int h = PreviewAdapter.this.getLayoutManager().getHeight();
            // Default params come from the grid manager, so the cell gets GridLayoutManager params
            // before its height is overwritten.
            view.setLayoutParams(PreviewAdapter.this.getLayoutManager().generateDefaultLayoutParams());
            // Integer division throughout: with height 1200, itemRatio 12 and 3 spans, 12 / 3
            // gives 4 rows and each cell is 1200 / 4 = 300 pixels tall, while itemRatio 10 on 3
            // spans also yields 3 rows and cells of 400.
            view.getLayoutParams().height = h / (PreviewAdapter.this.getItemRatio() / PreviewAdapter.this.getLayoutManager().getSpanCount());
       }
    }

    public PreviewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_preview_cell, parent, false);
        return new PreviewHolder(view);
    }

    @Override
    public int getItemCount() {
        // itemRatio also serves as the number of cells.
        return itemRatio;
    }

    public void bindHolder(PreviewHolder holder, int position) {
        int h = getLayoutManager().getHeight();
        holder.itemView.getLayoutParams().height = h / (getItemRatio() / getLayoutManager().getSpanCount());
    }
}
