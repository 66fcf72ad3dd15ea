/*
 * Runs the delete and restore flows for a selection of local videos. A confirmation dialog's
 * positive button shows a rotating loading dialog and starts work on the RxJava io scheduler. The
 * result list comes back on the Android main thread to the registered listener, and then the
 * dialogs close. The dialog fields are shared state: while loadingDialog is showing, both
 * confirmation entry points return early. Call setListener before starting a flow.
 */
package com.oplus.localvideo.utils

import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import android.view.Gravity
import android.view.ViewTreeObserver
import androidx.appcompat.app.AlertDialog
import com.garberex.appcompat.dialog.COUIAlertDialogBuilder
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.component.utils.ActivityStateUtils
import com.heytap.yoli.component.utils.DialogHelper
import com.heytap.yoli.component.utils.FileSizeUtils
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.deleteInfo.DeleteDialogContentBean
import com.heytap.yoli.component.utils.deleteInfo.DeleteDialogHelper
import com.oplus.anim.EffectiveAnimationView
import com.oplus.localvideo.bean.LocalVideoInfoBean
import com.oplus.localvideo.bean.SelectedVideoBean
import com.oplus.localvideo.trashed.manager.RecentlyDeletedManager
import com.oplus.video.LocalVideoStatistics
import com.support.appcompat.R
import app.AppContextHolder
import app.log4.YoliLog
import app.pref.PrefsHelper
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * 执行本地视频删除/恢复逻辑
 */
class VideoOperatorHelper {

    /**
     * Nullable so clearListener can drop the owner; every callback goes through a safe call and is
     * skipped while it is null.
     */
    private var listener: LocalVideoActionListener? = null
    private val reporter: LocalVideoStatistics = LocalVideoStatistics()

    private var progressDialog: AlertDialog? = null
    private var deleteDialogHelper: DeleteDialogHelper? = null
    private var confirmDialog: AlertDialog? = null
    /**
     * Shared by the delete and restore flows; while it is showing, showDeleteDialog and
     * showRestoreDialog return without opening a second confirmation.
     */
    private var loadingDialog: AlertDialog? = null

    /**
     * Handles external-storage items during deletion, and every item during restore.
     */
    private val trashManager = RecentlyDeletedManager()

    /**
     * 恢复选中的视频并回调，不阻塞当前线程
     */
    private fun restoreVideosAsync(activity: Activity, selectBean: SelectedVideoBean) {
        // Restores each selected item in turn and emits only those whose restore returned true.
        // With three selected and one failing, the listener gets a list of two.
        Observable.create { emitter: ObservableEmitter<ArrayList<LocalVideoInfoBean>> ->
            val recoverList = ArrayList<LocalVideoInfoBean>()
            for (bean in selectBean.selectedVideos) {
                if (trashManager.restore(activity, bean)) {
                    recoverList.add(bean)
                }
            }
            emitter.onNext(recoverList)
            emitter.onComplete()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ArrayList<LocalVideoInfoBean>> {
                // The Disposable is not kept, so a started task runs to the end. After
                // clearListener it still closes the dialogs but reports nothing.
                override fun onSubscribe(disposable: Disposable) {}
                override fun onNext(t: ArrayList<LocalVideoInfoBean>) {
                    listener?.onRecover(t)
                    loadingDialog?.dismiss()
                    dismissRestoreDialogs()
                }

                // An exception thrown inside the create block lands here: the dialogs close and
                // the listener gets no callback.
                override fun onError(e: Throwable) {
                    dismissRestoreDialogs()
                    YoliLog.error("Exception", "error :$e")
                }

                override fun onComplete() {}
            })
    }

    /**
     * Finds the MediaStore video row whose DATA column equals the item's localPath, then deletes
     * that row by its _ID through the content URI.
     */
    private fun delete(context: Context, info: LocalVideoInfoBean): Boolean {
        return try {
            val contentResolver = context.contentResolver
            val projection = arrayOf(MediaStore.Video.Media._ID)

            // 匹配本地
            val selection = MediaStore.Video.Media.DATA + " = ?"
            val selectionArgs = arrayOf(
                info.localPath
            )
            // 查询该路径对应视频的id
            val cursor = contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                null
            )!!
            // A null cursor makes the !! above throw, which the outer catch turns into false.
            try {
                if (cursor.moveToFirst()) {
                    val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID))

                    // 构造视频的 Uri
                    val deleteUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id)
                    // The count of deleted rows is ignored; only an exception makes this method
                    // return false.
                    contentResolver.delete(deleteUri, null, null)
                }
            } finally {
                // The cursor is closed on every path, including when delete throws.
                cursor.close()
            }
            // Also reached when no row matched the path, so such an item is still counted as
            // deleted.
            true
        } catch (e: Throwable) {
            YoliLog.warn("VideoOperatorUtils", "deleteVideoInfoFail = " + e.message)
            false
        }
    }

    /**
     * External-storage items go through trashManager, using delete when the flag is true and
     * deleteVideoRecord otherwise. All other items use the MediaStore delete above, and only items
     * that report success are collected.
     */
    private fun runDeleteTask(activity: Activity, selectBean: SelectedVideoBean, isRecentlyDeleted: Boolean) {
        Observable.create { emitter: ObservableEmitter<ArrayList<LocalVideoInfoBean>> ->
            val deleteList = ArrayList<LocalVideoInfoBean>()
            for (bean in selectBean.selectedVideos) {
                if (bean.isExternalStorage) {
                    val isExternalStorage = if (isRecentlyDeleted) {
                        trashManager.delete(activity, bean)
                    } else {
                        trashManager.deleteVideoRecord(activity, bean)
                    }
                    if (isExternalStorage) {
                        deleteList.add(bean)
                    }
                } else {
                    if (delete(activity, bean)) {
                        deleteList.add(bean)
                    }
                }
            }
            // Reports outcome "1" with the number actually deleted. For example, five selected
            // with four succeeding sends "1" and "4"; the cancel path sends "0" with the selected
            // count.
            reporter.getStat(LocalVideoStatistics::class.java)
                .reportDeleteResult("1", (deleteList.size).toString())
            emitter.onNext(deleteList)
            emitter.onComplete()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ArrayList<LocalVideoInfoBean>> {
                override fun onSubscribe(disposable: Disposable) {}
                override fun onNext(t: ArrayList<LocalVideoInfoBean>) {
                    listener?.onDelete(t)
                    loadingDialog?.dismiss()
                    dismissDialogs()
                }

                override fun onError(e: Throwable) {
                    dismissDialogs()
                    YoliLog.error("Exception", "error :$e")
                }

                override fun onComplete() {}
            })
    }
    private fun showDeleteDialog(
        activity: Activity,
        selectBean: SelectedVideoBean,
        deleteDialogContentBean: DeleteDialogContentBean,
        removeCompletely: Boolean
    ) {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            return
        }
        // On confirm, the loading dialog is shown before the task starts, so the isShowing guard
        // above blocks a second dialog while deletion runs. On cancel, the list refreshes and the
        // refusal is reported.
        val dialog = DeleteDialogHelper()
        dialog.show(activity,
            contentBean = deleteDialogContentBean,
            positiveListener = { _, _ ->
                PrefsHelper.setLocalDeleteVideoMessage(false)
                showLoadingDialog(activity, ResourceUtils.getString(R.string.local_video_delete_progress))
                runDeleteTask(activity, selectBean, removeCompletely)
                listener?.onEditModeEnter()
            },
            negativeListener = { _, _ ->
                listener?.onListRefresh()
                reporter.getStat(LocalVideoStatistics::class.java)
                    .reportDeleteResult("0", (selectBean.selectedVideos.size).toString())
            })
        this.deleteDialogHelper = dialog
    }

    /**
     * Each call builds a new rotating dialog and overwrites loadingDialog without dismissing an
     * earlier one.
     */
    private fun showLoadingDialog(activity: Activity, msg: String) {
        val dialog = COUIAlertDialogBuilder(activity, R.style.COUIAlertDialog_Rotating).setTitle(msg).show()
        val window = dialog.window
        if (window != null) {
            val decorView = window.decorView
            if (decorView != null) {
                val viewTreeObserver = decorView.viewTreeObserver
                if (viewTreeObserver != null) {
                    // Starts the progress animation when the dialog's window attaches and pauses
                    // it when the window detaches.
                    viewTreeObserver.addOnWindowAttachListener(createWindowAttachListener(dialog))
                }
            }
        }
        // Only touches outside the dialog are blocked; cancelling by other means is left
        // unchanged.
        dialog.setCanceledOnTouchOutside(false)
        loadingDialog = dialog
    }

    /**
     * Looks up the progress view on every call, so a layout without that view makes both callbacks
     * do nothing.
     */
    class AnimationWindowListener(private val dialog: AlertDialog) : ViewTreeObserver.OnWindowAttachListener {
        override fun onWindowAttached() {
            val animView = dialog.findViewById<EffectiveAnimationView?>(R.id.progress)
            animView?.playAnimation()
        }

        override fun onWindowDetached() {
            val animView = dialog.findViewById<EffectiveAnimationView?>(R.id.progress)
            animView?.pauseAnimation()
        }
    }

    /**
     * The enable button turns on the online video preference, closes the dialog, opens the splash
     * route and finishes the activity. The dialog is not stored in a field, so neither dismiss
     * method closes it.
     */
    fun showConfirmationDialog(activity: Activity) {
        val params = DialogHelper.Params()
        params.setTitleRes(R.string.local_video_server_close_title)
            .setNeutralButtonResWithColor(R.string.video_mine_go_to_turn_on, { dialog, which ->
                PrefsHelper.setOnlineVideo(true)
                dialog.dismiss()
                navigateToSplashAndFinish(activity)
            }, activity.application.resources.getColor(R.color.yoli_color_event_text))
            .setNegativeButtonRes(R.string.cancel) { dialog, which -> dialog.dismiss() }
        params.build().showDialog(activity)
    }

    /**
     * 展示恢复确认弹窗
     */
    fun showRestoreDialog(activity: Activity, selectBean: SelectedVideoBean) {
        // Same loading-dialog guard as the delete flow, so a restore in progress blocks a new
        // confirmation.
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            return
        }
        val params = DialogHelper.Params()
        params.setWindowGravity(Gravity.BOTTOM)
            .setTitle(
                ResourceUtils.getFormattedString(
                    R.string.video_mine_recently_deleted_restore_dialog_title,
                    selectBean.selectedVideos.size
                )
            )
            .setNeutralButton(
                activity.resources.getString(R.string.video_mine_recently_deleted_restore_dialog_restore)
            ) { dialog, which ->
                dialog.dismiss()
                showLoadingDialog(
                    activity,
                    ResourceUtils.getString(R.string.video_mine_recently_deleted_restore_title)
                )
                // Started after the loading dialog is shown, so the guard above already holds
                // while the restore runs.
                restoreVideosAsync(activity, selectBean)
                listener?.onSelectionChanged()
            }
            .setNegativeButtonRes(R.string.cancel) { dialog, which ->
                dialog.dismiss()
                listener?.onEditModeExit()
                // Cleared so a later dismissRestoreDialogs does not touch a dialog that is already
                // closed.
                confirmDialog = null
            }
        // If createAlertDialog returns null, confirmDialog stays null and nothing is shown.
        confirmDialog = params.build()
            .createAlertDialog(activity)
            ?.also { it.show() }
        confirmDialog?.show()
    }

    /**
     * 将结果转换成真实且方便使用的size
     */
    fun formatTotalSize(selectedList: List<LocalVideoInfoBean>): String {
        // Sums the sizes as a Long before formatting. An empty list formats 0, and sizes of 1024
        // and 2048 pass 3072 to FileSizeUtils.format.
        var total = 0L
        for (info in selectedList) {
            total += info.size
        }
        return FileSizeUtils.format(total)
    }

    /**
     * 关闭删除中弹窗
     */
    fun dismissDialogs() {
        // Nulls each field after dismissing it, which lets the isShowing guards pass again;
        // confirmDialog is left untouched here.
        progressDialog?.dismiss()
        progressDialog = null
        deleteDialogHelper?.dismiss()
        deleteDialogHelper = null

        loadingDialog?.dismiss()
        loadingDialog = null
    }

    fun dismissRestoreDialogs() {
        // Runs after both success and failure of restoreVideosAsync.
        confirmDialog?.dismiss()
        confirmDialog = null
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * 拼接选中视频描述文案
     */
    fun buildSelectionText(bean: SelectedVideoBean): String {
        val selectedCount = bean.selectedVideos.size
        // No selection gives the plain prompt string. Otherwise the count fills the format, so 3
        // selected formats with 3.
        return if (selectedCount == 0) {
            ResourceUtils.getString(R.string.yoli_select_files)
        } else {
            ResourceUtils.getFormattedString(
                R.string.video_mine_selected_count, selectedCount
            )
        }
    }

    /**
     * 清除listener持有
     */
    fun clearListener() {
        // Tasks already running still close their dialogs afterwards, but they no longer report
        // results.
        listener = null
    }

    /**
     * 跳转启动页并关闭当前页面
     */
    private fun navigateToSplashAndFinish(activity: Activity) {
        // Navigates with the application context rather than the activity, then finishes the
        // activity.
        JumpHelper.navigateTo(
            "/yoliStartUp/splash", AppContextHolder.getInstance().getContext()
        )
        activity.finish()
    }

    /**
     * isRecentlyDeleted only shapes the tip text; isDefaultServer is the flag that reaches
     * runDeleteTask, via showDeleteDialog's removeCompletely.
     */
    fun deleteSelectedVideos(
        activity: Activity,
        isRecentlyDeleted: Boolean = false,
        selectBean: SelectedVideoBean,
        isDefaultServer: Boolean = false,
    ) {
        if (selectBean.selectedVideos.isEmpty()) return
        // Without storage access, the permission dialog opens only if the activity is still alive;
        // otherwise the call does nothing.
        if (StoragePermissionDialog.hasStorageAccess()) {
            showDeleteDialog(
                activity,
                selectBean,
                DeleteDialogContentBean(
                    SelectTipsHelper.selectionSummary(selectBean),
                    SelectTipsHelper.buildSelectTips(isRecentlyDeleted, selectBean),
                    SelectTipsHelper.selectionTitle(selectBean)
                ),
                isDefaultServer
            )
        } else if (ActivityStateUtils.isAlive(activity)) {
            StoragePermissionDialog.showPermissionDialog(activity, null)
        }
    }

    fun setListener(mListener: LocalVideoActionListener) {
        listener = mListener
    }

    fun releaseResources() {
        // Closes only the storage permission dialog; the dismiss methods close the dialogs held in
        // this class.
        StoragePermissionDialog.dismissPermissionDialog()
    }

    private fun createWindowAttachListener(dialog: AlertDialog): ViewTreeObserver.OnWindowAttachListener {
        return AnimationWindowListener(dialog)
    }

    companion object {
        private const val TAG = "VideoOperatorUtils"
    }
}
