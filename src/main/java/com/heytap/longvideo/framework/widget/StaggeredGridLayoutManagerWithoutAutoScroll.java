package com.heytap.longvideo.framework.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Staggered grid layout manager that refuses every request to scroll a child rectangle on
 * screen, so focus changes or child requests never make the list jump.
 */
public class StaggeredGridLayoutManagerWithoutAutoScroll extends StaggeredGridLayoutManager {

    public StaggeredGridLayoutManagerWithoutAutoScroll(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    @Override
    public boolean requestChildRectangleOnScreen(@NonNull RecyclerView parent, @NonNull View child, @NonNull Rect rect, boolean immediate) {
        return false;
    }

    @Override
    public boolean requestChildRectangleOnScreen(@NonNull RecyclerView parent, @NonNull View child, @NonNull Rect rect, boolean immediate, boolean focusedChildVisible) {
        return false;
    }
}
