/*
 * Handles a tap on an ad's common area by choosing how to open it from the ad's type: an instant
 * app, an installed app or market page, a deep link resolved on a background task, or an H5 page
 * as a fallback. Each branch sets the advert's enterId, taking a TrackClickResult or an EnterId
 * value according to AdStatUtil.isUseTrackReport, and then calls
 * YoliAdStatReporter.reportClickEvent with a click type string. Deep links go through
 * getDeepLinkIntent, which refuses web URLs and ambiguous or system targets, so a refused link
 * leads to the H5 page or to the caller's failedCallback. The companion also wraps a single
 * YoliUnifiedAdInfo in a list and unwraps it again.
 */
package com.heytap.common.ad.utils

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.text.TextUtils
import app.AppContextHolder
import app.common3.BuildFlags
import app.log4.YoliLog
import app.task3.NamedTask
import com.heytap.browser.tools.util.AppUtils
import com.heytap.common.ad.bean.AdEntity
import com.heytap.common.ad.bean.AdOwnerVideoInfo
import com.heytap.common.ad.bean.AdType
import com.heytap.common.ad.bean.YoliUnifiedAdInfo
import com.heytap.common.ad.constants.EnterId
import com.heytap.common.ad.constants.TrackClickResult
import com.heytap.common.ad.instantapp.InstantAppOpenHelper
import com.heytap.common.ad.market.utils.MarketLauncherUtil
import com.heytap.common.ad.stat.AdStatUtil
import com.heytap.common.ad.stat.YoliAdStatReporter
import com.heytap.common.utils.StringUtils
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.yoli.component.statistic_api.stat.ModelStat
import com.heytap.yoli.component.utils.ShowOnLock
import router.H5Navigator

class AdHelper {
    companion object {
        private const val TAG = "AdHelper"

        /**
         * Gives DETAIL only when the entity has an advert with isDetailPage set; a missing advert
         * or a false flag both give LIST.
         */
        private fun getInstantAppScene(entity: AdEntity) = entity.advert?.let {
            if (it.isDetailPage) {
                InstantAppOpenHelper.Scene.DETAIL
            } else {
                InstantAppOpenHelper.Scene.LIST
            }
        } ?: InstantAppOpenHelper.Scene.LIST

        /**
         * Nothing happens when adEntity is null or its type matches none of the four branches
         * below. When failedCallback is given, it replaces the H5 fallback for a failed instant
         * app or deep link, and in that case no click is reported.
         */
        fun onCommonAreaClicked(
                adsource: Int,
                context: Context,
                adEntity: AdEntity?,
                failedCallback: (() -> Unit)? = null,
                adLocation: String,
                adOwner: AdOwnerVideoInfo?,
                extraInfo: Map<String, String>? = null
        ) {
            YoliLog.v(TAG, "onCommonAreaClicked:$adEntity")
            // When this returns true the click is dropped: there is no navigation, no enterId
            // change and no report.
            if (ShowOnLock.handleLockedActivity(context)) {
                return
            }
            adEntity?.let {
                when (it.type) {
                    com.heytap.common.ad.bean.AdType.INSTANT_APP -> {
                        // checkOpen, with the scene from getInstantAppScene, decides whether the
                        // instant link opened; the outcome arrives in one of the two callbacks
                        // below, and only those callbacks report the click.
                        InstantAppOpenHelper(
                                context,
                                it.instantAppLink,
                                object : InstantAppOpenHelper.IInstantLinkCallback {
                                    // No ModelStat is supplied and updates are ignored, so stats
                                    // for this path come only from reportClickEvent in the
                                    // callbacks.
                                    override fun createModelStat(helper: InstantAppOpenHelper): ModelStat? {
                                        return null
                                    }

                                    override fun onUpdateModelStat(
                                            helper: InstantAppOpenHelper,
                                            modelStat: ModelStat,
                                            isSucceed: Boolean
                                    ) {
                                    }

                                    override fun onOpenInstantAppSuccess(helper: InstantAppOpenHelper) {
                                        // enterId is written before reportClickEvent is called.
                                        // When track reporting is on for this location and source,
                                        // the TrackClickResult value is used, otherwise the
                                        // EnterId one; every branch repeats this choice.
                                        it.advert?.let { advert ->
                                            advert.enterId = if (AdStatUtil.isUseTrackReport(
                                                            adLocation,
                                                            adsource
                                                    )
                                            ) {
                                                TrackClickResult.OPEN_INSTANT_APP.result
                                            } else {
                                                EnterId.OPEN_INSTANT_APP.enterId
                                            }
                                        }
                                        YoliAdStatReporter.reportClickEvent(
                                                it,
                                                adLocation,
                                                adsource,
                                                "instantLink",
                                                adOwner,
                                                extraInfo
                                        )
                                    }

                                    override fun onOpenInstantAppFailure(helper: InstantAppOpenHelper) {
                                        // The return inside also leaves onOpenInstantAppFailure,
                                        // so with a failedCallback the H5 page is not opened,
                                        // enterId is left alone and nothing is reported.
                                        failedCallback?.also { failed ->
                                            failed()
                                            return
                                        }
                                        openHtml(context, it.targetUrl, it, adLocation)
                                        it.advert?.let { advert ->
                                            advert.enterId = if (AdStatUtil.isUseTrackReport(
                                                            adLocation,
                                                            adsource
                                                    )
                                            ) {
                                                TrackClickResult.TARGET_URL.result
                                            } else {
                                                EnterId.IFLOW_LIST.enterId
                                            }
                                        }

                                        YoliAdStatReporter.reportClickEvent(
                                                it,
                                                adLocation,
                                                adsource,
                                                "h5",
                                                adOwner,
                                                extraInfo
                                        )
                                    }
                                }
                        ).checkOpen(getInstantAppScene(it))
                    }
                    // Install state is checked against the app-wide context, not the passed one.
                    // clickType becomes packageDeepLink or h5 from this check alone, even on the
                    // market-card path below.
                    com.heytap.common.ad.bean.AdType.APP -> {
                        val isInstalled = AppUtils.isApkInstalled(
                                AppContextHolder.getInstance().getContext(),
                                it.pkgName
                        )
                        val clickType = if (isInstalled) "packageDeepLink" else "h5"
                        // For this location the market page opens instead of the app or H5, and
                        // enterId is not changed. A non-empty token selects the half-screen
                        // detail; otherwise the full detail opens if pkgName is set. With no token
                        // and no package nothing opens, but the click is still reported.
                        if (adLocation == "longvideoListPageAppDistributionCard") {
                            val token = it.token
                            if (token.isNullOrEmpty()) {
                                val pkgName = it.pkgName
                                if (pkgName != null) {
                                    MarketLauncherUtil.jumpMarketDetail(context, pkgName, "s-download-", false)
                                }
                            } else {
                                MarketLauncherUtil.jumpMarketHalfScreenDetail(context, it.pkgName, it.token, "");
                            }
                        } else {
                            if (isInstalled) {
                                AppUtils.openApp(AppContextHolder.getInstance().getContext(), it.pkgName)
                                it.advert?.let { advert ->
                                    advert.enterId = if (AdStatUtil.isUseTrackReport(
                                                    adLocation,
                                                    adsource
                                            )
                                    ) {
                                        TrackClickResult.OPEN_APP_MAIN.result
                                    } else {
                                        EnterId.OPEN_APP_MAIN.enterId
                                    }
                                }
                            } else {
                                openHtml(context, it.targetUrl, it, adLocation)
                                it.advert?.let { advert ->
                                    advert.enterId =
                                            if (AdStatUtil.isUseTrackReport(adLocation, adsource)) {
                                                TrackClickResult.TARGET_URL.result
                                            } else {
                                                EnterId.IFLOW_LIST.enterId
                                            }
                                }
                            }
                        }
                        YoliAdStatReporter.reportClickEvent(
                                it,
                                adLocation,
                                adsource,
                                clickType,
                                adOwner,
                                extraInfo
                        )
                    }
                    // No navigation happens in this branch. enterId is set to the track value
                    // whatever isUseTrackReport says, and the click is reported as instantLink.
                    com.heytap.common.ad.bean.AdType.WX_APPLET -> {
                        it.advert?.enterId = TrackClickResult.WX_APPLET.result
                        YoliAdStatReporter.reportClickEvent(
                                it,
                                adLocation,
                                adsource,
                                "instantLink",
                                adOwner,
                                extraInfo
                        )
                    }
                    AdType.LINK -> {
                        // An empty deepLinkUrl goes straight to H5 in the else branch. Otherwise
                        // processDeepLink runs on a background task, so all of this lambda,
                        // including failedCallback, openHtml and the report, runs on that task's
                        // thread after the launch attempt.
                        if (it.deepLinkUrl.isNotEmpty()) {
                            processDeepLink(it.deepLinkUrl, context) { _, dpl, clientId ->
                                if (!dpl) {
                                    // return@processDeepLink leaves only the lambda, so a failure
                                    // handled by the caller sets no enterId or dplResult and sends
                                    // no report.
                                    if (failedCallback != null) {
                                        failedCallback()
                                        return@processDeepLink
                                    }
                                    openHtml(context, it.targetUrl, it, adLocation)
                                }
                                val clickType = if (dpl) "deepLink" else "h5"
                                it.advert?.let { advert ->
                                    advert.enterId =
                                            if (AdStatUtil.isUseTrackReport(adLocation, adsource)) {
                                                if (dpl) {
                                                    TrackClickResult.DEEP_LINK
                                                } else {
                                                    TrackClickResult.TARGET_URL
                                                }.result
                                            } else {
                                                if (dpl) {
                                                    EnterId.DEEP_LINK
                                                } else {
                                                    EnterId.IFLOW_LIST
                                                }.enterId
                                            }
                                    // dplResult is 8 when the deep link activity started and 9
                                    // when it did not; the same dpl flag picks DEEP_LINK or the H5
                                    // values for enterId.
                                    advert.dplResult =
                                            if (dpl) 8 else 9
                                }
                                YoliAdStatReporter.reportClickEvent(
                                        it,
                                        adLocation,
                                        adsource,
                                        clickType,
                                        adOwner,
                                        extraInfo
                                )
                            }
                        } else {
                            openHtml(context, it.targetUrl, it, adLocation)
                            it.advert?.let { advert ->
                                advert.enterId =
                                        if (AdStatUtil.isUseTrackReport(adLocation, adsource)) {
                                            TrackClickResult.TARGET_URL.result
                                        } else {
                                            EnterId.IFLOW_LIST.enterId
                                        }
                            }
                            YoliAdStatReporter.reportClickEvent(
                                    it,
                                    adLocation,
                                    adsource,
                                    "h5",
                                    adOwner,
                                    extraInfo
                            )
                        }
                    }
                }
            }
        }

        // 转换数据格式
        fun packYoliAdInfoList(yoliUnifiedAdInfo: YoliUnifiedAdInfo?): MutableList<YoliUnifiedAdInfo> {
            // Builds a new list on each call: empty for null input, otherwise holding just the
            // given item. mutableListOf builds an ArrayList, so unPackYoliAdInfoList will clear
            // this list.
            val yoliUnifiedAdList = mutableListOf<YoliUnifiedAdInfo>()
            if (yoliUnifiedAdInfo == null) {
                return yoliUnifiedAdList
            }
            yoliUnifiedAdList.add(yoliUnifiedAdInfo)
            return yoliUnifiedAdList
        }

        // 将数据格式转换回去
        fun unPackYoliAdInfoList(adInfoList: List<YoliUnifiedAdInfo>): YoliUnifiedAdInfo? {
            // Returns the first element, or null for an empty list. An ArrayList is emptied after
            // its first item is read, and other List types are left as they are; for example, a
            // two-item ArrayList returns its first item and ends with size 0.
            if (adInfoList.isEmpty()) {
                return null
            }
            val yoliUnifiedAdInfo = adInfoList[0]
            if (adInfoList is ArrayList<*>) {
                adInfoList.clear()
            }
            return yoliUnifiedAdInfo
        }

        // 打开H5页面
        fun openHtml(
                context: Context,
                url: String,
                id: String?,
                title: String?,
                autoOpen: Boolean,
                isDetailPage: Boolean,
                source: String? = null
        ) {
            // The last argument is 1 only when autoOpen is true and source is exactly
            // launchScreen, otherwise -1; for example autoOpen=true with source=null gives -1.
            H5Navigator.openH5Detail(
                    context, url, id, title, autoOpen, when {
                autoOpen && "launchScreen" == source -> 1
                else -> -1
            }
            )
            // Only the lengths of url, id and title are logged, not their contents; a null id or
            // title prints its length as null.
            if (BuildFlags.isDebug) {
                YoliLog.d("AdHelper", "openHtml url size =${url.length},id size =${id?.length},title size =${title?.length}")
            }
        }

        /**
         * Adapts an AdEntity to the public openHtml. A null entity, docId or title becomes an
         * empty string, detailPage defaults to false, autoOpen is always true and adLocation is
         * passed as source, so only the location launchScreen yields the 1 flag.
         */
        private fun openHtml(context: Context, url: String, entity: AdEntity?, adLocation: String?) {
            openHtml(
                    context,
                    url,
                    entity?.docId ?: "",
                    entity?.title ?: "",
                    true,
                    entity?.detailPage ?: false,
                    adLocation
            );
        }

        /**
         * 在IO线程中处理deeplink跳转
         */
        private fun processDeepLink(
                deepLinkUrl: String, context: Context, afterInvoke: (deepLinkUrl: String, success: Boolean, clientId: String?) -> Unit
        ) {
            // The task is handed to AppExecutors.runOnDiskIO, so this method returns before the
            // link is resolved or started, and afterInvoke reports the outcome from that task.
            object : NamedTask("processDeepLink") {
                override fun execute() {
                    getDeepLinkIntent(deepLinkUrl, context)?.let {
                        try {
                            // A resolved intent is started; on success afterInvoke gets true and
                            // the intent's package, or an empty string. If startActivity throws,
                            // it gets false; when getDeepLinkIntent returns null, it also gets
                            // false with an empty client id.
                            context.startActivity(it)
                            afterInvoke.invoke(deepLinkUrl, true, it.`package` ?: "")
                        } catch (e: Exception) {
                            afterInvoke.invoke(deepLinkUrl, false, "")
                        }
                    } ?: run {
                        afterInvoke.invoke(deepLinkUrl, false, "")
                    }
                }
            }.run {
                AppExecutors.runOnDiskIO(this)
            }
        }

        /**
         * 获取DeepLink的 Intent
         */
        private fun getDeepLinkIntent(deepLinkUrl: String?, context: Context): Intent? {
            // Null or empty input returns null. http and https links are refused, so a web URL
            // counts as a failed deep link and the caller falls back to its own handling.
            val realLinkUrl = StringUtils.emptyToNull(deepLinkUrl) ?: return null
            if (realLinkUrl.startsWith("https://") || realLinkUrl.startsWith("http://")) {
                return null
            }
            try {
                val intent = Intent.parseUri(realLinkUrl, Intent.URI_INTENT_SCHEME) ?: return null
                // Adding CATEGORY_BROWSABLE and clearing component and selector keeps a URI from
                // naming an explicit target, so resolution may only pick activities that accept
                // browsable links.
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.component = null
                intent.selector = null
                val resolveInfo =
                        context.packageManager.resolveActivity(intent, 0) ?: return null
                if (shouldIgnoreActivityInfo(resolveInfo)) {
                    return null
                }
                // Pinning the resolved package keeps startActivity on the app that was checked.
                // Assigning flags replaces any flags parsed from the URI with
                // FLAG_ACTIVITY_NEW_TASK alone, which startActivity needs when context is not an
                // Activity.
                intent.`package` = resolveInfo.activityInfo.packageName
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                return intent
            } catch (ignored: Exception) {
            }
            return null
        }

        /**
         * A match counts as unusable when it has no activity info, no package name, the android
         * system package, no class name, or the platform's ResolverActivity chooser.
         */
        private fun shouldIgnoreActivityInfo(info: ResolveInfo): Boolean {
            val activityInfo = info.activityInfo ?: return true
            val pkgName = activityInfo.packageName
            if (TextUtils.isEmpty(pkgName) || TextUtils.equals(pkgName, "android")) {
                return true
            }
            val className = activityInfo.name
            return (TextUtils.isEmpty(className)
                    || TextUtils.equals(className, "com.android.internal.app.ResolverActivity"))
        }

        fun openAdReportHtml(context: Context, url: String, requestId: String?) {
            // Opens the report page with an empty id, requestId in the title position, autoOpen
            // false and the -1 flag.
            H5Navigator.openH5Detail(context, url, "", requestId, false, -1)
        }
    }
}
