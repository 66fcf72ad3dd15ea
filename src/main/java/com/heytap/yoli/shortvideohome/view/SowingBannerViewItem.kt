/*
 * Shows a looping carousel of sowing items as one feed list item and reports clicks and page
 * exposures for statistics. onBindViewHolder sizes the rounded container from the screen width and
 * feed style. setBanner then filters the items and wires the banner with a loader, a page listener
 * and a click listener before it starts looping. The binding and the bound entity are kept in
 * fields so that lifecycle callbacks and listeners can reach them later. The item observes the
 * host lifecycle only while its view is attached, which lets onPause stop the loop.
 */
package com.heytap.yoli.shortvideohome.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import app.AppContextHolder
import app.log4.YoliLog
import app.search2.getSdkAdId
import adapteritem.InflatedView
import adapteritem.ItemContext
import com.heytap.common.ad.cavideo.YoliCaVideoPubAdManager
import com.heytap.common.ad.market.utils.MarketLauncherUtil
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.toast.ToastEx
import com.heytap.config.business.AbTestConfigManager
import com.heytap.mid_kit.common.stat_impl.GameStatUtils
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedSowingBannerEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.shortvideo.utils.getModuleId
import com.heytap.yoli.commoninterface.shortvideo.utils.getSourcePageInfo
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SowingItem
import com.heytap.yoli.component.constants.ComeFromType
import com.heytap.yoli.component.utils.ClickThrottle
import com.heytap.yoli.component.utils.AccountOpenIdProvider
import com.heytap.yoli.component.utils.ScreenUtils3
import com.heytap.yoli.component.utils.UrlParamParser
import com.heytap.yoli.component.view.yolibanner.banner.BannerItemListener
import com.heytap.yoli.component.view.yolibanner.banner.RecyclerBanner
import com.heytap.yoli.component.view.yolibanner.setupBanner
import com.heytap.yoli.component.view.yolibanner.YoliBanner
import com.heytap.yoli.component.view.yolibanner.YoliBannerCommonAdapter
import com.heytap.yoli.datalist.videolist.adapter.VideoListAdapter
import com.heytap.yoli.datalist.videolist.item.AbsVideoListItem
import com.heytap.yoli.datalist.videolist.utils.FeedClickHelper
import com.heytap.yoli.shortvideohome.R
import com.heytap.yoli.shortvideohome.databinding.YoliMaintabSowingBannerListItemBinding
import feeds.stat.FeedsStatisticsHelper

/**
 * Feed list item showing the sowing banner carousel
 */
class SowingBannerViewItem : AbsVideoListItem<UnifiedSowingBannerEntity, AbsMultiItemTypeAdapter.ViewHolder>(),
    DefaultLifecycleObserver {

    /**
     * Width and height in pixels, recomputed on every bind from the screen width and the feed
     * style.
     */
    private var bannerWidth = 0
    private var bannerHeight = 0
    /**
     * Stored on each bind so onPause can reach the banner; while it is still null, onPause does
     * nothing.
     */
    private var binding: ViewBinding? = null
    /**
     * Replaced with a new listener on every successful setBanner call.
     */
    private var pageListener: BannerPageListener? = null
    /**
     * Entity from the most recent bind that produced an entity; it is handed to the page listener
     * for exposure reports.
     */
    private var bannerEntity: UnifiedSowingBannerEntity? = null

    companion object {
        const val TAG = "SowingBannerViewItem"
    }

    /**
     * handle list banner click
     * @param bannerEntity sowing banner entity
     * @param position click index position
     */
    private fun onBannerClicked(
        bannerEntity: UnifiedSowingBannerEntity,
        position: Int,
    ) {
        // Routes by item type: app items open the market detail sheet, and every other item goes
        // through the feed click helper with the banner index stored as modulePos.
        val item = bannerEntity.sowingItems[position]
        if (isAppItem(item)) {
            openAppDetail(bannerEntity, position)
        } else {
            // apply sets modulePos on the object returned by getSourcePageInfo; when that call
            // returns null, null is passed to the click helper.
            val sourcePageInfo = getSourcePageInfo(itemContext)?.apply {
                modulePos = position
            }
            FeedClickHelper.onSowingBannerClick(
                itemContext.activity,
                sourcePageInfo,
                bannerEntity,
                ComeFromType.COME_FROM_TYPE_LIST,
                position,
                itemContext.itemPosition,
                itemContext.itemIndex
            )
        }
        // Statistics are chosen per entity, not per item: playable entities use the carousel click
        // report, and all others build a click event from the item's picValue query string.
        if (bannerEntity.isPlayable) {
            FeedsStatisticsHelper.reportCarouselClick(
                bannerEntity,
                position,
                null,
                "Carousel",
            )
        } else {
            val paramsMap = HashMap<String, String>()
            // Missing query keys become empty strings; for example, a picValue with actId=7 and no
            // enterMod gives activityId "7" and entermod "".
            val infoMap = UrlParamParser.parseQueryParams(item.picValue)
            paramsMap["activityId"] = infoMap["actId"] ?: ""
            paramsMap["entermod"] = infoMap["enterMod"] ?: ""
            paramsMap["click_time"] = System.currentTimeMillis().toString()
            paramsMap["medium"] = "video"
            paramsMap["duid"] = AccountOpenIdProvider.getDuid()
            paramsMap["deepUrl"] = item.picValue
            val statBuilder = FeedsStatisticsHelper.buildClickStatistics(
                comeFromType = "Carousel",
                position = position,
                strategyId = bannerEntity.strategyId,
                sowingId = item.sowingId,
                sowingName = item.sowingName,
            )
            // Extra params are merged into the builder before report sends the event.
            statBuilder.putParams(paramsMap)
            statBuilder.report()
        }
    }

    /**
     * item is an app type item
     */
    private fun isAppItem(item: SowingItem): Boolean {
        // Both conditions are required, so an item with picType "app" but a null appInfo is
        // handled as a normal feed click.
        return item.appInfo != null && item.picType == "app"
    }

    /**
     * 获取横幅信息，过滤掉不存在的SdkAd
     * @param bannerEntity
     */
    private fun getBannerInfos(bannerEntity: UnifiedSowingBannerEntity): List<SowingItem> {
        // Returns a new list in the original order. sdkAd items are dropped when the ad manager
        // holds no ad for their id, and all other items are kept. An empty result makes setBanner
        // hide the whole banner.
        val dataList = bannerEntity.sowingItems
        if (dataList.isEmpty()) {
            return ArrayList()
        }
        val bannerInfos = ArrayList<SowingItem>()
        dataList.forEach {
            if (it.picType == "sdkAd") {
                // 如果SdkAd不存在，则不添加到bannerInfos中
                if (YoliCaVideoPubAdManager.getUniqueAd(it.getSdkAdId()) == null) return@forEach
            }
            bannerInfos.add(it)
        }
        return bannerInfos
    }

    override fun getItemViewHolderClass(): Class<out AbsMultiItemTypeAdapter.ViewHolder> {
        return AbsMultiItemTypeAdapter.ViewHolder::class.java
    }

    override fun inflate(parent: ViewGroup): InflatedView {
        val binding = YoliMaintabSowingBannerListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The observer is bound to the fragment lifecycle. A true event hides the divider line,
        // and a false event never shows it again.
        LiveDataBus.get()
            .with("event_list_banner_and_icongroup", Boolean::class.java)
            .observe(itemContext.fragment) {
                if (it) {
                    binding.bannerLine.visibility = View.GONE
                }
            }
        return InflatedView(binding)
    }

    override fun onBindViewHolder(holder: AbsMultiItemTypeAdapter.ViewHolder, position: Int) {
        val binding = holder.binding as YoliMaintabSowingBannerListItemBinding
        this.binding = holder.binding
        bannerWidth = ScreenUtils3.getAppScreenWidth(itemContext.activity)
        // Four feed styles use a 135/360 height ratio, and all others use 365/1080. Integer math
        // truncates: a width of 1000 gives 375 for the listed styles and 337 otherwise.
        bannerHeight = if (AbTestConfigManager.getFeedStyle() == "noEdgeStyle" ||
            AbTestConfigManager.getFeedStyle() == "noEdgeClassicStyle" ||
            AbTestConfigManager.getFeedStyle() == "noEdgeSimpleStyle" ||
            AbTestConfigManager.getFeedStyle() == "graphicStyle") {
            bannerWidth * 135 / 360
        } else {
            bannerWidth * 365 / 1080
        }
        val layoutParams = binding.roundLayout.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.width = bannerWidth
        layoutParams.height = bannerHeight
        // The params are assigned back so the new size takes effect.
        binding.roundLayout.layoutParams = layoutParams
        // Exceptions from setBanner are only logged, so the container keeps its new size even when
        // banner setup stops partway.
        try {
            setBanner(holder, position)
        } catch (e: Exception) {
            YoliLog.error(TAG, e.message)
        }
    }

    private fun setBanner(holder: AbsMultiItemTypeAdapter.ViewHolder, position: Int) {
        val viewBinding = holder.binding as YoliMaintabSowingBannerListItemBinding
        // With no entity for this position, the view keeps whatever a previous bind left on it.
        val bannerEntity = getInfo(position) ?: return
        this.bannerEntity = bannerEntity
        var bannerInfos = getBannerInfos(bannerEntity)
        // With nothing to display, the container and the divider are hidden and the banner is left
        // untouched.
        if (bannerInfos.isEmpty()) {
            viewBinding.roundLayout.visibility = View.GONE
            viewBinding.bannerLine.visibility = View.GONE
            return
        }
        bannerEntity.sowingInfo.sowingItemList = bannerInfos
        // Made visible again because a recycled view may have been hidden by an earlier empty
        // bind.
        viewBinding.roundLayout.visibility = View.VISIBLE
        viewBinding.bannerLine.visibility = View.VISIBLE
        // The loader gets a mutable copy of the filtered list plus a listener that refreshes
        // subscription state after a reservation succeeds.
        val yoliBannerLoader = LayoutYoliBannerLoader().apply {
            setNeedInfo(
                bannerEntity.fromId, bannerEntity.articleId,
                position, itemContext.activity, getSourcePageInfo(itemContext), bannerInfos.toMutableList()
            )
            setOnBannerViewUpdateListener(BannerViewUpdateListener(bannerInfos, holder))
        }
        viewBinding.banner.let {
            it.setNestedScrolling(false)
            it.setRecyclerBannerStyle(1)
            @Suppress("UNCHECKED_CAST")
            (it as YoliBanner<SowingItem, YoliBannerCommonAdapter<SowingItem, BannerView>>).setupBanner(bannerInfos, 1, yoliBannerLoader)
            // set flow view attach event
            it.flowViewAttachEvent = true
            viewBinding.indicator.setDotsCount(bannerInfos.size)
            // With one item there is nothing to page through, so the dots are hidden.
            viewBinding.indicator.visibility = if (bannerInfos.size > 1) View.VISIBLE else View.GONE
            // Called before the new page listener is added on this bind.
            it.clearCallbacks()
            pageListener = BannerPageListener(
                this,
                viewBinding,
                itemContext,
                this.bannerEntity
            )

            pageListener?.let { listener ->
                it.addOnPageChangeCallback(listener)
            }
            // Before the click is handled, the entity title is overwritten with the name of the
            // clicked item.
            it.setOnBannerListener(BannerItemListener<SowingItem> { data, index ->
                bannerEntity.title = (bannerInfos[index]).sowingName
                onBannerClicked(bannerEntity, index)
            })
            // The current item is read before startLoop and set again afterwards when it is not 0.
            val currentPosition = it.currentItem
            it.startLoop()
            it.bindLifecycle(itemContext.fragment)
            if (currentPosition != 0) {
                it.setCurrentItem(currentPosition)
            }
        }
    }

    /**
     * Stops looping only when the stored binding is the banner layout binding.
     */
    override fun onPause(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onPause(owner)
        val viewBinding = binding
        if (viewBinding is YoliMaintabSowingBannerListItemBinding) {
            viewBinding.banner.stopLoop()
        }
    }

    override fun onViewAttachedToWindow(holder: AbsMultiItemTypeAdapter.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Registered on attach and removed on detach, so lifecycle events reach only items whose
        // views are on screen.
        itemContext.lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onViewDetachedToWindow(holder: AbsMultiItemTypeAdapter.ViewHolder) {
        super.onViewDetachedToWindow(holder)
        itemContext.lifecycleOwner.lifecycle.removeObserver(this)
    }

    /**
     * banner page select listener
     */
    class BannerPageListener(
        private val viewItem: SowingBannerViewItem,
        private val viewBinding: YoliMaintabSowingBannerListItemBinding,
        val itemContext: ItemContext,
        val sowingBannerEntity: UnifiedSowingBannerEntity?,
    ) : RecyclerBanner.PageChangeCallback() {

        /**
         * Starts at 0, so selecting page 0 first reports nothing, and selecting the same page
         * twice in a row is ignored.
         */
        var currentPosition = 0

        override fun onIndicatorSelected(position: Int) {
            super.onIndicatorSelected(position)
            viewBinding.indicator.onPageSelected(position)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // An offset of -1 with pixels of -1 sets the indicator position directly instead of
            // animating a scroll.
            if (positionOffset == -1f && positionOffsetPixels == -1) {
                viewBinding.indicator.currentPosition = position
            } else {
                viewBinding.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        }

        override fun onPageSelected(position: Int) {
            if (currentPosition == position) return
            currentPosition = position
            val item =
                sowingBannerEntity ?: return
            // Playable entities report a playable exposure. Other entities report a dwell event
            // with the item's deep link, and nothing is reported when the entity or its item list
            // is null.
            if (item.isPlayable) {
                FeedsStatisticsHelper.reportPlayableExposure(
                    data = item,
                    index = position,
                    comeFromType = "Carousel",
                    itemContext = itemContext,
                    startTime = System.currentTimeMillis(),
                )
            } else {
                val sowingItems = sowingBannerEntity?.sowingItems
                val sowingItem = sowingItems?.get(position) ?: return
                val moduleId = getModuleId(itemContext)
                val strategyId = item.strategyId
                FeedsStatisticsHelper.buildDwellStatistics(
                    comeFromType = "Carousel",
                    moduleId = moduleId,
                    position = position,
                    strategyId = strategyId,
                    sowingId = sowingItem.sowingId,
                    sowingName = sowingItem.sowingName,
                ).mergeExtras(mapOf(
                    "startTime" to System.currentTimeMillis().toString(),
                    "deepUrl" to sowingItem.picValue
                )).reportDwell()

            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            viewBinding.indicator.onPageScrollStateChanged(state)
        }
    }

    /**
     * After a successful reservation, each item whose appInfo status is 1 is pushed to the
     * holder's adapter. This happens only when that adapter is a VideoListAdapter; otherwise the
     * update is skipped.
     */
    class BannerViewUpdateListener(
        private val bannerInfos: List<SowingItem>,
        private val holder: AbsMultiItemTypeAdapter.ViewHolder,
    ) : LayoutYoliBannerLoader.YoliBannerReserveListener {
        override fun onReserveSuccess() {
            //update banner view subscribe status
            bannerInfos.forEach {
                if (it.appInfo?.status == 1) {
                    val adapterTemp = holder.bindingAdapter
                    val adapter = if (adapterTemp is VideoListAdapter) {
                        adapterTemp
                    } else {
                        null
                    }
                    adapter?.updateSubscribeStatusWithAppInfo(it.appInfo!!)
                }
            }
        }
    }

    /**
     * banner item click to open game detail
     */
    private fun openAppDetail(videoStreamEntity: UnifiedSowingBannerEntity, position: Int) {
        // The checks run in order: no appInfo, a throttled click, then no network with a toast.
        // Any of them returns before the market is opened.
        val appInfo = videoStreamEntity.sowingItems[position].appInfo ?: return
        if (ClickThrottle.isClickTooFast()) {
            return
        }
        if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            ToastEx.makeText(
                AppContextHolder.getInstance().appContext, R.string.check_network,
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // The market sheet and the click report both require a package name, and the report uses
        // the entity's index in the list, not the banner index.
        if (appInfo.pkgName != null) {
            MarketLauncherUtil.jumpMarketHalfScreenDetail(itemContext.context, appInfo.pkgName, appInfo.token, "banner")
            GameStatUtils.reportClick(
                videoStreamEntity.fromId,
                videoStreamEntity.articleId,
                null,
                indexOfItem(videoStreamEntity),
                appInfo,
                "detailPage",
                "banner",
                null,
                null,
                null,
                null,
                null
            )
        }
    }
}
