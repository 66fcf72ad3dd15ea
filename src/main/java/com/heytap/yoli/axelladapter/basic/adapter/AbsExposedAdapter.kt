/*
 * Tracks which list rows stay visible enough, for long enough, to count as exposed, and reports
 * them in batches to a listener. A row that attaches to the window becomes a candidate with its
 * attach time. While scrolling, a candidate whose visible share of height (width for horizontal
 * linear layouts) reaches its view type's fraction moves to an exposed list. Detaching stamps an
 * end time. When scrolling settles, on lifecycle pause and on a full data change, rows whose time
 * on screen reaches their view type's minimum are filtered, reported and dropped. Visible rows in
 * an inserted range are reported at once, with no time check.
 */
package com.heytap.yoli.axelladapter.basic.adapter

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ad2.DataItem
import app.feed4.FeedItem
import kotlin.math.max

/**
 * getItem supplies each position's data; the lifecycle owner is observed only between attach and
 * detach, for its pause and destroy events.
 */
abstract class AbsExposedAdapter<T : Any, VH : RecyclerView.ViewHolder>(private val lifecycleOwner: LifecycleOwner) :
    RecyclerView.Adapter<VH>(), DefaultLifecycleObserver {

    companion object {
        /**
         * Passing this string as the payload of notifyItemRangeChanged makes the data observer
         * collect the bound holders in that range as fresh candidates.
         */
        const val REFRESH_ITEM_NEED_EXPOSE = "refresh_item_need_expose"
        const val TAG = "ExposedAdapter"
    }

    /**
     * Minimum milliseconds on screen for view types with no entry in exposureTimeMap; at 0 any
     * tracked row qualifies on the next report pass.
     */
    private var defaultExposureTime: Long = 0L
    /**
     * Visible fraction for view types with no entry in outPercentMap; at 0 only the result of
     * getGlobalVisibleRect decides.
     */
    private var defaultOutPercent: Float = 0F
    private var onItemExposureFilter: ExposureFilter<T>? = null
    private var onItemsExposed: ExposureListener<T>? = null
    private val outPercentMap = HashMap<Int, Float>()
    private val exposureTimeMap = HashMap<Int, Long>()
    /**
     * Candidates: attached rows with their attach time that have not yet been promoted;
     * fillExposureItem moves the ones that pass the fraction test into exposureItems.
     */
    private val collectionItems = mutableListOf<ExposureItem<T>>()
    /**
     * Rows that passed the fraction test and are waiting for enough time on screen, or for their
     * view to detach; getExposureList removes them as it reports.
     */
    private val exposureItems = mutableListOf<ExposureItem<T>>()
    /**
     * When true, each pause also reports old-enough candidates that never passed the fraction
     * test; nothing resets it after use.
     */
    private var isNeedExposureWhenFirstIn: Boolean = true
    var onPreload: (() -> Unit)? = null
    private var recyclerView: RecyclerView? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null
    var scrollState: Int = RecyclerView.SCROLL_STATE_IDLE
        private set

    /**
     * 预加载条目的左剩的个数
     */
    var preloadWhenLeftItemCount = 0



    init {
        // The adapter watches its own data changes through this observer, which has no delegate.
        registerAdapterDataObserver(ExposureDataObserver(null))
    }

    /**
     * Compares the visible rect to the measured size times the view type's fraction: a 400 px tall
     * row at 0.5 needs at least 200 px visible.
     */
    private fun checkItemExposure(rect: Rect, exposureItem: ExposureItem<T>): Boolean = if (isHorizontalScroll()) {
        rect.width() >= exposureItem.view.measuredWidth * getOutPercent(exposureItem.item.viewType)
    } else {
        rect.height() >= exposureItem.view.measuredHeight * getOutPercent(exposureItem.item.viewType)
    }

    private fun checkPreload(position: Int) {
        // Fires only when the bound position equals itemCount - 1 - preloadWhenLeftItemCount,
        // floored at 0: with 20 rows and a count of 3 that is position 16, and binding that
        // position again fires again.
        if (onPreload == null || position != max(itemCount - 1 - preloadWhenLeftItemCount, 0)) {
            return
        }
        onPreload?.invoke()
    }

    private fun clearExposureItems() {
        collectionItems.clear()
        exposureItems.clear()
    }

    private fun collectExposureItem(holder: RecyclerView.ViewHolder) {
        // bindingAdapterPosition can be NO_POSITION (-1), which getItem receives as is; a null
        // item leaves the row untracked.
        val position = holder.bindingAdapterPosition
        val item = getItem(position) ?: return
        val itemView = holder.itemView
        val currentTimeMillis = System.currentTimeMillis()
        val exposureItem = ExposureItem(itemView, item, position, currentTimeMillis)
        exposureItem.isExposed = innerCheckExposureData(exposureItem)
        // contains uses ExposureItem.equals (same position, same item instance), so reattaching
        // the same row keeps the older entry and its earlier start time.
        if (!collectionItems.contains(exposureItem)) {
            collectionItems.add(exposureItem)
        }
    }

    /**
     * Runs only when a listener is set; visible rows are reported without any exposure-time wait.
     */
    private fun exposureVisible(positionStart: Int, itemCount: Int) {
        onItemsExposed?.let {
            val exposureVisibleItems = getVisibleExposureList(positionStart, itemCount)
            if (exposureVisibleItems.isNotEmpty()) {
                it.exposureItems(exposureVisibleItems)
            }
        }
    }

    /**
     * 首次进入，非忙时曝光已经录制的item数据
     */
    private fun exposureVisibleWhenFirstIn() {
        recyclerView?.let {
            if (it.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                return
            }
            // needExposed false lets candidates that never reached the fraction count as well, as
            // long as their attach time is old enough.
            val exposureVisibleItems = getExposureList(collectionItems, false)
            if (exposureVisibleItems.isNotEmpty()) {
                onItemsExposed?.exposureItems(exposureVisibleItems)
            }
        }
    }

    private fun exposureWhenScrollIdle() {
        recyclerView?.let {
            // Nothing is reported mid-scroll; pending rows wait for the next idle or pause pass.
            if (it.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                return
            }
            val exposureList = getExposureList(exposureItems)
            if (exposureList.isNotEmpty()) {
                onItemsExposed?.exposureItems(exposureList)
            }
        }
    }

    private fun fillExposureItem() {
        val iterator = collectionItems.iterator()
        while (iterator.hasNext()) {
            val exposureItem = iterator.next()
            if (innerCheckExposureData(exposureItem)) {
                // The start time is normally already the attach time set by collectExposureItem,
                // so time on screen counts from attach; only an unset start is filled here.
                if (exposureItem.startTimeMillis == 0L) {
                    exposureItem.startTimeMillis = System.currentTimeMillis()
                }
                if (!exposureItem.isExposed) {
                    exposureItem.isExposed = true
                }
                // Appended without a duplicate check, and removed from the candidates in the same
                // step.
                exposureItems.add(exposureItem)
                iterator.remove()
            }
        }
    }

    /**
     * A detached row (end time set) is reported if end - start reaches its minimum and, with
     * needExposed true, isExposed is set; it is removed either way. A row still on screen is
     * measured against now: with a 1000 ms minimum and a start of 5000, it stays at now 5600; at
     * 6200 it gets end 6200 and is removed. The filter only narrows what the time test admits, and
     * rows it rejects are removed all the same.
     */
    private fun getExposureList(list: MutableList<ExposureItem<T>>, needExposed: Boolean = true): List<ExposureItem<T>> {
        val exposureItemsList = mutableListOf<ExposureItem<T>>()
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val exposureItem = iterator.next()
            if (exposureItem.endTimeMillis != 0L) {
                if (exposureItem.endTimeMillis - exposureItem.startTimeMillis >= getExposureTime(exposureItem.item.viewType) && !(needExposed && !exposureItem.isExposed)) {
                    if (null != onItemExposureFilter) {
                        if (onItemExposureFilter?.predicate(exposureItem) == true) {
                            exposureItemsList.add(exposureItem)
                        }
                    } else {
                        exposureItemsList.add(exposureItem)
                    }
                }
                iterator.remove()
                continue
            }
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - exposureItem.startTimeMillis >= getExposureTime(exposureItem.item.viewType) && !(needExposed && !exposureItem.isExposed)) {
                exposureItem.endTimeMillis = currentTimeMillis
                if (null != onItemExposureFilter) {
                    if (onItemExposureFilter?.predicate(exposureItem) == true) {
                        exposureItemsList.add(exposureItem)
                    }
                } else {
                    exposureItemsList.add(exposureItem)
                }
                iterator.remove()
            }
        }
        return exposureItemsList
    }

    private fun getExposureTime(viewType: Int): Long {
        return exposureTimeMap[viewType] ?: defaultExposureTime
    }

    private fun getVisibleExposureList(startIndex: Int, itemCount: Int): List<ExposureItem<T>> {
        val exposureVisibleItems = mutableListOf<ExposureItem<T>>()
        recyclerView?.let {
            // Walks the RecyclerView's current children rather than the tracked lists, so a row
            // need not have been collected to be reported here.
            for (index in 0 until it.childCount) {
                val holder = it.getChildViewHolder(it.getChildAt(index))
                if (holder != null) {
                    val position = holder.bindingAdapterPosition
                    if (position < 0) {
                        break
                    }
                    // The range filter applies only when both the start and count are valid. The
                    // loop skips children outside the range, and stops at the first child with no
                    // position.
                    if (startIndex >= 0 && itemCount > 0 && (startIndex > position || position >= startIndex + itemCount)) {
                        continue
                    }
                    val item = getItem(position) ?: continue
                    val itemView = holder.itemView
                    val exposureItem = ExposureItem(itemView, item, position)
                    if (innerCheckExposureData(exposureItem)) {
                        // No time minimum applies on this path; the start is simply now.
                        exposureItem.startTimeMillis = System.currentTimeMillis()
                        if (null != onItemExposureFilter) {
                            if (onItemExposureFilter?.predicate(exposureItem) == true) {
                                exposureVisibleItems.add(exposureItem)
                            }
                        } else {
                            exposureVisibleItems.add(exposureItem)
                        }
                        // Dropping the matching candidate keeps the timed passes from reporting it
                        // again; this happens even when the filter rejected it.
                        collectionItems.remove(exposureItem)
                    }
                }
            }
        }
        return exposureVisibleItems
    }

    private fun innerCheckExposureData(exposureItem: ExposureItem<T>): Boolean {
        val rect = Rect()
        // getGlobalVisibleRect returns false when no part of the view shows, and then the size
        // test cannot make the result true.
        val isVisible = exposureItem.view.getGlobalVisibleRect(rect)
        val checkItemExposure = checkItemExposure(rect, exposureItem)
        return isVisible && checkItemExposure
    }



    /** 判断列表滑动模式 */
    private fun isHorizontalScroll() : Boolean {
        return  recyclerView?.let {
            val layoutManager = it.layoutManager
            // GridLayoutManager extends LinearLayoutManager, so horizontal grids count as
            // horizontal; any other layout manager, or no attached RecyclerView, is treated as
            // vertical.
            layoutManager != null && layoutManager is LinearLayoutManager && layoutManager.orientation == RecyclerView.HORIZONTAL
        } ?: false
    }

    private fun tryExposureWhenScrollIdle() {
        recyclerView?.let {
            // Without a RecyclerView this check is skipped, but exposureWhenScrollIdle then does
            // nothing anyway.
            if (it.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                return
            }
        }
        exposureWhenScrollIdle()
    }

    /**
     * For callers whose rows change visibility without a scroll: it promotes candidates that are
     * now visible enough, then reports if the list is idle.
     */
    fun fillAndTryExposureItem() {
        fillExposureItem()
        tryExposureWhenScrollIdle()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        lifecycleOwner.lifecycle.addObserver(this@AbsExposedAdapter)
        // Each attach creates a new listener, and scrollListener keeps the latest one for removal
        // on detach.
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                super.onScrollStateChanged(rv, newState)
                this@AbsExposedAdapter.scrollState = newState
                // Storing the state first and then checking means the move to idle is what flushes
                // rows that have been on screen long enough.
                tryExposureWhenScrollIdle()
            }

            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)
                // RecyclerView also calls onScrolled with 0, 0 after a layout pass while idle;
                // returning here limits promotion to real scrolling.
                if (rv.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    return
                }
                fillExposureItem()
            }
        }.also { recyclerView.addOnScrollListener(it) }
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        // Only this payload overload checks preload; the base call forwards to the two-argument
        // onBindViewHolder, so a subclass overriding this overload must call super to keep
        // preload.
        checkPreload(position)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Without the RecyclerView, reporting and visible-row walks do nothing until the next
        // attach.
        recyclerView = null
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        scrollListener?.let { recyclerView.removeOnScrollListener(it) }
        // The reference is cleared only when it is the RecyclerView being detached.
        if (this.recyclerView == recyclerView) {
            this.recyclerView = null
        }
        lifecycleOwner.lifecycle.removeObserver(this)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Pause flushes pending rows: first the candidates, if the flag is set, then exposed rows;
        // both passes are skipped while the list is scrolling.
        if (isNeedExposureWhenFirstIn) {
            exposureVisibleWhenFirstIn()
        }
        exposureWhenScrollIdle()
    }

    override fun onViewAttachedToWindow(holder: VH) {
        collectExposureItem(holder)
    }

    override fun onViewDetachedFromWindow(holder: VH) {
        val pos = holder.bindingAdapterPosition
        val iterator = collectionItems.iterator()
        while (iterator.hasNext()) {
            val exposureItem = iterator.next()
            // A row matches only on both its position and the very same view instance.
            if (pos == exposureItem.adapterPosition && holder.itemView === exposureItem.view) {
                iterator.remove()
            }
        }
        // Exposed rows stay in exposureItems after detach; the end time fixes their span on screen
        // for the next report pass.
        for (exposureItem in exposureItems) {
            if (pos == exposureItem.adapterPosition && holder.itemView === exposureItem.view) {
                exposureItem.endTimeMillis = System.currentTimeMillis()
            }
        }
    }

    /**
     * Being final, the call from init always reaches this body and never a subclass override that
     * would run before the subclass is set up.
     */
    final override fun registerAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        super.registerAdapterDataObserver(observer)
    }

    /**
     * Until this is called nothing is reported, yet the timed passes still remove qualifying rows,
     * which then go unreported.
     */
    fun setExposureFunc(onItemsExposed: ExposureListener<T>, predicate: ExposureFilter<T>) {
        if (this.onItemsExposed != onItemsExposed) {
            this.onItemsExposed = onItemsExposed
        }
        if (onItemExposureFilter != predicate) {
            onItemExposureFilter = predicate
        }
    }

    fun isNeedExposureWhenFirstIn(isNeedExposureWhenFirstIn: Boolean) {
        this.isNeedExposureWhenFirstIn = isNeedExposureWhenFirstIn
    }

    private fun getOutPercent(viewType: Int): Float {
        return outPercentMap[viewType] ?: defaultOutPercent
    }

    fun setDefaultExposureTime(exposureTime: Long): AbsExposedAdapter<T, VH> {
        // Stored as given, unlike addExposureTime, which clamps negatives; the setters return this
        // for chaining.
        defaultExposureTime = exposureTime
        return this
    }

    fun addExposureTime(viewType: Int, exposureTime: Long): AbsExposedAdapter<T, VH> {
        // A negative time becomes 0, so rows of this type qualify on the next report pass.
        exposureTimeMap[viewType] = if (exposureTime < 0) 0L else exposureTime
        return this
    }

    fun setDefaultOutPercent(outPercent: Float): AbsExposedAdapter<T, VH> {
        defaultOutPercent = outPercent
        return this
    }

    fun addOutPercent(viewType: Int, outPercent: Float): AbsExposedAdapter<T, VH> {
        // Values outside 0 to 1 become 0.1: 1.5 gives 0.1, while 0.6 is kept.
        outPercentMap[viewType] = if (outPercent < 0.0f || outPercent > 1.0f) 0.1f else outPercent
        return this
    }

    /**
     * Returning null leaves the row untracked and unreported; collectExposureItem can pass -1
     * here.
     */
    abstract fun getItem(position: Int): T?

    data class ExposureItem<T> constructor(
        val view: View,
        val item: T,
        val adapterPosition: Int,
        var startTimeMillis: Long = 0L,
        var endTimeMillis: Long = 0L
    ) {
        // Set at attach if the row already met the fraction, or on promotion in fillExposureItem;
        // timed passes with needExposed true report only rows where it is true.
        var isExposed: Boolean = false

        /** The exposed data item; the same value as [item], under the name some reporters read. */
        val item2: T
            get() = item

        /** The exposed data item, as the exposure reporters read it; the same value as [item]. */
        val dataInfo: T
            get() = item

        /** The adapter position, as the exposure reporters read it. */
        val position: Int
            get() = adapterPosition

        /** The exposed data item, under the name the search page's reporters read. */
        val data: T
            get() = item

        /** When the exposure began, as the search page's reporters read it. */
        val exposureTime: Long
            get() = startTimeMillis

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ExposureItem<*>) return false
            // View and times are ignored: equality needs the same adapter position and the very
            // same item instance.
            return adapterPosition == other.adapterPosition && item === other.item
        }

        override fun hashCode(): Int {
            // Hashes the position only, which agrees with equals, since equal items share a
            // position.
            return adapterPosition.toString().hashCode()
        }

        override fun toString(): String {
            return "ExposureItem(itemView=$view, dataInfo=$item, position=$adapterPosition, startTime=$startTimeMillis, endTime=$endTimeMillis)"
        }
    }

    /**
     * Forwards every event to delegate; only full changes, inserts and changes carrying
     * REFRESH_ITEM_NEED_EXPOSE do exposure work.
     */
    inner class ExposureDataObserver(val delegate: RecyclerView.AdapterDataObserver?) : RecyclerView.AdapterDataObserver() {

        fun collectExposureRange(positionStart: Int, itemCount: Int) {
            if (positionStart < 0 || itemCount <= 0) {
                return
            }
            for (i in positionStart until positionStart + itemCount) {
                // Positions with no laid-out holder are skipped.
                val holder = recyclerView?.findViewHolderForLayoutPosition(i) ?: continue
                collectExposureItem(holder)
            }
        }

        override fun onChanged() {
            super.onChanged()
            // Rows that are already timed are reported before both lists are cleared, because the
            // stored positions may no longer match the data; if the list is scrolling, the pending
            // rows are just cleared.
            exposureWhenScrollIdle()
            clearExposureItems()
            delegate?.onChanged()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            super.onItemRangeChanged(positionStart, itemCount)
            delegate?.onItemRangeChanged(positionStart, itemCount)
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            delegate?.onItemRangeInserted(positionStart, itemCount)
            exposureVisible(positionStart, itemCount)
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount)
            delegate?.onItemRangeMoved(fromPosition, toPosition, itemCount)
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            super.onItemRangeRemoved(positionStart, itemCount)
            delegate?.onItemRangeRemoved(positionStart, itemCount)
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            super.onItemRangeChanged(positionStart, itemCount, payload)
            delegate?.onItemRangeChanged(positionStart, itemCount, payload)
            // The payload is compared by equals to the string constant.
            if (REFRESH_ITEM_NEED_EXPOSE == payload) {
                collectExposureRange(positionStart, itemCount)
            }
        }
    }

    fun interface ExposureFilter<T : Any> {
        /**
         * Returning false drops the row from the report, but the row still leaves tracking.
         */
        fun predicate(exposureItem: ExposureItem<T>): Boolean
    }

    fun interface ExposureListener<T : Any> {
        /**
         * Every call from the adapter passes a non-empty list.
         */
        fun exposureItems(exposureItems: List<ExposureItem<T>>)
    }
}

/**
 * The exposure rules go by view type. The lists hold FeedItems (feeds) or DataItems (film lists),
 * and both carry one; any other item counts as type 0.
 */
private val Any.viewType: Int
    get() = when (this) {
        is FeedItem -> getViewType()
        is DataItem -> viewType
        else -> 0
    }
