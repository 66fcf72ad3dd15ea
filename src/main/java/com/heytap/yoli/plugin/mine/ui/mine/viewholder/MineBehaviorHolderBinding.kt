/*
 * Binds a card with a four-column grid of behavior entries above a banner of preview items, and
 * reports an exposure stat for previews as they are shown. onCreateViewHolder inflates the layout
 * and attaches the shared grid adapter. onBindViewHolder reads a MineBehaviorBean from the item,
 * fills both lazily built adapters and rewires the banner. Clicks from either adapter go to the
 * matching constructor callback. The page-change callback field lives across binds so each bind
 * can detach the old one before attaching another.
 */
package com.heytap.yoli.plugin.mine.ui.mine.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.yoli.commoninterface.minetab.viewmodel.bean.DynamicEntryInfo
import com.heytap.yoli.component.stat.ContentStatBuilder
import com.heytap.yoli.component.stat.ModuleExposureStat
import com.heytap.yoli.component.view.yolibanner.banner.RecyclerBanner
import com.heytap.yoli.plugin.mine.adapter.MineBehaviorAdapter
import com.heytap.yoli.plugin.mine.adapter.MinePreviewBannerAdapter
import com.heytap.yoli.plugin.mine.databinding.YoliMinetabLayoutMineBehaviorBinding
import com.heytap.yoli.plugin.mine.entity.MineBehaviorBean
import com.heytap.yoli.plugin.mine.entity.MinePreviewBean
import com.heytap.yoli.plugin.mine.ui.mine.ItemEntry
import feeds.stat.FeedsStatisticsHelper

class MineBehaviorHolderBinding(
    tableListener: (View, DynamicEntryInfo, Int) -> Unit,
    previewClickCallBack: (MinePreviewBean, Int) -> Unit,
) : BaseHolderBinding() {

    /**
     * Created once per binding object, so every holder built by onCreateViewHolder shares this one
     * adapter instance.
     */
    private val mineBehaviorAdapter: MineBehaviorAdapter by lazy {
        MineBehaviorAdapter().apply {
            setItemClickListener(object : MineBehaviorAdapter.OnItemClicker {
                override fun onItemClicked(v: View, info: DynamicEntryInfo, pos: Int) {
                    tableListener.invoke(v, info, pos)
                }
            })
        }
    }

    private val previewAdapter: MinePreviewBannerAdapter by lazy {
        MinePreviewBannerAdapter(null, { watchBean, position ->
            previewClickCallBack.invoke(watchBean, position)
        })
    }

    /**
     * Holds the callback from the last bind with more than one preview, so a later bind can detach
     * it from the banner; null until then.
     */
    private var pageChangeCallback: RecyclerBanner.PageChangeCallback? = null

    /**
     * Reports under the "commonFunctions" module, with the card's adapter position as module id
     * and the banner index as position. The builder is cast to ModuleExposureStat to add
     * "preview"=1, then to ContentStatBuilder to send it.
     */
    fun exposePreviewBean(previewBean: MinePreviewBean, previewPosition: Int, position: Int) {
        FeedsStatisticsHelper.buildExposureStatistics(moduleName = "commonFunctions"
            , moduleId = position.toString(), position = previewPosition,
            positionType = previewBean.getPositionType(),
            category = "commonFunctions",
            itemId = previewBean.sid, itemTitle = previewBean.title,
            startTime = System.currentTimeMillis())
            .castTo(ModuleExposureStat::class.java)
            .putParam("preview", "1")
            .castTo(ContentStatBuilder::class.java)
            .report()
    }

    override fun onBindViewHolder(holder: MineItemViewHolder, position: Int, data: ItemEntry) {
        // Both casts are unchecked, so a wrong obj or binding type throws ClassCastException.
        val bean = data.obj as MineBehaviorBean
        val binding = holder.binding as YoliMinetabLayoutMineBehaviorBinding
        mineBehaviorAdapter.setData(bean.behaviorCards.toMutableList())

        // A new list, so the callback and the adapter work on this bind's items.
        val previewList = ArrayList<MinePreviewBean>().apply {
            addAll(bean.previewBeans)
        }
        if (previewList.size > 1) {
            // The callback is rebuilt on every bind so it sees this bind's list and position.
            binding.previewBanner.removeOnPageChangeCallback(pageChangeCallback)
            pageChangeCallback = null
            if (pageChangeCallback == null) {
                pageChangeCallback = object : RecyclerBanner.PageChangeCallback() {
                    override fun onPageSelected(page: Int) {
                        // Skips a page index past the list, e.g. page 3 when there are 3 previews.
                        if (page < previewList.size) {
                            exposePreviewBean(previewList[page], page, position)
                        }
                    }
                }
            }
            binding.previewBanner.addOnPageChangeCallback(pageChangeCallback)
        } else if (previewList.isNotEmpty()) {
            // A single preview never pages, so it is exposed right away
            binding.previewBanner.removeOnPageChangeCallback(pageChangeCallback)
            exposePreviewBean(previewList[0], 0, position)
        }

        // With no previews the whole area is hidden, but the adapter and banner below still get
        // the empty list.
        binding.previewContainer.visibility = if (previewList.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        previewAdapter.setDatas(previewList)
        // Loops only with two or more previews; a single preview stays a fixed page.
        binding.previewBanner.setBannerAdapterAndLoop(previewAdapter, previewList.size > 1)
        // Jumps to the first real item without animation, so a reused holder does not stay on an
        // old page.
        binding.previewBanner.setRealItem(0, false)
        binding.indicator.attachBanner(binding.previewBanner)
        // Posts auto-play to the main thread one second later, on every bind.
        AppExecutors.runOnMainThread({
            binding.previewBanner.startLoop()
        }, 1000)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MineItemViewHolder {
        val binding = YoliMinetabLayoutMineBehaviorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.cardRecycleView.adapter = mineBehaviorAdapter
        val lm = GridLayoutManager(parent.context, 4)
        binding.cardRecycleView.layoutManager = lm
        return MineItemViewHolder(binding.root, binding)
    }
}
