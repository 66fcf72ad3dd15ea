/*
 * Lists related long videos as recommendation items and, when the item context reports more
 * results, adds one trailing icon row that calls the given MoreIconClickListener. getItemCount and
 * getItemViewType both read getHasMore from the item context, so they agree on whether the extra
 * row exists. The item factory turns view type 1100 into a recommendation item and every other
 * type into the icon item.
 */
package com.heytap.yoli.plugin.searchvideo.adapter

import adapteritem.AdapterItem
import adapteritem.AdapterItemFactory
import adapteritem.ItemContext
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.LongVideoBean
import com.heytap.yoli.plugin.searchvideo.item.getHasMore
import com.heytap.yoli.plugin.searchvideo.itemview.SearchResultRecommendationItemBuilder
import com.heytap.yoli.plugin.searchvideo.itemview.SearchResultRelatedRecommendationIconBuilder

class RelatedRecommendationAdapter(
    itemContext: ItemContext,
    listener: SearchResultRelatedRecommendationIconBuilder.MoreIconClickListener
) : AbsMultiItemTypeAdapter<LongVideoBean, AbsMultiItemTypeAdapter.ViewHolder>(itemContext) {


    init {
        setAdapterItemFactory(object : AdapterItemFactory<LongVideoBean, AbsMultiItemTypeAdapter.ViewHolder>(this) {
            override fun instanceItemView(viewType: Int): AdapterItem<out LongVideoBean, out AbsMultiItemTypeAdapter.ViewHolder> {
                // For example, with 5 videos and more results available, positions 0 to 4 get type
                // 1100 and position 5 gets type 2, which goes to the icon builder.
                return if (viewType == 1100) {
                    SearchResultRecommendationItemBuilder("search_suggest_list")
                } else {
                    SearchResultRelatedRecommendationIconBuilder(listener)
                }
            }
        })
    }

    override fun getItemCount(): Int {
        return dataList.size + if (itemContext.getHasMore()) 1 else 0
    }

    /**
     * 有更多时，末尾追加一个更多图标项
     * @param position
     * @return
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == dataList.size && itemContext.getHasMore()) {
            2
        } else {
            1100
        }
    }
}
