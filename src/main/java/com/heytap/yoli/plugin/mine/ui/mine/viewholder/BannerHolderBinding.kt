/*
 * Binds the mine-tab banner row: on creation it inflates the layout, tints the two edge masks by
 * window size and keeps the banner view. On bind it drops SDK ad items that have no ad available
 * and hands the rest to MineBannerHolder.setBanner, or hides the row when none remain. The stored
 * banner's loop starts on attach only while the fragment is resumed and stops on detach, so
 * onCreateViewHolder must run first for the attach hook to have anything to start.
 */
package com.heytap.yoli.plugin.mine.ui.mine.viewholder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

import com.garberex.responsiveui.config.ResponsiveUIConfig
import com.garberex.responsiveui.config.UIConfig
import com.heytap.common.ad.cavideo.YoliCaVideoPubAdManager
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SowingItem
import com.heytap.yoli.component.app.viewmodel.DeviceStateViewModel
import com.heytap.yoli.component.utils.ListUtils
import com.heytap.yoli.component.view.yolibanner.YoliBanner
import com.heytap.yoli.plugin.mine.R
import com.heytap.yoli.plugin.mine.databinding.YoliMinetabItemMineBannerBinding
import com.heytap.yoli.plugin.mine.ui.mine.ItemEntry

import app.search2.getSdkAdId

class BannerHolderBinding(val bannerListener: (view: View, banners: List<SowingItem>, position: Int) -> Unit,
                          val fragment: Fragment?,
                          val viewModel: DeviceStateViewModel) : BaseHolderBinding() {

    private var item: ItemEntry? = null
    /**
     * Banner from the most recently created holder; null until onCreateViewHolder runs, and the
     * target of the loop start and stop calls.
     */
    private var bannerView: YoliBanner<*, *>? = null

    /**
     * 过滤点广告，广告生成失败的情况下不展示
     */
    private fun filterSowingItem(list: List<SowingItem>): List<SowingItem> {
        // An empty input is returned as is rather than copied.
        if (list.isEmpty()) return list
        val tmpList = mutableListOf<SowingItem>()
        // Order is kept and an item is dropped only when its picType is "sdkAd" and no ad is found
        // for its id, so [image, sdkAd with no ad, sdkAd with ad] becomes [image, sdkAd with ad].
        list.forEach { sowingItem ->
            val isSdkAdInvalid = sowingItem.picType == "sdkAd"
                                    && YoliCaVideoPubAdManager.getUniqueAd(sowingItem.getSdkAdId()) == null
            if (isSdkAdInvalid.not()) {
                tmpList.add(sowingItem)
            }
        }
        return tmpList
    }

    /**
     * True only in the RESUMED state; a null fragment counts as not foreground.
     */
    private fun isForeground(): Boolean {
        return fragment?.lifecycle?.currentState == Lifecycle.State.RESUMED
    }


    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): MineItemViewHolder {

        val mViewBinding = YoliMinetabItemMineBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // SMALL windows get transparent masks; any other window type paints both masks with the
        // color_4D000000 resource.
        val mWindowType = ResponsiveUIConfig.newInstance(parent.context).screenType
        val mMaskColor = if (mWindowType == UIConfig.WindowType.SMALL) Color.TRANSPARENT else ContextCompat.getColor(parent.context, R.color.color_4D000000)
        mViewBinding.maskStart.setBackgroundColor(mMaskColor)
        mViewBinding.maskEnd.setBackgroundColor(mMaskColor)

        bannerView = mViewBinding.tileBanner
        return MineBannerHolder(mViewBinding.root, mViewBinding, viewModel)
    }

    override fun onBindViewHolder(holder: MineItemViewHolder, position: Int, data: ItemEntry) {
        item = data
        val binding = holder.binding as YoliMinetabItemMineBannerBinding
        (data.obj as List<SowingItem>).let { allList ->
            val list = filterSowingItem(allList)

            // When filtering leaves nothing, the row and both masks are hidden and setBanner is
            // skipped; each visibility is written only when it differs from the target.
            if (ListUtils.isEmpty(list)) {
                if (binding.roundLayout.visibility != View.GONE) binding.roundLayout.visibility = View.GONE
                if (binding.maskStart.visibility != View.GONE) binding.maskStart.visibility = View.GONE
                if (binding.maskEnd.visibility != View.GONE) binding.maskEnd.visibility = View.GONE
                return
            } else {
                if (binding.roundLayout.visibility != View.VISIBLE) binding.roundLayout.visibility = View.VISIBLE
                if (binding.maskStart.visibility != View.VISIBLE) binding.maskStart.visibility = View.VISIBLE
                if (binding.maskEnd.visibility != View.VISIBLE) binding.maskEnd.visibility = View.VISIBLE
            }
            (holder as? MineBannerHolder)?.setBanner(list, bannerListener, fragment)
        }
    }

    override fun onViewAttachToWindow() {
        // Looping starts only if a holder has been created and the fragment is resumed.
        if (bannerView != null && isForeground()) {
            bannerView?.startLoop()
        }
    }

    override fun onViewDetachedToWindow() {
        bannerView?.stopLoop()
    }
}
