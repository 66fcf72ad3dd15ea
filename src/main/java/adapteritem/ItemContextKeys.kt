package adapteritem

/**
 * String keys for ItemContext.putExtra and getExtra; these key strings must stay unique.
 */
open class ItemContextKeys {

    companion object {

        /** source page 信息 key。 */
        const val KEY_SOURCE_PAGE_INFO = "key_item_context_source_page_info"

        /** module info 中的 module id。 */
        const val KEY_MODULE_ID = "key_item_context_module_id"

        /** 模块标题 */
        const val KEY_MODULE_TITLE = "key_item_context_module_title"

        /** 模块位置 */
        const val KEY_MODULE_POS = "key_item_context_module_pos"

        /** 频道信息 */
        const val KEY_CHANNEL_INFO = "key_item_context_channel_info"

    }
}
