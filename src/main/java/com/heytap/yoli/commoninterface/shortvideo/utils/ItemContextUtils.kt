package com.heytap.yoli.commoninterface.shortvideo.utils

import adapteritem.ItemContext
import android.os.Bundle
import com.heytap.common.ad.cavideo.CaAdViewRender
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import media.playback.PlaybackState2

/**
 * The ItemContext extras of ItemContextKt as static calls, for Java and for callers that name the
 * holder, plus the few extras only channel pages set.
 */
object ItemContextUtils {
    private const val KEY_SCENE = "key_item_context_scene"
    private const val KEY_EXPAND_TO_CHANNEL_PAGE = "key_item_context_expand_to_channel_page"
    private const val KEY_RANDOM_KEY = "key_item_context_random_key"
    private const val KEY_AD_EXPOSE_STAT = "key_item_context_ad_expose_stat"

    @JvmStatic
    fun getSourcePageInfo(itemContext: ItemContext): SourcePageInfo? = itemContext.sourcePageInfo

    @JvmStatic
    fun setSourcePageInfo(itemContext: ItemContext, info: SourcePageInfo?) {
        if (info != null) itemContext.sourcePageInfo = info
    }

    @JvmStatic
    fun getPlayModeWhenBack(itemContext: ItemContext): Int = itemContext.playModeWhenBack

    @JvmStatic
    fun getCoverVideoInfoWhenBack(itemContext: ItemContext): Boolean = itemContext.coverVideoInfoWhenBack

    @JvmStatic
    fun getCoverVideoInfoOnPosition(itemContext: ItemContext): Int = itemContext.coverVideoInfoOnPosition

    @JvmStatic
    fun getCarryVideoListDataComeAndBack(itemContext: ItemContext): Boolean =
        itemContext.carryVideoListDataComeAndBack

    @JvmStatic
    fun getProfileData(itemContext: ItemContext): Bundle? = itemContext.profileData

    @JvmStatic
    fun getPlayInfo(itemContext: ItemContext): PlaybackState2? = itemContext.playInfo

    @JvmStatic
    fun setTransAdRender(itemContext: ItemContext, render: CaAdViewRender) {
        itemContext.caAdViewRender = render
    }

    /** The channel's detail page style decides the type of detail page its items open. */
    @JvmStatic
    fun setDetailPageStyle(itemContext: ItemContext, style: Long) {
        itemContext.detailPageType = style
    }

    /** Module position of the page this list was opened from. */
    @JvmStatic
    fun getFromPageId(itemContext: ItemContext): Int = itemContext.modulePos

    /** Module id of the page this list was opened from. */
    @JvmStatic
    fun getFromModule(itemContext: ItemContext): String = itemContext.moduleId

    @JvmStatic
    fun getScene(itemContext: ItemContext): String = itemContext.getExtra(KEY_SCENE) as? String ?: ""

    @JvmStatic
    fun setScene(itemContext: ItemContext, scene: String) {
        itemContext.putExtra(KEY_SCENE, scene)
    }

    @JvmStatic
    fun isExpandToChannelPage(itemContext: ItemContext): Boolean =
        itemContext.getExtra(KEY_EXPAND_TO_CHANNEL_PAGE) as? Boolean ?: false

    @JvmStatic
    fun setExpandToChannelPage(itemContext: ItemContext, expand: Boolean) {
        itemContext.putExtra(KEY_EXPAND_TO_CHANNEL_PAGE, expand)
    }

    @JvmStatic
    fun getRandomKey(itemContext: ItemContext): String =
        itemContext.getExtra(KEY_RANDOM_KEY) as? String ?: ""

    @JvmStatic
    fun setRandomKey(itemContext: ItemContext, randomKey: String) {
        itemContext.putExtra(KEY_RANDOM_KEY, randomKey)
    }

    @JvmStatic
    fun getAdExposeStat(itemContext: ItemContext): Any? = itemContext.getExtra(KEY_AD_EXPOSE_STAT)

    @JvmStatic
    fun setAdExposeStat(itemContext: ItemContext, stat: Any?) {
        if (stat != null) itemContext.putExtra(KEY_AD_EXPOSE_STAT, stat)
    }
}
