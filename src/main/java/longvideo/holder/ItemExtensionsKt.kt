@file:JvmName("ItemExtensionsKt")

package longvideo.holder

import adapteritem.ItemContext

import com.heytap.yoli.longvideo.datalist.ui.adapter.holder.SubscribeHolderBuilder

/** 设置切换item监听的接口 */
var ItemContext.itemChangeClicker: SubscribeHolderBuilder.PositionSelector?
    get() = getExtra(ItemExtras.KEY_ITEM_CHANGE_CLICKER) as? SubscribeHolderBuilder.PositionSelector
    set(value) {
        // putExtra takes no null, so null stores a non-selector value, which the getter reads
        // back as null.
        putExtra(ItemExtras.KEY_ITEM_CHANGE_CLICKER, value ?: Unit)
    }

/** 同一列表内广告刷新的标识 */
var ItemContext.isBannerRefresh: Boolean
    get() = getExtra(ItemExtras.KEY_ITEM_IS_BANNER_REFRESH) as? Boolean ?: false
    set(value) {
        // The getter reads an unset or non-Boolean value as false.
        putExtra(ItemExtras.KEY_ITEM_IS_BANNER_REFRESH, value)
    }
