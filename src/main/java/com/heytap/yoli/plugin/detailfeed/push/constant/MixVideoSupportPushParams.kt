/*
 * Defines the query keys of the mixed-video push landing page and turns a short-video push URI
 * into a mixed-video query string. The conversion starts from the default map, copies values
 * renamed through ShortVideoSupportPushParams.mixVideoMapping, copies the keys both objects share
 * unchanged, then forces fromId and scene.
 */
package com.heytap.yoli.plugin.detailfeed.push.constant

import android.net.Uri
import com.heytap.yoli.component.utils.UrlParamParser

object MixVideoSupportPushParams {
    const val KEY_SOURCE = "source"
    const val KEY_DOC_ID = "docid"
    const val KEY_OPEN_FROM = "openFrom"
    const val KEY_FROM_ID = "fromId"
    const val KEY_CHANNEL_SOURCE = "channelSource"
    const val INTENT_SOURCE_PAGE_INFO = "source_pageinfo"
    const val DETAIL_FEED_ROOT_VIDEO = "root_video"
    const val DETAIL_FEED_SCENE = "scene"
    const val DETAIL_FEED_SID = "sid"
    const val DETAIL_FEED_VID = "vid"
    const val DETAIL_FEED_VIDEO_URL = "videoUrl"
    const val KEY_VIDEO_PLAY_TIME = "videoPlayTime"
    const val DETAIL_FEED_RANDOM = "random"
    const val DETAIL_FEED_POOL_CODE = "poolCode"
    const val DETAIL_FEED_LV_CHANNEL_NAME = "lvChannelName"
    const val DETAIL_FEED_POOL_CONTENT_TYPE = "poolContentType"
    const val KEY_DOC_SOURCE = "docSource"

    /**
     * Only keys in this set and in the short-video set pass through under their own names;
     * currently that is source, openFrom and videoUrl.
     */
    val paramEntrySet: Set<String> = setOf(
        KEY_SOURCE,
        KEY_DOC_ID,
        KEY_OPEN_FROM,
        KEY_FROM_ID,
        KEY_CHANNEL_SOURCE,
        DETAIL_FEED_ROOT_VIDEO,
        DETAIL_FEED_SCENE,
        INTENT_SOURCE_PAGE_INFO,
        DETAIL_FEED_SID,
        DETAIL_FEED_VID,
        KEY_VIDEO_PLAY_TIME,
        DETAIL_FEED_VIDEO_URL,
        DETAIL_FEED_RANDOM,
        DETAIL_FEED_POOL_CODE,
        DETAIL_FEED_LV_CHANNEL_NAME,
        DETAIL_FEED_POOL_CONTENT_TYPE,
        KEY_DOC_SOURCE
    )

    /**
     * A new map is built on each call, so callers can change it freely; its insertion order sets
     * the order of the first keys in the output.
     */
    fun getDefaultPushParams(): MutableMap<String, String?> = mutableMapOf(
        KEY_SOURCE to null,
        KEY_DOC_ID to null,
        KEY_OPEN_FROM to null,
        KEY_FROM_ID to null,
        DETAIL_FEED_SCENE to null
    )

    /**
     * 将ShortVideoSupportPushParams转换到MixVideoSupportPushParams
     */
    fun transformParamsFromShortVideoToMixVideo(uri: Uri): String {
        val params = UrlParamParser.parseQueryParams(uri.toString())
        val pushParams = getDefaultPushParams()

        // A key missing from the URI is written as null and later dropped. For "?id=42&source=abc"
        // this puts docid=42 in its existing slot and appends docSource=abc.
        ShortVideoSupportPushParams.mixVideoMapping.onEach { (key, value) ->
            pushParams[key] = params[value]
        }
        ShortVideoSupportPushParams.paramEntrySet.intersect(paramEntrySet).forEach {
            pushParams[it] = params[it]
        }
        // Always present in the output whatever the URI holds; the example above yields
        // "source=abc&docid=42&fromId=video&scene=0&docSource=abc".
        pushParams[KEY_FROM_ID] = "video"
        pushParams[DETAIL_FEED_SCENE] = "0"
        // Entries with null values are skipped; the others are joined as "key=value" with each
        // value as parseQueryParams read it from the URI, still encoded.
        return pushParams.entries.filter { it.value != null }.joinToString("&")
    }
}
