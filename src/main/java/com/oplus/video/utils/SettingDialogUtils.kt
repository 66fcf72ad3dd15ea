/*
 * Dialog and sharing helpers for video settings. One makes a dialog window non-focusable and hides
 * the navigation and status bars; the other opens the system share chooser for a local video's
 * URI. Both do nothing when given a null dialog or bean.
 */
package com.oplus.video.utils

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.WindowManager
import com.oplus.localvideo.bean.LocalVideoInfoBean
import logging.AppLog

/**
 * 视频设置相关的功能类
 */
object SettingDialogUtils {
    const val TAG = "SettingDialogUtils"

    /**
     * 隐藏底边栏
     */
    @JvmStatic
    fun hideSystemUi(dailog: Dialog?) {
        if (dailog != null) {
            val window = dailog.window
            // Keeps the dialog window from taking input focus.
            dailog.window!!.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            // Hides the navigation and status bars; LAYOUT_HIDE_NAVIGATION lays content out as if
            // the navigation bar were absent.
            window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
        }
    }

    /**
     * 显示分享
     */
    fun showShareDialog(context: Context?, bean: LocalVideoInfoBean?) {
        if (bean != null) {
            try {
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(bean.uri))
                shareIntent.type = "video/*"
                val chooser = Intent.createChooser(shareIntent, "分享到")
                // NEW_TASK lets the chooser start even from a non-Activity context. A null context
                // silently skips the launch, and failures are only logged.
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context?.startActivity(chooser)
            } catch (e: Exception) {
                AppLog.error(TAG, "showShareDialog: ${e.message}")
            }
        }
    }
}
