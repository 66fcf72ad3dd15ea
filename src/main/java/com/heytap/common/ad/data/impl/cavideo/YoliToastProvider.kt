/*
 * Shows the CA SDK's toasts: a plain one through ToastUtils, or a custom install toast with icon,
 * message and action placed above the main tab bar. A custom toast is dropped while another is
 * showing, and either kind is dropped when context or content is null.
 */
package com.heytap.common.ad.data.impl.cavideo

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View

import app.log4.YoliLog

import com.heytap.common.ad.widget.AbsCustomToast
import com.heytap.common.ad.widget.CommonAppInstallCustomToast
import com.heytap.common.utils.toast.ToastUtils
import com.ixtavio.ca.core.api.params.ToastProvider

class YoliToastProvider : ToastProvider {

    companion object {
        const val TAG = "YoliToastProvider"
    }

    /**
     * 提供toast依赖的主页tab高度
     */
    var mainTabHeight = 0

    override fun showToast(context: Context?, content: String?, duration: Int) {
        YoliLog.debug(TAG, "showToast content = $content ")
        if (context == null || content == null) {
            return
        }
        // The duration argument is not passed on.
        ToastUtils.showToast(context,content,false)
    }

    override fun showToast(
        context: Context?,
        drawable: Drawable?,
        content: String?,
        action: String?,
        listener: View.OnClickListener?
    ) {
        YoliLog.debug(
            TAG,
            "showToast content = $content action = $action" +
                "  mainTabHeight = $mainTabHeight " +
                " drawable = $drawable YoliToastProvider = ${this@YoliToastProvider} "
        )
        if (context == null || content == null) {
            return
        }
        if(AbsCustomToast.isShowing) {
            YoliLog.debug(TAG,"ad custom toast is showing ,so cancel this toast")
            return
        }
        CommonAppInstallCustomToast(context).apply {
            // Offset is the tab height plus 48; e.g. a tab height of 150 gives 198.
            setPosition(mainTabHeight + 48)
            setMessage(content)
            setActionText(action)
            setTextBold()
            setIcon(drawable)
            // The SDK's listener may be null; a click then does nothing here.
            setOnClickListener {
                listener?.onClick(it)
            }
        }.show()
    }
}
