/*
 * Supplies the end-of-list footer row for the ranking detail list. It only inflates its layout and
 * adds no data binding or click handling, so the row looks the same at every position.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.ui.adapter.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter.ViewHolder;
import com.heytap.yoli.plugin.searchvideo.databinding.YoliSearchvideoFilmRankingListItemNoMoreDataBinding;
import com.heytap.yoli.plugin.searchvideo.findfilm.webservice.bean.RankingDetailBean;

import adapteritem.AdapterItem;
import adapteritem.InflatedView;

/**
 * @Desc 榜单没有数据 AdapterItem
 */
public class NoMoreHolderBuilder extends AdapterItem<RankingDetailBean.ListBean, ViewHolder> {

    @NonNull
    @Override
    public InflatedView inflate(@NonNull ViewGroup viewGroup) {
        // The third argument false leaves attaching the row to the RecyclerView.
        YoliSearchvideoFilmRankingListItemNoMoreDataBinding binding = YoliSearchvideoFilmRankingListItemNoMoreDataBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new InflatedView(binding);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @NonNull
    @Override
    public Class<? extends ViewHolder> getItemViewHolderClass() {
        return ViewHolder.class;
    }
}
