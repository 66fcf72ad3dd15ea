package com.heytap.yoli.plugin.detailfeed.userprofile.fragment

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The small-video tab of the user profile: the author's small videos as a grid of three cards a
 * row (media type 1). The cards share the width left after 24 dp of spacing (6 dp at each edge and
 * between cards), which is the width [UserProfileFeedListFragment.itemSmallCardHeight] assumes.
 */
class UserProfileSmallVideoFragment : UserProfileFeedListFragment() {

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(context, SPAN_COUNT)
    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration? {
        return SmallCardDecoration()
    }

    override fun getMediaType(): Int = 1

    override fun trackPageID(): String? {
        return "7001"
    }

    override fun getPageId(): String {
        return "7001"
    }

    private class SmallCardDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) {
                return
            }
            val space = (SPACE_DP * parent.resources.displayMetrics.density).toInt()
            // Every card is given the same total horizontal inset (4 spaces over 3 cards), so
            // the three cards are equally wide.
            val column = position % SPAN_COUNT
            val perItem = space * (SPAN_COUNT + 1) / SPAN_COUNT
            outRect.left = space - column * (perItem - space)
            outRect.right = perItem - outRect.left
            outRect.bottom = space
        }
    }

    private companion object {
        const val SPAN_COUNT = 3
        const val SPACE_DP = 6f
    }
}
