/*
 * Maps an adapter view-type number to a new item view for the author video list. Type -1 gives an
 * empty placeholder item, type 6 gives an icon-group item, and type 1 or any other number gives
 * the author video style B item.
 */
package com.heytap.yoli.followdynamic

import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.datalist.videolist.item.EmptyViewItem
import com.heytap.yoli.datalist.videolist.item.icongroup.IconGroupViewItemStyleB
import com.heytap.yoli.followdynamic.item.AuthorVideoStyleBViewItem

import adapteritem.AdapterItem
import adapteritem.AdapterItemFactory

/**
 * 作者视频类型的条目工厂类
 *
 */
class AuthorVideoItemFactory(adapter: AuthorVideoListAdapter) :
        AdapterItemFactory<DrareVanContentEntity, AbsMultiItemTypeAdapter.ViewHolder>(adapter) {

    /**
     * 根据[viewType]，获取对应的视图条目项。
     *
     * @param[viewType]View item类型。
     * @return 根据[viewType]生成的对应的视图条目项，如找不到匹配的，则默认返回[AuthorVideoStyleBViewItem]
     */
    override fun instanceItemView(viewType: Int): AdapterItem<out DrareVanContentEntity, out AbsMultiItemTypeAdapter.ViewHolder> {
        return when (viewType) {
            -1 -> EmptyViewItem()
            // Type 1 and the else branch build the same item, so an unknown type looks like a
            // normal video rather than failing.
            1 -> AuthorVideoStyleBViewItem()
            6 -> IconGroupViewItemStyleB()
            else -> AuthorVideoStyleBViewItem()
        }
    }
}
