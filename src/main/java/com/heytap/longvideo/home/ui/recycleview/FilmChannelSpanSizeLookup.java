/*
 * Gives each item of a film-channel grid its span width. The width depends on the item's style
 * type and the grid's current span count. Style 12 takes GridSpacingHelper's offset unit and style
 * 13 its line count. Every other style, and any position outside the adapter's list, gets a fixed
 * 24. setSpanCount lets the owner update the count when the grid changes.
 */
package com.heytap.longvideo.home.ui.recycleview;

import androidx.recyclerview.widget.GridLayoutManager;

import app.util2.GridSpacingHelper;

import com.heytap.video.unified.biz.entity.DrareVanContentEntity;
import com.heytap.yoli.longvideo.datalist.ui.adapter.FilmChannelAdapter;

public class FilmChannelSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private final FilmChannelAdapter adapter;
    private int spanCount;
    private final int defaultSpanSize;

    public FilmChannelSpanSizeLookup(FilmChannelAdapter adapter, int spanCount) {
        this.adapter = adapter;
        // The default span size is fixed at 24 and does not follow spanCount.
        this.defaultSpanSize = 24;
        this.spanCount = spanCount;
    }

    @Override
    public int getSpanSize(int position) {
        if (adapter == null || adapter.getItems() == null) {
            return defaultSpanSize;
        } else if (position < 0 || position >= adapter.getItems().size()) {
            return defaultSpanSize;
        }
        // Every item in the adapter's list must be a DrareVanContentEntity, or this cast throws
        // ClassCastException.
        DrareVanContentEntity entity = (DrareVanContentEntity) adapter.getItems().get(position);
        switch (entity.getStyleType()) {
            case 12:
                return GridSpacingHelper.INSTANCE.getOffsetUnit(spanCount);
            case 13:
                return GridSpacingHelper.INSTANCE.getLineCount(spanCount);
            default:
                return defaultSpanSize;
        }
    }

    /**
     * After a change, the GridLayoutManager only picks up the new sizes when it next asks for
     * them.
     */
    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }
}
