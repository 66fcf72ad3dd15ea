/*
 * Sets spacing on two-column cards in a staggered grid by writing margins into each child's layout
 * params rather than into outRect. Only items whose entity has one of the listed item types are
 * changed; every other item keeps its params.
 */
package com.heytap.yoli.longvideo.datalist.ui.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.feed.entity.FeedEntityUtilKt;
import app.util2.GridSpacingHelper;

import com.heytap.video.unified.biz.entity.DrareVanContentEntity;
import com.heytap.video.unified.biz.entity.UnifiedLongVideoCommonEntity;
import com.heytap.yoli.longvideo.datalist.ui.adapter.FilmListAdapter;

public class FilmListItemDecoration extends RecyclerView.ItemDecoration {
    private final FilmListAdapter adapter;

    public FilmListItemDecoration(FilmListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Returns without spacing for a detached view (position -1), a missing adapter or a
        // position past the end of the data list.
        if (adapter == null || position < 0 || position >= adapter.getDataList().size()) {
            return;
        }
        final DrareVanContentEntity feedsContent = adapter.getDataList().get(position);
        final UnifiedLongVideoCommonEntity entity = FeedEntityUtilKt.castTo(feedsContent, UnifiedLongVideoCommonEntity.class);
        if (entity == null) {
            return;
        }
        // two-column card item types
        if (entity.getItemType() == 39 || entity.getItemType() == 38 || entity.getItemType() == 46
            || entity.getItemType() == 56 || entity.getItemType() == 50
            || entity.getItemType() == 49) {
            // The cast requires a StaggeredGridLayoutManager. Span 0 is treated as the left column
            // and any other span as the right. With spacing 24, each column gets 12 on its inner
            // side, which makes a 24 gap, plus a 24 bottom margin. Odd spacing loses a pixel: 25
            // gives 12, 12 and 24.
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            int spanIndex = lp.getSpanIndex();
            int spacingHalf = GridSpacingHelper.INSTANCE.getSpacing() / 2;
            if (spanIndex == 0) {
                lp.setMargins(0, 0, spacingHalf, spacingHalf * 2);
            } else {
                lp.setMargins(spacingHalf, 0, 0, spacingHalf * 2);
            }
            view.setLayoutParams(lp);
        }
    }
}
