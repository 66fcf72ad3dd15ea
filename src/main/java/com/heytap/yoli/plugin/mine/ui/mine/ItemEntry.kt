/*
 * Wraps any object with a list view type; every entry reports "-1" as its title and item ID.
 */
package com.heytap.yoli.plugin.mine.ui.mine

import app.feed4.FeedItem

class ItemEntry constructor(val itemType: Int, entity: Any) : FeedItem {

    val obj: Any = entity

    override fun getTitle(): String {
        return "-1"
    }

    override fun getItemID(): String {
        return  "-1"
    }

    override fun getViewType(): Int {
        return itemType
    }
}
