package com.heytap.longvideo.detail.utils

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.heytap.longvideo.detail.viewmodel.FilmDetailViewModel
import com.heytap.longvideo.framework.utils.HoverModeHelper

/**
 * Leaving the full screen of the film detail player.
 */
object FullScreenHelper {

    /**
     * Closes the comment panel of a full screen that was being refreshed, then turns the page
     * back to portrait. Nothing happens once the page is gone.
     */
    @JvmStatic
    fun exitFullScreen(helper: HoverModeHelper?, model: FilmDetailViewModel?, activity: Activity?) {
        val fragmentActivity = activity as? FragmentActivity ?: return
        if (fragmentActivity.isFinishing || fragmentActivity.isDestroyed) {
            return
        }
        PlayerOrientationUtils.resolveByFullScreenExit(helper, model, null, fragmentActivity)
        helper?.setFullScreen(false)
    }
}
