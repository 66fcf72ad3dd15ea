/*
 * A GridLayoutManager whose constructors only pass their arguments to the superclass. It turns
 * down every request to bring a child rectangle on screen, so the RecyclerView does not scroll by
 * itself when a child takes focus or asks to be shown.
 */
package com.heytap.longvideo.framework.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public class GridLayoutManagerWithoutAutoScroll extends GridLayoutManager {
    public GridLayoutManagerWithoutAutoScroll(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public GridLayoutManagerWithoutAutoScroll(Context context, int spanCount) {
        super(context, spanCount);
    }

    public GridLayoutManagerWithoutAutoScroll(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * Returning false reports that no scroll took place, and the list stays where it is.
     */
    @Override
    public boolean requestChildRectangleOnScreen(@NonNull @NotNull RecyclerView parent, @NonNull @NotNull View child, @NonNull @NotNull Rect rect, boolean immediate) {
        return false;
    }

    /**
     * This overload also takes the focused-child flag. Both overloads are overridden because
     * RecyclerView may call either one.
     */
    @Override
    public boolean requestChildRectangleOnScreen(@NonNull @NotNull RecyclerView parent, @NonNull @NotNull View child, @NonNull @NotNull Rect rect, boolean immediate, boolean focusedChildVisible) {
       return false;
    }
}
