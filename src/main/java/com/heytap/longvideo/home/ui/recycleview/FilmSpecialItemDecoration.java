/*
 * Sets the spacing around each card of a special-content page. The item's adapter position is
 * looked up in SpecialPageAdapter's data list. Item type 112 takes GridSpacingHelper's column
 * count as the offset size, and type 114 takes its spacing count. Any other type uses 0. The
 * helper then writes the spacing into outRect from the entity's own position field and that size.
 */
package com.heytap.longvideo.home.ui.recycleview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.GridSpacingHelper;

import com.heytap.longvideo.home.ui.adapter.SpecialPageAdapter;
import com.heytap.longvideo.home.viewmodel.bean.FilmSpecialItemEntity;

public class FilmSpecialItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final SpecialPageAdapter adapter;


    public FilmSpecialItemDecoration(SpecialPageAdapter adapter, int spanCount) {
        this.adapter = adapter;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // During removal animations this can return RecyclerView.NO_POSITION (-1). The range check
        // below then leaves outRect untouched.
        int itemPosition = parent.getChildAdapterPosition(view);
        if (adapter == null || adapter.getDataList() == null) {
            return;
        }
        if (itemPosition < 0 || itemPosition >= adapter.getDataList().size()) {
            return;
        }
        // Every entry in the data list must be a FilmSpecialItemEntity, or this cast throws
        // ClassCastException.
        FilmSpecialItemEntity data = (FilmSpecialItemEntity) adapter.getDataList().get(itemPosition);
        int offsetSize = 0;
        switch (data.getItemType()) {
            case 112:
                offsetSize = GridSpacingHelper.INSTANCE.getColumnCount(spanCount);
                break;
            case 114:
                offsetSize = GridSpacingHelper.INSTANCE.getSpacingCount(spanCount);
                break;
            default:
                break;
        }
        // Uses the entity's position field, not itemPosition. The entity's position decides where
        // the item sits for spacing.
        GridSpacingHelper.INSTANCE.applySpacing(outRect, data.position, offsetSize);

    }
}
