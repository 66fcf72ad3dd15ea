/*
 * Runs the promotional install flow for one drama item, from deciding whether a promotion may be
 * offered to rewarding the user once the app is installed. Callers check canShowPromotionInstall
 * with a scene and drama, then call showPromotionInstallView. That method shows a notification
 * snackbar and records each display, and the daily promotion limit later counts those records. Its
 * action button starts a download through the base manager with this object as observer. Download
 * updates come back through onUpdate and refreshState, which repaint the progress view. On the
 * INSTALLED status, onUpdate uploads an unlock reward through the view model. The snackBar and
 * isUploading fields carry state between these calls.
 */
package com.heytap.yoli.tellaTo.install.core

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentActivity
import adapteritem.ItemContext
import app.AppContextHolder
import com.garberex.appcompat.snackbar.COUINotificationSnackBar
import com.garberex.appcompat.snackbar.COUISnackBar
import com.heytap.browser.tools.util.AppUtils
import com.heytap.common.ad.market.bean.ApkDownInfo
import com.heytap.common.ad.market.bean.DownStatus
import com.heytap.common.ad.market.utils.DownloadUtil
import com.heytap.config.business.XifanInstallConfigManager
import com.heytap.config.utils.TellaToLogger
import com.heytap.video.pb.pojo.common.TellaToEpisode
import com.heytap.video.pb.pojo.common.TellaToInfo
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.tellaTo.R
import com.heytap.yoli.tellaTo.constant.XifanInstallPromotionScene
import com.heytap.yoli.tellaTo.constant.XifanInstallToastScene
import com.heytap.yoli.tellaTo.install.track.XifanInstallEventParams
import com.heytap.yoli.tellaTo.install.view.XifanInstallProgressView
import com.heytap.yoli.tellaTo.utils.isXifanInstallRewarded
import com.heytap.yoli.tellaTo.viewmodel.TellaToDetailViewModel

/**
 * 控制下载相关的流程并保存下载相关的状态
 */
internal class XifanPromotionInstallManager(
    /**
     * 所属的item上下文
     */
    private val itemContext: ItemContext,
    private val viewModel: TellaToDetailViewModel,
) : BaseInstallManager() {
    companion object {
        private const val MAX_SNACKBAR_SHOWS = 10

        /**
         * Maps a download status onto the progress view's fill level and label. A null view or a
         * null status leaves everything unchanged.
         */
        fun updateButtonState(
            status: ApkDownInfo?,
            progressView: XifanInstallProgressView?
        ) {
            if (progressView == null) {
                return
            }
            // Resolved up front but only used by the INSTALLED branch.
            val installedText = ResourceUtils.getString4(R.string.short_drama_free_unlock_drama)
            val context = AppContextHolder.getInstance().getAppContext()
            status?.let {
                when(it.status) {
                    DownStatus.FINISHED -> {
                        DownloadUtil.setLevel(progressView,100f,false)
                        progressView.setText(context.getString(R.string.short_drama_install))
                    }

                    DownStatus.ERROR -> {
                        DownloadUtil.setLevel(progressView,0f,false)
                        progressView.setText(context.getString(R.string.short_drama_not_found_package))
                    }

                    DownStatus.INSTALLING -> {
                        DownloadUtil.setLevel(progressView,100f,false)
                        progressView.setText(context.getString(R.string.short_drama_install_now))
                    }

                    DownStatus.RUNNING -> {
                        // The only branch that passes true as the third argument, and the only one
                        // that keeps the current label instead of setting a new one.
                        DownloadUtil.setLevel(progressView,it.currentPercent,true)
                    }

                    DownStatus.PAUSED, DownStatus.FAILED -> {
                        DownloadUtil.setLevel(progressView,it.currentPercent,false)
                        progressView.setText(context.getString(R.string.short_drama_continue))
                    }

                    DownStatus.INSTALLED -> {
                        // An INSTALLED status is shown as installed only if AppUtils confirms the
                        // package is on the device; otherwise the view resets to level 0.
                        if (AppUtils.isApkInstalled(context, it.pkgName)) {
                            DownloadUtil.setLevel(progressView,100f,false)
                            progressView.setText(installedText)
                        } else {
                            DownloadUtil.setLevel(progressView,0f,false)
                            progressView.resetState()
                        }
                    }

                    DownStatus.TOKENING -> {
                        // The TOKENING status only logs and leaves the view exactly as it was.
                        TellaToLogger.infoText(
                            TAG,
                            "[${it.pkgName}]updateButtonText tokening: do noting"
                        )
                    }

                    DownStatus.PREPARE->{
                        DownloadUtil.setLevel(progressView,it.currentPercent,false)
                        progressView.setText(context.getString(R.string.short_drama_pending))
                    }

                    else -> {
                        // Any other status resets the view to its initial state.
                        DownloadUtil.setLevel(progressView,0f,false)
                        progressView.resetState()
                    }
                }
            }
        }
    }




    /**
     * The snackbar currently or most recently shown. It is replaced on every show, checked for
     * isShown to avoid stacking, and cleared by release.
     */
    private var snackBar: COUINotificationSnackBar? = null

    /**
     * Set before the reward upload starts and cleared in its callback, so repeated INSTALLED
     * updates during one upload do not start a second request.
     */
    private var isUploading = false

    override fun onDownloadStart() {
        super.onDownloadStart()
        TellaToLogger.infoText(TAG, "onDownloadStart")
    }

    override fun onUpdate(info: ApkDownInfo) {
        super.onUpdate(info)
        // 更新按钮状态
        updateButtonState(info, getProgressView())
        // Only the INSTALLED status starts the reward flow; every other status just repaints the
        // button.
        if (info.status == DownStatus.INSTALLED) {
            TellaToLogger.infoText(TAG, "onUpdate installed")
            val drama = viewModel.currentDrama
            // With no current drama there is nothing to upload, but the shortcut step below still
            // runs.
            if (drama != null) {
                TellaToLogger.infoText(TAG, "onUpdate installed,start upload")
                if (isUploading) {
                    TellaToLogger.infoText(TAG, "onUpdate installed,uploading return ")
                    // This early return also skips disableHomeShortcut for that update.
                    return
                }
                isUploading = true
                // Passes a null episode list and the reward type "xifanInstall"; the result
                // arrives asynchronously in the lambda.
                viewModel.uploadUnlockInfo(
                    dramaId = drama.id,
                    source = drama.source,
                    needUnlockEpisodeIdList = null,
                    rewardType = "xifanInstall"
                ) { success ->
                    isUploading = false
                    // Success sends onPauseChanged(true) with the success toast, and failure sends
                    // false with the failure toast.
                    if (success) {
                        TellaToLogger.infoText(TAG, "onUpdate installed,upload success")
                        getCallback()?.onPauseChanged(true)
                        showInstallToast(XifanInstallToastScene.SUCCESS_PROMOTION_INSTALL_REWARD)
                    } else {
                        getCallback()?.onPauseChanged(false)
                        TellaToLogger.infoText(TAG, "onUpdate installed,upload fail")
                        showInstallToast(XifanInstallToastScene.FAIL_PROMOTION_INSTALL_REWARD)
                    }
                }
            }
            // Runs for every INSTALLED update that is not cut short by an upload already in
            // flight.
            disableHomeShortcut()
        }
    }

    /**
     * Only repaints the button; unlike onUpdate, it never starts an upload, even for INSTALLED.
     */
    override fun refreshState(info: ApkDownInfo?) {
        TellaToLogger.debugLazy(TAG) { "refreshState info = $info" }
        updateButtonState(info, getProgressView())
    }

    override fun release() {
        // Base cleanup runs first, then the snackbar reference is dropped.
        super.release()
        snackBar = null
    }


    /**
     * 检查短剧是否可安装
     */
    private fun isDramaInstallable(info: TellaToInfo): Boolean {
        // A drama whose install reward is already granted, or whose episodes are all unlocked,
        // cannot be offered the promotion.
        if (info.isXifanInstallRewarded()) {
            TellaToLogger.infoText(TAG, "checkDrama drama has rewarded")
            return false
        }
        if (info.isAllUnlocked) {
            TellaToLogger.infoText(TAG, "checkDrama drama allUnlocked")
            return false
        }
        return true
    }



    private fun checkPromotionConfig(scene: XifanInstallPromotionScene): Boolean {
        // Each known scene has its own switch, and a value of 0 rejects it. Any other scene skips
        // the switch checks but still faces the daily limit.
        when (scene) {
            XifanInstallPromotionScene.SCENE_DETAIL -> {
                if (XifanInstallConfigManager.getPromotionDetailSwitch() == 0) {
                    TellaToLogger.infoText(
                        TAG,
                        "checkPromotionDownloadConfig promotionInstallGuidInDetailSwitch disable"
                    )
                    return false
                }
            }

            XifanInstallPromotionScene.SCENE_EPISODE -> {
                if (XifanInstallConfigManager.getPromotionEpisodeSwitch() == 0) {
                    TellaToLogger.infoText(
                        TAG,
                        "checkPromotionDownloadConfig promotionInstallGuidInEpisodeSwitch disable"
                    )
                    return false
                }
            }

            XifanInstallPromotionScene.SCENE_UNLOCK -> {
                if (XifanInstallConfigManager.getPromotionUnlockSwitch() == 0) {
                    TellaToLogger.infoText(
                        TAG,
                        "checkPromotionDownloadConfig promotionInstallGuidInUnlockSwitch disable"
                    )
                    return false
                }
            }

            else -> {}
        }
        // 今日安装是否超次
        if (XifanInstallSpManager.getPromotionInstallTodayCount() >= XifanInstallConfigManager.getPromotionDailyLimit()) {
            TellaToLogger.infoText(
                TAG,
                "checkPromotionDownloadConfig promotionInstallGuidDailyLimit exceed"
            )
            return false
        }
        return true
    }

    fun canShowPromotionInstall(scene: XifanInstallPromotionScene, drama: TellaToInfo): Boolean {
        // The checks short-circuit in this order, so checkVersion and canAutoDownload run only
        // after the config and drama checks they follow have passed.
        return checkPromotionConfig(scene)
            && checkVersion()
            && isDramaInstallable(drama)
            && canAutoDownload()
    }

    fun showPromotionInstallView(
        activity: FragmentActivity?,
        view: View?,
        pageId: String,
        tellaToInfo: TellaToInfo,
        episode: TellaToEpisode?
    ) {
        TellaToLogger.infoText(
            TAG,
            "showPromotionInstallView:activity = $activity,view = $view"
        )
        // Both activity and view are required: activity for the download, view to anchor the
        // snackbar. If either is missing, nothing is shown and an error is logged.
        if (activity != null && view != null) {
            // 先判断是否已经展示
            if (snackBar?.isShown == true) {
                TellaToLogger.infoText(
                    TAG,
                    "showAutoInstallView snackbar has shown"
                )
                return
            }
            showPromotionInstallSnackBar(
                view,
                object : DownloadPanelCallback {
                    override fun onShown() {
                        TellaToLogger.infoText(TAG, "onShown")
                        // Every display is recorded, and that record is what the daily limit in
                        // checkPromotionConfig counts.
                        XifanInstallSpManager.recordPromotionInstall()
                        pageId.let {
                            getReporter().reportPromotionInstallSnackbarExpose(
                                it,
                                tellaToInfo,
                                episode
                            )
                        }
                    }

                    // Wired to the snackbar's onDismissed, so it runs on any dismissal, including
                    // the one right after an action click; it only logs.
                    override fun onConfirm() {
                        TellaToLogger.infoText(TAG, "onDismissed")
                    }

                    override fun onRetry() {
                        TellaToLogger.infoText(TAG, "onActionButtonClick")
                        // Passes this manager as observer, so progress arrives in onUpdate and can
                        // lead to the reward upload.
                        handleDownload(
                            activity = activity,
                            eventParams = XifanInstallEventParams(
                                pageId,
                                "tellaToAppPopup",
                                info = tellaToInfo,
                                episode = episode
                            ),
                            observer = this@XifanPromotionInstallManager,
                            pauseRunning = true,
                        )
                        pageId.let {
                            getReporter().reportPromotionInstallSnackbarClick(
                                it,
                                tellaToInfo,
                                episode,
                                "PopupApp_create"
                            )
                        }
                    }

                    override fun onClose() {
                        // Close only reports the click; it does not dismiss the snackbar itself.
                        pageId.let {
                            getReporter().reportPromotionInstallSnackbarClick(
                                it,
                                tellaToInfo,
                                episode,
                                "PopupApp_quit"
                            )
                        }
                    }
                }
            )
        } else {
            TellaToLogger.logError(TAG, "showPromotionInstallView activity or view not valid")
        }
    }

    private fun showPromotionInstallSnackBar(
        view: View,
        callback: DownloadPanelCallback? = null
    ) {
        // 设置下载面板文案
        val title = ResourceUtils.getString4(R.string.short_drama_xifan_install_promotion_title)
        val subTitle = ResourceUtils.getString4(R.string.short_drama_xifan_install_promotion_subtitle)
        val tips = ResourceUtils.getString4(R.string.short_drama_promotion_snackbar_content)
        // Dismisses any earlier snackbar before building the new one.
        snackBar?.dismiss()
        // The duration given here is replaced by setDuration(0) before show.
        val newSnackBar = COUINotificationSnackBar.make(view, title, tips, 10000)
        newSnackBar.setOnStatusChangeListener(object : COUISnackBar.OnStatusChangeListener {
            override fun onDismissed(snack: COUISnackBar?) {
                TellaToLogger.debugLazy(TAG) { "showSnackBar onDismissed" }
                callback?.onConfirm()
            }

            override fun onShown(snack: COUISnackBar?) {
                TellaToLogger.debugLazy(TAG) { "showSnackBar onShown" }
                callback?.onShown()
            }
        })
        // The action click dismisses first, which fires onConfirm through the listener, and then
        // calls onRetry to start the download.
        newSnackBar.setButtonClickListener { onSnackBarActionClick(newSnackBar, callback, it) }
        newSnackBar.setCloseButtonClickListener { onSnackBarCloseClick(callback, it) }
        newSnackBar.setNotificationIcon(
            AppCompatResources.getDrawable(
                newSnackBar.context,
                R.drawable.ic_short_drama_logo
            ), 0
        )
        newSnackBar.setSubContent(subTitle)
        newSnackBar.setDuration(0)
        newSnackBar.show()
        // Stored after show, so later isShown checks and dismissSnackBar act on this instance.
        snackBar = newSnackBar
    }

    private fun onSnackBarActionClick(
        snackBar: COUINotificationSnackBar,
        callback: DownloadPanelCallback?,
        view: View?
    ) {
        snackBar.dismiss()
        callback?.onRetry()
    }

    private fun onSnackBarCloseClick(
        callback: DownloadPanelCallback?,
        view: View?
    ) {
        callback?.onClose()
    }

    fun getItemContext(): ItemContext {
        return itemContext
    }

    fun getViewModel(): TellaToDetailViewModel {
        return viewModel
    }

    fun dismissSnackBar() {
        // Does nothing if no snackbar has been shown or release has cleared it.
        snackBar?.dismiss()
    }

}
