/*
 * A search-result list item that shows a looping, paged picture banner built from a
 * UnifiedSowingBannerEntity. On bind, setBanner drops sdkAd entries that have no ad in
 * YoliCaVideoPubAdManager and stores the filtered list back on the entity. It then sets up the
 * banner with SearchResultBannerItemViewLoader and adds a page callback that drives the dot
 * indicator. A click opens the item through FeedClickHelper and sends a click report. While
 * attached, the item observes the host lifecycle and stops the loop on pause; inflate must run
 * before binding because setBanner needs viewBinding.
 */
package com.heytap.yoli.plugin.searchvideo.itemview.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.log4.YoliLog
import app.search2.getSdkAdId
import adapteritem.InflatedView
import adapteritem.ItemContext
import com.heytap.common.ad.cavideo.YoliCaVideoPubAdManager
import com.heytap.video.unified.biz.entity.UnifiedSowingBannerEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter.ViewHolder
import com.heytap.yoli.commoninterface.shortvideo.utils.getSourcePageInfo
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SowingItem
import com.heytap.yoli.component.constants.ComeFromType
import com.heytap.yoli.component.stat.ContentStatBuilder
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.view.yolibanner.setupBanner
import com.heytap.yoli.component.view.yolibanner.banner.RecyclerBanner
import com.heytap.yoli.datalist.videolist.item.AbsVideoListItem
import com.heytap.yoli.datalist.videolist.utils.FeedClickHelper
import com.heytap.yoli.plugin.searchvideo.databinding.SearchResultBannerBinding

class SearchResultBannerViewItem : AbsVideoListItem<UnifiedSowingBannerEntity, ViewHolder>(),
    DefaultLifecycleObserver {

    companion object {
        const val TAG = "SearchResultBannerViewItem"

        const val STATISTICS_VALUE_SEARCH_RESULT_BANNER = "search_result_banner"
    }

    private var pageChangeCallBack: PageChangeCallBack? = null
    /**
     * Set by inflate. setBanner dereferences it with !!, so binding before inflate throws, and
     * onBindViewHolder catches and logs that.
     */
    private var viewBinding: SearchResultBannerBinding? = null
    /**
     * Holds the entity from the last bind; each new PageChangeCallBack receives it.
     */
    private var bannerFeedsInfo: UnifiedSowingBannerEntity? = null

    /**
     * 过滤处理sdkAd逻辑
     */
    private fun getBannerInfos(unifiedSowingBannerEntity: UnifiedSowingBannerEntity): List<SowingItem> {
        val sowingItems = unifiedSowingBannerEntity.sowingItems
        // Empty input returns a new empty list, which setBanner treats as a signal to hide the
        // banner.
        if (sowingItems.isEmpty()) {
            return mutableListOf()
        }
        val bannerInfos = mutableListOf<SowingItem>()
        // An sdkAd item is kept only when getUniqueAd returns an ad for its id; every other
        // picType is kept. For example, [A, sdkAd without an ad, B] gives [A, B].
        sowingItems.forEach { item ->
            if(item.picType == "sdkAd"){
                val adInfo = YoliCaVideoPubAdManager.getUniqueAd(item.getSdkAdId())
                if(adInfo != null){
                    bannerInfos.add(item)
                }
            }else{
                bannerInfos.add(item)
            }
        }
        return bannerInfos
    }

    /**
     * 头图点击回调
     */
    private fun onBannerClicked(unifiedSowingBannerEntity: UnifiedSowingBannerEntity, position: Int) {
        // Looks up the clicked item, logs it and changes its picType to deeplink. This mutates the
        // entity before the click is dispatched.
        val sowingItem = unifiedSowingBannerEntity.sowingItems[position]
        YoliLog.info(TAG, "onBannerClicked.sowingItem:$sowingItem")
        // 修改为deeplink
        sowingItem.picType = "deeplink"
        val reportInfo: SourcePageInfo? = itemContext.getSourcePageInfo()
        // modulePos is set only when source page info exists; a null reportInfo is still passed on
        // to FeedClickHelper.
        reportInfo?.modulePos = position

        // Navigation is handed to FeedClickHelper with the banner position plus this row's list
        // position and index.
        FeedClickHelper.onSowingBannerClick(
            itemContext.activity,
            reportInfo,
            unifiedSowingBannerEntity,
            ComeFromType.COME_FROM_TYPE_LIST,
            position,
            itemContext.itemPosition,
            itemContext.itemIndex
        )

        // 点击上报
        val contentStatBuilder = ContentStatBuilder()
        // The click report carries a millisecond timestamp, this module's type, a fixed page id
        // and the clicked item's picValue as deepUrl.
        contentStatBuilder.put("click_time", System.currentTimeMillis().toString())
        contentStatBuilder.put("moduleType", STATISTICS_VALUE_SEARCH_RESULT_BANNER)
        contentStatBuilder.put("pageID", "search_list_all")
        contentStatBuilder.put("deepUrl", sowingItem.picValue)
        contentStatBuilder.report()
    }


    private fun setBanner(holder: ViewHolder, position: Int) {
        val viewBinding = this.viewBinding!!

        // If there is no entity at this position, the bind ends and the views stay as they were.
        val info = getInfo(position) ?: return
        this.bannerFeedsInfo = info
        val bannerInfos = getBannerInfos(info)
        // When nothing is left after filtering, both masks and the round layout are hidden and no
        // banner is set up.
        if (bannerInfos.isEmpty()) {
            viewBinding.maskEnd.visibility = View.GONE
            viewBinding.maskStart.visibility = View.GONE
            viewBinding.roundLayout.visibility = View.GONE
            return
        }

        YoliLog.debug(TAG, "bannerInfos:${bannerInfos.size}")
        // The filtered list replaces sowingItemList on the entity itself, and reportInfo gets this
        // module's type.
        info.sowingInfo.sowingItemList = bannerInfos  // 过滤SDKAD资源位
        info.reportInfo.moduleType = STATISTICS_VALUE_SEARCH_RESULT_BANNER
        viewBinding.maskEnd.visibility = View.VISIBLE
        viewBinding.maskStart.visibility = View.VISIBLE
        viewBinding.roundLayout.visibility = View.VISIBLE

        val bannerItemViewLoader = SearchResultBannerItemViewLoader()
        val lifecycleOwner = itemContext.fragment
        // The banner is set up with the filtered items and a new loader on every bind. The
        // indicator gets one dot per item and is hidden when there is only one item.
        viewBinding.banner.setupBanner(bannerInfos, 1, bannerItemViewLoader)
        viewBinding.indicator.setDotsCount(bannerInfos.size)
        viewBinding.indicator.visibility = if (bannerInfos.size > 1) View.VISIBLE else View.GONE
        // Each bind resets to the first page and clears the banner's callbacks before adding a new
        // PageChangeCallBack.
        viewBinding.banner.setCurrentItem(0)
        viewBinding.banner.clearCallbacks()
        viewBinding.banner.addOnPageChangeCallback(
            PageChangeCallBack(
                this,
                viewBinding,
                itemContext,
                bannerFeedsInfo
            )
        )
        // The listener's position indexes bannerInfos. The clicked item's sowingName becomes the
        // entity title before onBannerClicked runs.
        viewBinding.banner.setOnBannerListener { data, position ->
            info.title = bannerInfos[position].sowingName
            onBannerClicked(info, position)
        }
        // Looping starts on every bind and is bound to the fragment as lifecycle owner; onPause
        // stops it separately.
        viewBinding.banner.startLoop()
        viewBinding.banner.bindLifecycle(lifecycleOwner)
    }


    /**
     * 视图Holder类型
     */
    override fun getItemViewHolderClass(): Class<out ViewHolder> {
        return ViewHolder::class.java
    }

    override fun inflate(parent: ViewGroup): InflatedView {
        val inflater = LayoutInflater.from(parent.context)
        val binding = SearchResultBannerBinding.inflate(inflater, parent, false)
        viewBinding = binding
        return InflatedView(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Any exception from setBanner, including a missing viewBinding, is logged, and the row is
        // left as it was.
        try {
            setBanner(holder, position)
        } catch (e: Exception) {
            YoliLog.error(TAG, e.message)
        }
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The lifecycle is observed only between attach and detach, so onPause reaches this item
        // only while it is attached.
        itemContext.lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onViewDetachedToWindow(holder: ViewHolder) {
        super.onViewDetachedToWindow(holder)
        itemContext.lifecycleOwner.lifecycle.removeObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        YoliLog.info(TAG, "onResume")
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        YoliLog.info(TAG, "onPause")
        // Stops auto-scrolling when the host pauses. onResume only logs, so nothing in this class
        // restarts the loop.
        viewBinding?.banner?.stopLoop()
    }

    class PageChangeCallBack(
        private val viewItem: SearchResultBannerViewItem,
        private val viewBinding: SearchResultBannerBinding,
        val itemContext: ItemContext,
        private val bannerFeedsInfo: UnifiedSowingBannerEntity?
    ) : RecyclerBanner.PageChangeCallback() {

        /**
         * Holds the last selected page. It starts at NO_POSITION, so the first selection always
         * updates it.
         */
        var currentPosition: Int = RecyclerView.NO_POSITION

        override fun onIndicatorSelected(position: Int) {
            super.onIndicatorSelected(position)
            viewBinding.indicator.onPageSelected(position)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // An offset of -1 together with -1 pixels is treated as a jump: the indicator is set
            // straight to that position instead of following a scroll.
            if (positionOffset == -1f && positionOffsetPixels == -1) {
                viewBinding.indicator.setCurrentPosition(position)
            } else {
                viewBinding.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        }

        override fun onPageSelected(position: Int) {
            YoliLog.info(TAG, "onPageSelected.position:$position")
            if (currentPosition != position) {
                currentPosition = position
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            viewBinding.indicator.onPageScrollStateChanged(state)
        }
    }

}
