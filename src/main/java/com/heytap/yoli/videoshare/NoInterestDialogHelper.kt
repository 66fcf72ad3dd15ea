/*
 * Builds the "not interested" reason list and the ad feedback tracking URLs for a feed item or an
 * ad, then packs them with page info and display flags into a Bundle for NoInterestDialogDelegate,
 * which shows the dialog. Reasons come, in order of preference, from a caller-supplied
 * NoInterestInfo, the feed item's words, an ad's blocking tags, or two parallel string resources.
 * Each show entry first runs the privacy service's basic user statement check and returns null if
 * it fails. The Fragment entry only forwards to the activity entry once the fragment is attached
 * to an activity.
 */
package com.heytap.yoli.videoshare

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.AppContextHolder
import app.common3.BuildFlags
import app.common3.isAdOrTransparent
import app.delete.DeleteCallback
import app.feed.entity.castTo
import com.heytap.video.unified.biz.utils.getWords2
import app.log4.YoliLog
import app.service.ServiceRouter
import com.heytap.common.ad.bean.TrackType
import com.heytap.common.ad.bean.YoliAdStatInfo
import com.heytap.common.ad.bean.YoliHeytapAdInfo
import com.heytap.video.pb.pojo.common.ReasonObjBean
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedMixAdEntity
import com.heytap.yoli.commoninterface.longvideo.bean.LongVideoNoInterestInfo
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.NoInterestInfo
import com.heytap.yoli.commoninterface.splash.provide.connector.IBaseUserPrivacyService
import com.heytap.yoli.component.stat.bean.SourcePageInfo

class NoInterestDialogHelper {

    /**
     * Holds only stateless helpers; every call builds a fresh NoInterestInfo, so nothing is shared
     * between dialogs.
     */
    companion object {

        /**
         * 生成默认的不感兴趣选项列表
         */
        private fun loadDefaultReasons(info: NoInterestInfo) {
            val context = AppContextHolder.get().application
            val reasons = context.applicationContext.resources.getStringArray(R.array.array_no_interest)
            val icons = context.resources.getStringArray(R.array.no_interest_icon)
            // Reasons and icons are paired by index, so the two arrays must have equal length; on
            // a mismatch the list becomes null, and showNoInterestDialog then shows nothing.
            if (reasons.size != icons.size) {
                info.list = null
                return
            }
            val reasonObjList = ArrayList<ReasonObjBean>()
            for (i in reasons.indices) {
                // Each reason text is paired with the icon at the same index, for example
                // reasons[2] with icons[2].
                val reasonObj = ReasonObjBean().copy(reasons[i], icons[i])
                reasonObjList.add(reasonObj)
            }
            info.list = reasonObjList
        }

        /**
         * 使用feedsInfo的words生成不感兴趣选项列表，words为空时使用默认列表
         */
        private fun fillReasonList(info: NoInterestInfo, feedsInfo: DrareVanContentEntity) {
            val words = feedsInfo.getWords2()
            if (words.isNullOrEmpty()) {
                // 使用默认的不感兴趣选项列表
                loadDefaultReasons(info)
            } else {
                val reasonObjList = ArrayList<ReasonObjBean>()
                words.forEach {
                    // Each word's id, name and url become one reason, keeping the words' order.
                    val reasonObj = ReasonObjBean().copy(it.id, it.name, url = it.url)
                    reasonObjList.add(reasonObj)
                }
                info.list = reasonObjList
            }
        }

        /**
         * 拼接点选列表文本
         */
        fun joinReasonNames(list: List<ReasonObjBean>?): String {
            // A null list gives an empty string; names are joined with commas and no trailing
            // comma, so names A, B and C give "A,B,C".
            val sb = StringBuilder()
            list?.forEachIndexed { index, word ->
                if (index != list.lastIndex) {
                    sb.append(word.name).append(",")
                } else {
                    sb.append(word.name)
                }
            }
            return sb.toString()
        }

        /**
         * 从入参的NoInterestInfo或者UnifiedFeedsContentEntity的words或者YoliHeytapAdInfo的blockingTags构建不感兴趣的选项列表
         */
        fun buildNoInterestInfo(
            info: NoInterestInfo?,
            feedsInfo: DrareVanContentEntity?,
            adInfo: YoliHeytapAdInfo?,
        ): NoInterestInfo {
            val noInterestInfo = NoInterestInfo()
            // The URL lists start empty rather than null, so callers can read them even when no
            // track matches.
            noInterestInfo.adFeedbackClickUrls = arrayListOf()
            noInterestInfo.adFeedbackExposureUrls = arrayListOf()
            // feedsInfo takes priority: when it is present adInfo is ignored, and when both are
            // null the result has no reason list, so no dialog is shown.
            if (feedsInfo != null) {
                // Only the reason list is taken from info; none of its other fields are carried
                // over.
                info?.apply {
                    noInterestInfo.list = list
                }
                //如果info未提供选项列表，fallback到feedsInfo的words
                if (noInterestInfo.list.isNullOrEmpty()) {
                    fillReasonList(noInterestInfo, feedsInfo)
                }
                if (feedsInfo.styleType.isAdOrTransparent()) {
                    //广告需要获取广告上报
                    val mixAd = feedsInfo.castTo(UnifiedMixAdEntity::class.java)
                    mixAd?.adTracks?.forEach { track ->
                        if (track.type == TrackType.TRACK_FEEDBACK_EXPOSED.type) {
                            // Only the first URL of each matching track is kept; tracks of other
                            // types are skipped.
                            track.urls?.firstOrNull()?.also {
                                noInterestInfo.adFeedbackExposureUrls.add(it)
                            }
                        } else if (track.type == TrackType.TRACK_FEEDBACK_CLICK.type) {
                            track.urls?.firstOrNull()?.also {
                                noInterestInfo.adFeedbackClickUrls.add(it)
                            }
                        }
                    }
                }
            } else if (adInfo != null) {
                //广告，通过adInfo的trackInfos获取广告反馈上报
                adInfo.trackInfos?.forEach { track ->
                    if (track.type == TrackType.TRACK_FEEDBACK_EXPOSED.type) {
                        track.urls?.firstOrNull()?.also {
                            noInterestInfo.adFeedbackExposureUrls.add(it)
                        }
                    } else if (track.type == TrackType.TRACK_FEEDBACK_CLICK.type) {
                        track.urls?.firstOrNull()?.also {
                            noInterestInfo.adFeedbackClickUrls.add(it)
                        }
                    }
                }
                // Ad tags replace the defaults only when there is at least one; a null or empty
                // tag list falls back to the resource list.
                if (adInfo.blockingTags.isNullOrEmpty()) {
                    loadDefaultReasons(noInterestInfo)
                } else {
                    noInterestInfo.list = ArrayList()
                    adInfo.blockingTags?.forEach {
                        val reasonObj = ReasonObjBean().copy(it.id, it.name, url = it.url)
                        noInterestInfo.list?.add(reasonObj)
                    }
                }
            }
            return noInterestInfo
        }

        /**
         * 生成不感兴趣弹框
         * 1. 生成不感兴趣的选项列表
         * 2. 显示反馈弹框
         */
        fun showNoInterestDialog(
            activity: FragmentActivity,
            info: NoInterestInfo?,
            feedsInfo: DrareVanContentEntity?,
            sourcePageInfo: SourcePageInfo?,
            isHideNavigationBar: Boolean = false,
            isFromLikeVideo: Boolean = false,
            adLocation: String = "",
            adInfo: YoliHeytapAdInfo?,
            adStatInfo: YoliAdStatInfo?,
            listener: DeleteCallback?
        ): AlertDialog? {
            // Debug builds log the current call stack under the dislikeReasons tag to trace which
            // caller opened the dialog.
            if (BuildFlags.isDebug)
                YoliLog.debug(
                    "dislikeReasons",
                    Log.getStackTraceString(Throwable("showDialogUtil.showNoInterestDialog调用链路"))
                )
            val dataService =
                (ServiceRouter.getService(IBaseUserPrivacyService::class.java) as IBaseUserPrivacyService)
            // A failed statement check returns null before any reason list or Bundle is built.
            if (!dataService.checkBaseUserStatement(
                    activity,
                    null
                )
            ) {
                return null
            }
            //sourcePageInfo.moduleType为空或为"-1"时，使用feedsInfo上报信息中的moduleType
            if (sourcePageInfo != null && (sourcePageInfo.moduleType.isEmpty() || sourcePageInfo.moduleType == "-1")) {
                // sourcePageInfo is changed in place, so the caller's object sees the new value.
                // For example, "-1" with a reportInfo moduleType of 3 becomes "3", and with no
                // reportInfo it stays "-1".
                sourcePageInfo.moduleType = feedsInfo?.reportInfo?.moduleType?.toString() ?: sourcePageInfo.moduleType
            }
            val noInterestInfo = buildNoInterestInfo(info, feedsInfo, adInfo)
            // The dialog is shown only when the built info has a non-null reason list; an empty
            // list still shows it.
            noInterestInfo.list?.also {
                val bundle = Bundle()
                // The delegate receives every input through this Bundle, so these key strings have
                // to match the ones it reads.
                bundle.putSerializable("list", noInterestInfo)
                bundle.putSerializable("ShortVideoInfo", feedsInfo)
                bundle.putSerializable("source_pageinfo", sourcePageInfo)
                bundle.putBoolean("hide_navigation_bar", isHideNavigationBar)
                bundle.putBoolean("is_from_likevideo", isFromLikeVideo)
                bundle.putString("ad_location", adLocation)
                // Records whether adInfo was given, separately from the ad_feedback_ad_info entry,
                // which may hold null.
                bundle.putBoolean("ad_feedback_have_ad_info", adInfo != null)
                //用于广告反馈的广告信息
                bundle.putSerializable("ad_feedback_ad_info", adInfo)
                //用于广告埋点
                bundle.putSerializable("ad_feedback_stat_info", adStatInfo)
                val noInterestDialogDelegate = NoInterestDialogDelegate(activity, bundle)
                // The listener is attached before show() so it is already set once the dialog is
                // visible.
                noInterestDialogDelegate.listener = listener
                return noInterestDialogDelegate.show()
            }
            return null
        }

        /**
         * 生成不感兴趣弹框（Fragment入口）
         * 1. 生成不感兴趣的选项列表
         * 2. 显示反馈弹框
         */
        fun showNoInterestDialogForFragment(
            fragment: Fragment,
            info: NoInterestInfo? = null,
            feedsInfo: DrareVanContentEntity? = null,
            sourcePageInfo: SourcePageInfo? = null,
            isHideNavigationBar: Boolean = false,
            isFromLikeVideo: Boolean = false,
            adLocation: String = "",
            adInfo: YoliHeytapAdInfo? = null,
            adStatInfo: YoliAdStatInfo? = null,
            listener: DeleteCallback? = null
        ): AlertDialog? {
            // Returns null without showing anything when the fragment is detached or has no host
            // activity.
            if (!fragment.isAdded) return null
            val activity = (fragment.activity) ?: return null
            return showNoInterestDialog(
                activity,
                info,
                feedsInfo,
                sourcePageInfo,
                isHideNavigationBar,
                isFromLikeVideo,
                adLocation,
                adInfo,
                adStatInfo,
                listener
            )
        }

        /**
         * 生成不感兴趣弹框，专用于长视频
         */
        fun showLongVideoNoInterestDialog(
            activity: FragmentActivity,
            info: LongVideoNoInterestInfo,
            longVideoInfo: DrareVanContentEntity?,
            isHideNavigationBar: Boolean,
            listener: DeleteCallback?
        ): AlertDialog? {
            val dataService =
                (ServiceRouter.getService(IBaseUserPrivacyService::class.java) as IBaseUserPrivacyService)
            if (!dataService.checkBaseUserStatement(
                    activity,
                    null
                )
            ) {
                return null
            }
            val noInterestInfo = NoInterestInfo()
            // Reasons come only from info.getDislikeReasons(); no defaults or ad tracking URLs are
            // added, and the dialog is shown whatever that list is.
            noInterestInfo.list = info.getDislikeReasons()
            val bundle = Bundle()
            bundle.putBoolean("hide_navigation_bar", isHideNavigationBar)
            // The ad flag is fixed to false, and come_from marks the long video path for the
            // delegate.
            bundle.putBoolean("ad_feedback_have_ad_info", false)
            bundle.putString("come_from", "long_video")
            bundle.putSerializable(
                "LongVideoInfo",
                longVideoInfo
            )
            // info travels twice: whole as dialogContentInfo, and as the reason list inside the
            // list entry.
            bundle.putSerializable("dialogContentInfo", info)
            bundle.putSerializable("list", noInterestInfo)
            val noInterestDialogDelegate = NoInterestDialogDelegate(activity, bundle)
            noInterestDialogDelegate.listener = listener
            return noInterestDialogDelegate.show()
        }
    }
}
