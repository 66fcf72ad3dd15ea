/*
 * Adds typed properties to ItemContext that store values in its extras under fixed keys from
 * DetailFeedItemContextKeys. This lets feed items share the action listener, the auto-play
 * controller, the player-view listener, the play scene and a page-change flag. The getters behave
 * differently when a value is missing. The action listener and the flag fall back to null and
 * false. The controller and the player-view listener use hard casts, so they must be stored before
 * they are read.
 */
package com.heytap.yoli.plugin.detailfeed.feed.adapteritem

import adapteritem.ItemContext
import com.heytap.player.playerview.VerticalFeedsPlayerView
import com.heytap.yoli.plugin.detailfeed.common.autoplay.DetailFeedVideoPlayController
import com.heytap.yoli.plugin.detailfeed.common.listener.IDetailFeedActionListener

var ItemContext.detailFeedActionListener: IDetailFeedActionListener?
    get() {
        // The safe cast returns null both when nothing is stored and when the stored value has
        // another type.
        return getExtra(DetailFeedItemContextKeys.KEY_DETAIL_FEED_ACTION_LISTENER) as? IDetailFeedActionListener
    }
    set(value) {
        // Null removes the stored listener.
        putExtra(DetailFeedItemContextKeys.KEY_DETAIL_FEED_ACTION_LISTENER, value)
    }

var ItemContext.autoPlayController: DetailFeedVideoPlayController
    get() {
        // A hard cast to a non-null type, so reading this before the setter has run throws instead
        // of returning null.
        return getExtra(DetailFeedItemContextKeys.KEY_DETAIL_FEED_AUTO_PLAY_CONTROLLER) as DetailFeedVideoPlayController
    }
    set(value) {
        putExtra(DetailFeedItemContextKeys.KEY_DETAIL_FEED_AUTO_PLAY_CONTROLLER, value)
    }

var ItemContext.detailFeedPlayerViewListener: VerticalFeedsPlayerView.DetailPlayerViewListener
    get() {
        // Also a hard cast, so this property must be set before any item reads it.
        return getExtra(DetailFeedItemContextKeys.KEY_DETAIL_FEED_PLAYER_VIEW_LISTENER)
                as VerticalFeedsPlayerView.DetailPlayerViewListener
    }
    set(value) {
        putExtra(DetailFeedItemContextKeys.KEY_DETAIL_FEED_PLAYER_VIEW_LISTENER, value)
    }

var ItemContext.playScene: String?
    get() {
        // Casts to String?, so a missing value reads as null but a non-String value throws.
        return getExtra(DetailFeedItemContextKeys.KEY_DETAIL_FEED_PLAY_SCENE) as String?
    }
    set(value) {
        // Null is stored as "-1". After the setter has run, the getter returns "-1" instead of
        // null.
        putExtra(DetailFeedItemContextKeys.KEY_DETAIL_FEED_PLAY_SCENE, value?:"-1")
    }

var ItemContext.willChangePage: Boolean
    get() {
        // A missing or non-Boolean value reads as false.
        return getExtra(DetailFeedItemContextKeys.KEY_DETAIL_FEED_WILL_CHANGE_PAGE) as? Boolean?:false
    }
    set(value) {
        putExtra(DetailFeedItemContextKeys.KEY_DETAIL_FEED_WILL_CHANGE_PAGE, value)
    }
