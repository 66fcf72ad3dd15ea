/*
 * Gives each item of a special-content page its span width from the item type and the fixed span
 * count. Item type 112 takes GridSpacingHelper's offset unit and type 114 its line count. Every
 * other type, and any position outside SpecialPageAdapter's data list, gets 24. The item types
 * match those in FilmSpecialItemDecoration, so card widths and spacing agree.
 */
package com.heytap.longvideo.home.ui.recycleview;

import androidx.recyclerview.widget.GridLayoutManager;

import app.util2.GridSpacingHelper;

import com.heytap.longvideo.home.ui.adapter.SpecialPageAdapter;
import com.heytap.longvideo.home.viewmodel.bean.FilmSpecialItemEntity;

public class FilmSpecialSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private final SpecialPageAdapter adapter;
    private final int spanCount;
    private final int defaultSpanSize;

    public FilmSpecialSpanSizeLookup(SpecialPageAdapter adapter, int spanCount) {
        this.adapter = adapter;
        // The default is 24 whatever spanCount is passed in.
        this.defaultSpanSize = 24;
        this.spanCount = spanCount;
    }

    @Override
    public int getSpanSize(int position) {
        if (adapter == null || adapter.getDataList() == null) {
            return defaultSpanSize;
        } else if (position < 0 || position >= adapter.getDataList().size()) {
            return defaultSpanSize;
        }
        // Every entry in the data list must be a FilmSpecialItemEntity, or this cast throws
        // ClassCastException.
        FilmSpecialItemEntity entity = (FilmSpecialItemEntity) adapter.getDataList().get(position);
        switch (entity.getItemType()) {
            case 112:
                return GridSpacingHelper.INSTANCE.getOffsetUnit(spanCount);
            case 114:
                return GridSpacingHelper.INSTANCE.getLineCount(spanCount);
            default:
                return defaultSpanSize;
        }
    }
}
