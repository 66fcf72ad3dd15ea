/*
 * A video list adapter that uses AuthorVideoItemFactory, built with itself, to create its items.
 */
package com.heytap.yoli.followdynamic

import adapteritem.ItemContext
import com.heytap.yoli.datalist.videolist.adapter.VideoListAdapter

class AuthorVideoListAdapter(
    itemContext: ItemContext,
    sourceId: String?
) : VideoListAdapter(itemContext, sourceId) {
    init {
        adapterItemFactory = AuthorVideoItemFactory(this)
    }
}
