/*
 * A card container that can shift itself sideways after layout and always reports that it can
 * scroll horizontally.
 */
package com.heytap.yoli.noticeview;

import android.content.Context;
import android.util.AttributeSet;

import com.garberex.appcompat.cardview.COUICardView;

public class RecommendViewContainer extends COUICardView {
    private int horizontalOffset;
    public RecommendViewContainer(Context context) {
        super(context);
    }

    public RecommendViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHorizontalOffset(int horizontalOffset) {
        // Storing the offset does not request a layout, so a new value shows only on the next
        // layout pass.
        this.horizontalOffset = horizontalOffset;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs after super has placed the view, so each pass shifts from the freshly computed
        // position and the offset does not pile up across passes.
        offsetLeftAndRight(horizontalOffset);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // Answers yes for both directions, whatever the content.
        return true;
    }
}
