/*
 * Opens the episode download panel for the detail page's player when a download is requested, and
 * closes it on fullscreen, configuration, player-state and destroy events. A click either reuses
 * the download service's current episode data when its sid matches, or stores the click as
 * pending, asks the service to start its download flow, and waits for downloadObserver to receive
 * a matching emission. processEpisodeData then checks downloadability, fills the dialog arguments
 * from the view model and repository, shows the service-built fragment as a full-screen dialog or
 * a bottom sheet, and reports the outcome. setContext must run before any click, since it
 * registers the observer and obtains the view models; downloadFragment and bottomSheetFragment are
 * shared by the show and dismiss paths and are nulled by dismissDialog.
 */
package com.heytap.longvideo.detail.player.plugin

import android.content.res.Configuration
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.common3.BuildFlags
import app.log4.YoliLog
import app.service.ServiceRouter
import pluginapi.PermissionResultHandler
import pluginapi.PlayerEventCallback
import pluginapi.PlayerPluginFeatures
import com.garberex.appcompat.panel.COUIBottomSheetDialogFragment
import com.garberex.appcompat.panel.COUIPanelFragment
import com.heytap.longvideo.detail.R
import com.heytap.longvideo.detail.utils.CallbackEntry
import com.heytap.longvideo.detail.utils.DetailSpecialFixUtils
import com.heytap.longvideo.detail.utils.DownloadDialogManager
import com.heytap.longvideo.detail.viewmodel.FilmDetailPlayModel
import com.heytap.longvideo.detail.viewmodel.FilmDetailViewModel
import com.heytap.longvideo.detail.viewmodel.bean.SelectEpisodeItemBean
import com.heytap.longvideo.detail.widget.dialog.DownloadGuideController
import com.heytap.longvideo.framework.player.plugins.AbsPlayerViewPlugin
import com.heytap.longvideo.framework.utils.ThreadUtils
import com.heytap.longvideo.framework.utils.ToastUtils
import com.heytap.longvideo.framework.utils.dismissDialogByTag
import com.heytap.longvideo.protocols.download.IDownloadBusinessService
import com.heytap.longvideo.protocols.download.bean.DownloadDialogArgs
import com.heytap.longvideo.protocols.download.bean.DownloadEpisodeBean
import com.heytap.longvideo.protocols.vip.IFilmVipService
import com.heytap.mid_kit.common.hover.HoverModeUtils
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.commoninterface.longvideo.bean.ListItemType
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import com.heytap.yoli.component.extendskt.applyOutsideMask
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.isFullScreenWindow
import com.heytap.yoli.component.utils.isTabletDevice
import com.heytap.yoli.component.view.BaseDialogFragment
import com.heytap.yoli.component.view.panel.CustomBottomSheetDialogFragment
import com.heytap.yoli.longvideo.datalist.beans.PositiveBean
import kotlin.Lazy
import kotlin.lazy
import lifecycle.host.PlayerHost
import plugin.PluginContext
import playerlistener.CollapsingToolbarListener
import playerlistener.PlayerStateListener

class VideoDownloadPlugin : AbsPlayerViewPlugin(), CollapsingToolbarListener,
    PlayerEventCallback, PermissionResultHandler, PlayerPluginFeatures, PlayerStateListener {
    companion object {
        const val TAG = "VideoDownloadPlugin"


        /**
         * Used both when showing the bottom-sheet panel and when dismissing by tag, so the two
         * must stay equal.
         */
        const val PANEL_TAG = "panel_tag"

        /**
         * Tag for the full-screen dialog variant, likewise used to show and to dismiss it.
         */
        const val PANEL_FULLSCREEN_TAG = "panel_fullscreen_tag"

        /**
         * Compared with the size of the album definition list: an empty list means nothing can be
         * offered.
         */
        const val NO_VALUE = 0

        /**
         * Value of the "result" field in the reported event; RESULT_FAILURE below is its
         * counterpart.
         */
        const val RESULT_SUCCESS = "2"

        const val RESULT_FAILURE = "1"

    }

    /**
     * Set only on the bottom-sheet path of showDownloadPanel; the full-screen path leaves it
     * untouched.
     */
    private var bottomSheetFragment: COUIBottomSheetDialogFragment? = null

    /**
     * True while either panel variant is on screen; the scene host reads it to choose which view
     * to return.
     */
    private var panelShowing: Boolean = false

    /**
     * The fragment built by the download service, kept so dismissDialog and the hover-mode
     * observer can reach it.
     */
    private var downloadFragment: Fragment? = null

    /**
     * Pending click arguments awaiting a matching emission; non-null only between a click that
     * missed the current data and that emission.
     */
    private var downloadArgs: DownloadDialogArgs? = null

    private var playModel: FilmDetailPlayModel? = null

    private var viewModel: FilmDetailViewModel? = null

    /**
     * Location of the most recent click, added to the reported event when non-null.
     */
    private var moduleType: String? = null

    private var downloadPanelHelper = DownloadGuideController()


    /**
     * Closes dialogs by tag as well, so a panel still registered with the fragment manager is
     * closed even when the fields no longer point to it. Requires the plugin context to be a
     * Fragment.
     */
    private fun dismissPanelFragments() {
        val fm = (context as Fragment).parentFragmentManager
        fm.dismissDialogByTag(PANEL_TAG)
        fm.dismissDialogByTag(PANEL_FULLSCREEN_TAG)
    }

    /**
     * Only BaseDialogFragment exposes a dismiss listener here; other fragment types get none.
     */
    private fun attachDismissListener(fragment: Fragment) {
        if (fragment is BaseDialogFragment) {
            fragment.setOnDismissListener {
                onBaseDialogDismissed()
            }
        }
    }

    /**
     * Skips the status-bar adjustment in a full-screen window; otherwise passes whether the
     * comment panel is visible so the fix can account for it.
     */
    private fun onBaseDialogDismissed() {
        YoliLog.warn(
            TAG,
            "BaseDialogFragment fitFullScreenUI: ${context.activity.isFullScreenWindow}"
        )
        if (context.activity.isFullScreenWindow) {
            //全屏
            return
        }
        DetailSpecialFixUtils.fixStatusBarIfNeeded(
            context.activity,
            viewModel?.commentPanelVisible?.value == true
        )
    }

    /**
     * Early returns leave downloadArgs in place; it is cleared only when a matching emission
     * arrives. The result does not come back from this call but through the service's LiveData to
     * downloadObserver.
     */
    private fun loadDownloadData(downloadDialogArgs: DownloadDialogArgs) {
        if (TextUtils.isEmpty(downloadDialogArgs.sid)) {
            YoliLog.warn(TAG, "loadDownloadData sid is null")
            return
        }

        // The episode must be among the view model's positive episodes; a sid not in that list
        // ends the flow with only a log line.
        val currentEpisodeItemBean =
            (viewModel?.positiveData?.second as? List<EpisodeBean>)?.find {
                it.metadata.sid == downloadDialogArgs.sid
            }

        val selectItem =
            (viewModel?.positiveData?.first as? SelectEpisodeItemBean)?.selectItem

        val repository = viewModel?.viewModelHelper?.getRepository()

        // All three values are required; if any is missing, no download flow starts and no toast
        // is shown.
        if (currentEpisodeItemBean != null && selectItem != null && repository != null) {
            // The flow needs a view lifecycle owner, so it starts only when the plugin context is
            // a Fragment.
            if (context is Fragment) {
                downloadService.startDownloadFlow(
                    downloadDialogArgs.sid,
                    selectItem,
                    currentEpisodeItemBean,
                    context.viewLifecycleOwner,
                    repository
                )
            }
        } else {
            YoliLog.warn(TAG, "loadDownloadData fail for episodeBean is null")
        }
    }

    private val downloadObserver: Observer<DownloadEpisodeBean> =
        Observer { downloadEpisodeBean ->

            YoliLog.debug(TAG, "downloadObserver onChanged data")

            // The pending args are cleared before the result is checked, so each click is answered
            // by at most one emission. A later emission with no new click, or one for another sid,
            // is ignored here.
            val downloadDialogArgs = downloadArgs
            if (downloadDialogArgs == null) {
                YoliLog.info(TAG, "loadDownloadData downloadArgs is null")
                return@Observer
            }
            if (downloadEpisodeBean.metaData?.sid != downloadDialogArgs.sid) {
                YoliLog.info(TAG, "downloadObserver sid does not match downloadArgs")
                return@Observer
            }
            downloadArgs = null
            // A null list and an empty list both end in the same "no download" toast, and neither
            // is reported.
            val videoList = downloadEpisodeBean.videoList
            if (videoList != null) {
                if (videoList.isNotEmpty()) {
                    YoliLog.debug(TAG, "loadDownloadData size is over 0 show it")
                    processEpisodeData(downloadEpisodeBean, downloadDialogArgs)
                } else {
                    YoliLog.debug(TAG, "loadDownloadData data size is empty")

                    ToastUtils.showToast(R.string.no_download)
                }
            } else {
                ToastUtils.showToast(R.string.no_download)
            }
        }


    private val downloadService: IDownloadBusinessService =
        ServiceRouter.getService(IDownloadBusinessService::class.java)

    private val filmVipServiceLazy: Lazy<IFilmVipService> =
        lazy {
            ServiceRouter.getService(
                IFilmVipService::class.java
            )
        }

    /**
     * Full-screen is chosen when the args say so or on a tablet in landscape; for example, a phone
     * in portrait takes the bottom-sheet branch.
     */
    private fun showDownloadPanel(
        args: DownloadDialogArgs,
        fragment: Fragment
    ) {
        attachDismissListener(fragment)
        // executePendingTransactions runs the show at once so the dialog exists when its dismiss
        // listener is set below; otherwise dialog would still be null and panelShowing would never
        // reset.
        if (args.isFullScreen || (isTabletDevice() && args.isLandscape)) {
            (fragment as? DialogFragment)?.show(
                (context as Fragment).parentFragmentManager,
                PANEL_FULLSCREEN_TAG
            )
            (context as Fragment).parentFragmentManager.executePendingTransactions()
            (fragment as? DialogFragment)?.dialog?.run {
                // Replacing the dialog's listener would bypass the fragment's own onDismiss, so it
                // is forwarded to keep the fragment's teardown.
                setOnDismissListener {
                    panelShowing = false
                    (fragment as DialogFragment).onDismiss(it)
                }
            }
            panelShowing = true
        } else {
            bottomSheetFragment = CustomBottomSheetDialogFragment()
            bottomSheetFragment?.run {
                // Requires the service-built fragment to be a COUIPanelFragment on this path; any
                // other type throws here.
                setMainPanelFragment(fragment as COUIPanelFragment)
                setOnDismissListener {
                    panelShowing = false
                }
                // the plugin's context, not the fragment's
                val pluginContext = this@VideoDownloadPlugin.context
                if (pluginContext is Fragment) {
                    show(
                        pluginContext.parentFragmentManager,
                        PANEL_TAG
                    )

                    // panelShowing is set only when the sheet is actually shown, i.e. when the
                    // plugin context is a Fragment.
                    panelShowing = true
                    // Deferred to a later main-thread turn so it runs after show() has committed
                    // and the sheet's dialog exists.
                    ThreadUtils.postToMainThread {
                        bottomSheetDialog.applyOutsideMask()
                    }
                }
            }
        }
    }

    /**
     * Builds event "100004"; windowStatus is "1" in full screen and "0" otherwise, and the episode
     * fields stay null when no episode data was passed.
     */
    private fun reportDownloadEvent(
        args: DownloadDialogArgs,
        downloadEpisodeBean: DownloadEpisodeBean?,
        result: String
    ) {
        val answer = HashMap<String, String?>()
        answer["result"] = result
        answer["windowStatus"] = if (args.isFullScreen) "1" else "0"
        moduleType?.run {
            answer["moduleType"] =
                this
        }
        answer["docID"] = args.vid
        answer["title"] = downloadEpisodeBean?.metaData?.title
        answer["classID"] = downloadEpisodeBean?.metaData?.contentType
        answer["sid"] = downloadEpisodeBean?.metaData?.sid
        answer["sidName"] = downloadEpisodeBean?.metaData?.title
        // payStatus is turned into text so all map values are strings or null.
        answer["payType"] = downloadEpisodeBean?.metaData?.payStatus?.toString()
        answer["contentProvider"] = downloadEpisodeBean?.metaData?.source
        answer["identity"] =
            ServiceRouter.getService(IFilmVipService::class.java).vipType
        ServiceRouter.getService(IDownloadBusinessService::class.java)
            .reportEvent("100004", answer as HashMap<String, String>)
    }


    /**
     * Existing panels are closed first, so a repeated click replaces the panel instead of stacking
     * a second one.
     */
    private fun processEpisodeData(
        downloadEpisodeBean: DownloadEpisodeBean?,
        downloadDialogArgs: DownloadDialogArgs
    ) {
        dismissDialog()
        // A null metaData passes both checks: null is neither 0 nor NO_VALUE, so the panel opens.
        // An empty definition list (size 0) fails like downloadAble == 0.
        if (downloadEpisodeBean?.metaData?.downloadAble == 0) {
            reportDownloadEvent(downloadDialogArgs, downloadEpisodeBean, RESULT_FAILURE)
            ToastUtils.showToast(R.string.no_download)
            return
        }

        if (downloadEpisodeBean?.metaData?.albumDefinitionList?.size == NO_VALUE) {
            ToastUtils.showToast(R.string.no_download)
            reportDownloadEvent(downloadDialogArgs, downloadEpisodeBean, RESULT_FAILURE)
            return
        }
        downloadDialogArgs.downloadEpisodeBean = downloadEpisodeBean
        // The cache entry is copied only when the repository holds one for this sid; otherwise the
        // args keep whatever value they had.
        viewModel?.viewModelHelper?.getRepository()?.getDownloads()?.find {
            it.sid == downloadDialogArgs.sid
        }?.let {
            downloadDialogArgs.episodeCacheBean = it
        }
        viewModel?.mediaDetailData?.value?.let {
            val positiveBean: PositiveBean? =
                PositiveBean.convertToPositiveBean(
                    it,
                    null
                )
            positiveBean?.let { positive ->
                downloadDialogArgs.episodeStyle = positive.episodeStyle
            }
        }

        val fragment =
            downloadService.createDownloadFragment(
                downloadDialogArgs,
                viewModel?.designThemeData?.value
            )
        downloadFragment = fragment
        showDownloadPanel(downloadDialogArgs, fragment)
        // The guide is shown for every episode style except the one mapped to THUMBNAIL.
        if (ListItemType.THUMBNAIL.ordinal != ListItemType.getType(
                downloadEpisodeBean?.episodeStyle
            )
        ) {
            updateFullScreenPanel()
        }
        reportDownloadEvent(downloadDialogArgs, downloadEpisodeBean, RESULT_SUCCESS)
    }

    /**
     * Bound to the view lifecycle, so emissions stop with the view; onDestroy also removes the
     * observer explicitly.
     */
    private fun observeDownloadData() {
        downloadService.getDownloadEpisodeData().observe(
            context.viewLifecycleOwner,
            downloadObserver
        )
    }

    /**
     * Always returns false. If the service already holds data for this sid, no new flow is started
     * and the panel opens at once.
     */
    override fun onDownloadClick(
        args: DownloadDialogArgs,
        location: String
    ): Boolean {

        YoliLog.info(TAG, "onDownloadClick")

        this.moduleType = location

        val downloadEpisodeBean = downloadService.getDownloadEpisodeData().value

        if (downloadEpisodeBean?.metaData?.sid == args.sid) {
            YoliLog.info(TAG, "match data at id: ${args.sid}")
            processEpisodeData(downloadEpisodeBean, args)
        } else {
            downloadArgs = args
            loadDownloadData(args)
        }
        return false
    }

    /**
     * Phone entering full screen keeps the panel; tablet entering full screen, or any exit from
     * full screen, closes it.
     */
    override fun onFullScreenChange(isFullScreen: Boolean): Boolean {
        downloadPanelHelper.setShowFlag(isFullScreen)
        if (isFullScreen && isTabletDevice()) {
            dismissDialog()
        } else if (!isFullScreen) {
            dismissDialog()
        }
        return false
    }


    /**
     * The panel is not rebuilt after a configuration change; the user must open it again.
     */
    override fun onConfigurationChanged(newConfig: Configuration): Boolean {
        downloadPanelHelper.stopGuide()
        dismissDialog()
        return false
    }

    override fun onVideoDetailChange(videoDetail: VideoDetailBean?): Boolean {
        downloadPanelHelper.setVideoDetail(videoDetail)
        return false
    }

    /**
     * Both references are nulled even if their fragments were never added, so a later show starts
     * from a clean state.
     */
    fun dismissDialog() {
        YoliLog.info(TAG, "dismissDialog")

        (downloadFragment as? DialogFragment)?.run {
            dismissAllowingStateLoss()
            downloadFragment = null
        }
        bottomSheetFragment?.run {
            if (isAdded) {
                bottomSheetFragment?.dismissAllowingStateLoss()
            }
            bottomSheetFragment = null
            downloadFragment = null
        }
        downloadPanelHelper.dismissGuide()
        dismissPanelFragments()
    }

    override fun getPluginName(): String {
        return TAG
    }

    /**
     * super.setContext must come first, since observeDownloadData and the view-model lookups read
     * the context it stores.
     */
    override fun setContext(pluginContext: PluginContext?) {
        super.setContext(pluginContext)
        observeDownloadData()
        playModel =
            ViewModelProvider(context.getViewModelStoreOwner()).get(
                FilmDetailPlayModel::class.java
            )
        viewModel =
            ViewModelProvider(mContext.viewModelStoreOwner).get(
                FilmDetailViewModel::class.java
            )
        if (pluginContext != null) {
            // On hover-mode changes, resizes the open panel if it is a BaseDialogFragment and
            // passes the new height to the service.
            playModel?.videoDetailHolder?.hoverMode?.observe(pluginContext.viewLifecycleOwner) {
                (downloadFragment as? BaseDialogFragment)?.run {
                    HoverModeUtils.updateDialogHeight(this, it)
                    downloadService.showDialog(HoverModeUtils.getHeightByHoverModeBean(it), this)
                }
            }
        }

        // Registers a scene under "100004" whose host view is the open panel when one is showing,
        // and the host fragment's view otherwise.
        DownloadDialogManager.addScene(
            CallbackEntry("100004", object :
                PlayerHost {
                override fun getHostView(): View? {
                    return if (downloadFragment == null || !panelShowing) {
                        if (BuildFlags.isDebug) {
                            YoliLog.debug(TAG, "downloadPanel is dismiss")
                        }
                        (pluginContext as? Fragment)?.view
                    } else {
                        if (BuildFlags.isDebug) {
                            YoliLog.debug(TAG, "downloadPanel is shown")
                        }
                        downloadFragment?.view
                    }
                }

                override fun getLifecycleOwner(): LifecycleOwner {
                    return mContext.viewLifecycleOwner
                }

                // On detach, asks the view model to query the download status of the selected item
                // again.
                override fun detach() {
                    viewModel?.queryDownloadStatusOfSelected()
                }
            }
            )
        )
    }

    /**
     * Closes the panel only for state 5; every other state is ignored, and the call always returns
     * false.
     */
    override fun onStateChange(state: Int): Boolean {
        if (5 == state) {
            dismissDialog()
        }
        return false
    }

    private fun updateFullScreenPanel() {
        downloadPanelHelper.showGuide(context.getActivity() as FragmentActivity)
    }

    override fun onResume() {
        super.onResume()
        // Without a valid login session the VIP info is left as is.
        if (!ServiceRouter.getService(IUniformLoginService::class.java).isSessionValid) {
            return
        }
        YoliLog.debug(TAG, "onResume openVipSource:" + filmVipService.vipBusinessType)

        // VIP info is reset only for these two business types.
        if (filmVipService.vipBusinessType == 27
            || filmVipService.vipBusinessType == 28
        ) {
            filmVipService.resetVipInfo()
        }
    }
    /**
     * The observer is removed before super.onDestroy, and any panel still open is closed
     * afterwards.
     */
    override fun onDestroy() {
        downloadService.getDownloadEpisodeData().removeObserver(downloadObserver)
        super.onDestroy()
        dismissDialog()
    }

    /**
     * The VIP service is looked up on first use, not when the plugin is built.
     */
    private val filmVipService: IFilmVipService
        get() = filmVipServiceLazy.value
}
