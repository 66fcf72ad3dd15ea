/*
 * Sets horizontal spacing between RecyclerView items. The first item gets the outer gap on its
 * left, the last item gets it on its right, and each shared edge receives mid from both
 * neighbours. Every item also gets the same top offset.
 */
package com.heytap.yoli.plugin.searchvideo.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int mid;
    private int leftAndRight;
    private int top;

    public SpacesItemDecoration(int mid, int leftAndRight, int top) {
        this.mid = mid;
        this.leftAndRight = leftAndRight;
        this.top = top;
    }

    @Override
    public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Example: mid 8 and leftAndRight 16 give 16 px at each outer end and 16 px between
        // neighbours. A lone item matches this first branch, so its right side gets mid.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = leftAndRight;
            outRect.right = mid;
        } else if (parent.getChildAdapterPosition(view) == parent.getLayoutManager().getItemCount() - 1) {
            outRect.left = mid;
            outRect.right = leftAndRight;
        } else {
            outRect.right = outRect.left = mid;
        }
        outRect.top = top;
    }

}
