/*
 * Shows a looping carousel of sowing items in the mine tab and keeps an optional page indicator in
 * step with the pages. setBanner binds the list and routes clicks to the caller's callback. It
 * then attaches one reusable page-change callback and starts the loop. That callback forwards
 * scroll and selection events to the indicator and copies the in-between flag, position and item
 * back into the holder through a lambda. It also reports a statistic for each selected non-ad item
 * while an owning MineFragment is not hidden.
 */
package com.heytap.yoli.plugin.mine.ui.mine.viewholder

import android.view.View
import androidx.fragment.app.Fragment
import com.garberex.appcompat.indicator.COUIPageIndicator
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SowingItem
import com.heytap.yoli.component.app.viewmodel.DeviceStateViewModel
import com.heytap.yoli.component.stat.ContentStatBuilder
import com.heytap.yoli.component.view.yolibanner.YoliBanner
import com.heytap.yoli.component.view.yolibanner.setupBanner
import com.heytap.yoli.component.view.yolibanner.YoliBannerCommonAdapter
import com.heytap.yoli.component.view.yolibanner.banner.RecyclerBanner
import com.heytap.yoli.plugin.mine.R
import com.heytap.yoli.plugin.mine.databinding.YoliMinetabItemMineBannerBinding
import com.heytap.yoli.plugin.mine.ui.mine.MineFragment
import com.heytap.yoli.plugin.mine.view.BannerView
import com.heytap.yoli.plugin.mine.view.MineTabYoliBannerViewLoader
import app.search2.isSdkAd
import feeds.stat.FeedsStatisticsHelper

class MineBannerHolder(
        itemView: View,
        val bannerBinding: YoliMinetabItemMineBannerBinding,
        viewModel: DeviceStateViewModel) : MineItemViewHolder(itemView, bannerBinding) {

    /**
     * Mirrors of the callback's state, written only through its block lambda, so they keep these
     * defaults until the first scroll or selection.
     */
    var currentPosition: Int = 0
    var isSetPosition = false
    var currentSowingItem: SowingItem? = null
    private var onPageChangeCallback: OnPageChangeCallback? = null

    companion object {
        val TAG: String = MineBannerHolder::class.java.simpleName
    }

    val bannerView: YoliBanner<SowingItem, YoliBannerCommonAdapter<SowingItem, BannerView>> =
            itemView.findViewById(R.id.tile_banner)
    /**
     * The indicator may be absent from the layout, so every use below is null-safe.
     */
    private val nearIndicator: COUIPageIndicator? = itemView.findViewById(com.support.appcompat.R.id.indicator)

    /**
     * May be called again with a new list; the page-change callback object survives between calls
     * and only its list is swapped.
     */
    internal fun setBanner(list: List<SowingItem>, callback: (v: View, list: List<SowingItem>, position: Int) -> Unit, statFragment: Fragment?) {
        bannerView.apply {
            nearIndicator?.setDotsCount(list.size)
            setupBanner(list, 1, MineTabYoliBannerViewLoader())
            // Hides the indicator for zero or one item and shows it for two or more, writing
            // visibility only when it changes; a one-item list leaves it GONE.
            val changeViewShowBlock: (list: List<SowingItem>) -> Unit = {
                val isBannerShowIndicator = it.size > 1
                nearIndicator?.apply {
                    if (isBannerShowIndicator) {
                        if (visibility != View.VISIBLE) {
                            visibility = View.VISIBLE
                        }
                    } else {
                        if (visibility != View.GONE) {
                            visibility = View.GONE
                        }
                    }

                }
            }
            changeViewShowBlock(list)
            // The listener captures this call's list, so the clicked position indexes into the
            // list that was bound here.
            setOnBannerListener { _, position ->
                callback(bannerView, list, position)
            }

            // The callback is created once and reused on later calls, with its list kept current
            if (onPageChangeCallback == null) {
                onPageChangeCallback = OnPageChangeCallback(statFragment, nearIndicator, list) { b, p, s ->
                    isSetPosition = b
                    currentPosition = p
                    currentSowingItem = s
                }
            }
            // Reassigning keeps the bounds check and item lookup in onPageSelected aligned with
            // the newest data.
            onPageChangeCallback?.list = list
            addOnPageChangeCallback(onPageChangeCallback)
            startLoop()
        }
    }

    class OnPageChangeCallback constructor(val fragment: Fragment?,
                                           val nearIndicator: COUIPageIndicator?,
                                           var list: List<SowingItem>,
                                           val block: (isSetPosition: Boolean, currentPosition: Int, currentSowingItem: SowingItem?) -> Unit) : RecyclerBanner.PageChangeCallback() {
        /**
         * The callback's own copy of the state, passed to block on every scroll and on each
         * accepted selection.
         */
        var currentPosition: Int = 0
        var isSetPosition = false
        var currentSowingItem: SowingItem? = null
        override fun onIndicatorSelected(position: Int) {
            super.onIndicatorSelected(position)
            nearIndicator?.onPageSelected(position)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // True while a multi-page banner sits between two pages
            if (list.size <= 1) {
                isSetPosition = false
            } else {
                // For example, an offset of 0.4 gives true, while a resting offset of 0 gives
                // false.
                isSetPosition = positionOffset > 0f && positionOffset < 1f
            }
            block(isSetPosition, currentPosition, currentSowingItem)
            // An offset of -1 together with -1 pixels moves the indicator straight to the position
            // instead of scrolling it.
            if (positionOffset == -1f && positionOffsetPixels == -1) {
                nearIndicator?.setCurrentPosition(position)
            } else {
                nearIndicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        }

        override fun onPageSelected(position: Int) {
            // Positions past the list end are ignored, and state stays untouched; with three
            // items, position 3 returns here.
            if (position >= list.size) {
                return
            }
            // While a MineFragment owner is hidden, selections neither update state nor report.
            if (this.fragment is MineFragment) {
                if (this.fragment.fragmentIsHidden) {
                    return
                }
            }
            currentPosition = position
            currentSowingItem = list[position]
            block(isSetPosition, currentPosition, currentSowingItem)
            currentSowingItem?.let {
                // SDK ads still update the position and item but send no statistic.
                if (!it.isSdkAd()) {
                    // Stays null when the owner is not a MineFragment; it is passed on as is.
                    val statisticsContent: ContentStatBuilder? = (fragment as? MineFragment)?.getStatisticsContent()
                    FeedsStatisticsHelper.fillCommonStatistics(statisticsContent, "centerbanner", null, null, null,
                            position, null, "centerbanner", null, null, null, it.sowingId, it.sowingName)
                            .mergeExtras(mapOf(
                                    "startTime" to System.currentTimeMillis().toString(),
                                    "deepUrl" to it.picValue))
                            .report()
                }
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            nearIndicator?.onPageScrollStateChanged(state)
        }
    }

}
