/*
 * Shows a definition picker dialog for the film player and applies the user's choice when that
 * dialog closes. onShowResolution builds the list from the play model's definitions, then shows a
 * LegibilityDialog and marks an already downloaded definition in the background. The list is
 * filtered and flagged by minors restriction, source VIP status and player id. An item click only
 * records selectedDefinition and dismisses, and the dismiss listener does the rest: it checks the
 * network, compares the choice with the current value, gates paid choices by player id, asks the
 * detail view model to switch, saves on success and reports. Configuration changes, leaving full
 * screen, player state 5 and onDestroy all close the dialog, and the shared dialog field is reset
 * to null after each dismissal.
 */
package com.heytap.longvideo.detail.player.plugin

import android.content.DialogInterface
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.film.report.FilmDetailReportManager
import logging.AppLog
import app.service.ServiceRouter
import pluginapi.PermissionResultHandler
import pluginapi.PlayerEventCallback
import pluginapi.PlayerPluginFeatures
import plugin.PluginContext
import com.heytap.browser.player.common.model.PlayerDefinitionEntity
import com.heytap.longvideo.database.download.entity.FilmDownloadEntity
import com.heytap.longvideo.database.download.entity.FilmDownloadTaskStatus
import com.heytap.longvideo.detail.R
import com.heytap.longvideo.detail.player.core.view.FilmPlayerView
import com.heytap.longvideo.detail.utils.LegibilityUtils
import com.heytap.longvideo.detail.utils.ResolutionUtils
import com.heytap.longvideo.detail.viewmodel.FilmDetailPlayModel
import com.heytap.longvideo.detail.viewmodel.FilmDetailViewModel
import com.heytap.longvideo.detail.viewmodel.bean.DefinitionBean
import com.heytap.longvideo.detail.widget.dialog.LegibilityDialog
import com.heytap.longvideo.detail.widget.dialog.adapter.FilmLegibilityPanelAdapter
import com.heytap.longvideo.framework.player.plugins.AbsPlayerViewPlugin
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.longvideo.framework.utils.ToastUtils
import com.heytap.longvideo.framework.utils.dismissDialogByTag
import com.heytap.longvideo.protocols.download.IVideoDownloadService
import com.heytap.longvideo.protocols.minors.IMinorsService
import com.heytap.longvideo.protocols.vip.IFilmVipService
import com.heytap.mid_kit.common.hover.HoverModeUtils
import com.heytap.minors.player.ui.view.MinorsPlayerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import playerlistener.PlayerStateListener

/**
 * description：清晰度相关功能
 */
class ResolutionPlugin : AbsPlayerViewPlugin(), PlayerEventCallback, PermissionResultHandler,
    PlayerPluginFeatures, PlayerStateListener {
    /**
     * Set in setContext from the context's ViewModelStoreOwner, and every read is null-safe, so
     * calls made before setContext do nothing.
     */
    private var playModel: FilmDetailPlayModel? = null
    var detailViewModel: FilmDetailViewModel? = null
    /**
     * Created on first show and set back to null inside the dismiss listener, so each opening
     * builds a new dialog, and hover-mode updates reach whichever instance is current.
     */
    private var legibilityDialog: LegibilityDialog? = null
    /**
     * Carries the choice from an item click to the dismiss listener; each show overwrites it with
     * the current value, so the default 2 stays only when no current value exists.
     */
    var selectedDefinition: Int = 2;

    /**
     * 请将付费中台相关Service 类的实例化放入此lazy代码块中
     */
    private val vipService by lazy {
        // Resolved once on first use and used by the dismiss listener's pay checks and by
        // openVipPage; isSourceVip fetches its own instance instead.
        ServiceRouter.getService(IFilmVipService::class.java)
    }

    override fun getPluginName(): String {
        return TAG
    }

    override fun setContext(pluginContext: PluginContext?) {
        super.setContext(pluginContext)
        // This must run before onShowResolution, because the view models and the hover-mode
        // observer are only set up here.
        playModel = ViewModelProvider(getContext().viewModelStoreOwner).get(FilmDetailPlayModel::class.java)
        detailViewModel = ViewModelProvider(getContext().viewModelStoreOwner).get(FilmDetailViewModel::class.java)

        // The observer is tied to the view lifecycle owner, and legibilityDialog may still be null
        // when a hover-mode value arrives.
        pluginContext?.let {
            playModel?.getVideoDetailHolder()?.getHoverMode()
                ?.observe(it.viewLifecycleOwner) { hoverMode ->
                    HoverModeUtils.updateDialogHeight(
                        legibilityDialog,
                        hoverMode
                    )
                }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // releaseDialog uses dismissAllowingStateLoss, since the fragment state may already be
        // saved by the time of destroy.
        releaseDialog()
    }

    override fun onShowResolution(): Boolean {
        AppLog.info(TAG, "[Resolution]onShowResolution")
        if (legibilityDialog == null) {
            val hoverMode = playModel?.getVideoDetailHolder()?.getHoverMode()?.getValue()
            legibilityDialog =
                LegibilityDialog.newInstance(HoverModeUtils.getHeightByHoverModeBean(hoverMode))
        }
        // The current definition is read from getRetryCount; when it is null, the previous
        // selectedDefinition stays checked.
        playModel?.getDetailInfoHolder()?.getRetryCount()?.value?.let {
            AppLog.debug(TAG, "[Resolution]onShowResolution $it")
            selectedDefinition = it
        }
        playModel?.getVideoDetailHolder()?.getVideoDetail()?.let {
            legibilityDialog?.setVideoDetail(it)
        }
        // In minors-restricted mode on a non-VIP source, entries for which isLegibleWithFlag
        // returns true are dropped; in every other case all entries pass.
        playModel?.getDetailInfoHolder()?.getDefinitions()?.filter {
            // 未成年模式下滤除受限清晰度
            !(ServiceRouter.getService(IMinorsService::class.java).isMinorsRestricted(mContext.activity) &&
                    !isSourceVip() && LegibilityUtils.isLegibleWithFlag(
                it.definition,
                !isRestrictedSource()
            ))
        }?.map {
            DefinitionBean().also { definitionBean ->
                if (ServiceRouter.getService(IMinorsService::class.java).isMinorsRestricted(mContext.activity) && !isSourceVip()) {
                    if (!LegibilityUtils.isLegibleWithFlag(it.definition, !isRestrictedSource())) {
                        definitionBean.definition = it.definition
                    }
                } else {
                    definitionBean.definition = it.definition
                }
                // Example: with a current value of 2 and entries 1, 2 and 4, only the entry for 2
                // is checked.
                definitionBean.isChecked = selectedDefinition == it.definition
                definitionBean.isNeedPay = it.needPay
                definitionBean.size = it.size
                // viewType is 1 when isLegibleWithFlag returns true and 0 otherwise.
                definitionBean.viewType = resolveViewType(it)
            }
        }?.let {
            AppLog.info(TAG,"resolution data size :${it.size}")
            legibilityDialog?.setDefinitions(it)
        }
        // Cache markers are hidden for restricted sources.
        legibilityDialog?.setShowCache(!isRestrictedSource());
        legibilityDialog?.show(
            (context.activity as AppCompatActivity).supportFragmentManager,
            "tag_legibility_dialog"
        )

        // This listener is attached after show() and runs on any dismissal, including ones started
        // by dismissDialog.
        legibilityDialog?.setOnDismissListener(DialogInterface.OnDismissListener { dialog: DialogInterface ->
            if (!NetworkUtils.isNetworkAvailable()) {
                ToastUtils.show(context.activity.getString(R.string.film_not_connected_network))
                legibilityDialog = null
                return@OnDismissListener
            }

            // Closing without a click leaves selectedDefinition equal to the current value, so
            // this path ends with no change and no report.
            playModel?.getDetailInfoHolder()?.getRetryCount()?.value?.let {
                if (selectedDefinition == it) {
                    legibilityDialog = null
                    return@OnDismissListener
                }
            }
            AppLog.info(TAG, "[Resolution]change resolution : $selectedDefinition")
            // This report call runs before the gating below, whether or not the switch then goes
            // through.
            if (selectedDefinition == 4) {
                openVipPage()
            }
            var actionSuccess = true;
            when (getPlayerInfo()?.playerId) {
                "bus_mg" -> {
                    // Looks up the needPay flag of the chosen entry in the dialog's list; a
                    // missing entry counts as free.
                    val isNeedPay = legibilityDialog?.getDefinitions()
                        ?.firstOrNull { it.definition == selectedDefinition }?.isNeedPay ?: false
                    if (isNeedPay && !vipService.isPaying) {
                        actionSuccess = false
                        (getPlugin("VipBusinessPlugin") as VipBusinessPlugin).onTipsTypeChanged(15)
                    } else {
                        detailViewModel?.changeResolution(selectedDefinition)
                    }
                }
                "bus_fs", "bus_yst" -> {
                    // Example: 3 switches at once; 4 with pay status 0 and no preview shows tip 8
                    // instead of switching.
                    if (selectedDefinition < 4 || vipService.isFilmPreviewing() || getPayStatus() == 2) {
                        detailViewModel?.changeResolution(selectedDefinition)
                    } else {
                        actionSuccess = false
                        (getPlugin("VipBusinessPlugin") as VipBusinessPlugin).onTipsTypeChanged(8)
                    }
                }
                else -> {
                    detailViewModel?.changeResolution(selectedDefinition)
                }
            }

            // Only a requested switch is saved, so a blocked choice is not remembered.
            if (actionSuccess) {
                ResolutionUtils.saveResolution(selectedDefinition)
            }

            //上报清晰度变化
            val isMinorsMode = ServiceRouter.getService(IMinorsService::class.java)
                .isMinorsRestricted(mContext.activity)
            // In minors mode the player view must be a MinorsPlayerView, otherwise a
            // FilmPlayerView; the cast throws if it is not.
            val playerStatistics =
                if (isMinorsMode) {
                    (getPlayerView() as MinorsPlayerView).playerStatisticsImpl
                } else {
                    (getPlayerView() as FilmPlayerView).playerStatisticsImpl
                }
            // Sends the value now read from retryCount as the old one, the chosen definition as
            // the new one, and "1" or "0" for whether the switch was requested.
            playerStatistics?.getStatisticsPlay()?.onDefinitionChange(
                playModel?.detailInfoHolder?.retryCount?.value?.toString(),
                selectedDefinition.toString(),
                if (actionSuccess) "1" else "0",
                "0"
            )?.report()
            // Cleared so the next show creates a fresh dialog.
            legibilityDialog = null
            AppLog.debug(TAG, "detailViewModel $detailViewModel")
        })
        // A click only records the choice; all applying happens in the dismiss listener, and an
        // entry with a null definition leaves the selection unchanged.
        legibilityDialog?.setItemClickListener(object : FilmLegibilityPanelAdapter.OnItemClickListener {
            override fun onItemClick(adapter: FilmLegibilityPanelAdapter, position: Int) {
                val data: List<DefinitionBean> = adapter.data
                data[position].definition?.let { selectedDefinition = it }
                legibilityDialog?.dismiss()
            }
        })
        // Runs after show so that refreshDownloadStatus can find the dialog added.
        queryResolutionDownloadStatus()
        return false
    }

    /**
     * Dismisses by tag through the fragment manager, so it reaches a shown picker fragment even
     * when the field no longer points to it.
     */
    private fun removeLegibilityFragment() {
        val fragmentManager = (context.activity as AppCompatActivity).supportFragmentManager
        fragmentManager.dismissDialogByTag("tag_legibility_dialog")
    }

    /**
     * Pay status of the first video, or 0 when any link in the chain is null.
     */
    private fun getPayStatus(): Int {
        return playModel?.getVideoDetailHolder()?.getVideoDetail()?.value?.videos?.get(0)?.metadata?.payStatus
            ?: 0
    }

    override fun onConfigurationChanged(configuration: Configuration): Boolean {
        dismissDialog()
        return false
    }

    override fun onFullScreenChange(isFullScreen: Boolean): Boolean {
        if (!isFullScreen) {
            dismissDialog()
        }
        return false
    }

    /**
     * The isVisible check skips dismissing a hidden dialog, while removal by tag always runs.
     */
    private fun dismissDialog() {
        if (legibilityDialog != null && legibilityDialog!!.isVisible) {
            legibilityDialog?.dismiss()
        }
        removeLegibilityFragment()
    }

    private fun releaseDialog() {
        // Only an added dialog is dismissed and cleared; an instance that was never added keeps
        // its reference.
        if (legibilityDialog != null && legibilityDialog!!.isAdded) {
            legibilityDialog?.dismissAllowingStateLoss()
            legibilityDialog = null
        }
    }

    override fun onStateChange(state: Int): Boolean {
        if (5 == state) {
            dismissDialog()
        }
        return false
    }

    private fun resolveViewType(entity: PlayerDefinitionEntity): Int {
        return if (LegibilityUtils.isLegibleWithFlag(
                entity.definition,
                !isRestrictedSource()
            )
        ) 1 else 0
    }

    /**
     * Here && binds tighter than ||, so bus_sh is always restricted, while bus_fs and bus_yst are
     * restricted only when the pay status is 2.
     */
    private fun isRestrictedSource(): Boolean {
        return "bus_sh" == getPlayerInfo().playerId ||
                ("bus_fs" == getPlayerInfo().playerId || "bus_yst" == getPlayerInfo().playerId) &&
                getPayStatus() == 2
    }

    private fun isSourceVip(): Boolean {
        val vipService = ServiceRouter.getService(IFilmVipService::class.java)
        val sourceType =
            playModel?.getVideoDetailHolder()?.getVideoDetail()?.value?.sourceType
        return vipService.isVipContent(sourceType)
    }

    private fun refreshDownloadStatus(entity: FilmDownloadEntity) {
        // The query result can arrive after the dialog was closed or cleared, so the method
        // returns unless the dialog exists, is added and is not detached.
        val dialog = legibilityDialog ?: return
        if (!dialog.isAdded) {
            return
        }
        if (dialog.isDetached) {
            return
        }
        // Only a finished download marks its resolution as cached.
        if (entity.filmDownloadTaskStatus == FilmDownloadTaskStatus.FINISHED) {
            val cacheResolution: Int = entity.resolution
            AppLog.info(TAG, "refreshDownloadStatus cacheResolution " + cacheResolution)
            legibilityDialog?.markCached(cacheResolution)
        }
    }

    private fun openVipPage() {
        FilmDetailReportManager.reportIdentityDialog(context.activity, vipService.vipType)
    }

    private fun queryResolutionDownloadStatus() {
        val filmDetailMetaVideoInfo =
            playModel?.getVideoDetailHolder()?.getVideoDetail()?.value ?: return
        // Missing ids become empty strings, which skips the query below.
        val sid = filmDetailMetaVideoInfo.metadata?.sid ?: ""
        val vid = filmDetailMetaVideoInfo.videos?.get(0)?.metadata?.vid ?: ""
        if (sid.isNotEmpty() && vid.isNotEmpty()) {
            // The lookup runs on the io scheduler and the result is handled on the main thread,
            // where the dialog may be touched.
            ServiceRouter.getService(IVideoDownloadService::class.java).getDownloadEntity(sid, vid)
                .subscribeOn(
                    Schedulers.io()
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ filmDownloadEntity ->
                    if (filmDownloadEntity != null) {
                        refreshDownloadStatus(filmDownloadEntity)
                    }
                }, {
                    // Errors are only logged, and the dialog then shows no cached marker.
                    AppLog.debug(TAG, "queryResolutionDownloadStatus error")
                })
        }
    }

    companion object {
        const val TAG ="RESOLUTION_PLUGIN"

    }
}
