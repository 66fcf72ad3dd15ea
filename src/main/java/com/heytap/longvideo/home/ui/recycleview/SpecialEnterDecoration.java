/*
 * Pads the first item's left side and the last item's right side by edgeSpacing for non-grid
 * layouts, while grid layouts get no offsets. A one-item list gets only the left padding, because
 * position 0 is checked first.
 */
package com.heytap.longvideo.home.ui.recycleview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.common.utils.ConvertUtils;

public class SpecialEnterDecoration extends RecyclerView.ItemDecoration {

    /**
     * Public and read on every getItemOffsets call, so a new value applies at the next layout.
     */
    public int edgeSpacing = ConvertUtils.dp2px(16f);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            return;
        }

        if (position == 0) {
            outRect.left = edgeSpacing;
        } else if (parent.getAdapter().getItemCount() - 1 == position) {
            outRect.right = edgeSpacing;
        }
    }
}
