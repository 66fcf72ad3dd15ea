/*
 * Keeps the feed items shown in a RecyclerView in one mutable list and hands every view-holder
 * callback to a per-view-type item object looked up in adapterItemFactory by the item's viewType.
 * Mutation methods change mDataList first and then call the matching RecyclerView notify method,
 * so row positions stay in step with the list; several also fire the onItemInserted, onItemRemoved
 * or onItemUpdated hooks. Attaching to a RecyclerView stores it in the shared itemContext, and
 * view-holder lookups and lifecycle callbacks reach visible rows through it; detaching clears it.
 * Activity results, finish and orientation events are offered to the registered item objects in
 * turn until one reports it handled them. adapterItemFactory must be assigned before the adapter
 * is attached to a RecyclerView or asked for holders, since lateinit access throws otherwise.
 */
package com.heytap.yoli.axelladapter.basic.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.ViewGroup
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import adapteritem.AdapterItemFactory
import adapteritem.FinishListener
import adapteritem.InflatedView
import adapteritem.ItemContext
import adapteritem.LifecycleListener
import adapteritem.OrientationListener
import adapteritem.WindowAttachListener
import app.diff.ListDiffer
import app.diff.forEachVisibleItem
import app.feed4.FeedItem
import app.log4.YoliLog

/**
 * T is bound to FeedItem so itemID, title and viewType can be read from every element; H must be
 * the nested ViewHolder, which carries the adapter and its itemContext.
 */
abstract class AbsMultiItemTypeAdapter<T : FeedItem, H : AbsMultiItemTypeAdapter.ViewHolder>(
    val itemContext: ItemContext
) : AbsExposedAdapter<T, H>(itemContext.lifecycleOwner) {

    companion object {
        private val TAG = AbsMultiItemTypeAdapter::class.java.simpleName
    }

    /**
     * Backing list for every position-based method; exposed as a plain field to Java callers and
     * replaceable through setNewList.
     */
    @JvmField
    var mDataList: MutableList<T> = ArrayList()

    /**
     * The setter is renamed on the JVM because the generated setAdapterItemFactory would otherwise
     * clash with the explicit function of the same signature below.
     */
    @set:JvmName("assignAdapterItemFactory")
    lateinit var adapterItemFactory: AdapterItemFactory<T, H>

    /** The setter as the adapters call it, `setAdapterItemFactory(factory)`. */
    fun setAdapterItemFactory(factory: AdapterItemFactory<T, H>) {
        adapterItemFactory = factory
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    /**
     * Matching uses T's equals, so -1 means either an empty list or no equal element.
     */
    fun indexOfItem(item: T?): Int {
        return if (mDataList.isNullOrEmpty()) {
            -1
        } else {
            mDataList.indexOf(item)
        }
    }

    open fun willSetNewInfoList(newInfoList: List<T>, oldInfoList: List<T>) {
    }

    fun onItemInserted(position: Int, info: T) {
    }

    open fun onItemRemoved(removed: T) {
    }

    fun onItemUpdated(info: T) {
    }

    /**
     * 获取当前保存的所有数据项
     */
    fun getDataArrayList(): ArrayList<T> {
        // When the backing list is an ArrayList the live list itself is returned, and edits
        // through it bypass the notify calls; otherwise a copy is returned.
        return if (mDataList is ArrayList) mDataList as ArrayList<T> else ArrayList(mDataList)
    }

    public override fun getItem(position: Int): T? {
        // Out-of-range positions yield null instead of throwing, e.g. position 5 in a list of 5
        // items.
        return if (position in 0..mDataList.lastIndex) {
            mDataList[position]
        } else {
            null
        }
    }

    public override fun getItemViewType(position: Int): Int {
        // -1 marks a position with no item; the lifecycle callbacks below skip such positions.
        return if (position in 0..mDataList.lastIndex) {
            mDataList[position].viewType
        } else {
            -1
        }
    }

    private fun logWhenAddData(list: List<T>, isAppend: Boolean) {
        if (list.isNullOrEmpty()) {
            return
        }
        val iterator = list.iterator()
        if (isAppend) {
            YoliLog.info(TAG, "Add video list---------")
        } else {
            YoliLog.info(TAG, "Set video list---------")
        }
        while (iterator.hasNext()) {
            val item = iterator.next()
            YoliLog.info(TAG, "[id:%s][title:%s]", item.itemID, item.title)
        }
    }

    @MainThread
    fun updateItem(info: T, fromPosition: Int, endPosition: Int) {
        if (mDataList.isEmpty()) {
            return
        }
        // The search covers fromPosition inclusive to endPosition exclusive and stops at the first
        // row with the same itemID, e.g. from 2 and end 5 checks rows 2, 3 and 4; the range is
        // ignored when from exceeds end or end exceeds itemCount.
        if (fromPosition in 0..endPosition && endPosition >= 0 && endPosition <= itemCount) {
            for (index in fromPosition until endPosition) {
                if (mDataList[index].itemID == info.itemID) {
                    mDataList[index] = info
                    onItemUpdated(info)
                    notifyItemChanged(index)
                    break
                }
            }
        }
    }

    @MainThread
    fun updateItem(info: T, position: Int) {
        if (position !in 0 until itemCount) {
            return
        }
        mDataList[position] = info
        onItemUpdated(info)
        notifyItemChanged(position)
    }

    @MainThread
    fun addItem(info: T, addToPosition: Int) {
        if (mDataList.isNotEmpty()) {
            // On a non-empty list only existing positions are accepted, so a position equal to the
            // size is ignored and the item always goes before an existing row.
            if (addToPosition in 0..mDataList.lastIndex) {
                mDataList.add(addToPosition, info)
                onItemInserted(addToPosition, info)
                notifyItemInserted(addToPosition)
            }
        } else {
            mDataList.add(addToPosition, info)
            onItemInserted(addToPosition, info)
            notifyItemInserted(addToPosition)
        }
    }

    @MainThread
    fun deleteAllItems(startPosition: Int, endPosition: Int) {
        // endPosition is exclusive; e.g. start 2 and end 5 removes rows 2, 3 and 4 and notifies a
        // count of 3.
        if (startPosition < 0) {
            return
        }
        if (endPosition > mDataList.size) {
            return
        }
        // The range is removed by position; when start equals end the single item at start is
        // removed, so the removed count matches the count sent in the notification.
        val removeCount = if (startPosition == endPosition) 1 else endPosition - startPosition
        mDataList.subList(startPosition, startPosition + removeCount).clear()

        //如果起始和结束位置相同，那么只通知删除一个数据项
        notifyItemRangeRemoved(
                startPosition,
                removeCount
        )
    }

    /**
     * 只删除某个位置上的item
     */
    @MainThread
    fun deleteItem(position: Int): T? {
        // Returns the removed item, or null when the position holds no row.
        if (position !in 0..mDataList.lastIndex) {
            return null
        }
        val item = mDataList.removeAt(position)
        onItemRemoved(item)
        notifyItemRemoved(position)
        return item
    }

    @SuppressLint("NotifyDataSetChanged")
    fun deleteItemWithNotifyAll(position: Int): T? {
        if (position !in 0..mDataList.lastIndex) {
            return null
        }
        val item = mDataList.removeAt(position)
        onItemRemoved(item)
        // Rebinds every row instead of announcing one removal, so no removal animation runs.
        notifyDataSetChanged()
        return item
    }

    /**
     * 追加数据项，默认会在添加前去重
     */
    @MainThread
    @JvmOverloads
    fun appendDataList(infoIn: List<T>, isCheckDup: Boolean = true) {
        if (infoIn.isNullOrEmpty()) {
            return
        }
        // The copy lets duplicates be dropped without touching the caller's list.
        val info = ArrayList(infoIn)
        // Duplicates are judged by equals against the current list only, not within the incoming
        // batch; e.g. existing [a, b] plus incoming [b, c] appends just c at position 2.
        if (isCheckDup && mDataList.isNotEmpty()) {
            val iterator = info.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (mDataList.contains(next)) {
                    YoliLog.verbose(TAG, "[id:%s,title:%s] is dup", next.itemID, next.title)
                    iterator.remove()
                }
            }
        }

        //先记录下列表原始的大小，
        val positionStart = itemCount
        val itemCount = info.size
        mDataList.addAll(info)

        notifyItemRangeInserted(positionStart, itemCount)
    }

    @MainThread
    fun deleteItem(id: String): Int {
        if (mDataList.isNullOrEmpty()) {
            return 0
        }
        val iterator = mDataList.iterator()
        var removed: T? = null
        var index = -1
        while (iterator.hasNext()) {
            val it = iterator.next()
            if (TextUtils.equals(it.itemID, id)) {
                // The index is taken before iterator.remove so it is the row's position while it
                // still exists.
                index = indexOfItem(it)
                iterator.remove()
                removed = it
                break
            }
        }
        if (removed != null && index != -1) {
            onItemRemoved(removed)
            notifyItemRemoved(index)
        }
        return mDataList.size
    }

    /**
     * 刷新列表接口. 注意，如果传的是一个空列表，不会进行任何操作，
     * 如需清空数据请使用[AbsMultiItemTypeAdapter.clearAll]
     */
    @MainThread
    @SuppressLint("NotifyDataSetChanged")
    open fun setDataList(infoNew: List<T>) {
        if (infoNew.isNullOrEmpty()) {
            return
        }
        // The old list passed here is the same object that clearAll empties next, so a hook that
        // keeps it must copy it.
        willSetNewInfoList(infoNew, mDataList)
        clearAll()
        mDataList.addAll(infoNew)
        // After clearAll announced removal of all old rows, the new rows are announced as inserted
        // from 0.
        notifyItemRangeInserted(0, mDataList.size)
    }

    @MainThread
    fun clearAll() {
        if (mDataList.isNullOrEmpty()) {
            return
        }
        // The size is saved before clear so the removal notice covers every old row.
        val oldSize = mDataList.size
        mDataList.clear()
        notifyItemRangeRemoved(0, oldSize)
    }

    /**
     * Read-only view of the same backing list, not a copy.
     */
    val dataList: List<T>
        get() = mDataList

    @Suppress("UNCHECKED_CAST")
    fun findViewHolderByPosition(position: Int): H? {
        if (position < 0) {
            return null
        }
        // Looks up by layout position, so the result is null when no RecyclerView is attached or
        // the row is not laid out.
        var holder = this.itemContext.recyclerView?.findViewHolderForLayoutPosition(position)
        if (holder == null) {
            return null
        }
        // A holder whose view type differs from the data's current type at that position is
        // rejected, e.g. when the data has changed but layout has not yet run.
        if (holder.itemViewType != getItemViewType(position)) {
            holder = null
        }
        return holder as H?
    }

    /**
     * Same checks as findViewHolderByPosition, returned as the base holder type without the
     * unchecked cast.
     */
    fun getViewHolderByPositionNoTypeCasting(position: Int): RecyclerView.ViewHolder? {
        if (position < 0) return null
        var holder = this.itemContext.recyclerView?.findViewHolderForLayoutPosition(position)
            ?: return null
        if (holder.itemViewType != getItemViewType(position)) {
            return null
        }
        return holder
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): H {
        // The item object for the view type creates the holder, so each viewType used in the data
        // needs an entry in the factory.
        return adapterItemFactory.getAdapterItem(viewType)
                .onCreateViewHolder(parent, viewType)
    }

    override fun onViewAttachedToWindow(holder: H) {
        super.onViewAttachedToWindow(holder)
        // The holder's own attach callback runs before the item object's.
        if (holder is WindowAttachListener) {
            holder.onAttachedToWindow()
        }
        adapterItemFactory.getAdapterItem(holder.itemViewType).onViewAttachedToWindow(holder)
    }


    override fun onViewDetachedFromWindow(holder: H) {
        super.onViewDetachedFromWindow(holder)
        if (holder is WindowAttachListener) {
            holder.onDetachedFromWindow()
        }
        adapterItemFactory.getAdapterItem(holder.itemViewType).onViewDetachedToWindow(holder)
    }

    override fun onViewRecycled(holder: H) {
        super.onViewRecycled(holder)
        adapterItemFactory.getAdapterItem(holder.itemViewType).onViewRecycled(holder)
    }

    /**
     * Final and empty: binding goes through the payload overload, whose super call reaches this
     * method and does nothing.
     */
    final override fun onBindViewHolder(holder: H, position: Int) {
    }

    override fun onBindViewHolder(holder: H, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        adapterItemFactory.getAdapterItem(holder.itemViewType)
                .onBindViewHolder(holder, position, payloads)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Stored so findViewHolderByPosition and the lifecycle callbacks can reach the rows.
        itemContext.recyclerView = recyclerView
        for ((_, value) in adapterItemFactory.adapterItemMap) {
            value.onAttachedToRecyclerView(recyclerView)
        }
        // Force dark is available from API 29, and it is turned off for this list there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            itemContext.recyclerView?.isForceDarkAllowed = false
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Cleared only when it is the same view, so a RecyclerView attached since then is kept.
        if (itemContext.recyclerView == recyclerView) {
            itemContext.recyclerView = null
        }
        for ((_, value) in adapterItemFactory.adapterItemMap) {
            value.onDetachedFromRecyclerView(recyclerView)
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A null result Intent is offered to no item object.
        data?.let { d ->
            for ((_, value) in adapterItemFactory.adapterItemMap) {
                val result = value.onActivityResult(requestCode, resultCode, d)
                // The first item object returning true ends the loop, so later ones never see the
                // result.
                if (result) {
                    break
                }
            }
        }
    }

    fun onFinish() {
        for ((_, value) in adapterItemFactory.adapterItemMap) {
            if (value is FinishListener) {
                val result = value.onFinish()
                if (result) {
                    break
                }
            }
        }
    }

    /**
     * Returns true as soon as one orientation-aware item object reports it handled the change.
     */
    open fun onOrientationLand(isPlay: Boolean): Boolean {
        for ((_, value) in adapterItemFactory.adapterItemMap) {
            if (value is OrientationListener) {
                val result = value.onOrientationLand(isPlay)
                if (result) return true
            }
        }
        return false
    }

    fun onOrientationPort(isPlay: Boolean): Boolean {
        for ((_, value) in adapterItemFactory.adapterItemMap) {
            if (value is OrientationListener) {
                val result = value.onOrientationPort(isPlay)
                if (result) return true
            }
        }
        return false
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        itemContext.recyclerView.forEachVisibleItem { position ->
            val itemViewType = getItemViewType(position)
            // -1 means the visible position has no item in mDataList, so no item object is looked
            // up.
            if (itemViewType != -1) {
                val adapterItem = adapterItemFactory.getAdapterItem(itemViewType)
                if (adapterItem is LifecycleListener) {
                    adapterItem.onCreate(owner, position)
                }
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        itemContext.recyclerView.forEachVisibleItem { position ->
            val itemViewType = getItemViewType(position)
            if (itemViewType != -1) {
                val adapterItem = adapterItemFactory.getAdapterItem(itemViewType)
                if (adapterItem is LifecycleListener) {
                    adapterItem.onDestroy(owner, position)
                }
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        itemContext.recyclerView.forEachVisibleItem { position ->
            val itemViewType = getItemViewType(position)
            if (itemViewType != -1) {
                val adapterItem = adapterItemFactory.getAdapterItem(itemViewType)
                if (adapterItem is LifecycleListener) {
                    adapterItem.onStart(owner, position)
                }
            }
        }
    }

    /**
     * Replaces the list object itself without any notify call, so the RecyclerView learns of the
     * change only when the caller notifies it.
     */
    fun setNewList(infoNew: MutableList<T>) {
        mDataList = infoNew
    }

    /**
     * The holder's item view is the view from root, and the adapter's itemContext is kept for the
     * visibility checks below.
     */
    open class ViewHolder(open val root: InflatedView, val adapter: AbsMultiItemTypeAdapter<*, *>) :
            RecyclerView.ViewHolder(root.getView()) {
        val itemContext: ItemContext = adapter.itemContext

        @Suppress("UNCHECKED_CAST")
        @JvmName("getTypedBinding")
        fun <T : ViewBinding> getBinding(): T {
            return root.getContent() as T
        }

        /** The item's binding, as the callers read it (`holder.binding`); subclasses narrow its type. */
        open val binding: ViewBinding
            get() = getBinding()

        /**
         * True only if the fragment and every parent fragment are visible and resumed; with no
         * fragment in itemContext the result is true.
         */
        fun isFragmentVisible(): Boolean {
            var fragment: Fragment? = itemContext.fragment
            while (fragment != null) {
                if (!fragment.isVisible || fragment.lifecycle.currentState != Lifecycle.State.RESUMED) {
                    return false
                }
                fragment = fragment.parentFragment
            }
            return true
        }

        /**
         * Checks the activity's lifecycle, not the fragment's.
         */
        fun isAtLeast(state: Lifecycle.State) =
            itemContext.fragmentActivity.lifecycle.currentState.isAtLeast(state)

        fun isResume() =
            itemContext.fragmentActivity.lifecycle.currentState == Lifecycle.State.RESUMED
    }

    /**
     * Rows are identified by itemID and count as unchanged when the items are equal by equals.
     */
    abstract class AdapterItemDiffCallback<T : FeedItem> : ListDiffer.ItemIdentityCallback<T> {
        override fun getItemId(position: Int, dataList: List<T>): String {
            return (dataList[position] as FeedItem).itemID
        }

        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
            return oldItem == newItem
        }
    }
}
