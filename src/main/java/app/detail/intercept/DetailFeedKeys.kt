/*
 * Holds the string keys under which the detail feed keeps its shared objects in an ItemContext's
 * extras. Each key backs one extension property in DetailFeedContextKt, so every key string must
 * stay unique among the context's extras.
 */
package app.detail.intercept

import com.heytap.yoli.commoninterface.shortvideo.utils.VideoDetailConstants

class DetailFeedKeys : VideoDetailConstants() {

    companion object {

        const val ACTION_LISTENER_KEY = "key_item_context_detail_feed_action_listener"

        const val PLAYER_VIEW_LISTENER_KEY = "key_item_context_detail_feed_player_view_listener"

        const val AUTO_PLAY_CONTROLLER_KEY = "key_item_context_detail_feed_auto_play_controller"

        const val PLAY_SCENE_KEY = "key_item_context_detail_feed_play_scene"

        const val WILL_CHANGE_PAGE_KEY = "key_item_context_detail_feed_will_change_page"

    }

}
