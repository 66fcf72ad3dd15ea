/*
 * Inflates the multi-picture detail layout through view binding, using the attached controller's
 * activity as the context.
 */
package app.comment.ui

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.heytap.unified.comment.android.databinding.ActivityUnifiedMultiPicDetailBinding

open class DefaultMultiPicDetailView : MultiPicDetailView {
    var controller: MultiPicDetailController? = null
    lateinit var mBinding: ActivityUnifiedMultiPicDetailBinding

    /**
     * Returns null and leaves mBinding uninitialized when no controller or activity is attached,
     * so attachController must run first; reading mBinding before a successful call throws. The
     * inner return exits createContentView with the binding root.
     */
    override fun createContentView(): View? {
        return getContext()?.run {
            mBinding = ActivityUnifiedMultiPicDetailBinding.inflate(LayoutInflater.from(this))
            return mBinding.root
        }
    }

    override fun attachController(unifiedMultiPicDetailController: MultiPicDetailController) {
        controller = unifiedMultiPicDetailController
    }
    
    fun getContext(): Activity? {
        return controller?.activity
    }
}
