/*
 * Supplies per-item top spacing and divider beans, keyed by view type, for a RecyclerView of video
 * list items. getItemOffsets first runs the parent's offset logic and then overrides the top
 * offset in two cases: items in an adapter whose class name contains the search-result marker, and
 * types 1 and 1000 in any adapter. itemDivider builds white dividers for a fixed set of types and
 * returns null for all other types.
 */
package com.heytap.yoli.datalist.videolist.item

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.RecyclerView
import app.AppContextHolder
import com.heytap.common.utils.getDp
import com.heytap.common.utils.getPx
import com.heytap.yoli.axelladapter.basic.bean.ItemHolderDividerBean
import com.heytap.yoli.axelladapter.basic.item.AbsAdapterItemDivider
import com.heytap.yoli.datalist.R

class VideoListItemDivider : AbsAdapterItemDivider() {

    companion object {
        private const val SEARCH_RESULT_ADAPTER = "SearchResultAdapter"
    }

    private val videoListDividers = SparseArrayCompat<ItemHolderDividerBean>()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val viewHolder = parent.getChildViewHolder(view)
        val type = viewHolder.itemViewType
        // top divider
        parent.adapter?.javaClass?.name?.let { name ->
            when{
                // The marker is matched as a substring of the adapter's fully qualified class
                // name. At adapter position 0, a type 21 item gets 4dp and any other type gets
                // 12dp. At later positions only the five listed types get 16dp.
                name.contains(SEARCH_RESULT_ADAPTER) -> {
                    if(parent.getChildAdapterPosition(view)!=0){
                        if(type == 1100 || type == 1101  || type == 1104
                            || type == 1107 || type == 1109){
                            outRect.top = getDp(16)
                        }
                    }else{
                        if(type == 21){
                            outRect.top = getDp(4)
                        }else{
                            outRect.top = getDp(12)
                        }
                    }

                }
            }
        }

        // This runs after the search-result branch, so a type 1 item at position 0 there ends with
        // 4dp, not 12dp.
        if(type == 1 || type == 1000){
            outRect.top = getDp(4)
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun itemDivider(type: Int): ItemHolderDividerBean? {
        val app: Context = AppContextHolder.instance().appContext()
        var itemHolderDividerBean: ItemHolderDividerBean? = null
        // Every type from 1000 to 2000 inclusive also lands here and gets both extra arguments 0.
        // Type 6 instead gets 1 and 16 converted by getPx.
        when {
            type == 1
                    || type == 2
                    || type == 5
                    || type == 12
                    || type == 1000
                    || (1000 <= type && type < 2001) -> {
                itemHolderDividerBean = ItemHolderDividerBean(ColorDrawable(app.resources.getColor(R.color.white)), 0, 0)
                videoListDividers.put(type, itemHolderDividerBean)
            }
            type == 6 -> {
                itemHolderDividerBean = ItemHolderDividerBean(ColorDrawable(app.resources.getColor(R.color.white)), 1, getPx(16F))
                videoListDividers.put(type, itemHolderDividerBean)
            }
        }
        return itemHolderDividerBean
    }

}
