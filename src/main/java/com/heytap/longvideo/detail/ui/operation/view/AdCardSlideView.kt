/*
 * Shows a horizontal row of card ads and reports each card's exposure once. setEntity looks for a
 * card view already laid out at position 0 and passes it to updateAds. updateAds turns the
 * entity's mixed ads into image ad infos, then builds a new adapter, a new layout manager and the
 * exposure tracking. ads is the list given to every adapter and trimmed by removeAd, while
 * exposedAds records reported items so the exposure filter skips them. createView must run before
 * setEntity, and onConfigurationChanged needs an adapter from an earlier updateAds.
 */
package com.heytap.longvideo.detail.ui.operation.view

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.heytap.common.ad.bean.YoliAdStatInfo
import com.heytap.common.ad.bean.YoliImageAdInfo
import com.heytap.common.ad.bean.YoliPrivaRiaImageAdInfo
import com.heytap.common.ad.log.utils.AdStatCountObject
import com.heytap.common.ad.stat.AdStatUtil
import com.heytap.common.ad.stat.YoliAdStatReporter
import com.heytap.common.ad.widget.YoliSlideCardAdView
import com.heytap.longvideo.detail.databinding.FilmDetailItemAdCardSlideLayoutBinding
import com.heytap.longvideo.detail.ui.adapter.FilmDetailAdCardAdapter
import com.heytap.longvideo.detail.ui.operation.core.DetailOperationFragment
import com.heytap.longvideo.interests.PrivaRiaHelper
import longvideo.util.LongVideoAdsUtils
import com.heytap.video.unified.biz.entity.UnifiedAdCardEntity
import com.heytap.video.unified.biz.entity.UnifiedDetailCommonEntity
import app.feed.entity.castTo
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter
import com.heytap.yoli.commoninterface.longvideo.bean.convertToAdDesignThemeRes

class AdCardSlideView internal constructor(
    val container: ViewGroup,
    val fragment: DetailOperationFragment
) : BaseOperationView(container) {

    /**
     * Assigned in createView; every later method reads it, so calling setEntity first throws on
     * the uninitialized property.
     */
    private lateinit var binding: FilmDetailItemAdCardSlideLayoutBinding
    internal lateinit var adapter: FilmDetailAdCardAdapter
    /**
     * Passed to each new adapter through setData; removeAd deletes from it by index.
     */
    private val ads = mutableListOf<YoliImageAdInfo>()
    /**
     * Nothing in this class clears it, so an ad already reported stays filtered out across later
     * setEntity and configuration rebuilds.
     */
    private val exposedAds = mutableSetOf<YoliImageAdInfo>()

    override fun createView(mContainer: ViewGroup): View {
        binding = FilmDetailItemAdCardSlideLayoutBinding
            .inflate(LayoutInflater.from(mContainer.getContext()))
        return binding.root
    }

    override fun setEntity(entity: UnifiedDetailCommonEntity) {
        super.setEntity(entity)
        var view: YoliSlideCardAdView? = null
        //复用已有的广告view
        binding.adContainer.layoutManager?.let {
            if (it.childCount > 0) {
                view = it.findViewByPosition(0) as? YoliSlideCardAdView
            }
        }
        updateAds(entity, view)
    }

    private fun updateAds(
        entity: UnifiedDetailCommonEntity,
        view: YoliSlideCardAdView?,
        isConfig: Boolean = false
    ) {
        entity.castTo(UnifiedAdCardEntity::class.java)?.let { sl ->
            if (view == null) binding.adContainer.removeAllViews()
            // Only whether designThemeRes is present matters here; its value is not read.
            entity.designThemeRes?.let {
                //此处标准化了常规广告的设计
                binding.adContainer.setBackgroundColor(Color.TRANSPARENT)
            }
            // ads is refilled for each new entity; a configuration-driven rebuild reuses the same
            // list, so the cards are not added twice.
            if (!isConfig) {
                //仅设置一次
                ads.clear()
                sl.cardMixAds?.forEach {
                    val info = LongVideoAdsUtils.createPrivaRiaImageAdInfo(
                        it,
                        sl.adVipGifInfo,
                        convertToAdDesignThemeRes(sl.designThemeRes)
                    )
                    // This cast assumes createPrivaRiaImageAdInfo returns the VIP gift subtype, and
                    // it throws otherwise.
                    PrivaRiaHelper.filterTask(info as YoliPrivaRiaImageAdInfo)
                    ads.add(info)
                }
            }
            // Rebuilt on every call and shared by the adapter and the exposure listener, which
            // overwrites its itemPosition while reporting.
            val adStatInfo =
                AdStatUtil.covertToAdStatInfo(
                    entity.fromId,
                    "card",
                    "5",
                    "detailPageCard",
                    0,
                    true,
                    true,
                    1,
                    null
                )
            adapter = FilmDetailAdCardAdapter(
                fragment.requireActivity(),
                adStatInfo,
                view,
                this,
                listener,
                fragment.viewLifecycleOwner
            ).apply {
                setData(ads)
            }
            initExposureHelper(adapter, adStatInfo)
            val layoutManager = CustomLayoutManager(container.context, LinearLayoutManager.HORIZONTAL)
            binding.adContainer.adapter = adapter
            binding.adContainer.layoutManager = layoutManager
            // Reached only when the entity casts to UnifiedAdCardEntity; otherwise no view is
            // built and the listener is not told.
            listener?.onViewReady(true, "")
        }
    }

    /**
     * For example, with one ad itemCount is 1 and horizontal scrolling is refused; with two or
     * more ads LinearLayoutManager decides.
     */
    internal class CustomLayoutManager(context: Context, orientation: Int) : LinearLayoutManager(
        context, orientation, false
    ) {
        override fun canScrollHorizontally(): Boolean {
            return (itemCount > 1) && super.canScrollHorizontally()
        }
    }

    /**
     * pos must lie within ads, or removeAt throws IndexOutOfBoundsException.
     */
    internal fun removeAd(pos: Int) {
        ads.removeAt(pos)
    }

    override fun onConfigurationChanged(newConfig: Configuration,isFullScreen: Boolean) {
        super.onConfigurationChanged(newConfig,isFullScreen)
        // In full screen below API O the method returns early, which also skips dismissing the
        // dialog. From O up it rebuilds with isConfig true, keeping the current ads and clearing
        // the container because view is null. Outside full screen nothing is rebuilt and only the
        // dialog is closed.
        if (isFullScreen) {
          if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
          updateAds(entity, null, true)
        }

      // 关闭定向弹窗
      adapter.dismissDialog()
    }

    inner class ExposureListener(
        private val parentYoliAdStatInfo: YoliAdStatInfo,
    ) : AbsExposedAdapter.ExposureListener<YoliImageAdInfo> {
        override fun exposureItems(items: List<AbsExposedAdapter.ExposureItem<YoliImageAdInfo>>) {
            val itemCount = items.size
            for (i in 0 until itemCount) {
                val exposureItem = items[i]
                val item = exposureItem.item2
                // The position is the index within this batch, not the adapter position. Cards at
                // adapter positions 2 and 3 exposed together are reported as 0 and 1.
                parentYoliAdStatInfo.itemPosition = i
                // The shared shown counter advances once for every item reported.
                YoliAdStatReporter.reportExposeEvent(
                    item,
                    parentYoliAdStatInfo,
                    1,
                    AdStatCountObject.getAdShownCounter().increment(),
                    binding.adContainer
                )
                // Recording the item here makes the filter below reject it on later exposure
                // passes.
                exposedAds.add(exposureItem.item2)
            }
        }
    }

    private fun initExposureHelper(adapter: FilmDetailAdCardAdapter, adStatInfo: YoliAdStatInfo) {
        // The thresholds are set on the adapter before the listener and filter are attached. The
        // filter reads exposedAds, so only ads not yet reported reach ExposureListener.
        adapter.addOutPercent(216, 0.5f)
            .setDefaultExposureTime(1000L)
            .setExposureFunc(ExposureListener(adStatInfo), object :
                AbsExposedAdapter.ExposureFilter<YoliImageAdInfo> {
                override fun predicate(item: AbsExposedAdapter.ExposureItem<YoliImageAdInfo>): Boolean {
                    return !exposedAds.contains(item.item2)
                }
            })
    }

    companion object {
        const val TAG = "AdCardSlideView"
    }
}
