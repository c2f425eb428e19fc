// Stand-in for WallpaperBoard's PreloadingGridLayoutManager (com.dm.wallpaper.board.ui), a library
// that no registry serves: a vertical grid that lays out one extra screen of rows beyond the visible
// area, so images of the next rows start loading before they scroll in.
package com.dm.wallpaper.board.ui;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

public class PreloadingGridLayoutManager extends GridLayoutManager {

    public PreloadingGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    protected int getExtraLayoutSpace(RecyclerView.State state) {
        return getHeight();
    }
}
