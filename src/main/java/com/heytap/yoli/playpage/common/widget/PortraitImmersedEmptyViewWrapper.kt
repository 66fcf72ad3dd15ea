/*
 * Status page that also toggles a separate content view, mapping a status string to one visibility
 * state and one parent show call. setContentView should be called before showStatus. Until then
 * only this view's own visibility changes.
 */
package com.heytap.yoli.playpage.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.StringDef
import com.heytap.common.utils.toast.ToastUtils
import kotlin.jvm.JvmOverloads
import network.NetworkSettingsNavigator
import com.heytap.yoli.R

/**
 * Status page that switches between itself and the content view according to a display status.
 */
class PortraitImmersedEmptyViewWrapper@JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = -1
) : PortraitImmersedEmptyView(context, attributeSet, defStyleAttr) {

    /**
     * Status values handled by showStatus; any other string matches no branch and leaves both
     * views unchanged.
     */
    companion object {
        const val NORMAL = "normal"
        const val LOADING = "loading"
        const val NO_DATA = "no_data"
        const val ERROR_NO_NET = "error_no_net"
        const val ERROR_TIMEOUT = "error_timeout"
        const val NET_RECOVERY = "net_recovery"

    }
    @StringDef(NORMAL, LOADING, NO_DATA, ERROR_NO_NET, ERROR_TIMEOUT, NET_RECOVERY)
    @Retention(AnnotationRetention.SOURCE)
    annotation class DisplayStatus

    private var contentView:View? = null

    /**
     * INVISIBLE rather than GONE keeps both views taking up layout space while hidden.
     */
    private fun setSelfIsVisible(visible:Boolean) {
        this.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        contentView?.visibility = if (visible) View.INVISIBLE else View.VISIBLE
    }

    @JvmOverloads
    fun showStatus(displayStatus:String,isDark:Boolean,retryFunction: (() -> Unit)? = null) {
        when (displayStatus) {
            NORMAL -> {
                setSelfIsVisible(false)
            }
            ERROR_NO_NET -> {
                setSelfIsVisible(true)
                // Here retry opens the system network settings instead of calling the caller's
                // retry function.
                showNoConnection(isDarkStyle = isDark,onTryBtnClickListener = {
                    NetworkSettingsNavigator.openNetworkSettings(this.context)
                })
            }
            LOADING -> {
                setSelfIsVisible(true)
                showLoading(isDark)
            }
            NO_DATA -> {
                setSelfIsVisible(true)
                showNoContent(isDark)
            }
            ERROR_TIMEOUT -> {
                setSelfIsVisible(true)
                showConnectionTimeOut(isDark,retryFunction)
                // The timeout state also shows a short toast with the same network-failure text as
                // the page.
                ToastUtils.showToast(
                    context,
                    this.resources.getString(
                        R.string.pip_onNetworkFail),
                    false)
            }
            // Shows the same page as the timeout state, but without the toast.
            NET_RECOVERY -> {
                setSelfIsVisible(true)
                showConnectionTimeOut(isDark,retryFunction)
            }
        }
    }

    /**
     * Only stores the reference; visibility is not touched until the next showStatus call.
     */
    fun setContentView(contentView: View) {
        this.contentView = contentView
    }
}
