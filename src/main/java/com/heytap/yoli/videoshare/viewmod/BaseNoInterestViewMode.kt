/*
 * Holds shared state and tracking for the no-interest dialog. initData stores the reasons and the
 * ad feedback URLs, then reports exposure and a show event. reportClickTrack records each event
 * name in eventCode before sending it, so reportClose sends a close event only while the last
 * event is still the show event, meaning no arrow or item click came after it. Subclasses decide
 * whether arrow clicks are tracked and how a chosen reason and feedback success are handled.
 * initData must run first, since it fills the URL lists the other reports use.
 */
package com.heytap.yoli.videoshare.viewmod

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.heytap.common.ad.tracking.reportNoInterestClickTrack
import com.heytap.common.ad.tracking.reportTrackingList
import com.heytap.mid_kit.common.network.viewmodel.CommonViewModel
import com.heytap.video.pb.pojo.common.ReasonObjBean
import com.heytap.yoli.commoninterface.longvideo.bean.LongVideoNoInterestInfo
import com.heytap.yoli.commoninterface.share.model.DeleteInfo
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.NoInterestInfo

abstract class BaseNoInterestViewMode(application: Application) : CommonViewModel(application) {
    var noInterestItems: List<ReasonObjBean>? = null
    var noInterestInfo: NoInterestInfo? = null
    var deleteLiveData = MutableLiveData<DeleteInfo>()

    //不感兴趣反馈是否成功
    val successLiveData = MutableLiveData<Boolean>()

    //不感兴趣弹窗上报的事件
    var eventCode: String = ""

    val TAG = javaClass.kotlin.simpleName

    var exposureUrls: List<String>? = null

    var clickUrls: List<String>? = null
    var adLocation: String = ""

    open fun initData(
        bundle: Bundle,
        noInterestItems: List<ReasonObjBean>,
        noInterestInfo: NoInterestInfo?
    ) {
        // A missing ad_location key yields an empty string.
        adLocation = bundle.getString("ad_location") ?: ""
        this.noInterestItems = noInterestItems
        this.noInterestInfo = noInterestInfo
        exposureUrls = noInterestInfo?.adFeedbackExposureUrls
        clickUrls = noInterestInfo?.adFeedbackClickUrls
        //上报不感兴趣曝光
        reportTrackingList(getApplication(), exposureUrls)
        // 上报不感兴趣点击
        reportClickTrack(clickUrls, null, EVENT_SHOW)
    }

    open fun initLongVideo(bundle: Bundle, longVideoInfo: LongVideoNoInterestInfo) {
    }

    abstract fun isDislikeEnabled(): Boolean

    /**
     * 弹窗显示后关闭时上报关闭事件
     */
    open fun reportClose() {
        if (eventCode == EVENT_SHOW) {
            // 上报不感兴趣关闭
            reportClickTrack(clickUrls, null, EVENT_CLOSE)
        }
    }

    abstract fun noticeFeedbackSuccess(showToast: Boolean = false)

    abstract fun onReasonClick(bean: ReasonObjBean, videoInfo: Map<String, Any?>?)


    /**
     * Overwrites eventCode with eventName. Bean id and name go out as null when bean is null, as
     * for the show, close and arrow events.
     */
    fun reportClickTrack(clickUrls: List<String>?, bean: ReasonObjBean?, eventName: String) {
        eventCode = eventName
        reportNoInterestClickTrack(getApplication(), clickUrls, bean?.id, bean?.name, eventName)
    }

    fun reportArrowClick() {
        /**
         * 上报不感兴趣点击事件
         */
        if (isDislikeEnabled()) {
            // 上报不感兴趣点击
            reportClickTrack(clickUrls, null, EVENT_ARROW_CLICK)
        }
    }

    companion object {
        /**
         * These codes are sent as the event name, and EVENT_SHOW also serves as the marker that
         * reportClose checks.
         */
        const val EVENT_ARROW_CLICK = "01"      // 头部点击
        const val EVENT_ITEM_CLICK = "02"       // item点击
        const val EVENT_SHOW = "03"             // 弹窗显示
        const val EVENT_CLOSE = "00"            // 弹窗关闭
    }
}
