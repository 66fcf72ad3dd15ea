package com.heytap.yoli.plugin.detailfeed.feed.adapteritem

import com.heytap.yoli.commoninterface.shortvideo.utils.VideoDetailConstants

/**
 * Keys for the extras in ItemContext. Each must be unique, because the extension properties in
 * DetailFeedItemContext read and write through them and a clash would overwrite another value.
 */
class DetailFeedItemContextKeys : VideoDetailConstants() {
    companion object {
        // ItemContext 中存放的 IDetailFeedActionListener 的 key
        const val KEY_DETAIL_FEED_ACTION_LISTENER = "key_item_context_detail_feed_action_listener"

        // ItemContext 中存放的 DetailFeedVideoPlayController 的 key
        const val KEY_DETAIL_FEED_AUTO_PLAY_CONTROLLER = "key_item_context_detail_feed_auto_play_controller"

        // ItemContext 中存放的 DetailPlayerViewListener 的 key
        const val KEY_DETAIL_FEED_PLAYER_VIEW_LISTENER = "key_item_context_detail_feed_player_view_listener"

        // ItemContext 中存放短剧 presenter 的 key
        const val KEY_SHORT_DRAMA_PRESENTER = "key_item_context_short_drama_presenter"
        /**
         *  ItemContext 中存放的播放场景的key
         */
        const val KEY_DETAIL_FEED_PLAY_SCENE = "key_item_context_detail_feed_play_scene"

        /**
         * 是否即将进行页面跳转
         */
        const val KEY_DETAIL_FEED_WILL_CHANGE_PAGE = "key_item_context_detail_feed_will_change_page"

    }

}
