/*
 * Holds one page of the followed-publisher list, with a success flag and paging fields (hasMore,
 * currentCount, offset). Publisher implements FeedItem: its item ID comes from mediaId, its title
 * from name, and its view type is fixed at 0. The view model publishes a whole FollowModel to its
 * observers.
 */
package com.heytap.yoli.plugin.follow.model

import app.feed4.FeedItem

class FollowModel {

    /**
     * Created empty on first access and filled in place, so readers share this one list instance.
     */
    val publisherList by lazy {
        mutableListOf<Publisher>()
    }
    /**
     * Starts true; the view model's error path builds a model with this set to false and an empty
     * list.
     */
    var success = true

    var hasMore = false
    var currentCount = 0
    var offset = 0L

    class Publisher : FeedItem {
        companion object {
            private const val VIDEO_SHOULD_REMOVE = "0"
        }

        var mediaId: String? = null
        override fun getItemID(): String {
                // A null mediaId is reported as an empty ID.
                return mediaId ?: ""
            }
        override fun getTitle(): String = name
        override fun getViewType(): Int = 0
        var videos = 0
        var views: Long = 0
        var likeCnt: Long = 0
        var shares: Long = 0
        var name = ""
        var image: String? = null
        var summary = ""
        var followers = 0
        var followStatus = true
        var off = true

        var relationType = 0

        var mediaSourceStatus = "1"

        var mediaSource: String? = null
        var userVerify = true
        var verify: String? = null
        var position = 0

        /**
         * True only when mediaSourceStatus is exactly "0"; the default "1" and any other value,
         * including null-like text, return false.
         */
        fun isShouldRemoveShelves(): Boolean {
            return VIDEO_SHOULD_REMOVE == mediaSourceStatus
        }
    }
}
