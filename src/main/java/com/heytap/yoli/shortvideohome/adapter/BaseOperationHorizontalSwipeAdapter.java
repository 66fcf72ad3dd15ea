/*
 * Base RecyclerView adapter for a horizontally swiped row of slide-topic items, sharing data
 * handling, click and show callbacks and exposure reporting among its style subclasses. setItems
 * copies the item list and text color out of a UnifiedSlideTopicEntity. onBindViewHolder then
 * pushes the item and color into the holder, notifies the show listener and wires the row click.
 * Last, it calls the subclass hook bindItem, which can read what the holder was just given.
 * Exposed items are converted to video articles and reported through FeedsStatisticsHelper.
 */
package com.heytap.yoli.shortvideohome.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.heytap.config.business.AbTestConfigManager;
import com.heytap.video.unified.biz.entity.UnifiedSlideTopicEntity;
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity;
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SlideTopicStyle;

import java.util.ArrayList;
import java.util.List;

import adapteritem.InflatedView;
import app.video.convert.VideoEntityMapper;
import feeds.stat.FeedsStatisticsHelper;

/**
 * VH is bound to the nested holder type so the base class can call bindItem and bindPosition on
 * any subclass holder.
 */
public abstract class BaseOperationHorizontalSwipeAdapter<VH extends BaseOperationHorizontalSwipeAdapter.HorizontalSwipeItemViewHolder>
        extends AbsExposedAdapter<SlideTopicStyle.SlideTopicItem, VH> {
    /**
     * Backing list owned by the adapter; its contents are replaced only in setItems and it is
     * handed out by reference from getData.
     */
    private final List<SlideTopicStyle.SlideTopicItem> mItems = new ArrayList<>();
    private OnItemShowListener mOnItemShowListener;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Read from the entity's style in setItems and handed to every holder through bindPosition on
     * each bind.
     */
    private int textColor;

    public BaseOperationHorizontalSwipeAdapter(@NonNull LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        setDefaultOutPercent(0.01f);
        setDefaultExposureTime(1000);
        // Each batch of exposed items is reported one item at a time: the item is mapped to a
        // UnifiedVideoArticleEntity and sent with its adapter position, the fixed list and
        // side-slip labels, the current feed style and the exposure start time.
        setExposureFunc(exposureItems -> {
            for (ExposureItem<SlideTopicStyle.SlideTopicItem> exposureItem : exposureItems) {
                UnifiedVideoArticleEntity unifiedVideoArticleEntity = VideoEntityMapper.toVideoArticle(exposureItem.getItem());
                FeedsStatisticsHelper.INSTANCE.reportEvent(unifiedVideoArticleEntity,
                        exposureItem.getAdapterPosition(),
                        "content_list",
                        "content_sideslip",
                        null, AbTestConfigManager.INSTANCE.getFeedStyle(),
                        exposureItem.getStartTimeMillis(), null);
            }
        }, tempItem -> {
            // This second function accepts every item by returning true unconditionally.
            return true;
        });
    }

    private void handleItemClick(int pos, SlideTopicStyle.SlideTopicItem slideTopicItem, View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(pos, slideTopicItem);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        SlideTopicStyle.SlideTopicItem slideTopicItem = mItems.get(position);
        // Holder state is set before the subclass hook at the end runs, because a subclass
        // bindItem reads it; StyleB reads holder.slideTopicItem stored here.
        holder.bindItem(slideTopicItem);
        holder.bindPosition(textColor);
        if (mOnItemShowListener != null) {
            mOnItemShowListener.onItemShow(position, slideTopicItem);
        }
        // The listener is rebuilt on every bind so a recycled holder reports the item bound now
        // rather than the one from its earlier use.
        holder.getBinding().getRoot().setOnClickListener(v -> {
            handleItemClick(position, slideTopicItem, v);
        });
        bindItem(holder, position);
    }

    /**
     * Implemented per style to size and fill the row; called last in onBindViewHolder, after the
     * holder already has its item and color.
     */
    public abstract void bindItem(VH holder, final int position);

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Returns the live backing list, so changes made through it are not followed by any notify
     * call.
     */
    public List<SlideTopicStyle.SlideTopicItem> getData() {
        return mItems;
    }

    public void setItems(UnifiedSlideTopicEntity slideTopicEntity) {
        // A null entity leaves the current items and color untouched.
        if (slideTopicEntity == null) {
            return;
        }
        SlideTopicStyle topicStyle = slideTopicEntity.getSlideTopicStyle();
        // The color is updated before the item checks, so it changes even when the call returns
        // early because the list is null or unchanged; rows already bound keep the old color until
        // they are rebound.
        textColor = topicStyle.getTextColor();
        List<SlideTopicStyle.SlideTopicItem> items = topicStyle.getSlideTopicItems();
        if (items == null) {
            return;
        }
        // Skips clearing and notifyDataSetChanged when FeedsStatisticsHelper judges the new list
        // the same as the held one, avoiding a full rebind.
        if (FeedsStatisticsHelper.INSTANCE.isSameList(mItems, items)) {
            return;
        }
        this.mItems.clear();
        this.mItems.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull VH holder) {
        super.onViewAttachedToWindow(holder);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemShowListener(OnItemShowListener listener) {
        this.mOnItemShowListener = listener;
    }

    public interface OnItemClickListener {

        /**
         * 点击条目的回调
         * @param pos 条目位置
         * @param item 点击item 的数据bean
         */
        void onItemClick(int pos, SlideTopicStyle.SlideTopicItem item);
    }

    public interface OnItemShowListener {

        /**
         * 曝光
         * @param pos 条目位置
         * @param item 曝光item 的数据bean
         */
        void onItemShow(int pos, SlideTopicStyle.SlideTopicItem item);
    }

    /**
     * Base holder keeping the inflated wrapper and a back reference to its adapter; subclasses
     * store the item and value that onBindViewHolder pushes into them.
     */
    public static abstract class HorizontalSwipeItemViewHolder extends RecyclerView.ViewHolder {
        public InflatedView binding;
        public BaseOperationHorizontalSwipeAdapter<? extends HorizontalSwipeItemViewHolder> adapter;

        public HorizontalSwipeItemViewHolder(@NonNull InflatedView itemView,
                                             @NonNull BaseOperationHorizontalSwipeAdapter<? extends HorizontalSwipeItemViewHolder> adapter) {
            super(itemView.getView());
            binding = itemView;
            this.adapter = adapter;
        }

        public abstract void bindItem(SlideTopicStyle.SlideTopicItem slideTopicItem);

        public abstract void bindPosition(int position);

        /**
         * Casts the wrapped content to ViewBinding; subclasses override this with a narrower
         * return type.
         */
        public ViewBinding getBinding() {
            return (ViewBinding) binding.getContent();
        }
    }

}
