package com.heytap.longvideo.detail.widget.dialog.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps of the definition (legibility) grid: 8dp between cells of a row and 12dp between rows,
 * taken from the cell's start side so the first cell of a row sits on the edge.
 */
public class FilmLegibilityItemDecoration extends RecyclerView.ItemDecoration {

    private static final int COLUMN_GAP_DP = 8;
    private static final int ROW_GAP_DP = 12;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        float density = view.getResources().getDisplayMetrics().density;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            int spanCount = grid.getSpanCount();
            int spanIndex = lookup.getSpanIndex(position, spanCount);
            int groupIndex = lookup.getSpanGroupIndex(position, spanCount);
            outRect.left = spanIndex == 0 ? 0 : Math.round(COLUMN_GAP_DP * density);
            outRect.top = groupIndex == 0 ? 0 : Math.round(ROW_GAP_DP * density);
        } else {
            outRect.top = position == 0 ? 0 : Math.round(ROW_GAP_DP * density);
        }
    }
}
