/*
 * Extension functions that help a feed adapter drive auto-play by finding playable items and
 * checking visible positions. The position helpers first check that the adapter's RecyclerView
 * exists, has a context and is bound to this exact adapter instance. When the check fails they log
 * and return -1, do nothing, or return false; otherwise they delegate to RecyclerView helpers. The
 * list helpers search dataList by each item's isPlayable flag.
 */
package playable

import app.diff.findFirstVisiblePositionWhere
import app.diff.forEachVisibleItem
import app.diff.isLinearItemVisible
import app.feed4.FeedItem
import app.log4.YoliLog
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter.ViewHolder
import playback.callback.AutoPlayCallback

private const val TAG = "PlayableItemViewAdapter"

fun <T : FeedItem> AbsMultiItemTypeAdapter<T, ViewHolder>.findPositionWhere(predicate: (Int) -> Boolean): Int {
    val recyclerView = itemContext.recyclerView
    // The identity check (!==) rejects a RecyclerView that currently shows a different adapter,
    // even one holding the same data.
    if (recyclerView?.context == null || recyclerView.adapter !== this) {
        YoliLog.info(TAG, "RecyclerView or adapter is not init!")
        return -1
    }
    return recyclerView.findFirstVisiblePositionWhere(predicate)
}

fun <T : FeedItem> AbsMultiItemTypeAdapter<T, ViewHolder>.forEachVisiblePosition(
    action: (position: Int) -> Unit
) {
    val recyclerView = itemContext.recyclerView
    if (recyclerView?.context == null || recyclerView.adapter !== this) {
        YoliLog.info(TAG, "RecyclerView or adapter is not init!")
        return
    }
    recyclerView.forEachVisibleItem(action)
}

fun <T : FeedItem> AbsMultiItemTypeAdapter<T, ViewHolder>.firstPlayableItem(): T? {
    return dataList.firstOrNull { it.isPlayable }
}

fun <T : FeedItem> AbsMultiItemTypeAdapter<T, ViewHolder>.indexOfNextPlayable(pbItem: T?): Int {
    // For a null or absent item, indexOf returns -1, so the loop is skipped. For example, with
    // playable flags [true, false, true] and pbItem at index 0, the search starts at 1 and returns
    // 2.
    val currIndex = dataList.indexOf(pbItem)
    if (currIndex >= 0) {
        val dataListSize = dataList.size
        for (i in currIndex + 1 until dataListSize) {
            if (dataList[i].isPlayable) {
                return i
            }
        }
    }
    return -1
}

fun <T : FeedItem> AbsMultiItemTypeAdapter<T, ViewHolder>.nextPlayableItem(pbItem: T?): T? {
    return getItem(indexOfNextPlayable(pbItem))
}

fun <T : FeedItem, H : AbsMultiItemTypeAdapter.ViewHolder> AbsMultiItemTypeAdapter<T, H>.getAdapterItemAt(
    position: Int
): AutoPlayCallback<AbsMultiItemTypeAdapter.ViewHolder>? {
    // Finds the adapter item registered for this position's view type. The safe cast returns null
    // when that item does not implement AutoPlayCallback.
    @Suppress("INACCESSIBLE_TYPE")
    return adapterItemFactory.getAdapterItem(getItemViewType(position)) as? AutoPlayCallback<AbsMultiItemTypeAdapter.ViewHolder>
}

fun <T : FeedItem> AbsMultiItemTypeAdapter<T, ViewHolder>.isPlayablePosition(position: Int): Boolean {
    val recyclerView = itemContext.recyclerView
    if (recyclerView?.context == null || recyclerView.adapter !== this) {
        YoliLog.info(TAG, "RecyclerView or adapter is not init!")
        return false
    }
    return recyclerView.isLinearItemVisible(position)
}
