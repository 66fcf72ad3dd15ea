/*
 * Status page that inflates its own layout and drives one inner status view, so each show call
 * overwrites the previous state's picture, message, retry label and retry listener. Each show
 * method except showLoadFailure first applies the light or dark style. They then fill the view
 * from string and drawable resources, or from caller text that falls back to a resource string
 * when empty.
 */
package com.heytap.yoli.playpage.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.annotation.ColorRes
import com.heytap.yoli.component.view.STPageStatusView
import com.heytap.yoli.component.view.STPageStatusView.OnRetryClickListener
import kotlin.jvm.JvmOverloads
import android.view.View
import com.heytap.yoli.R

/**
 * Status page (loading, no content, no network, load failure) shown on the portrait immersed play page.
 */
open class PortraitImmersedEmptyView@JvmOverloads constructor(
    context: Context?,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = -1
) : RelativeLayout(context, attributeSet, defStyleAttr) {

    /**
     * Assigned once in init. If the layout has no view with this id it stays null, every show
     * method does nothing, and hasNoNetwork returns false.
     */
    private var statusView: STPageStatusView? = null

    init {
        // Inflation must come before bindViews, because findViewById only searches the children
        // this call attaches.
        inflate(context,R.layout.pip_empty_view_portrait_immersed,this)
        bindViews()
    }

    /**
     * A null callback still installs a listener, so a retry click then simply does nothing.
     */
    fun showConnectionTimeOut(
        isDarkStyle: Boolean = false,
        onTryBtnClickListener: (() -> Unit)?
    ) {
        statusView?.apply {
            refreshViewStyle(isDarkStyle)
            noNetWork(R.drawable.st_page_status_no_network)
            setMsgText(this.resources.getString(R.string.pip_onNetworkFail))
            setRetryText(this.resources.getString(R.string.pip_retry))
            setOnRetryClickListener(object : OnRetryClickListener {
                override fun onClick(view: View, isRetry: Boolean) {
                    onTryBtnClickListener?.invoke()
                }
            })
        }
    }

    /**
     * Empty title or buttonText is replaced by a resource string, so calling with only the
     * callback uses both defaults.
     */
    fun showNoConnection(
        title: String = "",
        buttonText: String = "",
        isDarkStyle: Boolean = false,
        onTryBtnClickListener: (() -> Unit)
    ) {
        statusView?.apply {
            refreshViewStyle(isDarkStyle)
            noNetWork(R.drawable.st_page_status_no_network)
            setMsgText(title.ifEmpty {
                this.resources.getString(R.string.pip_videocom_baozan_network_error)
            })
            setRetryText(buttonText.ifEmpty {
                this.resources.getString(R.string.pip_videocom_baozan_setting)
            })
            // This replaces whatever retry listener an earlier show call set on the shared status
            // view.
            setOnRetryClickListener(object : OnRetryClickListener {
                override fun onClick(view: View, isRetry: Boolean) {
                    onTryBtnClickListener.invoke()
                }
            })
        }
    }

    fun showLoading(isDarkStyle: Boolean = false) {
        statusView?.apply {
            refreshViewStyle(isDarkStyle)
            loadingMsg()
        }
    }

    fun showNoContent(title: String?, isDarkStyle: Boolean = false) {
        statusView?.apply {
            refreshViewStyle(isDarkStyle)
            noData(R.drawable.st_page_status_no_data)
            // Qualified to run this view's setTitleColor, which applies the default color resource
            // before the message is set.
            this@PortraitImmersedEmptyView.setTitleColor()
            setMsgText(title)
        }
    }

    /**
     * A call like showNoContent(true) resolves here and uses the resource string as the title.
     */
    fun showNoContent(isDarkStyle: Boolean = false) {
        showNoContent(this.resources.getString(R.string.pip_empty_loading),isDarkStyle)
    }

    /**
     * colorId is a color resource id, passed on unchanged; the default is used when no argument is
     * given.
     */
    fun setTitleColor(@ColorRes colorId: Int = R.color.color_cccccc) {
        statusView?.apply {
            setMsgTextColor(colorId)
        }
    }

    private fun bindViews() {
        statusView = findViewById(R.id.st_status_view)
    }

    fun hasNoNetwork(): Boolean {
        return statusView?.hasNoNetStatus() ?: false
    }

    /**
     * No style refresh happens here, so the status view keeps the style from the last call that
     * set one. An empty title falls back to a resource string, and a null listener makes retry
     * clicks do nothing.
     */
    fun showLoadFailure(title: String, listener: RetryCallback?) {
        statusView?.apply {
            loadFailure(R.drawable.st_page_status_load_fail)
            val tips = if (title.isEmpty()) {
                this.resources.getString(R.string.pip_videocom_baozan_footer_failed)
            } else title
            setMsgText(tips)
            setRetryText(this.resources.getString(R.string.pip_retry))
            setOnRetryClickListener(object : OnRetryClickListener {
                override fun onClick(view: View, isRetry: Boolean) {
                    listener?.onRetry()
                }
            })
        }
    }

    /**
     * Invoked once per retry click on the page shown by showLoadFailure.
     */
    interface RetryCallback {
        fun onRetry()
    }
}
