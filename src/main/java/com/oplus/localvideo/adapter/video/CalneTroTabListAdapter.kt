/*
 * Drives the local video tab's list with two update paths over the inherited mDataList.
 * replaceData swaps the list at once and sends position-based change, remove and insert notices.
 * These are worked out from the first view type 5 row in the old list and the first view type 6
 * row in the new one. replaceDataWithDiff instead runs DiffUtil on a single-thread executor
 * through RxJava, then on the main thread installs the new list and dispatches the result, unless
 * the activity is gone or the list was replaced meanwhile. onDestroy cancels the pending diff and
 * shuts the executor down.
 */
package com.oplus.localvideo.adapter.video

import adapteritem.ItemContext
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import com.heytap.struct.webservice.LazyProvider
import com.heytap.yoli.component.utils.ActivityStateUtils
import com.oplus.localvideo.adapter.SimpleCalneTroListAdapter
import com.oplus.localvideo.adapter.SysLocalVideoListDiffUtilCallback
import com.oplus.localvideo.bean.SysAdapterItemInfo
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 说明:本地影视tab页-rv适配器
 */
class CalneTroTabListAdapter(itemContext: ItemContext) : SimpleCalneTroListAdapter(itemContext) {

    /**
     * Subscription for the single diff in flight. A new replaceDataWithDiff call or onDestroy
     * disposes it before it can deliver.
     */
    private var disposable: Disposable? = null
    /**
     * Only gates the header comparison in isCategoryChanged. replaceDataWithDiff still runs the
     * diff when this is false.
     */
    var diffEnabled = true

    /**
     * Supplies the background thread used by replaceDataWithDiff. onDestroy shuts it down through
     * the same provider.
     */
    private val executorProvider = LazyProvider<ExecutorService>(this::createExecutor)

    private fun clearDisposable() {
        disposable?.apply {
            if (!isDisposed) {
                dispose()
            }
            disposable = null
        }
    }

    /**
     * Returns the index of the first item whose viewType is 5, or -1 when there is none.
     * indexOfViewType6 below does the same for viewType 6.
     */
    private fun indexOfViewType5(list: List<SysAdapterItemInfo>): Int {
        if (list.isEmpty()) {
            return -1
        }
        list.forEachIndexed { index, item ->
            if (item.viewType == 5) {
                return index
            }
        }
        return -1
    }

    private fun indexOfViewType6(list: List<SysAdapterItemInfo>): Int {
        if (list.isEmpty()) {
            return -1
        }
        list.forEachIndexed { index, item ->
            if (item.viewType == 6) {
                return index
            }
        }
        return -1
    }

    /**
     * True only when the first item is a view type 1 row carrying a videoCategoryBean.
     */
    private fun hasCategoryHeader(list: List<SysAdapterItemInfo>): Boolean {
        return !list.isEmpty() && list[0].viewType == 1
                && list[0].videoCategoryBean != null
    }

    private fun isCategoryChanged(list: ArrayList<SysAdapterItemInfo>): Boolean {
        if (!diffEnabled) {
            return false
        }
        val hasCategoryNewData = hasCategoryHeader(list)
        val hasCategoryOldData = hasCategoryHeader(dataList)
        var changed = false
        if (hasCategoryNewData && hasCategoryOldData) {
            val newTitleBean = list[0].videoCategoryBean
            val oldTitleBean = dataList[0].videoCategoryBean
            // Compares the beans with equals, so two distinct but equal beans count as unchanged.
            changed = newTitleBean!=oldTitleBean
        }
        return changed
    }

    private fun computeDiff(
        oldData: List<SysAdapterItemInfo>,
        newDatas: ArrayList<SysAdapterItemInfo>,
        emitter: ObservableEmitter<Pair<DiffUtil.DiffResult, ArrayList<SysAdapterItemInfo>>>,
    ) {
        // Runs on the executor thread. The emitted pair carries the new list so the subscriber
        // installs exactly the list the diff was computed against.
        val diffResult = DiffUtil.calculateDiff(SysLocalVideoListDiffUtilCallback(oldData, newDatas))
        emitter.onNext(diffResult to newDatas)
        emitter.onComplete()
    }

    //不做diff,直接替换数据并按位置局部刷新
    fun replaceData(newDatas: ArrayList<SysAdapterItemInfo>) {
        if (itemCount==0) {
            setDataList(newDatas)
        } else {
            val oldIndex = indexOfViewType5(mDataList)
            val newIndex = indexOfViewType6(newDatas)
            mDataList = newDatas
            if (oldIndex >= 0) {
                // Example: the old type 5 row is at 3 and the new type 6 row is at 7. Rows 0 to 2
                // get a change with payload 0, row 3 is removed, and 4 rows are inserted at 3.
                // When newIndex is not above oldIndex, nothing is inserted.
                notifyItemRangeChanged(0, oldIndex, 0)
                notifyItemRemoved(oldIndex)
                (newIndex - oldIndex).takeIf { it > 0 }?.apply {
                    notifyItemRangeInserted(oldIndex, this)
                }
            } else if (newIndex >= 0) {
                notifyItemRangeChanged(0, newIndex, 0)
            } else {
                notifyItemRangeChanged(0, newDatas.size, 0)
            }
        }
    }

    fun replaceDataWithDiff(newDatas: ArrayList<SysAdapterItemInfo>) {
        if (itemCount==0) {
            setDataList(newDatas)
        } else {
            // Must run before mDataList is replaced, because it compares against the current
            // list's header.
            val needsUpdateFixedItem = isCategoryChanged(newDatas)
            val oldData = dataList
            // Drops any earlier pending diff so a result from an older call is never applied over
            // a newer one.
            clearDisposable()
            // Snapshot by reference. The subscriber compares it with ===, so any assignment to
            // mDataList in between makes this result stale and it is discarded.
            val tempDataList = mDataList
            disposable = Observable.create<Pair<DiffUtil.DiffResult, ArrayList<SysAdapterItemInfo>>> {
                emitter -> computeDiff(oldData, newDatas, emitter)
            }.subscribeOn(Schedulers.from(executorProvider.get()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe{
                    val alive = ActivityStateUtils.isActivityAlive((itemContext).activity)
                    if (alive && tempDataList === mDataList) {
                        // The new list is installed before dispatching so that rebinds triggered
                        // by the diff read the new items.
                        mDataList = newDatas
                        it.first.dispatchUpdatesTo(this)
                        if (needsUpdateFixedItem) {
                            // The header row is rebound with payload 0 whenever its category bean
                            // differs, on top of whatever the diff reports.
                            notifyItemChanged(0, 0)
                        }
                    }
                }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Cancels any in-flight diff so it cannot touch the adapter after destroy, and stops the
        // diff thread.
        clearDisposable()
        executorProvider.get().shutdown()
    }

    /**
     * A single thread, so diffs run one at a time in the order they are submitted.
     */
    private fun createExecutor(): ExecutorService = Executors.newSingleThreadExecutor()
}
