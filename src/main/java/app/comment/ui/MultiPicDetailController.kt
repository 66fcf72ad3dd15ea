/*
 * Activity-side half of the multi-picture detail screen: it takes its view, reads arguments from a
 * possibly null Bundle, builds the view and restores saved state.
 */
package app.comment.ui

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.heytap.unified.comment.base.common.interact.IUnifiedActivityController

interface MultiPicDetailController : IUnifiedActivityController {
    fun setDetailView(unifiedMultiPicDetailView: MultiPicDetailView)
    fun initFromBundle(bundle: Bundle?)
    fun initView()
    val activity: FragmentActivity?
    fun restoreState(bundle: Bundle)
}
