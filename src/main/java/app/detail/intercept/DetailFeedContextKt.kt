/*
 * Gives an ItemContext typed accessors for objects shared across detail feed items, each stored in
 * the context's extras under a DetailFeedKeys constant. Getters differ in how they handle a
 * missing or mistyped value: some use safe casts with a fallback and others use hard casts.
 */
package app.detail.intercept

import app.detail.action.FeedsItemActionListener
import adapteritem.ItemContext
import com.heytap.player.playerview.PlaylistFocusController
import com.heytap.player.playerview.VerticalFeedsPlayerView
import com.heytap.yoli.tellaTo.detailfeed.common.autoplay.DetailFeedVideoPlayController

var ItemContext.actionListener: FeedsItemActionListener?
    get() {
        // With the safe cast, a missing or differently typed extra reads as null instead of
        // throwing.
        return getExtra(DetailFeedKeys.ACTION_LISTENER_KEY) as? FeedsItemActionListener
    }
    set(value) {
        // Null removes the listener.
        putExtra(DetailFeedKeys.ACTION_LISTENER_KEY, value)
    }

var ItemContext.autoPlayController: DetailFeedVideoPlayController
    get() {
        // The hard cast throws unless the stored value is a DetailFeedVideoPlayController, so this
        // must be set before it is read.
        return getExtra(DetailFeedKeys.AUTO_PLAY_CONTROLLER_KEY)
                as DetailFeedVideoPlayController
    }
    set(value) {
        putExtra(DetailFeedKeys.AUTO_PLAY_CONTROLLER_KEY, value)
    }

/**
 * Reads the auto-play controller entry, not a separate key. It works only when the object stored
 * there is also a PlaylistFocusController.
 */
val ItemContext.lastFocusPosition2: Int
    get() = (getExtra(DetailFeedKeys.AUTO_PLAY_CONTROLLER_KEY) as PlaylistFocusController).lastFocusPosition

var ItemContext.playerViewListener: VerticalFeedsPlayerView.DetailPlayerViewListener
    get() {
        // The hard cast throws unless a DetailPlayerViewListener was stored first.
        return getExtra(DetailFeedKeys.PLAYER_VIEW_LISTENER_KEY)
                as VerticalFeedsPlayerView.DetailPlayerViewListener
    }
    set(value) {
        putExtra(DetailFeedKeys.PLAYER_VIEW_LISTENER_KEY, value)
    }

/**
 * 记录播放状态发生在哪里
 */
var ItemContext.playScene: String?
    get() {
        return getExtra(DetailFeedKeys.PLAY_SCENE_KEY)
                as String?
    }
    set(value) {
        // Setting null stores "-1" instead. After playScene = null, the getter returns "-1", and
        // it yields null only when nothing was stored.
        putExtra(DetailFeedKeys.PLAY_SCENE_KEY, value ?: "-1")
    }

/**
 * 是否发生了页面切换
 */
var ItemContext.willChangePage: Boolean
    get() {
        // An unset or non-Boolean extra reads as false.
        return getExtra(DetailFeedKeys.WILL_CHANGE_PAGE_KEY) as? Boolean
            ?: false
    }
    set(value) {
        putExtra(DetailFeedKeys.WILL_CHANGE_PAGE_KEY, value)
    }
