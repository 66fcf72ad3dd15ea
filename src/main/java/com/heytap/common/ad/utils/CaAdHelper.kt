/*
 * Creates feed ad native objects after blocking, up to a timeout, until the SDK that
 * CaVideoDataProvider initializes is ready, and reports exposure and click stats for bottom-bar
 * and banner ads. If the wait fails, the error is logged and a WaitCaErrorStatTask is queued to
 * run once init finishes; the ad native is created anyway. A bottom-bar exposure is reported once
 * per ad uid, a banner exposure at most once a minute per uid, and clicks every time. Neither
 * de-dup collection is ever cleared here.
 */
package com.heytap.common.ad.utils

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import app.AppContextHolder
import com.heytap.common.ad.data.impl.cavideo.CaVideoDataProvider
import com.heytap.yoli.component.statistic_api.stat.ModelStat
import com.ixtavio.feed.api.FeedAdManager
import com.ixtavio.feed.api.FeedAdNative
import com.ixtavio.feed.api.ad.UniqueAd
import app.log4.YoliLog
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import kotlin.math.abs

object CaAdHelper {

    private const val TAG = "CaAdHelper"
    private const val CA_AD_SOURCE = "CaAd"

    /**
     * Default wait in milliseconds.
     */
    const val WAIT_TIMEOUT = 2500L

    fun createAdNativeWithWaitSdkInit(
        context: Context,
        callFrom: String,
        config: FeedAdNative.Config? = null,
        waitTimeout: Long = WAIT_TIMEOUT
    ): FeedAdNative {
        // elapsedRealtime is monotonic, so runEnd minus runStart measures the wait even if the
        // wall clock changes meanwhile.
        val runStart = SystemClock.elapsedRealtime()
        val waitCaSdkInitIfNeeded = CaVideoDataProvider.blockWaitCaSdkInitIfNeeded(
            waitTimeout,
            callFrom,
        )
        val runEnd = SystemClock.elapsedRealtime()
        val isMainThread = Looper.getMainLooper() == Looper.myLooper()
        // A nonzero result means the wait failed, and that code is passed on as the error code.
        if (waitCaSdkInitIfNeeded != 0) {
            YoliLog.error(
                TAG,
                "createAdNativeWithWaitSdkInit" +
                    ".blockWaitCaSdkInitIfNeeded failed! callFrom= $callFrom" +
                    ", errorCode= $waitCaSdkInitIfNeeded"
            )
            // The stat waits until init is done; it gets the start time and the wait length, for
            // example a start at 1000 and an end at 3500 give 2500.
            CaVideoDataProvider.addTaskWhichRunAfterCaInitDone(
                WaitCaErrorStatTask(
                    callFrom,
                    waitCaSdkInitIfNeeded,
                    isMainThread,
                    runStart,
                    runEnd - runStart,
                )
            )
        }
        return if (config != null) {
            FeedAdManager.getInstance(context)
                .createAdNative(config)
        } else {
            FeedAdManager.getInstance(context)
                .createAdNative()
        }
    }

    /**
     * Ad uids whose bottom-bar exposure was already reported; nothing is ever removed, so each uid
     * is reported once per process.
     */
    private val bottomBarExposeAd = LinkedHashSet<String>()
    /**
     * Maps an ad uid to the wall-clock time in milliseconds of its last reported banner exposure.
     */
    private val bannerExposeAd = LinkedHashMap<String, Long>()

    fun statBottomBarCaAdAction(
        statAction: StatAction,
        pageId: String,
        page: Int,
        adUnique: UniqueAd,
    ) {
        // Only exposures are deduplicated; clicks always get through.
        if (statAction == StatAction.EXPOSE && bottomBarExposeAd.contains(adUnique.adUid)) {
            return
        }
        ModelStat.createPage(
            AppContextHolder.getInstance().getAppContext(),
            pageId,
            -1,
            "1002",
            page
        ).setEventGroup("10008")
            .put("adId", adUnique.posId)
            .put("adTitle", adUnique.title)
            .put("adSource", CA_AD_SOURCE)
            .put("adType", "icon")
            .put("adLocation", "bottomTab")
            .setEventId(
                if (statAction == StatAction.EXPOSE) {
                    "20180007"
                } else {
                    "20180006"
                }
            )
            .report()

        if (statAction == StatAction.EXPOSE) {
            // Recorded only after the report is sent.
            bottomBarExposeAd.add(adUnique.adUid)
        }
    }

    fun statBannerCaAdAction(
        statAction: StatAction,
        pageId: String,
        page: Int,
        adUnique: UniqueAd,
        adType: String,
        adLocation: String,
    ) {
        // A uid with no stored time makes isInMinute false, so its first exposure is always
        // reported.
        if (statAction == StatAction.EXPOSE && isInMinute(bannerExposeAd[adUnique.adUid])) {
            return
        }
        ModelStat.createPage(
            AppContextHolder.getInstance().getAppContext(),
            pageId,
            -1,
            "1002",
            page
        ).setEventGroup("10008")
            .put("adId", adUnique.posId)
            .put("adTitle", adUnique.title)
            .put("adSource", CA_AD_SOURCE)
            .put("adType", adType)
            .put("adLocation", adLocation)
            .setEventId(
                if (statAction == StatAction.EXPOSE) {
                    "20180007"
                } else {
                    "20180006"
                }
            )
            .report()

        if (statAction == StatAction.EXPOSE) {
            // The time is refreshed only when an exposure is actually reported, so an ad shown
            // nonstop is reported about once a minute.
            bannerExposeAd.put(adUnique.adUid, System.currentTimeMillis())
        }
    }

    private fun isInMinute(timestamp: Long?): Boolean {
        // abs also treats a stored time up to a minute in the future as recent; for example,
        // stored 100000 and now 150000 gives 50000, which is under 60000 and suppressed, while now
        // 161000 is reported.
        return timestamp != null && abs(System.currentTimeMillis() - timestamp) < 1 * 60 * 1000L
    }

    enum class StatAction {
        EXPOSE, CLICK
    }
}
