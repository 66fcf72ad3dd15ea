/*
 * Shows an update bottom sheet for one package and drives download, pause, resume and install
 * through a single button whose action follows downloadStatus. show() stores its inputs, decides
 * whether the update can be cancelled, observes the activity lifecycle, registers as the SAUWrap
 * progress listener, builds the sheet in setupDialog and wires the buttons in bindClickListeners.
 * Progress reaches onProgress, moves to the main thread and is applied by handleDownloadProgress.
 * Cancelable updates show it in a top popup and a notification, while forced updates show it on
 * the sheet's own button. release() undoes the listener registrations and drops the sheet and
 * binding, and it runs on dismissal, install, quit and activity destruction.
 */
package com.heytap.yoli.appupdate.sauupdate.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DownloadManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.service.ServiceRouter
import app.update.UpdateManager
import app.update2.UpdateStatistics
import com.garberex.appcompat.panel.COUIBottomSheetDialog
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.yoli.appupdate.sauupdate.SAUWrap
import com.heytap.yoli.appupdate.sauupdate.bean.ApkDownStatus
import com.heytap.yoli.commoninterface.maintabact.provide.connector.IMainTabActService
import com.heytap.yoli.component.app.swip.SwipeBackActivity
import com.heytap.yoli.component.utils.ActivityUtils
import com.heytap.yoli.component.utils.DialogHelper
import com.heytap.yoli.component.utils.NumberFormatUtils
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.stablesuit.R
import com.heytap.yoli.stablesuit.databinding.YoliStablesuitVersionDialogLayoutBinding
import java.lang.ref.WeakReference
import updatestat.UpdateStatReporter

/**
 * SAU版本更新弹窗
 */
class SAUVersionUpdateDialog(context: Context) : SAUWrap.ProgressCallback, DefaultLifecycleObserver {
    /**
     * Set to null by release(), and the dismiss listener checks for null before reporting; a
     * non-null value that is already showing makes setupDialog return early.
     */
    private var bottomSheetDialog: COUIBottomSheetDialog? = null
    private var binding: YoliStablesuitVersionDialogLayoutBinding? = null
    /**
     * Only the first lifecycle seen is kept, so onDestroy removes this observer from that
     * lifecycle.
     */
    private var lifecycleRef: WeakReference<Lifecycle>? = null
    private var downloadView: AppDownloadView? = null
    private var downloadController: UpdateManager? = null

    /**
     * Cast to Activity in show, showDownloadPopup and showQuitDialog, so anything other than an
     * Activity throws there.
     */
    private var context: Context = context
    /**
     * True means the sheet closes when the download starts and progress moves to the popup and
     * notification; false means the sheet stays open, cannot be dragged, tapped outside or
     * cancelled, shows progress on its button and shows the exit button.
     */
    private var canCancel = true
    /**
     * Steps through START, then RUNNING and PAUSE back and forth, then INSTALL once the download
     * reaches 100 in forced mode or the package is already downloaded.
     */
    private var downloadStatus = ApkDownStatus.START
    private var packageName = ""
    private var title = ""
    private var versionName = ""
    private var reqReason = ""

    /**
     * 通知
     */
    private val notificationLazy = lazy { SAUWrap.getInstance().notification }
    /**
     * Read lazily on first use and may be null, so every use is null-safe and notify then gets a
     * null notification.
     */
    private val notification: Notification?
        get() {
            return notificationLazy.value
        }

    /**
     * 通知管理器
     */
    private val notificationManagerLazy = lazy { SAUWrap.getInstance().notificationManager }
    private val notificationManager: NotificationManager?
        get() {
            return notificationManagerLazy.value
        }

    /**
     * 退出按钮
     */
    private fun onExitClick(controller: UpdateManager?, pkgName: String, view: View) {
        // 如果正在下载，则暂停下载
        if (downloadStatus == ApkDownStatus.RUNNING) {
            // Pausing before the quit dialog keeps state and label in step; if the user picks
            // later in background, the next tap on the button hits the PAUSE branch and resumes.
            downloadStatus = ApkDownStatus.PAUSE
            controller?.pauseDownload(pkgName)
            binding?.versionDialogProgress?.setText(ResourceUtils.getString(R.string.yoli_stablesuit_stop_download))
        }

        showQuitDialog()
        UpdateStatistics.reportPromptClick(context, reqReason, versionName, title, "quit")
    }

    /**
     * 根据下载状态刷新通知或弹窗
     */
    private fun handleDownloadProgress(status: Int, progress: Float) {
        when (status) {
            // A successful status counts as running, and the end is found from progress == 100;
            // for example 100f in cancelable mode posts the notification and then clears all
            // notifications, while in forced mode it switches to INSTALL so the next tap installs.
            DownloadManager.STATUS_RUNNING, DownloadManager.STATUS_SUCCESSFUL -> {
                downloadStatus = ApkDownStatus.RUNNING
                if (canCancel) {
                    downloadView?.updateProgress(progress)
                    // The bar max is 100 and the float is truncated, so 45.7 shows as 45.
                    notification?.contentView?.setProgressBar(R.id.versionNotifyProgress, 100, progress.toInt(), false)
                    // The text uses the raw float, so 45.7 reads as "45.7%" even though the bar
                    // shows 45.
                    notification?.contentView?.setTextViewText(R.id.versionNotifyMsg, String.format(ResourceUtils.getString(R.string.yoli_stablesuit_sau_download_status), "$progress%"))
                    // Id 1 is also used by the popup's dismiss callback, so both update the same
                    // notification.
                    notificationManager?.notify(1, notification)
                    if (progress == 100f) {
                        notificationManager?.cancelAll()
                    }
                } else {
                    // Forced mode shows progress on the sheet's download button, since the sheet
                    // stays open.
                    binding?.versionDialogProgress?.setProgress(progress.toInt())
                    if (progress < 100) {
                        binding?.versionDialogProgress?.setText("$progress%")
                    } else {
                        downloadStatus = ApkDownStatus.INSTALL
                        title = ResourceUtils.getString(R.string.yoli_stablesuit_install_now)
                        binding?.versionDialogTitle?.setText(title)
                        binding?.versionDialogProgress?.setText(ResourceUtils.getString(R.string.yoli_stablesuit_installing))
                    }
                }
            }
            DownloadManager.STATUS_PAUSED -> {
                downloadStatus = ApkDownStatus.PAUSE
                if (canCancel) {
                    // In cancelable mode only the notification text changes on pause; the popup
                    // bar keeps its last value.
                    notification?.contentView?.setTextViewText(R.id.versionNotifyMsg, String.format(ResourceUtils.getString(R.string.yoli_stablesuit_sau_download_status), ResourceUtils.getString(2131889291)))
                    notificationManager?.notify(1, notification)
                } else {
                    binding?.versionDialogProgress?.setText(ResourceUtils.getString(R.string.yoli_stablesuit_stop_download))
                }
            }
        }
    }

    /**
     * 检查网络连接
     */
    private fun checkNetworkConnected(): Boolean {
        // Callers change no state when this returns false, so a tap without network leaves
        // downloadStatus as it was.
        val isConnected = NetworkObserver.NetworkCacheUtils.isNetworkConnected()
        if (!isConnected) {
            ToastUtils.showToast(context, R.string.yoli_stablesuit_network_error_tip, false)
        }
        return isConnected
    }

    /**
     * 在页面顶部显示下载进度浮层
     */
    private fun showDownloadPopup() {
        // A new view is built on each call, and the field holds only the latest, which is the one
        // onPause dismisses.
        downloadView = AppDownloadView(context, null)
        downloadView?.setCallBack(object : AppDownloadView.OnDismissCallback {
            override fun onDismiss() {
                // When the popup goes away, the same notification is posted again so progress
                // stays visible.
                notificationManager?.notify(1, notification)
            }
        })
        val popup = PopupWindow()
        popup.contentView = downloadView
        popup.width = WindowManager.LayoutParams.MATCH_PARENT
        popup.height = WindowManager.LayoutParams.WRAP_CONTENT
        // Not focusable and not touchable outside, so the page below keeps receiving input.
        popup.isFocusable = false
        popup.isOutsideTouchable = false
        // Anchored to the parent of the activity's content view at the top with no offset,
        // spanning the full width.
        popup.showAtLocation((context as Activity).findViewById<View>(android.R.id.content).parent as View, Gravity.TOP, 0, 0)
        (context as? SwipeBackActivity)?.setSwipeBackEnable(false)
    }

    /**
     * 显示退出对话框
     */
    private fun showQuitDialog() {
        // Kept in a local so both buttons report under the same title as the exposure event.
        val dialogTitle = ResourceUtils.getString(R.string.yoli_stablesuit_leave_and_download)
        val params = DialogHelper.Params().apply {
            setTitle(dialogTitle)
            setMessage(R.string.yoli_stablesuit_leave_and_download_msg)
            // Leaves the download in the state onExitClick set, usually paused.
            setPositiveButton(R.string.yoli_stablesuit_later_in_background) { di, _ ->
                UpdateStatistics.reportPromptClose(context, reqReason, versionName, dialogTitle, "quitLater")
                di.dismiss()
            }
            setNegativeButton(R.string.yoli_stablesuit_down_app_exist, { di, _ ->
                UpdateStatistics.reportPromptClick(context, reqReason, versionName, dialogTitle, "quitNow")
                di.dismiss()
                // Runs before finishing the activity, and onDestroy calls release again; the
                // dialog and binding steps are null-safe on a second run.
                release()
                (context as Activity).finish()
            }, ResourceUtils.getColor(2131103283))
        }
        // Shown over the still-open bottom sheet.
        params.build().showDialog(context)
        UpdateStatistics.reportPromptExpose(context, reqReason, versionName, dialogTitle)
    }

    /**
     * 释放资源
     */
    private fun release() {
        // 取消网络监听
        NetworkObserver.getInstance().unregisterObserver(networkObserver)
        // 取消进度监听
        SAUWrap.getInstance().setProgressListener(null)
        // 释放弹窗
        bottomSheetDialog?.dismiss()
        // Set after dismiss(), so the dismiss listener's null check sees this value.
        bottomSheetDialog = null
        // 释放binding
        binding = null
    }

    /**
     * 初始化弹窗
     */
    @SuppressLint("InflateParams")
    private fun setupDialog(pkgName: String, controller: UpdateManager?) {
        // 初始化弹窗
        if (bottomSheetDialog == null) {
            // Created once per instance and reused on later show calls.
            bottomSheetDialog = COUIBottomSheetDialog(context, R.style.SAUBottomSheetDialog)
        } else {
            if (bottomSheetDialog?.isShowing == true) {
                // An already visible sheet keeps its layout; show() still rebinds listeners on the
                // existing binding.
                return
            }
        }

        // 填充布局
        binding = YoliStablesuitVersionDialogLayoutBinding.inflate(LayoutInflater.from(context), null, false)
        // 适配弹窗内容可滚动
        binding?.versionDialogContentScrollView?.isNestedScrollingEnabled = true

        // 更新版本名称 和 版本大小
        versionName = controller?.getVersionName(pkgName) ?: ""
        // Defaults to 0 when there is no controller, so the size text shows a formatted zero.
        val size = controller?.getSize(pkgName) ?: 0L
        val description = controller?.getDescription(pkgName)
        // Picks the starting state: INSTALL when true; otherwise downloadStatus keeps its current
        // value, START for a new instance.
        val isDownloaded = controller?.isDownloaded(pkgName) ?: false
        // 是否可以点击空白取消
        bottomSheetDialog?.setCanceledOnTouchOutside(canCancel)
        // 是否可以手势下滑关闭
        bottomSheetDialog?.behavior?.isDraggable = canCancel
        // 是否可以取消
        bottomSheetDialog?.setCancelable(canCancel)
        // 是否显示流量下载提示
        binding?.versionDialogSummary?.visibility = if (NetworkObserver.NetworkCacheUtils.isMobileNetwork()) View.VISIBLE else View.GONE
        // 是否显示退出按钮
        binding?.versionDialogExit?.visibility = if (!canCancel) View.VISIBLE else View.GONE
        // 根据是否已下载设置标题和按钮文案
        if (isDownloaded) {
            // The title set here is reused in statistics and in the show event.
            downloadStatus = ApkDownStatus.INSTALL
            title = ResourceUtils.getString(R.string.yoli_stablesuit_install_now)
            binding?.versionDialogProgress?.setText(ResourceUtils.getString(R.string.yoli_stablesuit_download_complete))
        } else {
            title = ResourceUtils.getString(R.string.yoli_stablesuit_auto_update)
            binding?.versionDialogProgress?.setText(ResourceUtils.getString(R.string.yoli_stablesuit_download_now))
        }

        // 显示标题
        binding?.versionDialogTitle?.text = title

        // 显示版本信息
        binding?.versionDialogAppVersion?.text = StringBuilder(ResourceUtils.getString(R.string.yoli_stablesuit_new_version)).append(versionName)
                .append("  ").append(ResourceUtils.getString(R.string.yoli_stablesuit_version_size)).append(NumberFormatUtils.formatSize(size))

        // 显示更新内容
        binding?.versionDialogContent?.text = description

        // 绑定布局
        binding?.root?.let { bottomSheetDialog?.setContentView(it) }

        // 隐藏拖拽条
        bottomSheetDialog?.dragableLinearLayout?.dragView?.visibility = View.INVISIBLE

        // 适配手势导航
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && ActivityUtils.isGestureNavigation(context)) {
            // The gesture navigation spacer is shown only on API 29 and above with gesture
            // navigation on.
            binding?.versionGestureNav?.visibility = View.VISIBLE
        }
    }

    /**
     * 绑定监听
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun bindClickListeners(pkgName: String, controller: UpdateManager?) {
        // 绑定取消事件
        bottomSheetDialog?.setOnDismissListener { _ ->
            // 弹窗未释放时才上报
            if (bottomSheetDialog != null) {
                // Reports "ignore" only while the sheet has not been released, so user dismissals
                // are counted.
                UpdateStatistics.reportPromptClick(context, reqReason, versionName, title, "ignore")
            }
            // Any dismissal, whether by tap outside, drag, back or release, ends with cleanup.
            release()
        }

        // 绑定下载按钮事件
        binding?.versionDialogProgress?.setOnClickListener { view ->
            var typeStr: String? = null
            // Each tap advances the state machine described at downloadStatus.
            when (downloadStatus) {
                ApkDownStatus.START -> {
                    if (checkNetworkConnected()) {
                        // 开始下载
                        if (canCancel) {
                            // release() clears the progress listener, so it must be set again
                            // right after, or the popup and notification would get no updates.
                            release()
                            SAUWrap.getInstance().setProgressListener(this)
                            showDownloadPopup()
                        }
                        // In forced mode the sheet stays open and progress comes through
                        // handleDownloadProgress onto its button.
                        controller?.startDownload(pkgName, false, false, true, true)
                        UpdateStatReporter.recordDownloadTime(System.currentTimeMillis())
                        // Set at once so a quick second tap pauses instead of starting again;
                        // progress callbacks also set RUNNING.
                        downloadStatus = ApkDownStatus.RUNNING
                        typeStr = "downloadNow"
                    } else {
                        // 无网络时直接置满进度
                        binding?.versionDialogProgress?.setProgress(100)
                    }
                }

                ApkDownStatus.RUNNING -> {
                    // Pausing also requires network; without it the toast shows and the download
                    // keeps running.
                    if (checkNetworkConnected()) {
                        // 暂停下载
                        controller?.pauseDownload(pkgName)
                        downloadStatus = ApkDownStatus.PAUSE
                        binding?.versionDialogProgress?.setText(ResourceUtils.getString(R.string.yoli_stablesuit_stop_download))
                    }
                }

                ApkDownStatus.PAUSE -> {
                    if (checkNetworkConnected()) {
                        // 继续下载
                        controller?.resumeDownload(pkgName)
                        downloadStatus = ApkDownStatus.RUNNING
                    }
                }

                ApkDownStatus.INSTALL -> {
                    // Install is reported and the sheet released whatever the network state.
                    typeStr = "install"
                    // 立即安装
                    controller?.install(pkgName)
                    release()
                }
                else -> {}
            }
            // Only a started download and install are reported; pause, resume and taps without
            // network send no click event.
            if (typeStr != null) {
                UpdateStatReporter.recordClick(typeStr)
                UpdateStatistics.reportPromptClose(context, reqReason, versionName, title, typeStr)
            }
        }

        // 绑定退出按钮事件
        binding?.versionDialogExit?.setOnClickListener { view -> onExitClick(controller, pkgName, view) }
    }

    /**
     * 网络状态发生变化
     */
    private val networkObserver: NetworkObserver.INetworkObserver = NetworkObserver.INetworkObserver { _, _, netState, _ ->
        binding?.versionDialogSummary?.visibility = if (netState == 0) View.VISIBLE else View.GONE
    }

    /**
     * 显示弹窗
     */
    fun show(pkgName: String, controller: UpdateManager?, reqReason: String) {
        // Stored in fields so later callbacks and statistics can use them after show returns.
        packageName = pkgName
        downloadController = controller
        this.reqReason = reqReason
        // 是否可以取消
        canCancel = controller?.isCancelable(pkgName) ?: true
        // 如果不可以取消，且当前tabact不可见，那么不展开
        if (!canCancel && !ServiceRouter.getService(IMainTabActService::class.java).isTabVisible(context as Activity)) {
            // A forced update whose tab is not visible returns before any listener or lifecycle
            // registration, so nothing needs releasing.
            return
        }
        // 绑定生命周期
        (context as? FragmentActivity)?.let {
            val lifecycle = it.lifecycle
            // Added on every call, while lifecycleRef keeps the first lifecycle only.
            lifecycle.addObserver(this)
            if(lifecycleRef == null) {
                lifecycleRef = WeakReference(lifecycle)
            }
        }
        // 开启进度监听
        SAUWrap.getInstance().setProgressListener(this)
        // 初始化弹窗
        setupDialog(pkgName, controller)
        // 绑定点击事件
        bindClickListeners(pkgName, controller)
        // 显示弹窗
        if (!(context as Activity).isFinishing) {
            // When reportUpdateShow returns true, show stops here: the sheet is built and
            // listeners are set, but the sheet is not shown and the network observer is not
            // registered.
            val reporter = UpdateStatReporter
            val versionCode: String = controller?.getVersionCode(pkgName)?.toString() ?: ""
            // This local shadows the field; the exposure report below uses this.versionName set in
            // setupDialog.
            val versionName: String = controller?.getVersionName(pkgName) ?: ""
            if (reporter.reportUpdateShow(context, versionCode, versionName, this.reqReason, title, canCancel)) {
                return
            }
            // 展示弹窗
            bottomSheetDialog?.show()
            // Counted only when the sheet is actually shown.
            UpdateStatistics.reportPromptExpose(context, reqReason, this.versionName, title)
        }
        // 注册网络监听
        NetworkObserver.getInstance().registerObserver(networkObserver)
    }

    /**
     * 注销释放弹窗
     */
    fun dismiss() {
        // Same cleanup as the sheet's own dismissal, callable from outside.
        this.release()
    }

    /**
     * 下载进度
     */
    override fun onProgress(progress: Float, status: Int) {
        // Progress may come from a non-main thread, so view and notification updates are posted to
        // the main thread.
        AppExecutors.runOnMainThread {
            handleDownloadProgress(status, progress)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Removal goes through the weak reference, and clearing it lets a later show store a new
        // lifecycle.
        lifecycleRef?.get()?.removeObserver(this)
        lifecycleRef = null
        downloadController = null
        // Drops the sheet, binding and listeners so none outlive the destroyed activity.
        release()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // The top popup closes when the page pauses, and its callback then reposts the
        // notification.
        downloadView?.dismiss()
    }
}
