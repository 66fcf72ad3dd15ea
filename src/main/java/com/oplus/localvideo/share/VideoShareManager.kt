/*
 * Shares the Uris produced by BaseShareManager through the system chooser as video content.
 * shareVideo starts the base flow, which eventually calls shareUris. That call checks the list
 * through validateUris on an io thread, and only a true result opens the chooser and reports the
 * share count. The single shareDisposable tracks the pending check so that cancelShare or a newer
 * share can dispose it.
 */
package com.oplus.localvideo.share

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.oplus.localvideo.bean.SelectedVideoBean
import com.oplus.video.LocalVideoStatistics
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.log4.YoliLog

/**
 * Description: Video share method
 */
class VideoShareManager(private val activity: Activity) : BaseShareManager(activity) {

    /**
     * Holds only the latest validation; each new share disposes the previous one first.
     */
    private var shareDisposable: Disposable? = null
    private var videoReporter: LocalVideoStatistics = LocalVideoStatistics()

    private fun launchShareChooser(list: ArrayList<Uri>) {
        try {
            createShareIntent(list).apply {
                type = VIDEO_MIME_TYPE
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(Intent.createChooser(this, activity.resources.getString(
                    2131888007)))
            }
        } catch (e: Exception) {
            YoliLog.warn(TAG, e.message)
        }
        // Reported even when starting the chooser threw, since the catch only logs.
        videoReporter.getStat(LocalVideoStatistics::class.java).reportShareCount("${list.size}")
    }

    private fun startShareValidation(list: ArrayList<Uri>) {
        shareDisposable?.dispose()
        shareDisposable = validateUris(list)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                onValidated(list, it)
            }
    }

    private fun onValidated(temp: ArrayList<Uri>, b: Boolean) {
        if (b) {
            launchShareChooser(temp)
        }
    }

    override fun shareUris(uris: ArrayList<Uri>) {
        startShareValidation(uris)
    }

    fun cancelShare() {
        dismissProgressDialog()
        // An already disposed check needs no further work after the dialog is dismissed.
        if (shareDisposable?.isDisposed == true) {
            return
        }
        shareDisposable?.dispose()
        shareDisposable = null
    }

    fun shareVideo(bean: SelectedVideoBean) {
        shareSelected(bean)
    }
}
