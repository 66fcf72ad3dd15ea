/*
 * Top-level helpers that gather an ad's tracking URLs, build a map of dynamic values for one kind
 * of event, and hand each URL to its own AdTrackingUrlRequester. The short key constants name the
 * entries of those maps. The helpers differ in where their URLs come from and which keys they
 * fill. The requests run later on the network thread, so any change to a map after it has been
 * passed in is seen by the pending sends.
 */
package com.heytap.common.ad.tracking

import android.content.Context
import android.view.View
import app.AppContextHolder
import com.heytap.common.ad.bean.Advert
import com.heytap.common.ad.bean.TrackInfo
import com.heytap.common.ad.bean.YoliAdStatInfo
import com.heytap.common.ad.bean.YoliHeytapAdInfo
import com.heytap.common.ad.bean.YoliVideoAdInfo
import com.heytap.common.ad.stat.AdStatUtil
import com.heytap.yoli.component.extendskt.hasText
import com.ixtavio.monitor.api.AdMonitorManager

const val CARRIER_CHINA_MOBILE = 1
const val CARRIER_CHINA_TELEGRAM = 3
const val CARRIER_CHINA_UNICOM = 2
const val CARRIER_CHINA_UNKNOWN = 0
const val IS_PLAY_END = "end"
const val IS_PLAY_START = "start"
const val KEY_ACT_SOURCE = "as"
const val KEY_APP_VERSION = "av"
const val KEY_CARRIER = "ca"
const val KEY_CLICK_AD_INDEX = "ci"
const val KEY_CLICK_POSITION = "cp"
const val KEY_CLICK_RESULT = "cr"
const val KEY_CLICK_SOURCE = "cs"
const val KEY_CLIENT_TIME = "t"
const val KEY_COUNTRY = "c"
const val KEY_ENTER_ID = "enterId"
const val KEY_HEIGHT = "h"
const val KEY_IMEI = "im"
const val KEY_IS_PLAY = "isPlay"
const val KEY_JUMP_RET = "jr"
const val KEY_LANG = "lan"
const val KEY_MODEL = "m"
const val KEY_NET_TYPE = "nt"
const val KEY_OS = "os"
const val KEY_OS_VERSION = "ov"
const val KEY_PKG = "pkg"
const val KEY_PROGRESS = "progress"
const val KEY_RANK_CONTENT = "__CONTENT__"
const val KEY_RANK_INDEX = "__PMP_SHOW_INDEX__"
const val KEY_TAG_EV = "ev"
const val KEY_TAG_ID = "tid"
const val KEY_TAG_NAME = "tn"
const val KEY_USERAGENT = "ua"
const val KEY_WIDTH = "w"
const val TAG = "AdTrackingUtils"

/**
 * Sends the URLs of every track info that matches clickType: 1 is expose, 2 click, 3 download and
 * 4 install; any other value sends nothing. For example, clickType 2 with a track info whose
 * isClick() is true sends its URLs with cr = enterId, cp = posId or "0", ci = adPos, and the rank
 * values from dynamicDatas or empty strings.
 */
fun reportAdTrack(advert: Advert, clickType: Int, dynamicDatas: Map<String, String>? = null) {
    val context = AppContextHolder.getInstance().appContext
    advert.trackInfos?.forEach {
        val isReport = when (clickType) {
            1 -> it.isExpose()
            2 -> it.isClick()
            3 -> it.isDownload()
            4 -> it.isInstall()
            else -> false
        }

        //点击时上报的动态参数特殊处理
        val clickDynamicData = HashMap<String, String>().apply {
            put(KEY_CLICK_RESULT, advert.enterId.toString())
            put(KEY_CLICK_POSITION, advert.posId ?: "0")
            put(KEY_CLICK_AD_INDEX, advert.adPos.toString())
            put(KEY_RANK_INDEX, dynamicDatas?.get(KEY_RANK_INDEX) ?: "")
            put(KEY_RANK_CONTENT, dynamicDatas?.get(KEY_RANK_CONTENT) ?: "")
            // The map is built for every track info but sent only when isReport holds. Progress
            // goes in only for click track infos.
            if (it.isClick()) {
                put(KEY_PROGRESS, dynamicDatas?.get(KEY_PROGRESS) ?: "")
            }
        }
        if (isReport) {
            it.urls?.forEach {
                AdTrackingUrlRequester(context, it, clickDynamicData).send()
            }
        }
    }
}


/**
 * Sends the URLs of the track infos whose type equals clickType, with defaults for every click
 * field. All URLs of one call share a single map, so they all carry the same client time t.
 */
fun reportTaskAdTrack(
    context: Context,
    trackInfos: List<TrackInfo>?,
    clickType: Int,
    clickpos: String = "1",
    clickResult: String = "6",
    clickAdIndex: String = "0",
    actSource: String = "1",
    jumpRet: String = "1",
    clickSource: String = "2"
) {
    if (trackInfos.isNullOrEmpty()) {
        return
    }

    val dynamicParams = HashMap<String, String>().apply {
        put(KEY_CLICK_POSITION, clickpos)
        put(KEY_CLICK_RESULT, clickResult)
        put(KEY_CLICK_AD_INDEX, clickAdIndex)
        put(KEY_JUMP_RET, jumpRet)
        put(KEY_ACT_SOURCE, actSource)
        put(KEY_CLICK_SOURCE, clickSource)
        put(KEY_CLIENT_TIME, System.currentTimeMillis().toString())
    }

    for (item in trackInfos) {
        if (item.type == clickType) {
            item.urls?.forEach {
                AdTrackingUrlRequester(context, it, dynamicParams).send()
            }
        }
    }
}

fun reportNoInterestClickTrack(
    context: Context,
    noInterestClickTrackingList: List<String>?,
    tagId: String?,
    tagName: String?,
    ev: String,
) {
    if (noInterestClickTrackingList.isNullOrEmpty()) {
        return
    }
    // A null tag id or tag name is left out of the map rather than sent as an empty value, while
    // ev is always present.
    val dynamicDatas = HashMap<String, String>().apply {
        if (tagId != null) {
            put(KEY_TAG_ID, tagId)
        }
        if (tagName != null) {
            put(KEY_TAG_NAME, tagName)
        }
        put(KEY_TAG_EV, ev)
    }
    noInterestClickTrackingList.forEach {
        AdTrackingUrlRequester(context, it, dynamicDatas).send()
    }
}

/**
 * Each URL is sent with the caller's map as it was given, without a copy.
 */
fun reportTrackingList(
    context: Context,
    trackList: List<String>?,
    dynamicDatas: Map<String, String>? = null,
) {
    if (trackList.isNullOrEmpty()) {
        return
    }
    trackList.forEach {
        AdTrackingUrlRequester(context, it, dynamicDatas).send()
    }
}

fun reportAdVideoPlayTrack(
    enterId: Int,
    adInfo: YoliVideoAdInfo,
    adIndex: Int,
    isPlay: String? = null,
) {
    val dynamicDatas = HashMap<String, String>().apply {
        put(KEY_ENTER_ID, enterId.toString())
        // cr is fixed at "109" for video play. isPlay is added only when it has text, for example
        // IS_PLAY_START.
        put(KEY_CLICK_RESULT, "109")
        put(KEY_CLICK_POSITION, adInfo.posId)
        put(KEY_CLICK_AD_INDEX, adIndex.toString())
        put(KEY_PROGRESS, adInfo.lastPlayPosition.toString())
        if (isPlay.hasText()) {
            put(KEY_IS_PLAY, isPlay.toString())
        }
    }

    with(AdStatUtil.getPlayStartUrls(adInfo)) {
        this?.forEach {
            AdTrackingUrlRequester(
                AppContextHolder.getInstance().appContext, it, dynamicDatas
            ).send()
        }
    }
}

fun reportAdExposeTrack(
    adInfo: YoliHeytapAdInfo,
    statInfo: YoliAdStatInfo,
    clickType: Int,
    adView: View
) {
    val exposeTrackingUrl = AdStatUtil.getExposeUrls(adInfo, statInfo)
    // With visibleTrack 1 or more, the expose URLs and the view go to AdMonitorManager, and no
    // dynamic values are built here. With 0 or less, the URLs are sent at once with cr set to
    // clickType.
    if (adInfo.visibleTrack >= 1) {
        AdMonitorManager.getInstance().onViewabilityExpose(
            AppContextHolder.getInstance().appContext,
            exposeTrackingUrl,
            adView
        )
    } else {
        val dynamicDatas = HashMap<String, String>().apply {
            put(KEY_CLICK_RESULT, clickType.toString())
            put(KEY_CLICK_POSITION, adInfo.posId)
            put(KEY_CLICK_AD_INDEX, statInfo.adIndex.toString())
        }
        exposeTrackingUrl?.forEach {
            AdTrackingUrlRequester(
                AppContextHolder.getInstance().appContext, it, dynamicDatas
            ).send()
        }
    }
}

fun reportAdClickTrack(
    adInfo: YoliHeytapAdInfo,
    statInfo: YoliAdStatInfo,
    clickResult: Int
) {
    // One map is reused and its entries are rebuilt for each URL. Sends run later on another
    // thread, so every requester gets its own copy of this map.
    val dynamicDatas = HashMap<String, String>()
    AdStatUtil.getClickUrls(adInfo, statInfo)?.forEach {
        dynamicDatas.apply {
            clear()
            put(KEY_CLICK_RESULT, clickResult.toString())
            put(KEY_CLICK_POSITION, adInfo.posId)
            put(KEY_CLICK_AD_INDEX, statInfo.adIndex.toString())
        }
        AdTrackingUrlRequester(AppContextHolder.getInstance().appContext, it, HashMap(dynamicDatas)).send()
    }
}

fun reportAwardJsTrack(extras: MutableMap<String, String>) {
    // Without a url entry, nothing is sent. The url entry is removed from the caller's map so that
    // only the other extras go along as dynamic values. The requester later reads that same map,
    // not a copy.
    val url = extras["url"] ?: return
    extras.remove("url")

    AdTrackingUrlRequester(AppContextHolder.getInstance().appContext, url, extras).send()
}
