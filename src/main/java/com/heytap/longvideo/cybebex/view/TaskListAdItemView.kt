/*
 * Shows one app-install ad as a row in a VIP task list and drives its install button through
 * MarketDownloadManager. bind stores the task entities, then bindAdData fills the icon, title,
 * developer and privacy line. bindAdData also restores the button from the recorded task state and
 * the download state, resumes unfinished downloads and registers a download observer. The observer
 * and the click handler share statusText, so task-status reports fire only when the status label
 * really changes. When an install completes, the task stage is recorded and taskPanelListener is
 * told which bottom-button state to show.
 */
package com.heytap.longvideo.cybebex.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Pair
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.common3.BuildFlags
import app.log4.YoliLog
import app.task4.TaskDialogEntity
import app.vip.task.BottomBtnCallback
import app.vip.task.VipPresenter
import com.heytap.browser.tools.util.AppUtils
import com.heytap.common.ad.bean.AdListBean
import com.heytap.common.ad.market.MarketDownloadManager
import com.heytap.common.ad.market.bean.ApkDownInfo
import com.heytap.common.ad.market.bean.DownStatus
import com.heytap.common.ad.market.interf.IDownloadObserver
import com.heytap.common.ad.market.utils.DownloadUtil
import com.heytap.common.ad.stat.AdStatUtil
import com.heytap.common.utils.clickWithTrigger
import com.heytap.longvideo.cybebex.constants.BtnState
import com.heytap.longvideo.cybebex.utils.CybeBexStatUtils
import com.heytap.longvideo.cybebex.utils.getAppNameForPkg
import com.heytap.longvideo.cybebex.utils.getPendingPackages
import com.heytap.longvideo.cybebex.utils.getTaskStatePair
import com.heytap.longvideo.cybebex.utils.isTaskStateEqual
import com.heytap.longvideo.cybebex.utils.refreshTaskState
import com.heytap.longvideo.yolicampaign.R
import com.heytap.longvideo.yolicampaign.databinding.FilmCybebexPanelAdItemViewBinding
import com.heytap.mid_kit.common.bean.TaskListForVipEntity
import com.heytap.mid_kit.common.stat_impl.GameStatUtils
import com.heytap.video.pb.pojo.common.AppInfoBean
import com.heytap.yoli.component.stat.constants.StatisticsValue
import ui.image.ImageLoader2

class TaskListAdItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned in initView, which init calls, so it is set before any other member reads it.
     */
    private lateinit var binding: FilmCybebexPanelAdItemViewBinding
    private var taskListForVipEntity: TaskListForVipEntity? = null
    private var taskDialogEntity: TaskDialogEntity? = null
    var adListBean: AdListBean? = null

    /**
     * A value of 1 turns on the GameStatUtils reports for download, continue and open.
     */
    var type: Int = 0

    companion object {
        const val TAG = "TaskListAdItemView"
    }

    /**
     * Both listeners are nulled by clearListeners; after that notifyButtonState returns without
     * doing anything.
     */
    var taskListAdListener: TaskListView.TaskListAdListener? = null
    var taskPanelListener: BottomBtnCallback? = null
    var iTaskState: VipPresenter? = null
    /**
     * Assigned only in bindAdData; reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activationMode: StatisticsValue.CybeBex.ActivationMode

    /**
     * The last resolved task-status label. Empty means nothing has been seen yet, so onUpdate only
     * seeds it instead of reporting a change. bind clears it when the package changes.
     */
    private var statusText = ""
    var adPosition = -1

    var deepUrl: String = ""

    init {
        initView()
    }

    fun clearListeners() {
        taskListAdListener = null
        taskPanelListener = null
    }

    fun setAdContentLineVisibility(isVisible: Boolean) {
        binding.adContentLine.visibility = if (isVisible) VISIBLE else GONE
    }

    /**
     * Does nothing if no ad is bound. startDownload may still skip the download when there is no
     * task entity or the task is already complete, while the click reports below are still sent.
     */
    fun showDownloadingState() {
        binding.installBtn.visibility = VISIBLE
        adListBean?.let {
            val app = it.app
            startDownload(app)

            val dialogEntity = this@TaskListAdItemView.taskDialogEntity
            if (dialogEntity != null) {
                CybeBexStatUtils.reportTaskStatusChange(
                    dialogEntity, adPosition, app.appName ?: "", "install",
                    "downloading", activationMode, deepUrl
                )
            }

            // 点击上报
            CybeBexStatUtils.reportVipCardAdClick(app)
            // The same click sends tracking codes 2 and 3; bindAdData sends code 1 when the row is
            // bound.
            CybeBexStatUtils.reportTaskAdTrack(it.tracking, adPosition, 2)
            CybeBexStatUtils.reportTaskAdTrack(it.tracking, adPosition, 3)

            // 游戏埋点
            val apkDownInfo = MarketDownloadManager.queryState(app.pkgName)
            // A package with no download record is treated as UNINITIALIZED.
            val localStatus = apkDownInfo?.status ?: DownStatus.UNINITIALIZED
            // Reports a game download only when neither the download manager nor the system shows
            // the package as installed.
            if (type == 1 && localStatus != DownStatus.INSTALLED && !AppUtils.isApkInstalled(
                    context,
                    app.pkgName
                )
            ) {
                YoliLog.debug(TAG, "填充游戏开始下载，埋点,----->appName:${app.appName}")
                GameStatUtils.reportClick(
                    null, null, null, -1, app, "download", "vip_task",
                    null, null, null, null, null
                )
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindAdData(
        bean: AdListBean, position: Int,
        showInstallBtn: Boolean, activationMode: StatisticsValue.CybeBex.ActivationMode
    ) {
        // Copies channel and traceId onto the app so that startDownload can pass them to
        // MarketDownloadManager.download.
        val app = bean.app
        app.channel = bean.channel
        app.traceId = bean.traceId

        // Carries only the privacy, permission, description and version fields that the adPrivacy
        // view shows.
        val appInfo = AppInfoBean().apply {
            this.privacyJump = app.privacyJump
            this.permissionJump = app.permissionJump
            this.appDescUrl = app.appDescUrl
            this.desc = app.desc
            this.versionName = app.versionName
        }

        this.activationMode = activationMode

        // 加载图标
        ImageLoader2.loadImageNoStatic(binding.appIcon, app.iconUrl)
        binding.root.visibility = VISIBLE
        binding.adPrivacy
            .init(appInfo, null)
            .needTypefaceBold()
            .setIsAppendingVersionName()
            .setLinkColor(R.color.ad_version_text_color_normal)
            .setVersionTextColor(R.color.ad_version_text_color_normal)
            .setDividerColor(R.color.ad_info_divider_line_color_normal)
            .show()
        binding.adTitle.text = app.appName
        binding.adCompany.text = app.developer
        // bind sets taskDialogEntity before this runs, so the style follows the current task: 3
        // for "mongo_video_vip", otherwise 0.
        val buttonStyle = if (this.taskDialogEntity?.vipType == "mongo_video_vip") {
            3
        } else {
            0
        }
        binding.installBtn.setButtonStyle(buttonStyle)
        binding.installBtn.visibility = if (showInstallBtn) VISIBLE else GONE
        // The lambda captures the app and activationMode of this bind.
        binding.installBtn.clickWithTrigger { onInstallClick(app, activationMode) }
        if (BuildFlags.isDebug) {
            if (app.pkgName == null) {
                YoliLog.error("CybeBexPanel", "appInfo.pkgName is null")
            }
        }
        // Without a task entity the button is neither restored nor resumed.
        taskDialogEntity?.let { entity ->
            updateInstallButton(entity, app.pkgName)
            // 恢复任务中下载状态
            if (showInstallBtn && !isInstallComplete(entity, app.pkgName)) {
                startDownload(app)
                val apkDownInfo = MarketDownloadManager.queryState(app.pkgName)
                val status = apkDownInfo?.status ?: DownStatus.UNINITIALIZED
                if (type == 1 && status == DownStatus.PAUSED) {
                    YoliLog.debug(TAG, "填充游戏继续下载，click_type = continue 埋点,----->appName:${app.appName}")
                    GameStatUtils.reportClick(
                        null, null, null, -1, app, "continue", "vip_task",
                        null, null, null, null, null
                    )
                }
            }
        }
        // 按钮的 tag 中存入一份数据
        binding.installBtn.tag = bean
        // The observer resolves its package through adListBean each time, so after a rebind it
        // follows the new ad.
        MarketDownloadManager.registerListener(downloadObserver)
        CybeBexStatUtils.reportTaskAdTrack(bean.tracking, position, 1)
    }


    /**
     * Mirrors download progress onto installBtn and turns status changes into task reports. When
     * the package reaches INSTALLED, it switches the bottom button to open-app.
     */
    private val downloadObserver: IDownloadObserver = object : IDownloadObserver {
        override fun getPkgName(): String? {
            return adListBean?.app?.pkgName
        }

        override fun onUpdate(downInfo: ApkDownInfo) {
            DownloadUtil.updateButtonText(downInfo, binding.installBtn, 2, false)
            val appName = adListBean?.app?.appName ?: ""
            val currentStatusText = CybeBexStatUtils.resolveTaskStatus(downInfo.status, statusText, false)
            val dialogEntity = taskDialogEntity
            // Example: with statusText "downloading", a label that resolves to something else is
            // reported as a transition; the same label reports nothing; an empty statusText only
            // records the new label.
            if (dialogEntity != null && statusText.isNotEmpty() && statusText != currentStatusText) {
                CybeBexStatUtils.reportTaskStatusChange(
                    dialogEntity, adPosition, appName, statusText,
                    currentStatusText, activationMode, deepUrl
                )
            }
            if (DownStatus.INSTALLED == downInfo.status) {
                notifyButtonState(BtnState.BTN_STATE_OPEN_APP, appName)
            }
            statusText = currentStatusText
        }

        override fun onDownloadStart() {
            // 不用处理
        }

        override fun refreshState(downInfo: ApkDownInfo?) {
            DownloadUtil.updateButtonText(downInfo, binding.installBtn, 2, false)
        }
    }

    /**
     * Reads the download status before handling the click, so the reported label is the status
     * before the click. DownloadUtil.handleClick gets an ad entity whose extra fields are all
     * empty.
     */
    fun onInstallClick(appInfo: AppInfoBean, activationMode: StatisticsValue.CybeBex.ActivationMode) {
        val apkDownInfo = MarketDownloadManager.queryState(appInfo.pkgName)
        val status = apkDownInfo?.status ?: DownStatus.UNINITIALIZED
        val adListData = AdStatUtil.convertToAdEntity(appInfo, "", "", "", "", "", "", "", "", "", "")
        DownloadUtil.handleClick(1, appInfo.pkgName, status, binding.installBtn, adListData, "adVipCard", null)
        taskDialogEntity?.let {
            val statusText = CybeBexStatUtils.getDownStatusText(status)
            CybeBexStatUtils.reportTaskAdClick(it, adPosition.toString(), statusText, activationMode, deepUrl)
        }
        // The task counts as completed only when the manager record says INSTALLED and the package
        // is really present on the device.
        if (DownStatus.INSTALLED == status && AppUtils.isApkInstalled(context, appInfo.pkgName)) {
            showOpenedState()
            handleInstalled(appInfo)
        }
        if (type == 1 && status == DownStatus.PAUSED) {
            YoliLog.debug(TAG, "填充游戏继续下载，click_type = continue 埋点,----->appName:${appInfo.appName}")
            GameStatUtils.reportClick(
                null, null, null, -1, appInfo, "continue", "vip_task",
                null, null, null, null, null
            )
        }
    }

    /**
     * 安装完成处理
     */
    private fun handleInstalled(appInfo: AppInfoBean) {
        // Returns at once without a task entity. Otherwise it marks the task complete and reports
        // the status transition, then picks the bottom-button state.
        val entity = this.taskDialogEntity ?: return
        val appName = adListBean?.app?.appName ?: ""
        // Unlike onUpdate, this reports even when statusText is empty. It does not update
        // statusText.
        val currentStatusText = CybeBexStatUtils.resolveTaskStatus(DownStatus.FINISHED, statusText, true)
        // Runs before getTaskStatePair below, so the stored "complete" state is written before the
        // pair is read.
        reportTaskStage("complete")
        // 任务瀑布流状态埋点
        CybeBexStatUtils.reportTaskStatusChange(
            entity, adPosition, appName, statusText,
            currentStatusText, activationMode, deepUrl
        )
        if (type == 1) {
            GameStatUtils.reportClick(
                null, null, null, -1, appInfo, "open", "vip_task",
                null, null, null, null, null
            )
            YoliLog.debug(TAG, "游戏上报埋点：打开--->appName:${appInfo.appName}")
        }
        // If the two pair values are equal, the receive button is shown. Otherwise progress is
        // shown, named after the first pending package if one exists.
        val prePair = getTaskStatePair(entity.activityId, entity.periodId, entity.vipType)
        prePair?.let {
            iTaskState?.showPointsChange(Pair(it.first, it.second))
            if (it.first == it.second) {
                // 已经全部完成,显示领取按钮
                notifyButtonState(BtnState.BTN_STATE_RECEIVE)
            } else {
                // 检查是否有待完成的下载任务
                if (showProgressIfDownloading()) return

                // 重置按钮为待下载状态
                notifyButtonState(BtnState.BTN_STATE_PROGRESS)
            }
        }
    }

    private fun showOpenedState() {
        binding.installBtn.visibility = GONE
        binding.appOpened.visibility = VISIBLE
    }

    /**
     * 任务下载进度,看是否需要下载
     */
    private fun showProgressIfDownloading(): Boolean {
        // Returns false when there is no task list, no task entity, or an empty pending list.
        // Otherwise it shows progress for the first pending package's app name and returns true.
        val cybeBexEntity = taskListForVipEntity ?: return false
        val entity = taskDialogEntity
        // 检查是否有待完成的下载任务
        val pendingPkgs = entity?.let { dialogEntity ->
            getPendingPackages(dialogEntity.activityId, dialogEntity.periodId, dialogEntity.vipType)
        }
        val firstPkg = pendingPkgs?.takeIf { it.isNotEmpty() }?.get(0) ?: return false
        val appName = getAppNameForPkg(cybeBexEntity, firstPkg)
        notifyButtonState(BtnState.BTN_STATE_PROGRESS, appName)
        return true
    }

    /**
     * 任务状态上报
     */
    private fun reportTaskStage(completeState: String) {
        // Skips silently when the ad, its package name or the task entity is missing.
        val download = adListBean ?: return
        val pkgName = download.app?.pkgName ?: return
        val entity = taskDialogEntity ?: return
        refreshTaskState(pkgName, entity.activityId, entity.periodId, entity.vipType, completeState)
    }

    private fun isInstallComplete(entity: TaskDialogEntity, pkgName: String?): Boolean {
        return isTaskStateEqual(
            entity.activityId,
            entity.periodId, pkgName, entity.vipType, "complete"
        )
    }

    /**
     * A completed task shows the opened label instead of the button. A missing download record
     * puts the button straight into highlight mode; otherwise the button starts from that record.
     */
    private fun updateInstallButton(entity: TaskDialogEntity, pkgName: String?) {
        if (isInstallComplete(entity, pkgName)) {
            showOpenedState()
            return
        }

        val apkDownInfo = MarketDownloadManager.queryState(pkgName)
        if (apkDownInfo == null) {
            binding.installBtn.switchHighLightModeDirectly()
        } else {
            binding.installBtn.initStatus(apkDownInfo)
        }
        DownloadUtil.updateButtonText(apkDownInfo, binding.installBtn, 2)
        binding.installBtn.resetMode(false)
    }

    /**
     * Records the "start" stage even for an installed package, but requests a download only when
     * the status is not INSTALLED.
     */
    private fun startDownload(appInfo: AppInfoBean) {
        val entity = this.taskDialogEntity ?: return
        if (isTaskStateEqual(
                entity.activityId, entity.periodId,
                appInfo.pkgName, entity.vipType, "complete"
            )
        ) return

        reportTaskStage("start")
        val apkDownInfo = MarketDownloadManager.queryState(appInfo.pkgName)
        val status = apkDownInfo?.status ?: DownStatus.UNINITIALIZED
        if (DownStatus.INSTALLED != status) {
            MarketDownloadManager.download(
                appInfo.pkgName, null, null, appInfo.channel,
                appInfo.traceId, null,
                null, appInfo.token
            )
        }
    }

    private fun initView() {
        // Inflated without attaching, then added once with addView.
        binding = FilmCybebexPanelAdItemViewBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    /**
     * bindAdData runs after the fields are stored, because it reads taskDialogEntity, type and
     * adListBean through the helpers it calls.
     */
    fun bind(
        taskListForVipEntity: TaskListForVipEntity,
        taskDialogEntity: TaskDialogEntity,
        adListBean: AdListBean,
        position: Int,
        showInstallBtn: Boolean = false,
        type: Int = 0,
        activationMode: StatisticsValue.CybeBex.ActivationMode,
        deeplink: String = ""
    ) {
        this.taskListForVipEntity = taskListForVipEntity
        this.taskDialogEntity = taskDialogEntity
        // Example: going from package "a" to "b", or from none to "a", clears statusText.
        // Rebinding "a" keeps it, so reports continue from the last label.
        if (this.adListBean?.app?.pkgName != adListBean.app?.pkgName) {
            statusText = ""
        }
        this.adListBean = adListBean
        this.adPosition = position
        YoliLog.debug(TAG, "type:$type")
        this.type = type
        bindAdData(adListBean, position, showInstallBtn, activationMode)
        // Set after bindAdData, which does not read it. Click and observer callbacks read the
        // current value when they run.
        this.deepUrl = deeplink
    }

    /**
     * Forwards the current package name along with the state and optional app name; does nothing
     * once listeners are cleared.
     */
    private fun notifyButtonState(state: BtnState, appName: String? = null) {
        val panelListener = taskPanelListener ?: return
        panelListener.updateBottomBtnStatus(adListBean?.app?.pkgName, state, appName)
    }
}
