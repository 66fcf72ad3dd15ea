package com.heytap.longvideo.home.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Linear layout manager that refuses every request to scroll a child rectangle on screen, so
 * focus changes or child requests never make the list jump.
 */
public class LinearLayoutManagerWithoutAutoScroll extends LinearLayoutManager {

    public LinearLayoutManagerWithoutAutoScroll(Context context) {
        super(context);
    }

    public LinearLayoutManagerWithoutAutoScroll(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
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
