/*
 * Defines string keys for values stored in an item context, plus numeric detail page style codes.
 * The class is open and extends ItemContextKeys, so it can itself be subclassed.
 */
package com.heytap.yoli.commoninterface.shortvideo.utils

import adapteritem.ItemContextKeys

open class VideoDetailConstants : ItemContextKeys() {
    companion object {
        // Item Context - 视频播放信息
        const val KEY_PLAY_INFO = "key_item_context_play_info"

        // Item Context - 是否全屏
        const val KEY_IS_FULLSCREEN = "key_item_context_is_fullscreen"

        /**
         * These keys are plain strings, so each value must stay unique across the item context or
         * entries would overwrite each other.
         */
        const val KEY_PLAY_MODE_WHEN_BACK = "key_item_context_play_mode_when_back"

        const val KEY_LOCATION_Y = "key_item_context_location_y"

        const val KEY_COVER_VIDEO_INFO_WHEN_BACK = "key_item_context_cover_video_info_when_back"

        const val KEY_CARRY_VIDEO_LIST_DATA_COME_AND_BACK = "key_item_context_carry_video_list_data_come_and_back"

        // Item Context - 创作者数据
        const val KEY_PROFILE_DATA = "key_item_context_profile_data"

        /** 视频播放状态 */
        const val KEY_PLAY_STATUS = "key_item_context_play_status"

        /** 当前详情页Header高度 */
        const val KEY_HEADER_HEIGHT = "key_item_context_header_height"

        /** 是否是频道页来源 */
        const val KEY_CHANNEL_PAGE = "key_item_context_is_channel_page"
        /**
         * Unlike the keys that follow, this key and the one below use the key_item_context_
         * prefix.
         */
        const val KEY_COVER_VIDEO_INFO_ON_POSITION = "key_item_context_cover_video_info_on_position"
        const val KEY_IS_DETAIL_PAGE_TYPE = "key_item_context_detail_page_type"

        /** 广告自渲染标识*/
        const val KEY_CA_AD_RENDER = "key_ca_ad_render"
        /** 广告Tag*/
        const val KEY_CA_AD_TAG = "key_ca_ad_tag"
        /** 业务场景标识 */
        const val KEY_MOB_SCENE = "key_mob_scene"
        /** 页面ID */
        const val KEY_PAGE_ID = "key_page_id"

        /** 是否显示弹窗 */
        const val KEY_IS_SHOW_DIALOG = "key_is_show_dialog"
        /**
         * Kept apart from KEY_IS_SHOW_DIALOG, so dialog and panel visibility are stored
         * independently.
         */
        const val KEY_IS_SHOW_PANEL = "key_is_show_panel"

        /** 搜索关键词*/
        const val KEY_SEARCH_WORD = "key_search_word"


        /**
         * The style codes are Long values 1 to 3. Comparing them with an Int using == does not
         * compile without converting the Int first.
         */
        const val DETAIL_PAGE_STYLE_NORMAL = 1L
        const val DETAIL_PAGE_STYLE_FEED = 2L
        const val DETAIL_PAGE_STYLE_LIST = 3L
    }
}
