/*
 * Second style of the horizontal swipe row: it inflates one card per item and, in bindItem, sets
 * the card's width and edge margins and fills its image, duration and title. The data comes from
 * the base class's list, and bindItem reads the item that the base onBindViewHolder stored on the
 * ViewHolder just before calling it.
 */
package com.heytap.yoli.shortvideohome.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SlideTopicStyle;
import com.heytap.yoli.component.utils.DateUtils2;
import com.heytap.yoli.component.utils.ListUtils;
import com.heytap.yoli.component.utils.ResourceUtils;
import com.heytap.yoli.component.utils.StViewScaleUtils;
import com.heytap.yoli.shortvideohome.R;
import com.heytap.yoli.shortvideohome.databinding.YoliMaintabOperationHorizontalSwipeItemStyleBBinding;

import adapteritem.InflatedView;

public class OperationHorizontalSwipeAdapterStyleB extends BaseOperationHorizontalSwipeAdapter<OperationHorizontalSwipeAdapterStyleB.ViewHolder> {

    public OperationHorizontalSwipeAdapterStyleB(@NonNull LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    @Nullable
    public SlideTopicStyle.SlideTopicItem getItem(int position) {
        // Returns null instead of throwing for positions outside the current data, as checked by
        // ListUtils.isValidIndex.
        if (!ListUtils.isValidIndex(getData(), position)) {
            return null;
        }
        return getData().get(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root starts with no layout params; bindItem creates
        // them when they are absent.
        YoliMaintabOperationHorizontalSwipeItemStyleBBinding binding = YoliMaintabOperationHorizontalSwipeItemStyleBBinding.inflate(
                LayoutInflater.from(parent.getContext())
        );
        // Adds the press-scale touch behavior to the card root.
        StViewScaleUtils.attachScaleTouchListeners(binding.itemRoot);
        return new ViewHolder(new InflatedView(binding), this);
    }

    @Override
    public void bindItem(OperationHorizontalSwipeAdapterStyleB.ViewHolder holder, int position) {
        View root = holder.getBinding().getRoot();
        // Cast assumes the root is already attached to a RecyclerView with its layout params; if
        // none have been set yet, new params are created here.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) root.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        }
        int smallItemMargins = (int) ResourceUtils.INSTANCE.getDimensionFloat(R.dimen.yoli_component_horizontal_swipe_small_item_margin_horizontal);
        int smallItemInnerMargins = (int) ResourceUtils.INSTANCE.getDimensionFloat(R.dimen.yoli_component_horizontal_swipe_small_item_inner_margin_horizontal);
        // Only the first card gets the outer margin at its start and only the last at its end.
        // With three items, position 0 has an outer start, position 1 has an inner start and no
        // end, and position 2 has an inner start and an outer end. A single item gets outer
        // margins on both sides.
        int marginStart = (position == 0 ? smallItemMargins : smallItemInnerMargins);
        int marginEnd = (position == getItemCount() - 1 ? smallItemMargins : 0);
        layoutParams.setMargins(marginStart, 0, marginEnd, 0);
        // Width is fixed from a dimension resource while height wraps the content.
        layoutParams.width = (int) ResourceUtils.INSTANCE.getDimensionFloat(R.dimen.yoli_component_horizontal_swipe_small_item_width);
        layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
        root.setLayoutParams(layoutParams);

        holder.getBinding().ivVideo.setImageUrl(holder.slideTopicItem.imageUrl);
        // The item's length is multiplied by 1000 before formatting, so a length of 75 is passed
        // as 75000.
        holder.getBinding().videoLength.setText(DateUtils2.formatDuration(holder.slideTopicItem.length * 1000));
        holder.getBinding().tvVideoName.setText(holder.slideTopicItem.title);
    }

    /**
     * Non-static holder that keeps the item and value pushed by the base adapter so this adapter's
     * bindItem can read them.
     */
    public class ViewHolder extends HorizontalSwipeItemViewHolder {
        public SlideTopicStyle.SlideTopicItem slideTopicItem;
        public int position;

        public ViewHolder(@NonNull InflatedView itemView,
                          @NonNull OperationHorizontalSwipeAdapterStyleB adapter) {
            super(itemView, adapter);
        }

        @Override
        public void bindItem(SlideTopicStyle.SlideTopicItem slideTopicItem) {
            this.slideTopicItem = slideTopicItem;
        }

        @Override
        public void bindPosition(int position) {
            this.position = position;
        }

        @Override
        public YoliMaintabOperationHorizontalSwipeItemStyleBBinding getBinding() {
            return (YoliMaintabOperationHorizontalSwipeItemStyleBBinding) super.getBinding();
        }
    }

}
