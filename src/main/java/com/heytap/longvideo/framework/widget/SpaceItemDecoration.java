package com.heytap.longvideo.framework.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the items of the episode lists of the download and cast dialogs.
 * <ul>
 * <li>{@link #TYPE_VERTICAL}: a gap under every item but the last;</li>
 * <li>{@link #TYPE_HORIZONTAL}: a gap after every item but the last;</li>
 * <li>{@link #TYPE_GRID}: {@code spanCount} columns with the gap between columns and between rows.</li>
 * </ul>
 * {@code edge} is put before the first and after the last row or item.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public static final int TYPE_VERTICAL = 1;
    public static final int TYPE_HORIZONTAL = 2;
    public static final int TYPE_GRID = 3;

    private final int space;
    private final int type;
    private int spanCount;
    private final int edge;

    public SpaceItemDecoration(int space, int type, int spanCount, int edge) {
        this.space = space;
        this.type = type;
        this.spanCount = spanCount;
        this.edge = edge;
    }

    /** For grids whose column count changes with the window; takes effect on the next layout. */
    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int count = state.getItemCount();
        boolean last = position == count - 1;
        switch (type) {
            case TYPE_HORIZONTAL:
                outRect.left = position == 0 ? edge : 0;
                outRect.right = last ? edge : space;
                break;
            case TYPE_GRID:
                int span = Math.max(spanCount, 1);
                int column = position % span;
                // each column gives up the same width, so all cells stay equal
                outRect.left = column * space / span;
                outRect.right = space - (column + 1) * space / span;
                int row = position / span;
                int lastRow = (count - 1) / span;
                outRect.top = row == 0 ? edge : 0;
                outRect.bottom = row == lastRow ? edge : space;
                break;
            case TYPE_VERTICAL:
            default:
                outRect.top = position == 0 ? edge : 0;
                outRect.bottom = last ? edge : space;
                break;
        }
    }
}
