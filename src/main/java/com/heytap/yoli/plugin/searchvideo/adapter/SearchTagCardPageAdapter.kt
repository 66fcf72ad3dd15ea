/*
 * Adapter for the pages of a tag card, holding LongVideoBean items. The constructor's type picks
 * the page name for every item builder and, only for 1107, passes the query, search id and search
 * type on for statistics. setDataList diffs the old and new lists by id and dispatches only the
 * changes instead of refreshing the whole list.
 */
package com.heytap.yoli.plugin.searchvideo.adapter

import adapteritem.AdapterItem
import adapteritem.AdapterItemFactory
import adapteritem.ItemContext
import androidx.recyclerview.widget.DiffUtil
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.LongVideoBean
import com.heytap.yoli.longvideo.datalist.utils.CommonDiffCallback
import com.heytap.yoli.plugin.searchvideo.itemview.SearchResultRecommendationItemBuilder

class SearchTagCardPageAdapter(itemContext: ItemContext, type: Int? = 1101,
                               query: String? = "-1",
                                searchId: String? = "-1",
                                searchType: String? = "-1"
) : AbsMultiItemTypeAdapter<LongVideoBean, AbsMultiItemTypeAdapter.ViewHolder>(itemContext) {
    init {
        adapterItemFactory = object: AdapterItemFactory<LongVideoBean, ViewHolder>(this) {
            override fun instanceItemView(itemType: Int): AdapterItem<out LongVideoBean, out ViewHolder> {
                // The view type is ignored and only the constructor's type matters; for example
                // 1109 gives "search_result_people" and the default 1101 falls to
                // "search_table_list".
                val pageName = when (type) {
                    1107 -> "high-list_recommend"
                    1109 -> "search_result_people"
                    else -> "search_table_list"
                }
                val builder = SearchResultRecommendationItemBuilder(pageName)
                if (type == 1107) {
                    builder.setCommonSta(query, searchId, searchType)
                }
                return builder
            }
        }
    }

    override fun setDataList(infoNew: List<LongVideoBean>) {
        // The diff must be computed before super.setDataList replaces mDataList, because it needs
        // the old list; dispatching afterwards tells the list which rows changed.
        val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(
                SearchDiffCallback(
                        mDataList,
                        infoNew
                )
        )
        super.setDataList(infoNew)
        diffResult.dispatchUpdatesTo(this)
    }

    class SearchDiffCallback(oldList: List<LongVideoBean>?, newList: List<LongVideoBean>?) :
        CommonDiffCallback<LongVideoBean>(oldList, newList) {


        /**
         * Two items match when their ids are equal; a position past either list yields null, and
         * two null ids also count as equal.
         */
        private fun isItemTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem =
                mOldList?.getOrNull(oldItemPosition)
            val newItem =
                mNewList?.getOrNull(newItemPosition)
            return oldItem?.id == newItem?.id
        }

        override fun compareItemsType(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return false
        }

        override fun compareItemsContent(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // 比较id
            return isItemTheSame(oldItemPosition, newItemPosition)
        }
    }

}
