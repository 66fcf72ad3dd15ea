/*
 * Tells a GridLayoutManager how many spans each detail item takes, by reading the style type of
 * the item at that position in the adapter's data list. Wide layouts use fixed widths, while
 * narrow layouts ask GridSpacingHelper using the current spanCount, which setSpanCount can replace
 * after construction.
 */
package com.heytap.longvideo.detail.ui.recycler;

import androidx.recyclerview.widget.GridLayoutManager;

import app.util2.GridSpacingHelper;

import com.heytap.longvideo.detail.ui.adapter.FilmDetailAdapter;
import com.heytap.video.unified.biz.entity.DrareVanContentEntity;

public class FilmDetailSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private FilmDetailAdapter adapter;
    /**
     * Full-row width, returned for a null adapter, an out-of-range position and any style other
     * than 12 or 13.
     */
    private final int DEFAULT_SPAN_SIZE;
    private final boolean isWide;
    private int spanCount;

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public FilmDetailSpanSizeLookup(FilmDetailAdapter adapter, int spanCount, boolean isWide) {
        this.adapter = adapter;
        this.DEFAULT_SPAN_SIZE = 24;
        this.spanCount = spanCount;
        this.isWide = isWide;
    }

    @Override
    public int getSpanSize(int position) {
        if (adapter == null) {
            return DEFAULT_SPAN_SIZE;
        }
        adapter.getDataList();
        // Positions below zero or at or above the list size fall back to the full 24-span width; the
        // upper check keeps position equal to size out.
        if (position >= 0 && position < adapter.getDataList().size()) {
            // Every list entry must be a DrareVanContentEntity, or this cast throws
            // ClassCastException.
            int styleType = ((DrareVanContentEntity) adapter.getDataList().get(position)).getStyleType();
            switch (styleType) {
                case 12:
                    // In wide mode, style 12 takes 12 of the 24-span full width (half) and style
                    // 13 takes 8 (a third).
                    return isWide ? 12 : GridSpacingHelper.INSTANCE.getLineCount(spanCount);
                default:
                    break;
                case 13:
                    return isWide ? 8 : GridSpacingHelper.INSTANCE.getOffsetUnit(spanCount);
            }
            return DEFAULT_SPAN_SIZE;
        } else {
            return DEFAULT_SPAN_SIZE;
        }
    }
}
