@file:JvmName("ItemContextKt")

package com.heytap.yoli.commoninterface.shortvideo.utils

import android.os.Bundle
import adapteritem.ItemContext
import com.heytap.common.ad.cavideo.CaAdViewRender
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Channel
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import media.playback.PlaybackState2

// Falls back to the source page's id when no page id has been stored.
val ItemContext.resolvedPageId: String
    get() {
        // The pageId getter returns "" when nothing is stored, so an empty value means unset, and
        // an explicitly stored "" also triggers the fallback.
        val storedPageId = this.pageId
        var pageId = if (storedPageId.isEmpty()) {
            // If there is no source page info, or it has no pageID, the result is "", never null.
            this.sourcePageInfo?.pageID ?: ""
        } else {
            storedPageId
        }
        return pageId
    }
var ItemContext.carryVideoListDataComeAndBack : Boolean
    get() = getExtra("key_item_context_carry_video_list_data_come_and_back") as? Boolean ?: false
    set(value) {
        putExtra("key_item_context_carry_video_list_data_come_and_back", value)
    }
var ItemContext.channelInfo : Channel?
    get() = getExtra("key_item_context_channel_info") as? Channel
    set(value) {
        putExtra("key_item_context_channel_info", value as Channel)
    }
var ItemContext.isChannelPage : Boolean
    get() = getExtra("key_item_context_is_channel_page") as? Boolean ?: false
    set(value) {
        putExtra("key_item_context_is_channel_page",value)
    }
var ItemContext.coverVideoInfoOnPosition : Int
    get() = getExtra("key_item_context_cover_video_info_on_position") as? Int ?: 0
    set(value) {
        putExtra("key_item_context_cover_video_info_on_position", value)
    }
var ItemContext.coverVideoInfoWhenBack : Boolean
    get() = getExtra("key_item_context_cover_video_info_when_back") as? Boolean ?: false
    set(value) {
        putExtra("key_item_context_cover_video_info_when_back", value)
    }
var ItemContext.detailPageType : Long
    get() = getExtra("key_item_context_detail_page_type") as? Long ?: 1
    set(value) {
        putExtra("key_item_context_detail_page_type", value)
    }
var ItemContext.isFullscreen : Boolean
    get() = getExtra("key_item_context_is_fullscreen") as? Boolean ?: false
    set(value) {
        putExtra("key_item_context_is_fullscreen",value)
    }
var ItemContext.headerHeight : Int
    get() = getExtra("key_item_context_header_height") as? Int ?: 0
    set(value) {
        putExtra("key_item_context_header_height", value)
    }
var ItemContext.locationY : Float
    get() = getExtra("key_item_context_location_y") as? Float ?: 0f
    set(value) {
        putExtra("key_item_context_location_y", value)
    }
var ItemContext.mobScene : String
    get() = getExtra("key_mob_scene") as? String ?: ""
    set(value) {
        putExtra("key_mob_scene", value)
    }
var ItemContext.moduleId : String
    get() = getExtra("key_item_context_module_id") as? String ?: ""
    set(value) {
        putExtra("key_item_context_module_id", value)
    }
var ItemContext.modulePos : Int
    get() = getExtra("key_item_context_module_pos") as? Int ?: -1
    set(value) {
        putExtra("key_item_context_module_pos", value)
    }
/**
 * Shares its key with modulePos, so only one of the two holds a value at a time. Writing a String
 * here makes modulePos read -1, and writing an Int through modulePos makes this read "", because
 * each getter's safe cast fails on the other's type.
 */
var ItemContext.modulePosAsString : String
    get() = getExtra("key_item_context_module_pos") as? String ?: ""
    set(value) {
        putExtra("key_item_context_module_pos", value)
    }
var ItemContext.pageId : String
    get() = getExtra("key_page_id") as String? ?: ""
    set(value) {
        putExtra("key_page_id", value)
    }
var ItemContext.playInfo : PlaybackState2?
    get() = getExtra("key_item_context_play_info") as? PlaybackState2
    set(playInfo) {
        putExtra("key_item_context_play_info",playInfo as PlaybackState2)
    }
var ItemContext.playModeWhenBack : Int
    get() = getExtra("key_item_context_play_mode_when_back") as? Int ?: 0
    set(value) {
        putExtra("key_item_context_play_mode_when_back", value)
    }
var ItemContext.playStatus : Boolean
    get() = getExtra("key_item_context_play_status") as? Boolean ?: false
    set(value) {
        putExtra("key_item_context_play_status",value)
    }
var ItemContext.profileData : Bundle?
    get() = getExtra("key_item_context_profile_data") as? Bundle
    set(bundle) {
        putExtra("key_item_context_profile_data", bundle as Bundle)
    }
var ItemContext.searchWord : String
    get() = getExtra("key_search_word") as? String ?: ""
    set(value) {
        putExtra("key_search_word", value)
    }
var ItemContext.isShowDialog : Boolean
    get() = getExtra("key_is_show_dialog") as? Boolean ?: false
    set(value) {
        putExtra("key_is_show_dialog", value)
    }
var ItemContext.sourcePageInfo : SourcePageInfo?
    get() = getExtra("key_item_context_source_page_info") as? SourcePageInfo
    set(info) {
        putExtra("key_item_context_source_page_info",info as SourcePageInfo)
    }
var ItemContext.caAdViewRender : CaAdViewRender
    get() = getExtra("key_ca_ad_render") as CaAdViewRender
    set(value) {
        putExtra("key_ca_ad_render", value)
    }
var ItemContext.caAdTag : String
    get() = getExtra("key_ca_ad_tag") as? String ?: ""
    set(value) {
        putExtra("key_ca_ad_tag", value)
    }
