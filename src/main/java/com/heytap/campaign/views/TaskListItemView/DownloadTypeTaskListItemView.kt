/*
 * A ConstraintLayout row that shows one downloadable app ad in a task list: icon, title,
 * developer, privacy links and an install button whose text follows MarketDownloadManager. bind
 * stores the ad and its position, then bindView fills the views, sets button visibility from the
 * task state and registers downloadObserver with the manager. Install clicks and download-status
 * updates are mapped to a TaskListViewProgressStateType and passed to the OnStateChangeListener.
 * Status-text changes are reported with context read from the enclosing DownloadTypeTaskListView,
 * which must be the parent's parent. pauseDownload and updateProgressState do nothing until bind
 * has set adListBean.
 */
package com.heytap.campaign.views.TaskListItemView

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.AppContextHolder
import app.common3.BuildFlags
import com.heytap.browser.tools.util.AppUtils
import com.heytap.campaign.views.taskListView.DownloadTypeTaskListView
import com.heytap.common.ad.bean.AdListBean
import com.heytap.common.ad.market.MarketDownloadManager
import com.heytap.common.ad.market.bean.ApkDownInfo
import com.heytap.common.ad.market.bean.DownStatus
import com.heytap.common.ad.market.interf.IDownloadObserver
import com.heytap.common.ad.market.utils.DownloadUtil
import com.heytap.common.ad.stat.AdStatUtil
import com.heytap.common.utils.clickWithTrigger
import com.heytap.longvideo.cybebex.utils.CybeBexStatUtils
import com.heytap.longvideo.yolicampaign.R
import com.heytap.longvideo.yolicampaign.databinding.YoliCampaignDownloadTaskItemViewBinding
import com.heytap.taskForBenefits.domain.entities.localStorageEntities.TaskListViewProgressStateType
import com.heytap.taskForBenefits.domain.stat.DalveTecEpisodeStatUtils
import com.heytap.taskForBenefits.workflow.taskPanel.ui.TaskToUnlockEpisodePanel
import com.heytap.taskForBenefits.workflow.taskPanel.ui.UnlockConfirmDialog
import com.heytap.video.pb.pojo.common.AppInfoBean
import ui.image.ImageLoader2
import logging.AppLog
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

class DownloadTypeTaskListItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Stays empty until the first onUpdate, and trackStateChange ignores an empty previous value,
     * so the first status seen is stored but not reported. showFinishedState reads it but does not
     * overwrite it.
     */
    private var lastStatusText = ""//上报状态变化需要
    /**
     * Inflated without attaching to this view, so initView adds the root itself; the init block
     * forces inflation during construction.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        YoliCampaignDownloadTaskItemViewBinding.inflate(LayoutInflater.from(context), this, false)
    }

    /**
     * When null, every state notification is dropped.
     */
    private var stateChangeListener: OnStateChangeListener? = null

    /**
     * Set by bind; the observer's package lookup, pauseDownload, updateProgressState and
     * startDownload's channel and traceId all read it.
     */
    var adListBean: AdListBean? = null

    fun setStateChangeListener(listener: OnStateChangeListener) {
        stateChangeListener = listener
    }

    /**
     * Stays -1 until bind; it is sent with every tracking and state-change report.
     */
    private var position = -1


    init {
        initView()
    }

    private fun initView() {
        addView(binding.root)
    }

    private fun isInProgress(type: TaskListViewProgressStateType): Boolean {
        return type == TaskListViewProgressStateType.IN_PROGRESS
    }

    private fun notifyStateListener(type: TaskListViewProgressStateType) {
        stateChangeListener?.onStateChanged(this, type)
    }

    @SuppressLint("SetTextI18n")
    private fun bindView(
        data: AdListBean,
        position: Int,
        type: TaskListViewProgressStateType,
        highLightInstall: Boolean
    ) {
        val appInfo = data.app
        // Copies only the five privacy and version fields into a new bean for the privacy view.
        val info1 = AppInfoBean().apply {
            privacyJump = appInfo.privacyJump
            permissionJump = appInfo.permissionJump
            appDescUrl = appInfo.appDescUrl
            desc = appInfo.desc
            versionName = appInfo.versionName
        }
        ImageLoader2.loadImageNoStatic(binding.appIcon, appInfo.iconUrl)
        binding.root.visibility = VISIBLE
        binding.adPrivacy.init(info1, null).setLinkColor(R.color.yoli_campaign_color_D9FFFFFF)
            .setDividerColor(R.color.yoli_campaign_color_D9FFFFFF)
            .setVersionTextColor(R.color.yoli_campaign_color_D9FFFFFF).setIsAppendingVersionName()
            .show()

        binding.adTitle.text = appInfo.appName
        binding.adCompany.text = appInfo.developer
        // Only an empty developer string hides the company text; a null developer leaves it
        // visible.
        if (appInfo.developer?.isEmpty() == true) {
            binding.adCompany.visibility = View.GONE
        }
        binding.installBtn.setButtonStyle(0)
        // Hidden only for NOT_STARTED without highlight; for example NOT_STARTED with
        // highLightInstall true shows the button. FINISHED then overrides this below.
        binding.installBtn.visibility =
            if (type == TaskListViewProgressStateType.NOT_STARTED && !highLightInstall)
                View.GONE else VISIBLE
        //已完成状态隐藏安装，展示已打开
        if (type == TaskListViewProgressStateType.FINISHED) {
            binding.installBtn.visibility = View.GONE
            binding.appOpened.visibility = View.VISIBLE
        }
        // The status is queried again at click time. A running download shows the confirm dialog
        // unless the panel says to skip it; otherwise the click goes straight to onInstallClick.
        binding.installBtn.clickWithTrigger {
            val info = MarketDownloadManager.queryState(appInfo.pkgName)
            val status = info?.status ?: DownStatus.UNINITIALIZED
            if (status == DownStatus.RUNNING && TaskToUnlockEpisodePanel.shouldSkipPauseDialog()
                    .not()
            ) {
                showPauseDialog(appInfo)
            } else {
                onInstallClick(appInfo)
            }
        }
        if (BuildFlags.isDebug && appInfo.pkgName == null) {
            AppLog.error("CybeBexPanel", "appInfo.pkgName is null")
        }
        // pkgName may be null here; updateInstallButton then gets null and puts the button in
        // highlight mode.
        appInfo.pkgName.run {
            updateInstallButton(this)
        }
        // Binding a row already IN_PROGRESS restarts its download through updateProgressState,
        // which also sends the click and track reports.
        if (isInProgress(type)) {
            updateProgressState(type)
        }
        binding.installBtn.tag = data
        MarketDownloadManager.registerListener(downloadObserver)
        // Track report kind 1 is sent on every bind; updateProgressState sends kinds 2 and 3.
        CybeBexStatUtils.reportTaskAdTrack(data.tracking, position, 1)
    }

    /**
     * Reports the move from the last status text to the finished text.
     */
    private fun showFinishedState() {
        notifyStateListener(TaskListViewProgressStateType.FINISHED)
        val newText = CybeBexStatUtils.resolveTaskStatus(DownStatus.FINISHED, lastStatusText, true)
        trackStateChange(lastStatusText, newText)
    }

    private fun showOpenedState() {
        binding.installBtn.visibility = View.GONE
        binding.appOpened.visibility = View.VISIBLE
    }

    /**
     * Reports only when a previous text exists and differs from the new one. The panel is found by
     * walking parent (a LinearLayout) and then its parent; with any other hierarchy nothing is
     * reported.
     */
    private fun trackStateChange(lastStatusText: String, newText: String) {
        if ((lastStatusText.isNotEmpty()) && (lastStatusText != newText)) {
            (this@DownloadTypeTaskListItemView.parent)?.let {
                if (it is LinearLayout) {
                    it.parent?.let { panelView ->
                        if (panelView is DownloadTypeTaskListView) {
                            val info = this@DownloadTypeTaskListItemView.adListBean?.app
                            DalveTecEpisodeStatUtils.reportTaskStateChange(
                                panelView.activityId,
                                this@DownloadTypeTaskListItemView.position,
                                info?.appName ?: "",
                                lastStatusText,
                                newText,
                                panelView.activationMode,
                                panelView.deeplink,
                                panelView.statisticsMap
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The status is queried before the download request, so the notified state reflects the old
     * status. For example, PAUSED triggers download and IN_PROGRESS, INSTALLED skips the download
     * and gives DOWNLOADED, and FINISHED returns before anything happens.
     */
    private fun startDownload(appInfo: AppInfoBean, type: TaskListViewProgressStateType) {
        if (type == TaskListViewProgressStateType.FINISHED) {
            return
        }
        val info = MarketDownloadManager.queryState(appInfo.pkgName)
        val status = info?.status ?: DownStatus.UNINITIALIZED
        if (DownStatus.INSTALLED == status) {
            //已经安装了，无需下载
            //do nothing
        } else {
            MarketDownloadManager.download(
                appInfo.pkgName, token = appInfo.token, channel = adListBean?.channel, traceId = adListBean?.traceId
            )
        }
        val state = when (status) {
            DownStatus.INSTALLED -> TaskListViewProgressStateType.DOWNLOADED
            else -> TaskListViewProgressStateType.IN_PROGRESS
        }
        notifyStateListener(state)
    }

    /**
     * A known package initialises the button from its download info; an unknown one switches to
     * highlight mode. The text update then receives the info, which may be null.
     */
    private fun updateInstallButton(pkg: String?) {
        //初始化
        val info = MarketDownloadManager.queryState(pkg)
        if (info != null) {
            binding.installBtn.initStatus(info)
        } else {
            binding.installBtn.switchHighLightModeDirectly()
        }
        DownloadUtil.updateButtonText(info, binding.installBtn, 2)
        binding.installBtn.resetMode(false)
    }

    /**
     * DownloadUtil.handleClick receives the status queried before the click is handled. When the
     * manager reports INSTALLED, the device is checked as well: if the app is present, the row
     * shows opened and finished; if not, a fresh download starts as NOT_STARTED. The panel click
     * is reported in every case where the panel is found.
     */
    fun onInstallClick(appInfo: AppInfoBean) {
        val info = MarketDownloadManager.queryState(appInfo.pkgName)
        val status = info?.status ?: DownStatus.UNINITIALIZED
        // Every field other than the app bean is passed as an empty string.
        val entity = AdStatUtil.convertToAdEntity(appInfo, "", "", "", "", "", "", "", "", "", "")
        DownloadUtil.handleClick(1, appInfo.pkgName, status, binding.installBtn, entity, "adVipCard", null)

        if (DownStatus.INSTALLED == status) {
            if (AppUtils.isApkInstalled(AppContextHolder.getInstance().getAppContext(), appInfo.pkgName)) {
                showOpenedState()
                showFinishedState()
            } else {
                startDownload(appInfo, TaskListViewProgressStateType.NOT_STARTED)
            }
        }

        (this@DownloadTypeTaskListItemView.parent)?.let {
            if (it is LinearLayout) {
                it.parent?.let { panelView ->
                    if (panelView is DownloadTypeTaskListView) {
                        DalveTecEpisodeStatUtils.reportTaskPanelClick(
                            panelView.activityId,
                            panelView.activationMode,
                            this@DownloadTypeTaskListItemView.position.toString(),
                            CybeBexStatUtils.getDownStatusText(status),
                            panelView.deeplink,
                            panelView.statisticsMap,
                        )
                    }
                }
            }
        }
    }

    /**
     * Only a RUNNING download is paused; any other status, or a row with no bound ad, is left
     * alone.
     */
    fun pauseDownload() {
        val appInfo = adListBean?.app ?: return
        val info = MarketDownloadManager.queryState(appInfo.pkgName)
        val status = info?.status ?: DownStatus.UNINITIALIZED
        if (status == DownStatus.RUNNING) {
            MarketDownloadManager.pause(appInfo.pkgName)
        }
    }

    /**
     * Any state except FINISHED shows the button, starts the download and reports kinds 2 and 3.
     * It always logs the fixed install-to-downloading transition, which is reported whenever the
     * panel is found.
     */
    fun updateProgressState(state: TaskListViewProgressStateType) {
        if (state != TaskListViewProgressStateType.FINISHED) {
            binding.installBtn.visibility = VISIBLE
            adListBean?.run {
                startDownload(this.app, state)
                CybeBexStatUtils.reportVipCardAdClick(app)
                CybeBexStatUtils.reportTaskAdTrack(tracking, this@DownloadTypeTaskListItemView.position, 2)
                CybeBexStatUtils.reportTaskAdTrack(tracking, this@DownloadTypeTaskListItemView.position, 3)
                trackStateChange("install", "downloading")
            }
        }
    }

    /**
     * Two update paths: onUpdate maps the status itself and reports text transitions, while
     * refreshState lets DownloadUtil resolve the status and call updateViewState.
     */
    private val downloadObserver = object : IDownloadObserver {
        override fun onUpdate(info: ApkDownInfo) {
            DownloadUtil.updateButtonText(info, binding.installBtn, 2, false)
            //第一种：直接传最新状态跟进度显示
            val status = info.status
            if (status == DownStatus.INSTALLED) {
                notifyStateListener(TaskListViewProgressStateType.DOWNLOADED)
            } else if (status == DownStatus.TOKENING || status == DownStatus.INSTALLING || status == DownStatus.RUNNING || status == DownStatus.WAITING || status == DownStatus.PREPARE) {
                notifyStateListener(TaskListViewProgressStateType.IN_PROGRESS)
            } else if (status == DownStatus.PAUSED) {
                notifyStateListener(TaskListViewProgressStateType.PAUSED)
            } else if (status == DownStatus.UNINITIALIZED) {
                notifyStateListener(TaskListViewProgressStateType.NOT_STARTED)
            }
            // Storing newText after the report makes it the previous value for the next update.
            val newText = CybeBexStatUtils.resolveTaskStatus(status, lastStatusText, false)
            trackStateChange(lastStatusText, newText)
            lastStatusText = newText
        }

        // Unlike onUpdate, this path reports no text transition.
        override fun refreshState(info: ApkDownInfo?) {
            DownloadUtil.updateButtonText(info, binding.installBtn, 2, false) { status ->
                //第二种：扔给外部处理
                updateViewState(status)
            }
        }

        // Anything other than INSTALLED, UNINITIALIZED or PAUSED becomes IN_PROGRESS, including
        // statuses that onUpdate ignores.
        private fun updateViewState(status: DownStatus) {
            when (status) {
                DownStatus.INSTALLED -> notifyStateListener(TaskListViewProgressStateType.DOWNLOADED)
                DownStatus.UNINITIALIZED -> notifyStateListener(TaskListViewProgressStateType.NOT_STARTED)
                DownStatus.PAUSED -> notifyStateListener(TaskListViewProgressStateType.PAUSED)
                else -> notifyStateListener(TaskListViewProgressStateType.IN_PROGRESS)
            }
        }

        override fun onDownloadStart() {
        }


        // Tells the manager which package this observer follows; it is null before bind.
        override fun getPkgName(): String? = adListBean?.app?.pkgName

    }

    /**
     * The bean and position are stored before bindView because bindView, updateProgressState and
     * the reports read these fields.
     */
    fun bind(data: AdListBean, position: Int, type: TaskListViewProgressStateType, highLight: Boolean) {
        this.adListBean = data
        this.position = position
        bindView(data, position, type, highLight)
    }
    interface OnStateChangeListener {
        fun onStateChanged(view: DownloadTypeTaskListItemView, newState: TaskListViewProgressStateType)
    }

    /**
     * Confirming runs onInstallClick, which sees the download still RUNNING and passes that to
     * handleClick.
     */
    private fun showPauseDialog(appInfo: AppInfoBean) {
        UnlockConfirmDialog.show(context) {
            onInstallClick(appInfo)
        }
    }

    companion object {
        const val TAG = "DownloadTypeTaskListItemView"
    }
}
