/*
 * Turns a selection of local videos into content Uris off the main thread and hands them to the
 * subclass's shareUris, showing a progress dialog when the work runs long. shareSelected starts
 * extraction on an io thread, and a one-second timer posts MSG_SHOW_PROGRESS if dataReady is still
 * false by then. The Uris come back on the main thread and are stored in uris. MSG_SHARE_READY is
 * then posted to the main-looper handler, which dismisses the dialog and calls shareUris unless
 * the share was cancelled. The io thread, the timer thread and the handler all share the flags
 * sharing, cancelled and dataReady, and each path that ends a share posts a message whose handler
 * resets them.
 */
package com.oplus.localvideo.share

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.ViewTreeObserver
import androidx.appcompat.app.AlertDialog
import com.garberex.appcompat.dialog.COUIAlertDialogBuilder
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.yoli.component.utils.ResourceUtils
import com.oplus.anim.EffectiveAnimationView
import com.oplus.localvideo.bean.SelectedVideoBean
import com.oplus.localvideo.utils.FileUriUtils
import com.oplus.localvideo.utils.FileContentType
import app.log4.YoliLog
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import java.io.File
import java.util.Timer
import java.util.TimerTask
import com.support.appcompat.R

/**
 * Description: share method
 */
abstract class BaseShareManager(private var activity: Activity) {

    companion object {
        const val TAG: String = "BaseShareManager"
        const val VIDEO_MIME_TYPE: String = "video/*"

        /**
         * Used only when extraction took between MIN_TRAVERSE_MS inclusive and MAX_TRAVERSE_MS
         * exclusive; see scheduleShareMessage.
         */
        private const val SHORT_DELAY_MS: Long = 1200L
        private const val MIN_TRAVERSE_MS: Long = 1000L
        private const val MAX_TRAVERSE_MS: Long = 2000L
        /**
         * MSG_SHARE_READY and MSG_SHARE_COMPLETE both equal 1, so handleMessage treats them alike.
         * MSG_EXTRACT_START (0) matches no branch and is reported as unhandled.
         */
        private const val MSG_SHARE_READY: Int = 1
        private const val MSG_EXTRACT_START: Int = 0
        private const val MSG_SHARE_COMPLETE: Int = 1
        private const val MSG_SHOW_PROGRESS: Int = 2
        private const val MSG_TERMINATED: Int = 3
    }

    private var progressDialog: AlertDialog? = null

    /**
     * False from the start of extraction until the handler processes MSG_SHARE_READY or
     * MSG_TERMINATED. The fallback timer reads it to decide whether to show the dialog.
     */
    private var dataReady: Boolean = false

    /**
     * True for the whole share, so shareSelected ignores further calls until the handler clears
     * it.
     */
    private var sharing: Boolean = false

    /**
     * Set by cancelling the dialog or by requestCancel. It is read both inside the extraction loop
     * and when the ready message arrives.
     */
    private var cancelled: Boolean = false

    private var uris = ArrayList<Uri>()

    /**
     * Bound to the main looper, so dialog work and shareUris run on the UI thread whichever thread
     * sends the message.
     */
    private val handler = Handler(Looper.getMainLooper()) { msg ->
        handleMessage(msg)
    }

    private fun handleMessage(msg: Message): Boolean {
        YoliLog.debug(TAG, "share message received ${msg.what}")
        when (msg.what) {
            MSG_SHARE_READY -> {
                val dialog = progressDialog
                if (dialog != null && dialog.isShowing) {
                    dialog.dismiss()
                }
                // A cancel that arrives after extraction finished still suppresses sharing. The
                // flags are reset afterwards either way, so the next shareSelected can run.
                if (!cancelled) {
                    shareUris(uris)
                }
                cancelled = false
                sharing = false
                dataReady = true
            }
            MSG_SHOW_PROGRESS -> {
                showProgressDialog()
            }
            MSG_TERMINATED -> {
                sharing = false
                cancelled = false
                dataReady = true
                YoliLog.warn(TAG, "external factors lead to termination of sharing")
            }
            else -> {
                return false
            }
        }
        return true
    }

    abstract fun shareUris(uris: ArrayList<Uri>)

    private fun scheduleShareMessage(traverseTime: Long) {
        YoliLog.debug(TAG, "Time Required To Traverse: $traverseTime")
        // For example, 1500 ms delays the ready message by 1200 ms, keeping a dialog the
        // one-second timer may just have shown on screen. 500 ms or 2500 ms post it at once.
        if (traverseTime in MIN_TRAVERSE_MS until MAX_TRAVERSE_MS) {
            handler.sendEmptyMessageDelayed(MSG_SHARE_READY, SHORT_DELAY_MS)
        } else {
            handler.sendEmptyMessage(MSG_SHARE_READY)
        }
    }

    private fun showProgressDialog() {
        val builder = COUIAlertDialogBuilder(activity, R.style.COUIAlertDialog_Rotating)
        builder.setTitle(ResourceUtils.getString(2131888047))
        val dialog = builder.show()
        // Starts and pauses the spinner animation as the dialog window attaches and detaches.
        dialog.window?.decorView?.viewTreeObserver?.addOnWindowAttachListener(createAttachListener(dialog))
        dialog.setCanceledOnTouchOutside(false)
        // Cancelling only sets the flag; extraction or the ready handler acts on it later.
        dialog.setOnCancelListener(DialogInterface.OnCancelListener { onDialogCancel(it) })
        progressDialog = dialog
    }

    private fun onDialogCancel(dialog: DialogInterface) {
        cancelled = true
    }

    private fun createAttachListener(dialog: AlertDialog): ViewTreeObserver.OnWindowAttachListener {
        return AttachAnimationListener(dialog)
    }

    private fun extractVideoData(totalTime: Ref.LongRef, selectBean: SelectedVideoBean,
                                 emitter: SingleEmitter<ArrayList<Uri>>) {
        // Measured so the caller can pick the ready-message delay from scheduleShareMessage.
        val start = System.currentTimeMillis()
        dataReady = false
        handler.sendEmptyMessage(MSG_EXTRACT_START)
        val localVideoInfoBeans = ArrayList<Uri>()
        try {
            val getSelectedVideos = selectBean.selectedVideos
            val len = getSelectedVideos.size
            var i = 0
            while (i < len) {
                // Checked before every element, so a cancel stops work early. The emitter is then
                // never called, and MSG_TERMINATED resets the flags instead.
                if (cancelled) {
                    handler.sendEmptyMessage(MSG_TERMINATED)
                    YoliLog.warn(TAG, "terminate data extraction")
                    return
                }
                val videoBean = getSelectedVideos[i]
                // Null entries are skipped, so the result can hold fewer Uris than were selected.
                if (videoBean != null) {
                    val contentUriFrom = FileUriUtils.getFileUri(
                        activity,
                        FileContentType.VIDEO,
                        File(videoBean.localPath)
                    )
                    localVideoInfoBeans.add(contentUriFrom)
                }
                i++
            }
            totalTime.element = System.currentTimeMillis() - start
            emitter.onSuccess(localVideoInfoBeans)
        } catch (e: Throwable) {
            // Elapsed time is recorded on failure too, before the error reaches the subscriber.
            totalTime.element = System.currentTimeMillis() - start
            emitter.onError(e)
            YoliLog.warn(TAG, e.message)
        }
    }

    // Shows the progress dialog if extraction has not finished after one second
    private fun scheduleFallbackTimer() {
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                if (!dataReady) {
                    handler.sendEmptyMessage(MSG_SHOW_PROGRESS)
                }
                timer.cancel()
            }
        }, 1000L)
    }

    @SuppressLint("CheckResult")
    fun shareSelected(selectBean: SelectedVideoBean) {
        // Re-entry guard: a second call while a share is running returns without effect.
        if (sharing) {
            return
        }
        sharing = true

        // Mutable holder written by the io-thread extraction and read in the success callback on
        // the main thread.
        val totalTime = Ref.LongRef()
        val single = Single.create { emitter: SingleEmitter<ArrayList<Uri>> ->
            extractVideoData(totalTime, selectBean, emitter)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // The success callback stores the Uris for shareUris and isSingleUri. On error the dialog
        // is closed and MSG_TERMINATED restores the flags.
        single.subscribe(
            { uris2 ->
                uris = uris2
                scheduleShareMessage(totalTime.element)
            },
            { throwable ->
                dismissProgressDialog()
                handler.sendEmptyMessage(MSG_TERMINATED)
            })
        // Started after subscribing, so it races the extraction. If the data is already ready at
        // one second, no dialog appears.
        scheduleFallbackTimer()
    }

    fun dismissProgressDialog() {
        val dialog = progressDialog
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
        // Cleared even when the dialog was not showing, so a later call does nothing.
        progressDialog = null
    }

    fun createShareIntent(temp: ArrayList<Uri>): Intent {
        val intent: Intent
        // The choice follows the stored uris field, not the size of temp. One stored Uri gives
        // ACTION_SEND with temp[0], while three give ACTION_SEND_MULTIPLE with the whole list.
        if (isSingleUri()) {
            intent = Intent(Intent.ACTION_SEND).apply {
                putExtra(Intent.EXTRA_STREAM, temp[0])
            }
        } else {
            intent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                putParcelableArrayListExtra(Intent.EXTRA_STREAM, temp)
            }
        }
        return intent
    }

    private fun isSingleUri(): Boolean {
        return uris.size == 1
    }

    /**
     * Looks up the progress view by id on each callback, so it works only once the dialog content
     * exists.
     */
    class AttachAnimationListener(private val dialog: AlertDialog) : ViewTreeObserver.OnWindowAttachListener {
        override fun onWindowAttached() {
            val view = dialog.findViewById<EffectiveAnimationView>(R.id.progress)
            view?.playAnimation()
        }

        override fun onWindowDetached() {
            val view = dialog.findViewById<EffectiveAnimationView>(R.id.progress)
            view?.pauseAnimation()
        }
    }

    fun requestCancel() {
        // Ignored when no share is running, so a stale cancel cannot suppress the next share.
        if (sharing) {
            cancelled = true
        }
    }

    private fun checkUrisNonNull(mUri: ArrayList<Uri>, emitter: SingleEmitter<Boolean>) {
        // Stops at the first null entry: removes it, shows a toast and emits false. If no entry is
        // null, it emits true.
        mUri.forEachIndexed { index, uri ->
            if (uri == null) {
                mUri.removeAt(index)
                ToastUtils.showToast(activity, 2131887985, true)
                emitter.onSuccess(false)
                return
            }
        }
        emitter.onSuccess(true)
    }

    /**
     * Nothing is checked until the returned Single is subscribed; the caller picks the schedulers.
     */
    @SuppressLint("CheckResult")
    fun validateUris(mUri: ArrayList<Uri>) = Single.create { emitter: SingleEmitter<Boolean> ->
        checkUrisNonNull(mUri, emitter)
    }
}
