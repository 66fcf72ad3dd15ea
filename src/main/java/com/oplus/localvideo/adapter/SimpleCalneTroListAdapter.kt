/*
 * Drives a multi-type recycler list of SysAdapterItemInfo entries. A factory maps each integer
 * view type to an item view, and exposure tracking sends every item that passes the filter to the
 * statistics helper. Item animations are switched off each time the adapter is attached to a
 * RecyclerView. The current selection is gathered from the data list and passed to the item
 * listener as a SelectedVideoBean. Nested base classes route both framework bind calls to the
 * holder's onBindView, with this adapter passed in.
 */
package com.oplus.localvideo.adapter

import adapteritem.AdapterItem
import adapteritem.AdapterItemFactory
import adapteritem.InflatedView
import adapteritem.ItemContext
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.oplus.localvideo.bean.LocalVideoInfoBean
import com.oplus.localvideo.bean.SelectedVideoBean
import com.oplus.localvideo.bean.SysAdapterItemInfo
import com.oplus.localvideo.bean.VideoSelectType
import com.oplus.localvideo.item.EmptyLocalVideoItemView
import com.oplus.localvideo.item.FunctionBarItemView
import com.oplus.localvideo.item.LocalVideo2NItemView
import com.oplus.localvideo.item.LocalVideoByCategoryScrollItemView
import com.oplus.localvideo.item.OpenMoreItemView
import com.oplus.localvideo.item.Recommend2NItemView
import com.oplus.localvideo.item.RecommendTitleItemView
import com.oplus.localvideo.item.TrashedVideoEntranceItemView
import com.oplus.localvideo.item.VideoDetailsListIntervalItemView
import com.oplus.video.LocalVideoStatistics
import listener.ItemListener
import app.view.listener.ViewListener
import app.localvideo.item.LocalVideo2NItemInflater
import java.text.SimpleDateFormat
import java.util.Locale

open class SimpleCalneTroListAdapter(itemContext: ItemContext) : AbsMultiItemTypeAdapter<SysAdapterItemInfo, AbsMultiItemTypeAdapter.ViewHolder>(itemContext) {

    /**
     * Receives selection events from sendSelectedVideoEvent; while it is null, those events are
     * dropped.
     */
    var itemListener: ItemListener<SysAdapterItemInfo>? = null
    var windowType: ViewListener? = null
    var selectMode = false
    var selectedCount = 0
    /**
     * The date pattern's locale is fixed when the adapter is built.
     */
    val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())

    private var helper = LocalVideoStatistics()

    init {
        setAdapterItemFactory(object : AdapterItemFactory<SysAdapterItemInfo, ViewHolder>(this) {
            override fun instanceItemView(viewType: Int): AdapterItem<out SysAdapterItemInfo, out ViewHolder> {
                // Types 10 and 11 share the interval view, and any unknown type falls back to the
                // function bar view instead of failing.
                return when (viewType) {
                    1 -> FunctionBarItemView()
                    2 -> LocalVideo2NItemView()
                    3 -> LocalVideo2NItemInflater()
                    4 -> EmptyLocalVideoItemView()
                    5 -> OpenMoreItemView()
                    6 -> RecommendTitleItemView()
                    7 -> Recommend2NItemView()
                    8 -> LocalVideoByCategoryScrollItemView()
                    9 -> TrashedVideoEntranceItemView()
                    10,
                    11 -> VideoDetailsListIntervalItemView()
                    else -> FunctionBarItemView()
                }
            }
        })
        // An item counts as exposed after 1000 ms on screen; the 0.01 out-percent is passed to the
        // base adapter as is.
        setDefaultExposureTime(1000L)
        setDefaultOutPercent(0.01f)
        setExposureFunc(object : AbsExposedAdapter.ExposureListener<SysAdapterItemInfo> {
            override fun exposureItems(items: List<AbsExposedAdapter.ExposureItem<SysAdapterItemInfo>>) {
                items.forEach {
                    // Each exposed item is reported on its own, so a batch of three makes three
                    // calls.
                    helper.reportItemExposure(it.item)
                }
            }

        }, ExposurePredicate())
    }

    class ExposurePredicate : AbsExposedAdapter.ExposureFilter<SysAdapterItemInfo> {
        override fun predicate(item: AbsExposedAdapter.ExposureItem<SysAdapterItemInfo>): Boolean {
            // Accepts every item, so the filter removes nothing from exposure reporting.
            return true
        }
    }

    private fun updateItemAnimator() {
        // Does nothing when the recycler view or its animator is null.
        itemContext.recyclerView?.itemAnimator?.apply {
            addDuration = 0
            changeDuration = 0
            moveDuration = 0
            removeDuration = 0
        }?.also {
            // With change animations off, a changed item is rebound in its existing holder instead
            // of being animated between two holders.
            if (it is SimpleItemAnimator) {
                it.supportsChangeAnimations = false
            }
        }
    }

    /**
     * Counts only entries whose localVideoInfoBeans list is non-empty, and checks just the first
     * bean of each. Example: three such entries with two first beans checked gives (two beans,
     * false); three of three checked gives true. An empty list, or one with no videos, gives
     * (empty, false) because of the non-zero check.
     */
    private fun collectCheckedVideos(): Pair<ArrayList<LocalVideoInfoBean>, Boolean> {
        val videoList: List<SysAdapterItemInfo> = dataList
        val results = ArrayList<LocalVideoInfoBean>()
        var videoTotal = 0
        videoList.forEach {
            it.localVideoInfoBeans?.also { list ->
                if (list.isNotEmpty()) {
                    videoTotal++
                    val innerVideo = list[0]
                    if(innerVideo.isCheck){
                        results.add(innerVideo)
                    }
                }
            }
        }
        var checkAll = false
        if(results.size == videoTotal && videoTotal != 0){
            checkAll = true
        }
        return Pair(results, checkAll)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Runs after super, so the animator settings are reapplied on every attach.
        updateItemAnimator()
    }

    fun sendSelectedVideoEvent(selectedVideoBean: SelectedVideoBean? = null) {
        // A bean that is passed in is forwarded unchanged. Otherwise the selection is rebuilt from
        // the data list and tagged USER_PICK.
        val beanInUse = selectedVideoBean ?: collectCheckedVideos().run {
            SelectedVideoBean(first, second, VideoSelectType.USER_PICK)
        }
        itemListener?.onVideoSelected(beanInUse)
    }

    fun setListener(listener: ItemListener<SysAdapterItemInfo> ){
        itemListener = listener
    }

    fun applyWindowType(windowType: ViewListener){
        this.windowType = windowType
    }

    abstract class AbsSysViewHolder(root: InflatedView, adapter: AbsMultiItemTypeAdapter<SysAdapterItemInfo, out AbsSysViewHolder>) : AbsMultiItemTypeAdapter.ViewHolder(root, adapter), ViewBinder {
        abstract fun onBindView(adapter: SimpleCalneTroListAdapter, itemBean: SysAdapterItemInfo, position: Int, payloads: List<Any>? = null)
    }

    abstract class AbsSysItemView<V : AbsSysViewHolder> : AdapterItem<SysAdapterItemInfo, AbsSysViewHolder>() {

        override fun onBindViewHolder(holder: AbsSysViewHolder, position: Int) {
            // A position with no item is skipped without binding.
            val itemBean = adapter.getItem(position) ?: return
            // The cast requires the owning adapter to be a SimpleCalneTroListAdapter; any other
            // adapter throws ClassCastException.
            holder.onBindView(adapter as SimpleCalneTroListAdapter, itemBean, position, null)
        }

        override fun onBindViewHolder(holder: AbsSysViewHolder, position: Int, payloads: List<Any>) {
            val itemBean = adapter.getItem(position) ?: return
            // Same as the plain bind, but forwards the payloads for partial updates.
            holder.onBindView(adapter as SimpleCalneTroListAdapter, itemBean, position, payloads)
        }
    }
}
