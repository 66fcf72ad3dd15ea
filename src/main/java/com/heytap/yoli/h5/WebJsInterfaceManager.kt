package com.heytap.yoli.h5

import androidx.fragment.app.FragmentActivity
import com.heytap.mid_kit.common.jsapi.BaseJsApiProxy
import com.heytap.mid_kit.common.taskcenter.awards.AwardsJsInterface
import com.heytap.yoli.h5.jsinterface.LoginJsInterface
import com.heytap.yoli.h5.jsinterface.PayJsInterface
import com.heytap.yoli.h5.jsinterface.TimeStampJsInterface
import com.heytap.yoli.h5.jsinterface.WebPageJsInterface

/**
 * The JS interfaces of one H5 page (detail activity, detail view, channel fragment). Creating,
 * binding and tearing down the interfaces is done by [FeatureSwitch]; this class gives the pages
 * their host callbacks as plain getters and names the load timestamps after the page events that
 * set them. Call [bindJsInterfaces] before the other members.
 */
class WebJsInterfaceManager(
    jsApiProxy: BaseJsApiProxy,
    private val host: JsInterfaceHost
) {

    private val jsInterfaces = FeatureSwitch(jsApiProxy, object : FeatureSwitch.JsInterfaceHost {
        override val activity: FragmentActivity
            get() = host.getActivity()
        override val webUrl: String
            get() = host.getWebUrl()

        override fun getPageId(): String = host.getPageId()

        override fun getTimerListener(): TimeStampJsInterface.ClearHistoryListener? = host.getTimerListener()

        override fun getTimerConfig(): TimeStampJsInterface.ResultCallback? = host.getTimerConfig()
    })

    /** The login interface of the page, null before [bindJsInterfaces] and after [destroy]. */
    val activityJsInterface: LoginJsInterface?
        get() = jsInterfaces.getActivityJsInterface()

    fun bindJsInterfaces() {
        jsInterfaces.bindJsInterfaces()
    }

    fun destroy() {
        jsInterfaces.destroy()
    }

    fun registerAwardsInterface(awardsJsInterface: AwardsJsInterface) {
        jsInterfaces.registerAwardsInterface(awardsJsInterface)
    }

    fun registerBackAction(backAction: () -> Unit) {
        jsInterfaces.registerBackAction(backAction)
    }

    /** Passes the page URL and the URL being opened from it to the interfaces that track them. */
    fun setUrl(url: String?, jumpUrl: String) {
        jsInterfaces.setUrl(url, jumpUrl)
    }

    /** Same as [setUrl]; called when the page navigates. */
    fun onUrlChanged(url: String?, jumpUrl: String) {
        setUrl(url, jumpUrl)
    }

    fun getWebPageJsInterface(): WebPageJsInterface? = jsInterfaces.getWebPageJsInterface()

    fun getLoginJsInterface(): LoginJsInterface? = activityJsInterface

    fun getReportJsInterface(): PayJsInterface? = jsInterfaces.getReportJsInterface()

    /** Pauses the video the page plays through its JS player. */
    fun pauseVideo() {
        jsInterfaces.pauseVideo()
    }

    /** Called from the page's onPause: pauses the page's JS video. */
    fun onPause() {
        pauseVideo()
    }

    // ---- load timestamps the page reads through getEventTimeStamp ----

    fun getStartTime(): Long? = jsInterfaces.getStartTime()

    fun getEndTime(): Long? = jsInterfaces.getEndTime()

    fun setTimerStart(time: Long) {
        jsInterfaces.setTimerStart(time)
    }

    fun setTimerEnd(time: Long) {
        jsInterfaces.setTimerEnd(time)
    }

    fun setTimerPause(time: Long) {
        jsInterfaces.setTimerPause(time)
    }

    fun setTimerResume(time: Long) {
        jsInterfaces.setTimerResume(time)
    }

    /** Time the page started loading (set once, on the first page start), 0 until then. */
    fun getPageStartTime(): Long? = getEndTime()

    fun setPageStartTime(time: Long) {
        setTimerResume(time)
    }

    /** Time the page finished loading (set once, at progress 100), 0 until then. */
    fun getPageFinishTime(): Long? = getStartTime()

    fun setPageFinishTime(time: Long) {
        setTimerStart(time)
    }

    /** Supplied by the page; read once while binding. */
    interface JsInterfaceHost {
        fun getPageId(): String
        fun getTimerConfig(): TimeStampJsInterface.ResultCallback?
        fun getTimerListener(): TimeStampJsInterface.ClearHistoryListener?
        fun getActivity(): FragmentActivity
        fun getWebUrl(): String
    }
}
