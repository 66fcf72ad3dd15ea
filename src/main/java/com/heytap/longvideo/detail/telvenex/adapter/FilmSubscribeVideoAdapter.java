/*
 * Adapts subscribe items as window-play rows, with an optional "no more content" footer that
 * setIsShowEnd adds or removes. The adapter keeps the RecyclerView it is attached to, so
 * dispatchFragmentHidden can forward hide and show changes to the play holders currently laid out.
 * When a row is bound and when it is attached, its entity's page info is replaced by
 * SourcePageInfoEntity.copy of the adapter's page info. Attaching also triggers the holder's item
 * stat report, and recycling is forwarded to the holder.
 */
package com.heytap.longvideo.detail.telvenex.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.subscribe.SubscribeCallback;
import com.heytap.yoli.component.utils.ListUtils;

import com.heytap.longvideo.detail.telvenex.viewholder.FilmSubscribeWindowPlayHolder;
import com.heytap.longvideo.detail.telvenex.webservice.bean.SubscribeItemEntity;
import com.heytap.longvideo.detail.databinding.FilmDetailSubscribeVideoItemWindowBinding;
import com.heytap.longvideo.framework.view.FilmExposedAdapter;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;
import com.heytap.yoli.component.databinding.StNoMoreContentLayoutFooterBinding;

import java.util.List;

public class FilmSubscribeVideoAdapter extends FilmExposedAdapter<SubscribeItemEntity, RecyclerView.ViewHolder> {
    private SubscribeCallback subscribeCallback;
    private SourcePageInfoEntity sourcePageInfo;
    /**
     * Controls whether the footer row is counted and created. It starts as false.
     */
    private boolean showEnd;
    /**
     * This is captured in onAttachedToRecyclerView. Until then, dispatchFragmentHidden does
     * nothing.
     */
    private RecyclerView recyclerView;


    public FilmSubscribeVideoAdapter(SubscribeCallback subscribeCallback, SourcePageInfoEntity sourcePageInfo, LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        this.subscribeCallback = subscribeCallback;
        this.sourcePageInfo = sourcePageInfo;
    }

    public void dispatchFragmentHidden(boolean isHidden) {
        if (recyclerView == null || ListUtils.isEmpty(mDataList)) {
            return;
        }
        // The loop stops before mDataList.size(), which is the footer position, so every holder
        // found here is cast as a play holder.
        for (int position = 0; position < mDataList.size(); position++) {
            // This returns null for rows that are not currently laid out, so only holders that
            // exist right now are notified.
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
            if (viewHolder != null) {
                ((FilmSubscribeWindowPlayHolder) viewHolder).onFragmentHiddenChanged(isHidden);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (ListUtils.isEmpty(mDataList)) {
            return 0;
        }
        // With 4 items, the count is 5 when showEnd is true and 4 when it is false.
        return showEnd ? (mDataList.size() + 1) : mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // when the end is shown, the last position holds the "no more content" footer
        if (position >= getItemCount() - 1 && showEnd) {
            return 1001;
        }
        return mDataList.get(position).getViewType();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FilmSubscribeWindowPlayHolder) {
            SubscribeItemEntity itemEntity = mDataList.get(position);
            // The entity's page info is overwritten on every bind, so each item carries the result
            // of copying the adapter's shared page info.
            itemEntity.sourcePageInfoEntity = SourcePageInfoEntity.copy(sourcePageInfo);
            ((FilmSubscribeWindowPlayHolder) holder).bind(itemEntity, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // When showEnd is false, no footer holder is ever made, and this falls through to a play
        // holder.
        if (1001 == viewType && showEnd) {
            StNoMoreContentLayoutFooterBinding binding = StNoMoreContentLayoutFooterBinding.inflate(layoutInflater, parent, false);
            return new FooterViewHolder(binding);
        }
        FilmDetailSubscribeVideoItemWindowBinding itemFilmDetailSubscribeVideoItemBinding = FilmDetailSubscribeVideoItemWindowBinding.inflate(layoutInflater, parent, false);
        return new FilmSubscribeWindowPlayHolder(itemFilmDetailSubscribeVideoItemBinding, subscribeCallback);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof FilmSubscribeWindowPlayHolder) {
            int pos = holder.getAdapterPosition();
            // A negative adapter position means the holder has no current data row, so indexing
            // mDataList is skipped.
            if (pos < 0) {
                return;
            }
            SubscribeItemEntity itemEntity = mDataList.get(pos);
            // The page info is set again before reporting, so the stat uses the current page info
            // even if the entity was changed after binding.
            itemEntity.sourcePageInfoEntity = SourcePageInfoEntity.copy(sourcePageInfo);
            ((FilmSubscribeWindowPlayHolder) holder).reportItemStat(itemEntity, pos);
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof FilmSubscribeWindowPlayHolder) {
            ((FilmSubscribeWindowPlayHolder) holder).onViewRecycled();
        }
    }

    public void setIsShowEnd(boolean showEnd) {
        final boolean wasShown = this.showEnd;
        this.showEnd = showEnd;
        // Nothing is notified when the data is empty, because the count stays 0 either way.
        // Nothing is notified when the value is unchanged, so repeated calls are harmless.
        if (!ListUtils.isEmpty(mDataList) && wasShown != showEnd) {
            // The data size is the footer's position, where the footer row is added or removed.
            if (showEnd) {
                // For 4 items, the footer is inserted at position 4.
                notifyItemInserted(mDataList.size());
            } else {
                notifyItemRemoved(mDataList.size());
            }
        }
    }

    public List<SubscribeItemEntity> getData() {
        return mDataList;
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        /**
         * The footer layout has no data, so this holder is never bound.
         */
        public StNoMoreContentLayoutFooterBinding binding;

        public FooterViewHolder(StNoMoreContentLayoutFooterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
