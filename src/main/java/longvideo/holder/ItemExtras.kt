/*
 * Extends ItemContextKeys with two string keys for extra values stored on list item contexts.
 */
package longvideo.holder

import adapteritem.ItemContextKeys

class ItemExtras : ItemContextKeys() {
    companion object {
        /** 切换item监听的Key */
        const val KEY_ITEM_CHANGE_CLICKER = "key_item_change_clicker"
        /**
         * 同一列表内广告刷新的标识。
         */
        const val KEY_ITEM_IS_BANNER_REFRESH = "key_item_is_banner_refresh"
    }
}
