/*
 * Fragment that shows a layout and, on resume, may call the v2b service with its host activity.
 * onCreateView inflates the layout and caches the root and content views. syncUiMode then colors
 * the root from the service's tab count, and it runs again on every hidden-state change. onPause
 * hides the content view and onResume shows it again before running the launch checks. In feed
 * mode those checks read the service and the foreground state; otherwise the main processor is
 * called.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.AppContextHolder
import app.log4.YoliLog
import app.service.ServiceRouter

import com.heytap.browser.iflow_list.v2b.IV2BServiceProxy
import com.heytap.browser.iflow_list.v2b.processor.IMainProcessor
import com.heytap.yoli.component.app.BaseFragment
import com.heytap.yoli.component.utils.AppUsageStatsUtils
import com.heytap.yoli.component.utils.SystemBarUtils
import com.heytap.yoli.R

/**
 * 这个fragment仅作为一个容器，在前台触发v2b窗口的拉起，除此之外不具任何其他功能。
 */
class V2BLoadingFragment : BaseFragment() {
    companion object {
        private const val TAG = "V2BLoadingFragment"
    }

    private var rootView: ViewGroup? = null
    private var contentView: ViewGroup? = null

    /**
     * Lazy because fragment resources need an attached context; the first read happens in
     * syncUiMode during onCreateView.
     */
    private val blackColor by lazy {
        resources.getColor(R.color.upgrade_dialog_bg_color_day)
    }
    private val whiteColor by lazy {
        resources.getColor(R.color.color_white)
    }
    /**
     * Resolved when the fragment is constructed, while mainProcessor is only resolved on its first
     * use in onResume.
     */
    private val v2bService: IV2BServiceProxy = ServiceRouter.of(IV2BServiceProxy::class.java)
    private val mainProcessor by lazy { ServiceRouter.of(IMainProcessor::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        YoliLog.debug(TAG, "onCreateView.this:$this")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The as? cast gives null if the inflated root is not a ViewGroup, and every later use of
        // rootView and contentView tolerates null.
        rootView = inflater.inflate(R.layout.v2b_loading_layout, container, false) as? ViewGroup
        contentView = rootView?.findViewById(R.id.content_layout)
        YoliLog.debug(TAG, "onCreateView.")
        syncUiMode()
        return rootView
    }

    private fun syncUiMode() {
        val uiModeWillOpen = v2bService.getTabCount()
        YoliLog.debug(TAG, "syncUiMode.uiModeWillOpen:$uiModeWillOpen")
        // A count of 1 paints white and 2 paints the dark color; any other count leaves the
        // current background untouched.
        when (uiModeWillOpen) {
            1 -> {
                rootView?.setBackgroundColor(whiteColor)
            }
            2 -> {
                rootView?.setBackgroundColor(blackColor)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        YoliLog.debug(TAG, "onDestroy.")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        YoliLog.debug(TAG, "onHiddenChanged.hidden:$hidden this:$this")
        // Re-reads the tab count so that a hide/show toggle repaints the root.
        syncUiMode()
    }

    override fun onPause() {
        super.onPause()
        // hide后台
        contentView?.visibility = View.GONE
        YoliLog.debug(TAG, "onPause.this:$this")
    }

    override fun onResume() {
        super.onResume()
        YoliLog.debug(TAG, "onResume.this:$this")
        contentView?.visibility = View.VISIBLE
        val isV2BTop = AppUsageStatsUtils.isActivityTop("com.heytap.browser.yoli_tab.YoliTabActivity",
            AppContextHolder.getInstance().appContext)
        val isAppForeground = SystemBarUtils.isAppInForeground(activity)
        YoliLog.debug(TAG, "needStartV2B.isV2BTop:$isV2BTop isAppForeground:$isAppForeground " +
            " isShowingV2BActivity:${v2bService.isNightMode()}" +
            " hasCloseV2BActivity:${v2bService.isVideoPlaying()}" +
            " isSupportInCurrProcess:${v2bService.isInFeedMode()}"
        )
        // Every condition must hold: not first launch, the named activity not on top, app in
        // foreground, not night mode and no video playing. For example, a first launch skips the
        // call even when all other checks pass.
        if (v2bService.isInFeedMode()) {
            if (!v2bService.isFirstLaunch() && !isV2BTop && isAppForeground &&
                !v2bService.isNightMode() && !v2bService.isVideoPlaying()) {
                YoliLog.debug(TAG, "needStartV2B.")
                // Skipped when the fragment has no activity.
                activity?.let { v2bService.shouldInterceptBack(it, 2) }
            }
        } else {
            // Outside feed mode only isBackHandled is called on the main processor.
            mainProcessor.isBackHandled()
        }
    }
}
