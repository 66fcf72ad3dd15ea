/*
 * Builds the adapter for a ranking detail list, where each row is one ranked entry or an
 * end-of-list marker. The constructor installs a factory that picks a row builder from the view
 * type: 1 gives a horizontal ranked row, 3 a vertical ranked row and 2 the no-more-data footer.
 * Which view type a row gets is decided outside this factory.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.ui.adapter;

import androidx.annotation.NonNull;

import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter;
import com.heytap.yoli.plugin.searchvideo.findfilm.ui.adapter.holder.NoMoreHolderBuilder;
import com.heytap.yoli.plugin.searchvideo.findfilm.ui.adapter.holder.NormalRankHolderBuilder;
import com.heytap.yoli.plugin.searchvideo.findfilm.ui.adapter.holder.VerticalNormalRankHolderBuilder;
import com.heytap.yoli.plugin.searchvideo.findfilm.webservice.bean.RankingDetailBean;

import adapteritem.AdapterItem;
import adapteritem.AdapterItemFactory;
import adapteritem.ItemContext;

/**
 * @Desc 榜单页详情列表页Adapter
 */
public class FilmRankPageAdapter extends AbsMultiItemTypeAdapter<RankingDetailBean.ListBean, AbsMultiItemTypeAdapter.ViewHolder> {

    public FilmRankPageAdapter(ItemContext itemContext) {
        super(itemContext);
        adapterItemFactory = new AdapterItemFactory<RankingDetailBean.ListBean, ViewHolder>(this) {
            @NonNull
            @Override
            public AdapterItem<? extends RankingDetailBean.ListBean, ? extends ViewHolder> instanceItemView(int viewType) {
                AdapterItem<RankingDetailBean.ListBean, ViewHolder> adapterItem;

                // Any view type other than 1, 2 or 3 throws IllegalStateException, so a new row
                // type must get its own case here before the list can show it.
                switch (viewType) {
                    case 2:
                        adapterItem = new NoMoreHolderBuilder();
                        break;
                    case 1:
                        adapterItem = new NormalRankHolderBuilder();
                        break;
                    case 3:
                        adapterItem = new VerticalNormalRankHolderBuilder();
                        break;
                    default:
                        throw new IllegalStateException();
                }

                return adapterItem;
            }
        };
    }

}
