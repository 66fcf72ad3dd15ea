/*
 * Shows the comment layout inside a bottom-sheet panel. It hides the panel toolbar and adds a
 * visible title and a close button, which calls the registered callback. The comment fragment is
 * hosted in the same container, under the same tag, as the page fragment. Configuration changes
 * are forwarded to a registered listener rather than handled here. When the panel is recreated
 * from saved state, it dismisses its parent sheet.
 */
package com.heytap.longvideo.detail.comment

import com.heytap.longvideo.detail.R

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garberex.appcompat.panel.COUIBottomSheetDialogFragment
import com.garberex.appcompat.panel.COUIPanelFragment
import com.heytap.longvideo.protocols.comment.ILongCommentService
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.view.STPageStatusView
import theme.ThemeSettings
import route.RouteServiceManager
import app.service.ServiceRouter

class FilmCommentPanelFragment : COUIPanelFragment() {
    private var mPlaceHolder: View? = null
    private var mPageStatus: STPageStatusView? = null
    private var closePanel: TextView? = null
    private var commentTitle: LinearLayout? = null

    private var closeListener: CommentCallback? = null
    private var mLastUIMode = false
    private var mChangeListener: ConfigChangeListener? = null

    /**
     * Inflates the comment layout into the panel's content view only while an activity is
     * attached. Without an activity, no views are bound and the nullable fields stay null.
     */
    override fun initView(panelView: View?) {
        super.initView(panelView)
        toolbar.visibility = View.GONE
        view?.setBackgroundColor(ResourceUtils.getColor(R.color.color_comment_background))
        activity?.run {
            val childView: View = LayoutInflater.from(this).inflate(R.layout.epsd_iqiyi_comment_layout, null, false)
            contentView.let {
                (contentView as ViewGroup).addView(childView)
                bindView(childView)
            }
        }
    }

    private fun bindView(content: View) {
        closePanel = content.findViewById(R.id.close_panel)
        commentTitle = content.findViewById(R.id.comment_title)
        commentTitle?.visibility = View.VISIBLE
        closePanel?.setOnClickListener {
            closeListener?.onCallback()
        }
        val pageStatusView: STPageStatusView = content.findViewById(R.id.sdk_fragment)
        pageStatusView.setOnRetryClickListener(object : STPageStatusView.OnRetryClickListener {
            override fun onClick(view: View, isReload: Boolean) {
                // Retrying reloads the long-comment service only for a reload request; other retry
                // taps do nothing here.
                if (isReload) {
                    (RouteServiceManager.getProvider("/film_detail/service/merge_long_comment") as ILongCommentService)
                        .showComment(activity, true)
                }
            }
        }, true)
        mPageStatus = pageStatusView
        mPlaceHolder = content.findViewById(R.id.place_holder_view)
        // The long-comment service's closeLongComment is called every time the views are bound.
        with(ServiceRouter.getService(ILongCommentService::class.java) as ILongCommentService){
            closeLongComment(activity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mLastUIMode = ThemeSettings.isNightMode(requireContext())
        // On recreation the parent is cast to the bottom-sheet dialog and dismissed, so a restored
        // panel does not stay on screen. A parent of any other type would make the cast throw.
        if (savedInstanceState != null) {
            val dialog = parentFragment
            (dialog as COUIBottomSheetDialogFragment).dismiss()
        }
    }

    fun replaceCommentSDKFragment(fragment: Fragment) {
        mPageStatus?.visibility = View.GONE
        childFragmentManager.beginTransaction()
            .replace(
                R.id.sdk_container,
                fragment,
                FilmCommentFragment.SDK_FRAGMENT_TAG
            )
            .setReorderingAllowed(false)
            .disallowAddToBackStack()
            .commitAllowingStateLoss()
        childFragmentManager.executePendingTransactions()
    }

    fun showPlaceHolder(isShow: Boolean) {
        if (isShow) {
            mPlaceHolder?.visibility = View.VISIBLE
        } else {
            mPlaceHolder?.visibility = View.GONE
        }
    }

    fun setClosePanelListener(closeListener: CommentCallback) {
        this.closeListener = closeListener
    }

    fun setOnConfigurationChanged(changeListener: ConfigChangeListener) {
        mChangeListener = changeListener
    }

    /**
     * Unlike the page fragment, this does not change the retry view's visibility.
     */
    fun showNoNetworkView() {
        mPageStatus?.visibility = View.VISIBLE
        mPageStatus?.noNetWork()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Nothing is done here if no listener has been registered.
        mChangeListener?.onConfigChanged(newConfig)
    }
}
