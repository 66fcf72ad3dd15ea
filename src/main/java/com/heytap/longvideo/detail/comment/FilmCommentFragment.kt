/*
 * Hosts the comment area of the film detail page. It shows a status view for no data or no
 * network, plus a container that receives the comment fragment through replaceCommentSDKFragment.
 * It also re-requests comments from the routed comment service when the network returns, when
 * retry is tapped, or when the window type changes. On API 26 and above it tears down the child
 * fragments and resets the service when screen density or the night-mode setting changes. The last
 * density and dark-mode values are kept in fields so that each configuration change can be
 * compared against them.
 */
package com.heytap.longvideo.detail.comment

import com.heytap.longvideo.detail.R

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.garberex.responsiveui.config.UIConfig
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.longvideo.protocols.comment.IFilmCommentService
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes
import com.heytap.yoli.component.app.BaseFragment
import com.heytap.yoli.component.utils.DarkModeChecker
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.WindowSplitType
import com.heytap.yoli.component.view.STPageStatusView
import theme.ThemeSettings
import app.log4.YoliLog
import route.RouteServiceManager

class FilmCommentFragment : BaseFragment(), NetworkUtils.NetworkStateListener {
    private var rootView: View? = null
    private var pageStatus: STPageStatusView? = null
    private var placeHolderView: View? = null
    private var darkMode = false
    private var designThemeRes: DesignThemeRes? = null
    /**
     * Baseline density, set in onCreateView; -1 until the view has been created.
     */
    private var lastDensityDpi: Int = -1
    /**
     * Starts true and becomes false once showNoData has been called, so a recreated view shows the
     * empty state again.
     */
    private var noDataPending = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        exitTrack()
        darkMode = ThemeSettings.isNightMode(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Paired with the unregister call in onDestroyView, so the listener lives only as long as
        // the view.
        NetworkUtils.registerNetworkStatusChangedListener(this)
        rootView = inflater.inflate(R.layout.epsd_iqiyi_comment_layout, container, false)
        initView(rootView!!)
        initWindowTypeObserver()
        lastDensityDpi = resources.configuration.densityDpi
        return rootView
    }

    private fun initView(rootView: View) {
        val pageStatus = rootView.findViewById<STPageStatusView>(R.id.sdk_fragment)
        pageStatus.setRetryText(ResourceUtils.getString(R.string.comment_refresh))
        pageStatus.setOnRetryClickListener(object : STPageStatusView.OnRetryClickListener {
            override fun onClick(view: View, isReload: Boolean) {
                // A reload request asks the comment service to show comments again. Otherwise the
                // user is sent to the system network settings.
                if (isReload) {
                    (RouteServiceManager.getProvider("/film_detail/service/film_comment") as IFilmCommentService)
                        .showComment(activity, true)
                } else {
                    NetworkUtils.openNetworkSettings()
                }
            }
        }, false)
        this.pageStatus = pageStatus
        placeHolderView = rootView.findViewById(R.id.place_holder_view)
        // showNoData may have been requested before the view existed
        if (!noDataPending) {
            showNoData()
        }
    }

    fun onDesignThemeChanged(designThemeRes: DesignThemeRes?) {
        YoliLog.info(TAG, "onDesignThemeChanged designThemeRes:$designThemeRes")
        this.designThemeRes = designThemeRes
        if (designThemeRes != null) {
            pageStatus?.setIsForceDarkAllow(false)
            pageStatus?.setDarkMode(true)
        }
        // Whenever a design theme is supplied, the status view is forced dark and has force-dark
        // disabled; otherwise it follows the system dark state.
        pageStatus?.refreshViewStyle(isDarkTheme(activity, designThemeRes))
    }

    /**
     * Returns true whenever a design theme exists. Without one it checks the activity's dark mode,
     * and it returns false when the fragment is not attached to an activity.
     */
    private fun isDarkTheme(activity: FragmentActivity?, designThemeRes: DesignThemeRes?): Boolean {
        if (designThemeRes != null) {
            return true
        }
        activity?.let {
            return DarkModeChecker.isDarkMode(it)
        }

        return false
    }

    /**
     * Hides the status view and places the given fragment in the container under the shared tag.
     * The transaction is executed at once, so the fragment is attached when this returns, and
     * state loss is tolerated if the state has already been saved.
     */
    fun replaceCommentSDKFragment(fragment: Fragment) {
        pageStatus?.visibility = View.GONE
        childFragmentManager.beginTransaction()
            .replace(
                R.id.sdk_container,
                fragment,
                SDK_FRAGMENT_TAG
            )
            .setReorderingAllowed(false)
            .disallowAddToBackStack()
            .commitAllowingStateLoss()

        childFragmentManager.executePendingTransactions()
    }

    fun showPlaceHolder(isShow: Boolean) {
        if (isShow) {
            placeHolderView?.visibility = View.VISIBLE
        } else {
            placeHolderView?.visibility = View.GONE
        }
    }

    fun showNoNetworkView() {
        pageStatus?.visibility = View.VISIBLE
        pageStatus?.setRetryViewVisibility(true)
        pageStatus?.noNetWork()
    }

    fun showNoData() {
        noDataPending = false
        pageStatus?.visibility = View.VISIBLE
        pageStatus?.noData()
        pageStatus?.setMsgText(getString(R.string.empty_data))
    }

    /**
     * Fires on every reconnection, whatever the old and new network types are, and reloads the
     * comments.
     */
    override fun onConnected(
        oldNetType: NetworkUtils.NetworkType,
        newNetType: NetworkUtils.NetworkType
    ) {
        (RouteServiceManager.getProvider("/film_detail/service/film_comment") as IFilmCommentService)
            .showComment(activity, true)

    }

    override fun onDisconnected() {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        YoliLog.info(TAG, "onConfigurationChanged")
        applyConfigChange(newConfig, designThemeRes)
    }

    /**
     * Does nothing below API 26. A density change takes precedence: it resets the comment
     * fragment, records the new density and returns without checking dark mode. For example, if
     * density goes from 440 to 480 and night mode flips in the same change, darkMode keeps its old
     * value, so the next change at density 480 still sees the mismatch and resets again.
     */
    private fun applyConfigChange(
        newConfig: Configuration,
        designThemeRes: DesignThemeRes?,
    ) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        if (newConfig.densityDpi != lastDensityDpi) {
            resetCommentSdk()
            lastDensityDpi = newConfig.densityDpi
            return
        }
        val newDarkMode = ThemeSettings.isNightMode(requireContext())
        if (newDarkMode != darkMode) {
            // Acts only when the current uiMode states night as explicitly yes or no. If it is
            // undefined, darkMode is left as it is, so a later change can still detect the
            // difference.
            val nightMode: Int = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            if (nightMode == Configuration.UI_MODE_NIGHT_YES
                || nightMode == Configuration.UI_MODE_NIGHT_NO
            ) {
                darkMode = newDarkMode
                resetCommentSdk()
                if (designThemeRes != null) {
                    pageStatus?.setIsForceDarkAllow(false)
                    pageStatus?.setDarkMode(true)
                }
                pageStatus?.refreshViewStyle(isDarkTheme(activity, designThemeRes))
            }
        }
    }

    /**
     * Setting the background to 0 makes it fully transparent before the status view recomputes its
     * night-mode styling.
     */
    private fun resetCommentSdk() {
        YoliLog.debug(TAG, "resetCommentSdkFragment")
        removeChildFragments()
        pageStatus?.setBackgroundColor(0)
        pageStatus?.invalidateNightMode()
    }

    /**
     * Removes all child fragments in a single transaction and executes it immediately. The comment
     * service is told to reset even when there were no children to remove.
     */
    private fun removeChildFragments() {
        val fragments = childFragmentManager.fragments
        if (fragments.isNotEmpty()) {
            val fragmentTransaction = childFragmentManager.beginTransaction()
            for (childFragment in fragments) {
                fragmentTransaction.remove(childFragment)
            }
            fragmentTransaction.commitAllowingStateLoss()
            childFragmentManager.executePendingTransactions()
        }
        (RouteServiceManager.getProvider("/film_detail/service/film_comment") as IFilmCommentService)
            .resetComment(activity)
    }

    /**
     * The saved state is not read; restoring only clears the child fragments.
     */
    fun restoreCommentSdk(savedInstanceState: Bundle?) {
        removeChildFragments()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        NetworkUtils.unregisterNetworkStatusChangedListener(this)
    }

    /**
     * Passes the window type and split type, together with whether they came from a cache, to the
     * comment service, which places the comments accordingly.
     */
    override fun onWindowTypeChange(
        fromCache: Boolean,
        windowType: UIConfig.WindowType,
        windowSplitType: WindowSplitType
    ) {
        (RouteServiceManager.getProvider("/film_detail/service/film_comment") as IFilmCommentService)
            .showCommentInWindow(
                activity,
                fromCache,
                windowType,
                windowSplitType
            )
    }

    companion object {
        const val TAG = "FilmCommentFragment"
        /**
         * This tag is also used by the panel fragment for the fragment it places in its container.
         */
        const val SDK_FRAGMENT_TAG = "FilmCommentSDKFragment"
    }
}
