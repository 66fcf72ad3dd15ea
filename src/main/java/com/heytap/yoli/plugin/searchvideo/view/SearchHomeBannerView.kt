/*
 * Shows a looping carousel of SowingItem banners with a page indicator, and reports clicks and
 * exposures for them. createView builds it from a Fragment that is added and sets the banner id
 * and strategy id before setBanner, because setBanner reads the strategy id to build the page
 * callback. Attaching to a window starts the loop and registers the view as an observer of the
 * fragment's view lifecycle, which leads to onCreate; onCreate records open times, resets the
 * click timer and reports exposure. Detaching undoes both. PageChangeCallBack drives the indicator
 * and reports each newly selected page.
 */
package com.heytap.yoli.plugin.searchvideo.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.garberex.appcompat.indicator.COUIPageIndicator
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SearchHomeBannerEntity
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SowingItem
import com.heytap.yoli.component.extendskt.findActivity
import com.heytap.yoli.component.stat.ContentStatBuilder
import com.heytap.yoli.component.stat.ModuleExposureStat
import com.heytap.yoli.component.view.yolibanner.YoliBanner
import com.heytap.yoli.component.view.yolibanner.YoliBannerCommonAdapter
import com.heytap.yoli.plugin.searchvideo.itemview.banner.SearchResultBannerItemView
import com.heytap.yoli.plugin.searchvideo.utils.isViewExposed
import com.heytap.yoli.component.view.yolibanner.banner.BannerItemListener
import com.heytap.yoli.component.view.yolibanner.banner.RecyclerBanner
import com.heytap.yoli.component.view.yolibanner.setupBanner
import com.heytap.yoli.datalist.videolist.utils.FeedClickHelper
import com.heytap.yoli.plugin.searchvideo.itemview.banner.SearchResultBannerItemViewLoader
import com.heytap.yoli.plugin.searchvideo.utils.SearchInsertInfoType
import com.heytap.yoli.plugin.searchvideo.utils.isViewExposed
import com.heytap.yoli.plugin.searchvideo.utils.saveMultiViewCurrentOpenTimes
import com.support.appcompat.R
import app.AppContextHolder
import app.log4.YoliLog
import app.statreport.FilmEventReportUtil

/**
 * The constructor takes a Fragment rather than a Context, so this view cannot be inflated from
 * XML.
 */
@SuppressLint("ViewConstructor")
class SearchHomeBannerView constructor(fragment: Fragment, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(fragment.requireContext(), attrs, defStyle), DefaultLifecycleObserver {
    private var indicator: COUIPageIndicator? = null
    private var content: ConstraintLayout? = null
    private var banner: YoliBanner<SowingItem, YoliBannerCommonAdapter<SowingItem, SearchResultBannerItemView>>? = null
    private var fragment: Fragment? = null
    private var hostContext: Context? = null
    private var bannerId: String? = null
    private var strategyId: Int? = null

    /**
     * When the fragment is not added, nothing is inflated and every view field stays null, so the
     * later null-safe calls do nothing.
     */
    init {
        if (fragment.isAdded) {
            this.fragment = fragment
            this.hostContext = fragment.requireContext()
            inflate(hostContext, R.layout.layout_sub_view_search_banner, this)
            initView()
        }
    }

    private fun initView() {
        banner = findViewById(R.id.banner)
        // Pages advance every AUTO_LOOP_TIME milliseconds, which is 3 seconds.
        banner?.setAutoLoopTime(AUTO_LOOP_TIME)
        content = findViewById(R.id.content)
        indicator = findViewById<COUIPageIndicator>(R.id.indicator)
    }

    /**
     * Navigation happens only when the host context resolves to an activity, but the click
     * statistic is reported either way.
     */
    private fun onBannerClicked(item: SowingItem) {
        this.hostContext?.let {
            val activity = it.findActivity()
            if (activity != null) {
                FeedClickHelper.onSowingItemClick(activity, item)
            }
        }
        ContentStatBuilder().apply {
            put("click_time", System.currentTimeMillis().toString())
            // Seconds since bannerStartTime, which onCreate resets; a click 4500 ms later gives
            // "4.5".
            put("bannerClickTime", "${(System.currentTimeMillis() - bannerStartTime) / 1000.0f}")
            put("moduleType", STATISTICS_VALUE_SEARCH_START_BANNER)
            put("title", item.sowingName)
            put("deepUrl", item.picValue)
            put(
                "category",
                when (item.picType) {
                    JUMP_TYPE_DP -> {
                        hostContext?.resources?.getString(R.string.yoli_searchvideo_dp)
                    }
                    else -> {
                        hostContext?.resources?.getString(R.string.yoli_searchvideo_h5)
                    }
                }
            )
            put("sid", item.sowingId)
            // Gives the string "null" when no strategy id was set, whereas
            // singleBannerExposureReport uses -1.
            put("strategyID", strategyId.toString())
            // Deeplink items rewrite "deepUrl" with the same value, and all other items also get a
            // "url" entry.
            when (item.picType) {
                JUMP_TYPE_DP -> put(
                    "deepUrl",
                    item.picValue
                )
                else -> put(
                    "url",
                    item.picValue
                )
            }
        }.reportCommonToastClick()
    }

    /**
     * Set at construction and set again on each onCreate, so the click duration is measured from
     * the latest lifecycle creation.
     */
    private var bannerStartTime: Long = System.currentTimeMillis()
    private fun reportBannerModule() {
        val moduleExposureStat = ModuleExposureStat()
        val map = mutableMapOf<String, String>()
        map["moduleType"] = STATISTICS_VALUE_SEARCH_START_BANNER
        moduleExposureStat.addParams(map.toMap())
        moduleExposureStat.reportModuleNotShown()
    }

    /**
     * An empty list leaves the banner untouched.
     */
    private fun setBanner(infoList: List<SowingItem>) {
        infoList.takeIf { it.isNotEmpty() }?.let { bannerInfo ->
            YoliLog.debug("SearchResultBannerViewItem", "bannerInfo:${bannerInfo.size}")
            val imgItemViewLoader = SearchResultBannerItemViewLoader()
            banner?.let {
                it.setupBanner(bannerInfo, 1, imgItemViewLoader)
                indicator?.setDotsCount(bannerInfo.size)
                // One dot per item, and the indicator is hidden for a single item; for example, 3
                // items show 3 dots and 1 item shows none.
                indicator?.visibility = if (bannerInfo.size > 1) View.VISIBLE else View.GONE
                it.setRealItem(0, false)
                it.clearCallbacks()

                // Local copies let the mutable properties be smart-cast to non-null for the
                // constructor call.
                val content = content
                val strategyId = strategyId
                val addOnPageChangeCallback = if (content != null && strategyId != null) {
                    PageChangeCallBack(
                        this,
                        content,
                        it.context,
                        bannerInfo,
                        strategyId
                    )
                } else {
                    null
                }
                // Passes null when the content view or strategy id is missing, so page changes
                // then neither move the indicator nor report exposure.
                it.addOnPageChangeCallback(addOnPageChangeCallback)

                // The position indexes the same list that was passed to setupBanner.
                val clickListener = BannerItemListener<SowingItem> { _, position ->
                    onBannerClicked(bannerInfo[position])
                }
                it.setOnBannerListener(clickListener)
                it.bindLifecycle(fragment?.viewLifecycleOwner)
            }
        }
    }

    /**
     * Reports only when the adapter holds exactly one item; banners with more items report through
     * PageChangeCallBack.onPageSelected instead.
     */
    private fun singleBannerViewExposure() {
        val bannerData = banner?.getBannerAdapter()?.getData()
        if (bannerData?.size == 1) {
            (bannerData[0] as? SowingItem)?.let {
                singleBannerExposureReport(it, strategyId)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        banner?.startLoop()
        // A newly added lifecycle observer is brought up to the owner's current state, so onCreate
        // runs on every attach once the view lifecycle is created.
        fragment?.viewLifecycleOwner?.lifecycle?.addObserver(this)
    }

    /**
     * Runs once for each time the view is attached, because onDetachedFromWindow removes the
     * observer again.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onCreate(owner)
        bannerId?.let {
            saveMultiViewCurrentOpenTimes(SearchInsertInfoType.TYPE_SEARCH_HOME_BANNER, it)
        }
        bannerStartTime = System.currentTimeMillis()
        reportBannerModule()
        singleBannerViewExposure()
    }

    /**
     * Reverses onAttachedToWindow so a detached view stops looping and no longer receives
     * lifecycle events.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        fragment?.viewLifecycleOwner?.lifecycle?.removeObserver(this)
        banner?.stopLoop()
        banner?.unbindLifecycle()
    }

    fun setBannerId(id: String) {
        bannerId = id
    }

    /**
     * Must be called before setBanner, otherwise no page callback is installed.
     */
    fun setStrategyId(strategyId: Int) {
        this.strategyId = strategyId
    }

    /**
     * Passes scroll and selection events to the indicator that it finds under rootView, and
     * reports exposure once for each change of selected page.
     */
    class PageChangeCallBack(
        private val view: SearchHomeBannerView,
        rootView: View,
        val context: Context,
        private val bannerInfo: List<SowingItem>?,
        val strategyId: Int
    ) : RecyclerBanner.PageChangeCallback() {
        private var indicator: COUIPageIndicator? = null
        /**
         * Starts at -1 so that the first selection, including page 0, counts as a change.
         */
        private var currentPosition = -1

        init {
            indicator = rootView.findViewById(R.id.indicator)
        }

        override fun onIndicatorSelected(position: Int) {
            super.onIndicatorSelected(position)
            indicator?.onPageSelected(position)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Offset and pixels both -1 mark a direct jump to the position
            if ((positionOffset == -1f) && positionOffsetPixels == -1) {
                indicator?.currentPosition = position
            } else {
                indicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        }

        override fun onPageSelected(position: Int) {
            YoliLog.info("SearchResultBannerViewItem", "onPageSelected.position:$position")
            // A repeated selection of the same page is ignored, so the auto loop reports a page
            // only when it actually moves to it.
            if (currentPosition == position) {
                return
            }

            // The position is recorded even when the view is not exposed, so that page is not
            // reported later unless the selection changes away and back.
            if (isViewExposed(view, context)) {
                bannerInfo?.get(position)?.let {
                    singleBannerExposureReport(it, strategyId)
                }
            }

            currentPosition = position
        }

        override fun onPageScrollStateChanged(state: Int) {
            indicator?.onPageScrollStateChanged(state)
        }
    }

    companion object {
        const val TAG = "SearchHomeBannerView"
        const val STATISTICS_VALUE_SEARCH_START_BANNER = "search_start_banner"
        const val AUTO_LOOP_TIME = 3000L
        const val KEY_SID = "sid"
        const val JUMP_TYPE_DP = "deeplink"
        /**
         * Returns null when the fragment is not added or there are no items, so callers must
         * handle the absence of a view.
         */
        fun createView(fragment: Fragment, bannerInfo: SearchHomeBannerEntity): SearchHomeBannerView? {
            if (fragment.isAdded && bannerInfo.sowingItemList.isNotEmpty()) {
                return SearchHomeBannerView(fragment).apply {
                    setBannerId(bannerInfo.bannerId)
                    setStrategyId(bannerInfo.strategyId)
                    setBanner(bannerInfo.sowingItemList)
                }
            } else {
                return null
            }
        }

        /**
         * Builds content exposure parameters from the item; a null strategy id is sent as -1.
         */
        fun singleBannerExposureReport(itemInfo: SowingItem, strategyId: Int?) {
            val entity = SourcePageInfoEntity()
            entity.setModuleType(STATISTICS_VALUE_SEARCH_START_BANNER)
            val params = HashMap<String, String>()
            params["title"] = itemInfo.sowingName.toString()
            params["deepUrl"] = itemInfo.picValue
            params["strategyID"] = (strategyId ?: -1).toString()
            params["sid"] = itemInfo.sowingId
            // The category text comes from the application context, so it does not depend on any
            // host view.
            if (itemInfo.picType == JUMP_TYPE_DP) {
                params["category"] = AppContextHolder.instance.appContext.getString(R.string.yoli_searchvideo_dp)
                params["deepUrl"] = itemInfo.picValue
            } else {
                params["category"] = AppContextHolder.instance.appContext.getString(R.string.yoli_searchvideo_h5)
                params["url"] = itemInfo.picValue
            }
            FilmEventReportUtil.reportContentExposure(entity, params)
        }
    }
}
