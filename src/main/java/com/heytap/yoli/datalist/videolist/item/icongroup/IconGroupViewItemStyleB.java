/*
 * Lays out the icon grid in rows of four across the screen's pixel width, with a fixed margin
 * before the first column and equal gaps between the others. onCreateViewHolder measures the item
 * width and edge margin and attaches a spacing decoration. onBindViewHolder then computes the gap
 * from the screen width and installs a pixel-span GridLayoutManager whose span sizes match the
 * decoration's offsets. The span lookup and the decoration share the item-level fields, so create
 * must set them before bind uses them.
 */
package com.heytap.yoli.datalist.videolist.item.icongroup;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.common.livedatabus.LiveDataBus;
import com.heytap.common.utils.DimenExtendsKt;
import com.heytap.video.unified.biz.entity.UnifiedIconGroupEntity;
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter;
import com.heytap.yoli.component.utils.ActivityUtils;
import com.heytap.yoli.datalist.databinding.YoliDatalistIconGroupItemStyleBBinding;

import org.jetbrains.annotations.NotNull;

import adapteritem.InflatedView;

public class IconGroupViewItemStyleB extends BaseIconGroupViewItem<IconGroupViewItemStyleB.ViewHolder> {

    //item宽度
    private int itemWidth;

    //间隔
    private int dx;

    //第一个左间隙
    private int left;

    public static class ViewHolder extends BaseIconGroupViewItem.ViewHolder {
        @Override
        public @NotNull YoliDatalistIconGroupItemStyleBBinding getBinding() {
            return (YoliDatalistIconGroupItemStyleBBinding) super.getBinding();
        }

        public ViewHolder(InflatedView rootView, AbsMultiItemTypeAdapter<UnifiedIconGroupEntity, ViewHolder> adapter) {
            super(rootView, adapter);
        }

        @NonNull
        @Override
        public RecyclerView getRecyclerView() {
            return getBinding().recyclerView;
        }
    }

    @NotNull
    @Override
    public InflatedView inflate(@NotNull ViewGroup parent) {
        YoliDatalistIconGroupItemStyleBBinding binding =
                YoliDatalistIconGroupItemStyleBBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent, false

                );
        return new InflatedView(binding);
    }

    @NotNull
    @Override
    public Class<? extends ViewHolder> getItemViewHolderClass() {
        return ViewHolder.class;
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        final YoliDatalistIconGroupItemStyleBBinding binding = viewHolder.getBinding();
        int screenWidth = ActivityUtils.getAppScreenWidth(getItemContext().activity);
        // Space left after four items and two edge margins, split into three inner gaps, with
        // integer division dropping the remainder. Example: screen 1080, itemWidth 200 and left 48
        // give 1080 - 800 - 96 = 184 and dx = 61.
        int padding = screenWidth - itemWidth * 4 - left * 2;
        dx = padding / 3;
        // The span count equals the screen width in pixels, so one span is one pixel and span
        // sizes are widths in pixels.
        GridLayoutManager layoutManager = new GridLayoutManager(getItemContext().context, screenWidth);
        binding.recyclerView.setLayoutManager(layoutManager);
        layoutManager.setSpanSizeLookup(createSpanSizeLookup());
        // True is posted on the event_list_banner_and_icongroup channel only when this item sits
        // at outer position 1.
        if (position == 1){
            LiveDataBus.get().with("event_list_banner_and_icongroup", Boolean.class).postValue(true);
        }

    }

    private GridLayoutManager.SpanSizeLookup createSpanSizeLookup() {
        return new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Each cell spans its width plus its leading offset. With the numbers above, the
                // first column takes 248 spans and the others 261, 1031 in total, within 1080.
                int i1 = position % 4 == 0 ? left : dx;
                return itemWidth + i1;
            }
        };
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        final YoliDatalistIconGroupItemStyleBBinding binding = holder.getBinding();
        parent.getContext();
        // Sizes are converted from dp each time a holder is created and stored on the item for
        // later binds.
        itemWidth = DimenExtendsKt.getPx(65.6F);
        left = DimenExtendsKt.getPx(16);
        int bottom = DimenExtendsKt.getPx(12);
        binding.recyclerView.setPadding(0, 0, 0, bottom);
        // The decoration is added once per holder, at creation, so rebinding never stacks offsets.
        binding.recyclerView.addItemDecoration(new StyleBIconDecoration());
        return holder;
    }

    /**
     * Inner class that reads left and dx from the item at layout time, so it uses the gap from the
     * latest bind.
     */
    public class StyleBIconDecoration extends RecyclerView.ItemDecoration {

        private StyleBIconDecoration() {
        }

        @Override
        public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, RecyclerView parent, @NotNull RecyclerView.State state) {
            int pos = parent.getChildLayoutPosition(view);
            int x = pos % 4;
            outRect.left = x == 0 ? left : dx;
            outRect.right = 0;
            outRect.bottom = 0;
            // From the second row on, a 10 dp top gap separates the rows.
            if (pos >= 4) {
                outRect.top = DimenExtendsKt.getPx(10);
            } else {
                outRect.top = 0;
            }
        }
    }
}
