/*
 * Fragment that inflates a layout holding a page status view and a comment container. The owner
 * uses it to show status states, or to put a comment fragment into the container as a child. The
 * not-supported state is stored in supportComment, so a call made before the view exists still
 * takes effect in onViewCreated.
 */
package com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.heytap.yoli.component.app.BaseFragment
import com.heytap.yoli.component.view.STPageStatusView
import com.heytap.yoli.plugin.detailfeed.R

internal class NativeCommentWrapperFragment : BaseFragment() {
    /**
     * Stays true until setNotSupportComment runs; onViewCreated reads it to apply that state once
     * the view exists.
     */
    private var supportComment = true
    /**
     * This is null until onViewCreated runs, so the status setters below do nothing if they are
     * called earlier.
     */
    private var mPageStatus: STPageStatusView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        exitTrack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.yoli_videodetailfeed_immersedhorizontal_fragment_native_comment_wrapper, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPageStatus = view.findViewById(R.id.page_status_view)
        if (!supportComment) {
            setNotSupportComment()
        }
    }

    fun setPageStatusRetryClick(
        listener: STPageStatusView.OnRetryClickListener,
        noListData: Boolean = true
    ) {
        mPageStatus?.setOnRetryClickListener(listener, noListData)
    }

    fun setPageStatusNoNetWork() {
        mPageStatus?.noNetWork()
    }

    fun setPageStatusSuccess() {
        mPageStatus?.loadSuccess()
    }

    fun replaceCommentSDKFragment(fragment: Fragment) {

        val v = mPageStatus
        // Hides the status view before the child fragment takes the container; this is skipped if
        // the view has not been created yet.
        if (v != null) {
            v.visibility = View.GONE
        }

        // Replacing under a fixed tag leaves one child in the container. The change is not added
        // to the back stack, so Back does not undo it.
        val trans: androidx.fragment.app.FragmentTransaction = childFragmentManager.beginTransaction()
        trans.replace(
            R.id.comment_container,
            fragment,
            NATIVE_COMMENT_SDK_FRAGMENT_TAG
        ).setReorderingAllowed(false).disallowAddToBackStack()
            .commitAllowingStateLoss()
        // Runs the commit at once, so the child fragment is attached by the time this method
        // returns.
        childFragmentManager.executePendingTransactions()
    }

    fun setNotSupportComment() {
        // The flag is set before the view is touched, so that if the view does not exist yet,
        // onViewCreated applies this state later.
        supportComment = false
        mPageStatus?.apply {
            visibility = View.VISIBLE
            noData()
            setMsgText(getString(R.string.yoli_detailfeed_comment_not_support_comment_empty_tips))
        }

    }

    companion object {
        const val NATIVE_COMMENT_SDK_FRAGMENT_TAG = "NativeCommentSDKFragment"
        const val TAG = "NativeCommentWrapperFragment"
    }
}
