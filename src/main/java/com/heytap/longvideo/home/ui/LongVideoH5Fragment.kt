/*
 * Hosts an H5 channel page inside the long-video home. It reads a channel id, a channel code and
 * an optional immersion color entity from its arguments, then builds a layout whose web view and
 * loading view it hands to the base class. It loads the H5 URL the first time the page becomes
 * visible, and loadWebUrl drops a repeat of the current URL within 500 ms. For pure-picture pages,
 * vertical scroll deltas from the web view are summed and reported to a parent fragment that
 * implements OnChannelListener, and the sum is sent again on resume.
 */
package com.heytap.longvideo.home.ui

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.log4.YoliLog
import app.service.ServiceRouter
import com.heytap.browser.iflow_list.v2b.IV2BServiceProxy
import com.heytap.config.business.GlobalGrayConfigManager
import com.heytap.longvideo.home.databinding.YoliLongvideoFragmentLongVideoH5Binding
import com.heytap.longvideo.home.utils.FilmHomeUtil
import com.heytap.longvideo.protocols.home.IHomeService
import com.heytap.yoli.commoninterface.longvideo.bean.BaseEntity
import com.heytap.yoli.commoninterface.longvideo.bean.ImmerseColorEntity
import com.heytap.yoli.component.statistic_api.stat.ModelStat
import com.heytap.yoli.h5.base.AbsH5ChannelFragment
import com.heytap.yoli.h5.base.TimerCallback

/**
 * 页面类型为H5的子Tab页面Fragment
 */
class LongVideoH5Fragment : AbsH5ChannelFragment() {

    companion object {
        private const val TAG = "LongVideoH5Fragment"

        // 同一url两次加载间隔小于500ms时丢弃本次加载
        private const val LOAD_INTERVAL_MS = 500L
    }
    /**
     * Set in onAttach only when the parent fragment implements OnChannelListener; while it is
     * null, scroll offsets are still summed but never reported.
     */
    private var channelListener: OnChannelListener? = null
    private var grayPageEffect: Boolean = false

    private var immerseColor: ImmerseColorEntity? = null

    private var channelCode: String? = null

    /**
     * Running sum of vertical scroll deltas from the web view, in pixels; it starts at 0 for each
     * fragment instance and is sent to the parent as the cumulative offset.
     */
    private var scrollOffset: Int = 0

    /**
     * Inflated once on first access and then reused, so createRootView, findWebView and
     * findErrorView all return views from the same inflation.
     */
    private val binding: YoliLongvideoFragmentLongVideoH5Binding by lazy {
        YoliLongvideoFragmentLongVideoH5Binding.inflate(LayoutInflater.from(context))
    }

    /**
     * Time of the last load that went through; the start value of -1 lets the first load always
     * pass the interval check.
     */
    private var lastLoadTime = -1L

    private val homeService: IHomeService by lazy { ServiceRouter.getService(IHomeService::class.java) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (parentFragment is OnChannelListener) {
            channelListener = (parentFragment as OnChannelListener)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        channelId = arguments?.getString("h5_channel_id")
        channelCode = arguments?.getString("h5_channel_code")
        if (arguments?.containsKey("tabImmerseColor") == true) {
            val baseEntity = arguments?.getParcelable<BaseEntity>("tabImmerseColor")
            // Any other parcelable type is ignored, leaving immerseColor null, so createRootView
            // sets neither padding nor scroll tracking.
            if (baseEntity is ImmerseColorEntity) {
                immerseColor = baseEntity
                grayPageEffect = baseEntity.isGrayPageEffect()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        syncScrollOffset()
    }

    override fun onVisible() {
        super.onVisible()
        // hasLoaded comes from the base class, so showing the page again after a load does not
        // reload it; reloadUrl does that.
        if (!hasLoaded()) {
            loadWebUrl(h5Url)
        }
    }

    override fun createRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        val isHome = homeService.isHomeFragment(this)
        if (isHome) {
            // 长视频H5页调整布局位置
            immerseColor?.let {
                // The top padding is the film home's top view height, as the film channel pages
                // take it, so the page starts below the tab bar.
                if (!it.isPurePicturePageEffect()) {
                    val topViewHeight = FilmHomeUtil.getParentTabType(this)
                    binding.root.apply {
                        setPadding(
                            this.paddingLeft,
                            topViewHeight,
                            this.paddingRight,
                            this.paddingBottom
                        )
                    }
                }
            }
        }
        // Pure-picture pages get the scroll listener whether or not this is the home fragment, and
        // they never get the top padding.
        immerseColor?.let { upperColor ->
            if (upperColor.isPurePicturePageEffect()) {
                binding.webDetail.setOnScrollChangeListener(scrollListener)
            }
        }
        return binding.root
    }

    private val scrollListener : View.OnScrollChangeListener = View.OnScrollChangeListener { _, scrollX, scrollY, oldScrollX, oldScrollY ->
        scrollOffset += scrollY - oldScrollY
        channelListener?.onChannelScroll(0, scrollOffset, false)
    }

    override fun loadWebUrl(url: String): Boolean {
        val curLoadTime = System.currentTimeMillis()
        val webUrl = binding.webDetail.url
        // Both conditions must hold to drop a load, so a different URL always loads. A dropped
        // call leaves lastLoadTime unchanged: calls at 1000, 1200, 1400 and 1600 ms load only at
        // 1000 and 1600. Before any page has loaded, the web view URL can be null and then never
        // matches.
        if (curLoadTime - lastLoadTime < LOAD_INTERVAL_MS && url == webUrl) {
            YoliLog.warn(TAG, "load url too much times, so drop it")
            return false
        }
        lastLoadTime = curLoadTime
        return super.loadWebUrl(url)
    }

    override fun findErrorView(parentView: View): View {
        return binding.loadingView
    }

    override fun getTimerCallback(): TimerCallback {
        return webCallback
    }

    override fun findWebView(parentView: View): WebView {
        return binding.webDetail
    }

    override fun trackPageID(): String? {
        return channelCode
    }

    override fun trackPageType(): String? {
        return "1"
    }

    override fun trackPageValue(): String? {
        return h5Url
    }

    /**
     * 曝光当前频道页面
     */
    private fun exposeContent() {
        // Falls back to a fixed page ID when fromId is null or empty, while the report still
        // carries the raw fromId.
        val pageID = if (TextUtils.isEmpty(fromId)) "8001" else fromId
        YoliLog.info("BaseFragment", "exposeContent --->>>exposeContent")
        // 暴露长视频内频道页面
        val mapEntity =
            ModelStat.createPage(context, pageID, 1, "", -1)
        mapEntity.setEventGroup("10001")
            .put("fromID", fromId)
            .put("url", h5Url)
            .put("category", "H5")
            .putLong("timestamp", System.currentTimeMillis())
            .setEventId("20180007")
            .report()
    }

    /**
     * Handed to the base class through getTimerCallback; only onTick does anything, reporting one
     * exposure per tick.
     */
    private val webCallback: TimerCallback = object: TimerCallback {
        override fun onProgress(msg: Long) {
        }

        override fun onTick() {
            // 长视频埋点上报
            exposeContent()
        }
    }

    /**
     * 同步父tab网页内容的滚动偏移量
     */
    private fun syncScrollOffset() {
        // Called from onResume after super.onResume, where isResumed is already true, so the
        // stored offset is sent to the parent tab again.
        if (isResumed) {
            channelListener?.onChannelScroll(0, scrollOffset, false)
        }
    }

    /**
     * 重载url
     */
    fun reloadUrl() {
        // Goes through loadWebUrl, so reloading the current URL within 500 ms of the last load is
        // dropped.
        val url = h5Url
        loadWebUrl(url)
    }

    override fun isGrayScale(): Boolean {
        // Gray scale is on only when the global gray switch is off and the immersion entity asked
        // for the gray effect.
        return !GlobalGrayConfigManager.getInstance().isGrayEnabled() && grayPageEffect
    }

    override fun isResetGrayScaleOnInvisible(): Boolean {
        // Returns true only during the first launch as reported by the V2B service.
        if (ServiceRouter.getService(IV2BServiceProxy::class.java).isFirstLaunch()) return true
        return false
    }
}
