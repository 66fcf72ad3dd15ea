/*
 * Keeps per-list settings on an ItemContext as typed extension properties, each reading and
 * writing one string-keyed extra through getExtra and putExtra, so every holder of the same
 * context sees the same values. Most getters cast with `as?` and fall back to a per-property
 * default (false, 0, -1, 1, true, "" or null) whenever the cast yields null; a few use hard casts
 * and throw instead. Below the properties, pairs of functions expose each value to Java both as a
 * receiver call and as a static call taking the context. @JvmName keeps their JVM signatures apart
 * from each other and from the property accessors, all inside the Java class ItemContextKt.
 * resolvedPageId combines the stored pageId with sourcePageInfo.
 */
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
        val storedPageId = this.pageId
        // An empty stored id counts as unset, so the source page's pageID is used instead, or ""
        // when sourcePageInfo is absent. Example: pageId "" with a source page whose pageID is
        // "p1" gives "p1". pageId "home" gives "home" whatever the source page holds.
        var pageId = if (storedPageId.isEmpty()) {
            this.sourcePageInfo?.pageID ?: ""
        } else {
            storedPageId
        }
        return pageId
    }
/**
 * The `as?` cast makes both an absent value and a value of another type read as false. The setter
 * always stores a Boolean, so what is written here reads back unchanged.
 */
var ItemContext.carryVideoListDataComeAndBack : Boolean
    get() = getExtra("key_item_context_carry_video_list_data_come_and_back") as? Boolean ?: false
    set(value) {
        putExtra("key_item_context_carry_video_list_data_come_and_back", value)
    }
/**
 * Reads null unless a Channel is stored. The setter hands the nullable value straight to putExtra,
 * while the setChannelInfo wrappers below skip null and keep the earlier channel.
 */
var ItemContext.channelInfo : Channel?
    get() = getExtra("key_item_context_channel_info") as? Channel
    set(value) {
        putExtra("key_item_context_channel_info", value)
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
/**
 * Defaults to 1, not 0. The cast needs a Long: a value put under this key as an Int, e.g. 2, fails
 * `as? Long` and reads as 1.
 */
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
/**
 * A Double put under this key fails `as? Float` and reads as 0f. The setter stores a Float, so
 * values written here survive.
 */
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
/**
 * Defaults to -1, so an unset position differs from the first position 0. Shares its key with
 * modulePosAsString.
 */
var ItemContext.modulePos : Int
    get() = getExtra("key_item_context_module_pos") as? Int ?: -1
    set(value) {
        putExtra("key_item_context_module_pos", value)
    }

/**
 * Same key as modulePos, read as a String. The two views exclude each other: after modulePos = 3
 * this reads "", and after modulePosAsString = "3" modulePos reads -1, since each cast rejects the
 * other's type. Only the last write, of either kind, survives.
 */
var ItemContext.modulePosAsString : String
    get() = getExtra("key_item_context_module_pos") as? String ?: ""
    set(value) {
        putExtra("key_item_context_module_pos", value)
    }
/**
 * Unlike the other String getters this uses a plain cast to String?: null reads as "", but a
 * non-String value under key_page_id throws, so only strings may be put under this key.
 */
var ItemContext.pageId : String
    get() = getExtra("key_page_id") as String? ?: ""
    set(value) {
        putExtra("key_page_id", value)
    }
var ItemContext.playInfo : PlaybackState2?
    get() = getExtra("key_item_context_play_info") as? PlaybackState2
    set(playInfo) {
        // The cast to the non-null type throws when playInfo is assigned null, so only non-null
        // states may be assigned directly. The setPlayInfo wrappers below filter null out first.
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
        // Same rule as playInfo: assigning null throws at this cast, while the setProfileData
        // wrappers skip null.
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
        // Assigning null throws at this cast. resolvedPageId reads this value whenever the stored
        // pageId is empty.
        putExtra("key_item_context_source_page_info",info as SourcePageInfo)
    }
/**
 * The getter has no default: it casts to a non-null type, so reading before a render is stored, or
 * with another type under the key, throws. Store one through this property or setTransAdRender
 * before any read, including through the getCaAdViewRender wrappers.
 */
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
// Call forms of the properties above: itemContext.getX() / setX(v) and getX(itemContext) /
// setX(itemContext, v). The JVM names of these forms differ from the property accessors', which
// stay getX/setX for Java callers.

@JvmName("getSourcePageInfoExt")
fun ItemContext.getSourcePageInfo(): SourcePageInfo? = sourcePageInfo
/**
 * Without its own name this static form would share the JVM signature
 * getSourcePageInfo(ItemContext) with the property getter.
 */
@JvmName("getSourcePageInfoOf")
fun getSourcePageInfo(itemContext: ItemContext): SourcePageInfo? = itemContext.sourcePageInfo
@JvmName("getPageIdExt")
fun ItemContext.getPageId(): String = pageId
@JvmName("getPageIdOf")
fun getPageId(itemContext: ItemContext): String = itemContext.pageId
@JvmName("getIsShowDialogExt")
fun ItemContext.getIsShowDialog(): Boolean = isShowDialog
fun getIsShowDialog(itemContext: ItemContext): Boolean = itemContext.isShowDialog
@JvmName("getChannelInfoExt")
fun ItemContext.getChannelInfo(): Channel? = channelInfo
@JvmName("getChannelInfoOf")
fun getChannelInfo(itemContext: ItemContext): Channel? = itemContext.channelInfo
@JvmName("getSearchWordExt")
fun ItemContext.getSearchWord(): String = searchWord
@JvmName("getSearchWordOf")
fun getSearchWord(itemContext: ItemContext): String = itemContext.searchWord
@JvmName("getCaAdViewRenderExt")
fun ItemContext.getCaAdViewRender(): CaAdViewRender = caAdViewRender
@JvmName("getCaAdViewRenderOf")
fun getCaAdViewRender(itemContext: ItemContext): CaAdViewRender = itemContext.caAdViewRender
@JvmName("getModulePosExt")
fun ItemContext.getModulePos(): Int = modulePos
@JvmName("getModulePosOf")
fun getModulePos(itemContext: ItemContext): Int = itemContext.modulePos
@JvmName("getModuleIdExt")
fun ItemContext.getModuleId(): String = moduleId
@JvmName("getModuleIdOf")
fun getModuleId(itemContext: ItemContext): String = itemContext.moduleId
@JvmName("getHeaderHeightExt")
fun ItemContext.getHeaderHeight(): Int = headerHeight
@JvmName("getHeaderHeightOf")
fun getHeaderHeight(itemContext: ItemContext): Int = itemContext.headerHeight
@JvmName("getProfileDataExt")
fun ItemContext.getProfileData(): Bundle? = profileData
@JvmName("getProfileDataOf")
fun getProfileData(itemContext: ItemContext): Bundle? = itemContext.profileData
@JvmName("getCaAdTagExt")
fun ItemContext.getCaAdTag(): String = caAdTag
@JvmName("getCaAdTagOf")
fun getCaAdTag(itemContext: ItemContext): String = itemContext.caAdTag
@JvmName("getModulePosAsStringExt")
fun ItemContext.getModulePosAsString(): String = modulePosAsString
@JvmName("getModulePosAsStringOf")
fun getModulePosAsString(itemContext: ItemContext): String = itemContext.modulePosAsString
@JvmName("getPlayStatusExt")
fun ItemContext.getPlayStatus(): Boolean = playStatus
@JvmName("getPlayStatusOf")
fun getPlayStatus(itemContext: ItemContext): Boolean = itemContext.playStatus
@JvmName("getPlayInfoExt")
fun ItemContext.getPlayInfo(): PlaybackState2? = playInfo
@JvmName("getPlayInfoOf")
fun getPlayInfo(itemContext: ItemContext): PlaybackState2? = itemContext.playInfo
@JvmName("getLocationYExt")
fun ItemContext.getLocationY(): Float = locationY
@JvmName("getLocationYOf")
fun getLocationY(itemContext: ItemContext): Float = itemContext.locationY
@JvmName("getCarryVideoListDataComeAndBackExt")
fun ItemContext.getCarryVideoListDataComeAndBack(): Boolean = carryVideoListDataComeAndBack
@JvmName("getCarryVideoListDataComeAndBackOf")
fun getCarryVideoListDataComeAndBack(itemContext: ItemContext): Boolean = itemContext.carryVideoListDataComeAndBack
@JvmName("getMobSceneExt")
fun ItemContext.getMobScene(): String = mobScene
@JvmName("getMobSceneOf")
fun getMobScene(itemContext: ItemContext): String = itemContext.mobScene
@JvmName("getIsFullscreenExt")
fun ItemContext.getIsFullscreen(): Boolean = isFullscreen
/**
 * Keeps its plain JVM name for the same reason as getIsShowDialog: the property getter is named
 * isFullscreen.
 */
fun getIsFullscreen(itemContext: ItemContext): Boolean = itemContext.isFullscreen
/**
 * A null argument is ignored rather than stored, leaving any earlier SourcePageInfo in place and
 * never reaching the throwing cast in the property setter.
 */
@JvmName("setSourcePageInfoExt")
fun ItemContext.setSourcePageInfo(value: SourcePageInfo?) { if (value != null) sourcePageInfo = value }
@JvmName("setSourcePageInfoOf")
fun setSourcePageInfo(itemContext: ItemContext, value: SourcePageInfo?) { if (value != null) itemContext.sourcePageInfo = value }
@JvmName("setPageIdExt")
fun ItemContext.setPageId(value: String) { pageId = value }
@JvmName("setPageIdOf")
fun setPageId(itemContext: ItemContext, value: String) { itemContext.pageId = value }
@JvmName("setIsShowDialogExt")
fun ItemContext.setIsShowDialog(value: Boolean) { isShowDialog = value }
/**
 * The isShowDialog property setter is setShowDialog on the JVM, so this name clashes with nothing.
 */
fun setIsShowDialog(itemContext: ItemContext, value: Boolean) { itemContext.isShowDialog = value }
/**
 * This annotation belongs to the setChannelInfo extension below; the blank lines and doc comment
 * in between do not detach it.
 */
@JvmName("setChannelInfoExt")


/** Same as channelInfo. */
fun ItemContext.setChannelInfo(value: Channel?) { if (value != null) channelInfo = value }
@JvmName("setChannelInfoOf")
fun setChannelInfo(itemContext: ItemContext, value: Channel?) { if (value != null) itemContext.channelInfo = value }
@JvmName("setSearchWordExt")
fun ItemContext.setSearchWord(value: String) { searchWord = value }
@JvmName("setSearchWordOf")
fun setSearchWord(itemContext: ItemContext, value: String) { itemContext.searchWord = value }
@JvmName("setCaAdViewRenderExt")
fun ItemContext.setCaAdViewRender(value: CaAdViewRender) { caAdViewRender = value }
@JvmName("setCaAdViewRenderOf")
fun setCaAdViewRender(itemContext: ItemContext, value: CaAdViewRender) { itemContext.caAdViewRender = value }
@JvmName("setModulePosExt")
fun ItemContext.setModulePos(value: Int) { modulePos = value }
@JvmName("setModulePosOf")
fun setModulePos(itemContext: ItemContext, value: Int) { itemContext.modulePos = value }
@JvmName("setModuleIdExt")
fun ItemContext.setModuleId(value: String) { moduleId = value }
@JvmName("setModuleIdOf")
fun setModuleId(itemContext: ItemContext, value: String) { itemContext.moduleId = value }
/**
 * Null is skipped, as in the other nullable setters, so a stored Bundle cannot be cleared through
 * these wrappers.
 */
@JvmName("setProfileDataExt")
fun ItemContext.setProfileData(value: Bundle?) { if (value != null) profileData = value }
@JvmName("setProfileDataOf")
fun setProfileData(itemContext: ItemContext, value: Bundle?) { if (value != null) itemContext.profileData = value }
@JvmName("setCaAdTagExt")
fun ItemContext.setCaAdTag(value: String) { caAdTag = value }
@JvmName("setCaAdTagOf")
fun setCaAdTag(itemContext: ItemContext, value: String) { itemContext.caAdTag = value }
/**
 * Writes the same extra as setModulePos, replacing any Int position stored there; see
 * modulePosAsString.
 */
@JvmName("setModulePosAsStringExt")
fun ItemContext.setModulePosAsString(value: String) { modulePosAsString = value }
@JvmName("setModulePosAsStringOf")
fun setModulePosAsString(itemContext: ItemContext, value: String) { itemContext.modulePosAsString = value }
@JvmName("setPlayStatusExt")
fun ItemContext.setPlayStatus(value: Boolean) { playStatus = value }
@JvmName("setPlayStatusOf")
fun setPlayStatus(itemContext: ItemContext, value: Boolean) { itemContext.playStatus = value }
/**
 * Null is skipped, so the throwing cast in the playInfo setter is never reached from here.
 */
@JvmName("setPlayInfoExt")
fun ItemContext.setPlayInfo(value: PlaybackState2?) { if (value != null) playInfo = value }
@JvmName("setPlayInfoOf")
fun setPlayInfo(itemContext: ItemContext, value: PlaybackState2?) { if (value != null) itemContext.playInfo = value }
@JvmName("setLocationYExt")
fun ItemContext.setLocationY(value: Float) { locationY = value }
@JvmName("setLocationYOf")
fun setLocationY(itemContext: ItemContext, value: Float) { itemContext.locationY = value }
@JvmName("setIsChannelPageExt")
fun ItemContext.setIsChannelPage(value: Boolean) { isChannelPage = value }
/**
 * The isChannelPage property setter is setChannelPage on the JVM, so this plain name needs no
 * rename.
 */
fun setIsChannelPage(itemContext: ItemContext, value: Boolean) { itemContext.isChannelPage = value }
@JvmName("setCoverVideoInfoOnPositionExt")
fun ItemContext.setCoverVideoInfoOnPosition(value: Int) { coverVideoInfoOnPosition = value }
@JvmName("setCoverVideoInfoOnPositionOf")
fun setCoverVideoInfoOnPosition(itemContext: ItemContext, value: Int) { itemContext.coverVideoInfoOnPosition = value }
@JvmName("setCarryVideoListDataComeAndBackExt")
fun ItemContext.setCarryVideoListDataComeAndBack(value: Boolean) { carryVideoListDataComeAndBack = value }
@JvmName("setCarryVideoListDataComeAndBackOf")
fun setCarryVideoListDataComeAndBack(itemContext: ItemContext, value: Boolean) { itemContext.carryVideoListDataComeAndBack = value }
@JvmName("setIsFullscreenExt")
fun ItemContext.setIsFullscreen(value: Boolean) { isFullscreen = value }
fun setIsFullscreen(itemContext: ItemContext, value: Boolean) { itemContext.isFullscreen = value }


/** Same as channelInfo. */
fun ItemContext.setChannel(channel: Channel) { channelInfo = channel }

/** The render of the trans (in-list) ads; the same slot as caAdViewRender. */
fun ItemContext.setTransAdRender(render: CaAdViewRender) { caAdViewRender = render }

/** Page id the statistics of this list report, apart from the page id used for routing. */

var ItemContext.statPageId: String
    get() = getExtra("key_item_context_stat_page_id") as? String ?: ""
    set(value) {
        // Kept under its own key, so writing it leaves pageId and resolvedPageId unchanged.
        putExtra("key_item_context_stat_page_id", value)
    }
/**
 * The rename is required: the property setter already takes the JVM signature
 * setStatPageId(ItemContext, String).
 */
@JvmName("setStatPageIdExt")
fun ItemContext.setStatPageId(value: String) { statPageId = value }

/** Whether the list pulls back with a damping effect when slid past its ends; on unless set. */

var ItemContext.enableSlideDampingEffect: Boolean
    get() = getExtra("key_item_context_enable_slide_damping_effect") as? Boolean ?: true
    set(value) {
        // Only an explicit false turns it off. An absent or non-Boolean value reads as true, the
        // one Boolean here that defaults on.
        putExtra("key_item_context_enable_slide_damping_effect", value)
    }
@JvmName("setEnableSlideDampingEffectExt")
fun ItemContext.setEnableSlideDampingEffect(value: Boolean) { enableSlideDampingEffect = value }

/**
 * Alias of isChannelPage whose JVM name checkIsChannelPage meets no property accessor.
 */
fun ItemContext.checkIsChannelPage(): Boolean = isChannelPage

/**
 * Alias of isShowDialog, so Java can call isDialogShowing(ItemContext) next to the accessor
 * isShowDialog(ItemContext).
 */
fun ItemContext.isDialogShowing(): Boolean = isShowDialog

/** How the detail page was entered; the detail page type the channel asked for. */
fun ItemContext.getDetailEntranceType(): Long = detailPageType

/**
 * Static form of resolvedPageId for Java callers, with the same fallback to the source page's
 * pageID when the stored id is empty.
 */
fun resolvePageId(itemContext: ItemContext): String = itemContext.resolvedPageId
