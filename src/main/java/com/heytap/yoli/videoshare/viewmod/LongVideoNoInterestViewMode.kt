/*
 * Long video and ad variant of the no-interest dialog model. initLongVideo reads the video entity
 * and source page info from the Bundle, and initData adds the ad info and ad stat info on top of
 * the base tracking. onReasonClick picks a path: with neither ad object it removes a long video
 * item by its click position. Otherwise it runs the ad path, opening the reason's url or removing
 * the ad item, then reporting ad feedback and the item click. Both removal paths post a DeleteInfo
 * on the "delete_item" bus and on deleteLiveData, then mark successLiveData true.
 */
package com.heytap.yoli.videoshare.viewmod

import android.app.Application
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import app.AppContextHolder
import com.heytap.common.ad.bean.YoliAdStatInfo
import com.heytap.common.ad.bean.YoliHeytapAdInfo
import com.heytap.common.ad.stat.YoliAdStatReporter
import com.heytap.common.ad.utils.AdHelper
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.mid_kit.common.stat_impl.NewMainModelStatUtils
import com.heytap.video.pb.pojo.common.ReasonObjBean
import com.heytap.video.unified.biz.entity.UnifiedLongVideoCommonEntity
import com.heytap.video.unified.utils.UnifiedCommonHelper
import com.heytap.yoli.commoninterface.longvideo.bean.LongVideoNoInterestInfo
import com.heytap.yoli.commoninterface.share.model.DeleteInfo
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.NoInterestInfo
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.videoshare.NoInterestDialogHelper
import com.heytap.yoli.videoshare.R

class LongVideoNoInterestViewMode(application: Application) : BaseNoInterestViewMode(application) {
    var adInfo: YoliHeytapAdInfo? = null
    var adStatInfo: YoliAdStatInfo? = null
    var videoEntity: UnifiedLongVideoCommonEntity? = null
        private set
    private var sourcePageInfo: SourcePageInfo? = null
    private var longVideoInfo: LongVideoNoInterestInfo? = null

    override fun isDislikeEnabled(): Boolean {
        return true
    }

    /**
     * 通知列表清除此item
     */
    private fun notifyDeleted(videoInfo: LongVideoNoInterestInfo, feedbackName: String) {
        // The list is told which item to drop by its click position, along with the chosen reason
        // name.
        val deleteInfo = DeleteInfo(videoInfo.clickPosition, feedbackName)
        LiveDataBus.get().with("delete_item", DeleteInfo::class.java)
            .postValue(deleteInfo)
        // The bus gets the value through postValue, while deleteLiveData is set directly, so this
        // must run on the main thread.
        deleteLiveData.value = deleteInfo
    }

    override fun initLongVideo(bundle: Bundle, longVideoInfo: LongVideoNoInterestInfo) {
        super.initLongVideo(bundle, longVideoInfo)
        this.longVideoInfo = longVideoInfo
        bundle.run {
            // From API 33 the type-checked getSerializable is used; earlier versions cast the raw
            // value, so an entry of the wrong type becomes null.
            val videoRet: UnifiedLongVideoCommonEntity? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getSerializable(
                        "LongVideoInfo",
                        UnifiedLongVideoCommonEntity::class.java
                    )
                } else {
                    (get("LongVideoInfo") as? UnifiedLongVideoCommonEntity)
                }
            // A missing or mistyped entry keeps any value stored before instead of clearing it.
            if (videoRet != null) {
                videoEntity = videoRet
            }
        }
        bundle.run {
            val entityRet: SourcePageInfo? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getSerializable("source_pageinfo", SourcePageInfo::class.java)
                } else {
                    (get("source_pageinfo") as? SourcePageInfo)
                }
            if (entityRet != null) {
                sourcePageInfo = entityRet
            }
        }
    }

    override fun initData(
        bundle: Bundle,
        noInterestItems: List<ReasonObjBean>,
        noInterestInfo: NoInterestInfo?
    ) {
        super.initData(bundle, noInterestItems, noInterestInfo)
        adInfo = bundle.getSerializable("ad_feedback_ad_info") as YoliHeytapAdInfo
        adStatInfo =
            bundle.getSerializable("ad_feedback_stat_info") as YoliAdStatInfo
    }

    fun reportExposure() {
        val params = mutableMapOf<String, String?>()
        //long video exposure
        params["categoryCode"] = "10001"
        val reasons = longVideoInfo?.dislikeReasons?.run {
            NoInterestDialogHelper.joinReasonNames(
                this
            )
        }
        videoEntity?.let {
            UnifiedCommonHelper.buildReportParamsWithItemTypes(
                it,
                reasons
            )
        }?.let {
            params.putAll(it)
        }
        sourcePageInfo?.run {
            // Copies the entity's report positions into the stored source page info, defaulting to
            // "-1" or -1 when the entity or its report context is null. With no stored info, an
            // empty SourcePageInfo is reported without these fields.
            this.moduleID = videoEntity?.reportContext?.moduleId ?: "-1"
            this.modulePos = videoEntity?.reportContext?.modulePosition ?: -1
            this.position = videoEntity?.reportContext?.position ?: -1
        }
        NewMainModelStatUtils.noInterestExposureReport(
            AppContextHolder.getInstance().getContext(),
            sourcePageInfo ?: SourcePageInfo(),
            params
        )
    }

    override fun noticeFeedbackSuccess(showToast: Boolean) {
        val deleteInfo = DeleteInfo(adInfo?.adId, adStatInfo?.fromId, adInfo?.posId, adInfo?.adUid)
        LiveDataBus.get().with("delete_item", DeleteInfo::class.java)
            .postValue(deleteInfo)
        deleteLiveData.value = deleteInfo
        // The toast appears only when showToast is false, which is the value onReasonClick passes
        // when the reason has no url.
        if (!showToast) {
            ToastUtils.showToast(getApplication(), R.string.no_interest_closed, false)
        }
    }

    override fun onReasonClick(bean: ReasonObjBean, videoInfo: Map<String, Any?>?) {
        // When both ad objects are null, the click is treated as a long video dislike and all ad
        // tracking is skipped. If longVideoInfo is also null, nothing happens.
        if (adInfo == null && adStatInfo == null) {
            val longVideoNoInterestInfo = longVideoInfo
            if (longVideoNoInterestInfo != null) {
                notifyDeleted(
                    longVideoNoInterestInfo,
                    bean.name ?: ""
                )
                successLiveData.value = true
            }
            return
        }
        eventCode = EVENT_ITEM_CLICK
        // A reason with a url opens that report page and does not remove the item. With url "",
        // the else branch passes false, which removes the ad and shows the toast.
        if (!TextUtils.isEmpty(bean.url)) {
            AdHelper.openAdReportHtml(getApplication(), bean.url ?: "", "")
        } else {
            noticeFeedbackSuccess(!TextUtils.isEmpty(bean.url))
        }
        // The ad feedback report runs only when both ad info and stat info are present.
        adInfo?.let { info ->
            adStatInfo?.let { statInfo ->
                YoliAdStatReporter.adReportFeedback(info, statInfo, bean.name ?: "")
            }
        }
        reportClickTrack(noInterestInfo?.adFeedbackClickUrls, bean, EVENT_ITEM_CLICK)
        successLiveData.value = true
    }
}
