package com.heytap.yoli.common.comment.view

import android.content.Context
import android.view.View
import android.widget.Toast
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.unified.comment.base.common.utils.IToast

/**
 * The comment kit's toasts, shown through the app's own toast utility.
 */
class YoliCommentToast : IToast {
    override fun showToast(context: Context, text: String, duration: Int, view: View?) {
        ToastUtils.showToast(context, text, duration != Toast.LENGTH_LONG)
    }
}
