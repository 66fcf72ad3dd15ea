package app.ad2

import app.feed4.FeedItem

/**
 * An item of a list: its id, its view type (which kind of cell shows it) and its title; the
 * item type that the multi-type adapters hold (FeedItem), with an empty id and view type 0 unless
 * the item gives its own.
 */
interface DataItem : FeedItem {
    override fun getItemID(): String = ""

    override fun getViewType(): Int = 0
}
