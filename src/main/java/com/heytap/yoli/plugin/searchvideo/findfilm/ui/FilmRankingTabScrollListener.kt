/*
 * Shows or hides the left and right edge views around a horizontal tab list as it scrolls. On
 * every scroll callback it checks whether the list can still move left or right and sets the two
 * views from that.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.heytap.yoli.plugin.searchvideo.databinding.YoliSearchvideoFilmRankingFragmentMainPageGroupBinding

class FilmRankingTabScrollListener(
    private val binding: YoliSearchvideoFilmRankingFragmentMainPageGroupBinding
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // A direction that cannot scroll any further means that edge is reached. If the whole list
        // fits, both checks are true, and the start case wins because it is tested first.
        val isAtStart = !recyclerView.canScrollHorizontally(-1)
        val isAtEnd = !recyclerView.canScrollHorizontally(1)

        when {
            isAtStart -> {
                binding.viewLeft.visibility = View.GONE
                binding.viewRight.visibility = View.VISIBLE
            }

            isAtEnd -> {
                binding.viewLeft.visibility = View.VISIBLE
                binding.viewRight.visibility = View.GONE
            }

            else -> {
                binding.viewLeft.visibility = View.VISIBLE
                binding.viewRight.visibility = View.VISIBLE
            }
        }
    }
}
