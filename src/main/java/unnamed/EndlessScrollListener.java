/*
 * Requests the next page of data as a RecyclerView scrolls near its end. Each scroll callback
 * compares the item count with the count seen at the last load, and the loading flag stays set
 * until new items arrive. Subclasses receive the next page number and the current item count in
 * onLoadMore.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private int currentPage;
    RecyclerView.LayoutManager layoutManager;
    private boolean loading;
    private int previousTotalItemCount;
    private int startingPageIndex;
    /**
     * A load starts once fewer than this many items remain past the last visible position.
     */
    private int visibleThreshold;

    public abstract void onLoadMore(int i, int i2);

    public EndlessScrollListener(LinearLayoutManager linearLayoutManager) {
        this.visibleThreshold = 6;
        this.currentPage = 0;
        this.previousTotalItemCount = 0;
        this.loading = true;
        this.startingPageIndex = 0;
        this.layoutManager = linearLayoutManager;
    }

    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        int itemCount = this.layoutManager.getItemCount();
        int findLastVisibleItemPosition;
        // Other layout managers give position 0, so loading then fires only while the list holds
        // fewer than six items.
        if (this.layoutManager instanceof LinearLayoutManager) {
            findLastVisibleItemPosition = ((LinearLayoutManager) this.layoutManager).findLastVisibleItemPosition();
        } else {
            findLastVisibleItemPosition = 0;
        }
        // The list shrank, for example because it was cleared. Paging restarts from the starting
        // index, and an empty list is treated as still loading.
        if (itemCount < this.previousTotalItemCount) {
            this.currentPage = this.startingPageIndex;
            this.previousTotalItemCount = itemCount;
            if (itemCount == 0) {
                this.loading = true;
            }
        }
        // New items arrived since the last request, which ends the pending load. This also clears
        // the initial loading state once the first items appear.
        if (this.loading && itemCount > this.previousTotalItemCount) {
            this.loading = false;
            this.previousTotalItemCount = itemCount;
        }
        // Example: with 20 items and position 15 last visible, 15 + 6 = 21 > 20, so page 1 is
        // requested with count 20. At position 14, 20 is not greater than 20, so nothing happens.
        if (!this.loading && findLastVisibleItemPosition + this.visibleThreshold > itemCount) {
            this.currentPage++;
            onLoadMore(this.currentPage, itemCount);
            // Blocks further requests until the item count rises above the count stored at the
            // last load.
            this.loading = true;
        }
    }
}
