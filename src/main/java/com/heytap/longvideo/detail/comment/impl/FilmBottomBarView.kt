package com.heytap.longvideo.detail.comment.impl

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.heytap.common.utils.getPx
import com.heytap.longvideo.detail.R
import com.heytap.unified.comment.base.common.ui.UnifiedComponent
import comment.report.BaseCommentBottomBar

/**
 * The film comment list's bottom input bar, themed by the detail page. The page hides it while
 * the player is full screen ([setUserHidden]); it is not shown again until the page lets it.
 */
class FilmBottomBarView(component: UnifiedComponent, lifecycleOwner: LifecycleOwner) :
    BaseCommentBottomBar(component, lifecycleOwner) {
    private var userHidden = false

    override fun onInitListBottomPadding(context: Context): Int {
        return getPx(52f)
    }

    override fun getLayoutResId(): Int {
        return R.drawable.bg_comment_input_bar_for_shorts
    }

    override fun getBackgroundResId(): Int {
        return R.drawable.bg_comment_list_action_bar
    }

    fun setUserHidden(hidden: Boolean) {
        userHidden = hidden
        if (hidden) {
            hideBottomBar()
        }
    }

    /** Whether the bar's view exists and is on show. */
    fun hasShowBottomBarView(): Boolean {
        return getBottomBarView()?.visibility == View.VISIBLE
    }

    override fun showBottomBar() {
        if (userHidden) return
        super.showBottomBar()
    }
}
