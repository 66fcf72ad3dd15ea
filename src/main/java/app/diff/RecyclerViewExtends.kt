/*
 * Extension helpers that read which adapter positions a RecyclerView currently shows, plus one
 * that changes its fling speed cap. Visibility comes from the layout manager's first and last
 * visible positions. Only LinearLayoutManager is handled, plus StaggeredGridLayoutManager in
 * isItemVisible. Other managers, or a view without a context, yield a sentinel (-1, false or 0).
 * Several helpers also check positions against the adapter's itemCount, so indices the adapter no
 * longer holds are not reported.
 */
package app.diff

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.heytap.common.utils.px
import app.log4.YoliLog

private const val TAG = "RecyclerViewExtends"

fun RecyclerView?.findFirstVisiblePositionWhere(predicate: (position: Int) -> Boolean): Int {
    if (this?.context == null) {
        return -1
    }

    return when (val layoutManager = this.layoutManager) {
        is LinearLayoutManager -> {
            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
            // An inverted range means there is nothing to scan, so the result is the same -1 used
            // for "no match".
            if (firstVisiblePosition > lastVisiblePosition) {
                return -1
            }

            // Scans from top to bottom and stops at the first match, e.g. visible 3..7 with the
            // predicate true at 5 and 6 returns 5.
            for (index in firstVisiblePosition..lastVisiblePosition) {
                val isMatched = predicate.invoke(index)
                if (isMatched) {
                    return index
                }
            }

            return -1
        }
        else -> -1
    }
}

fun RecyclerView?.forEachVisibleItem(action: (position: Int) -> Unit) {
    if (this?.context == null) {
        return
    }
    val adapter = this.adapter ?: return

    when (val layoutManager = this.layoutManager) {
        is LinearLayoutManager -> {
            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
            if (firstVisiblePosition > lastVisiblePosition) {
                return
            }

            for (index in firstVisiblePosition..lastVisiblePosition) {
                // Positions outside 0 until itemCount are skipped, so action only receives indices
                // the adapter currently holds.
                if (index in 0 until adapter.itemCount) {
                    action.invoke(index)
                }
            }
        }
        else -> return
    }
}

fun RecyclerView?.isLinearItemVisible(position: Int): Boolean {
    if (this?.context == null) {
        return false
    }
    val adapter = this.adapter ?: return false

    when (val layoutManager = this.layoutManager) {
        is LinearLayoutManager -> {
            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()

            // The item must lie both in the laid-out range and inside the adapter, e.g. range 0..9
            // with itemCount 8 makes position 9 not visible.
            return position in firstVisiblePosition..lastVisiblePosition
                    && position in 0 until adapter.itemCount
        }
        else -> return false
    }
}

fun RecyclerView.isItemVisible(position: Int): Boolean {
    if (this.context == null) {
        return false
    }
    val adapter = this.adapter ?: return false
    val layoutManager = this.layoutManager ?: return false

    // A staggered grid reports one first and last visible position per span. The item counts as
    // visible if any span's range contains it, e.g. span ranges 0..4 and 1..6 make position 5
    // visible through the second span.
    if (layoutManager is StaggeredGridLayoutManager) {
        val spanCount = layoutManager.spanCount
        val mFirstVisiblePositions = IntArray(spanCount)
        val mLastVisiblePositions = IntArray(spanCount)
        layoutManager.findFirstVisibleItemPositions(mFirstVisiblePositions)
        layoutManager.findLastVisibleItemPositions(mLastVisiblePositions)
        var isItemVisible = false
        for (i in 0 until spanCount) {
            if (position <= mLastVisiblePositions[i] && mFirstVisiblePositions[i] <= position) {
                isItemVisible = true
            }
        }
        // Only the upper bound is checked against the adapter here, while the lower bound comes
        // from the span ranges.
        return isItemVisible && position < adapter.itemCount
    } else if (layoutManager is LinearLayoutManager) {
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()

        return position in firstVisiblePosition..lastVisiblePosition &&
                position < adapter.itemCount
    }
    return false
}

/**
 * Writes RecyclerView's private mMaxFlingVelocity field by reflection, looking it up on the view's
 * runtime class. Any lookup or access exception is caught and logged, and the cap is then left as
 * it was.
 */
fun RecyclerView?.setMaxFlingVelocity(velocity: Int, ratio: Double = 1.0) {
    try {
        if (this != null) {
            val mMaxFlingVelocityField = this::class.java.getDeclaredField("mMaxFlingVelocity")
            mMaxFlingVelocityField.isAccessible = true
            // The scaled value is truncated before the px conversion, e.g. velocity 8000 with
            // ratio 0.55 gives 4400.
            val maxFlingVelocity = (velocity * ratio).toInt()
            mMaxFlingVelocityField[this] = maxFlingVelocity.px
        }
    } catch (e: Exception) {
        YoliLog.error(TAG, "setMaxFlingVelocity error!", e)
    }
}

fun RecyclerView?.getVisibleItemCount(): Int {
    if (this?.context == null) {
        return -1
    }
    return when (val layoutManager = this.layoutManager) {
        is LinearLayoutManager -> {
            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
            // Inclusive count, e.g. positions 2..6 give 5. Other layout managers give 0, while a
            // missing context gives -1.
            lastVisiblePosition - firstVisiblePosition + 1
        }
        else -> 0
    }
}
