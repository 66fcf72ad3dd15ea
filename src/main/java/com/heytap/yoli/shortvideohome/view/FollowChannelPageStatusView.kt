/*
 * Wraps an STPageStatusView in a frame that is shown while an error or empty state is displayed
 * and hidden on load success. showStatus remembers the status it displays, and a tap on retry
 * reports that last status to the listener, so the caller knows which case to recover from.
 */
package com.heytap.yoli.shortvideohome.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.heytap.yoli.component.view.STPageStatusView
import com.heytap.yoli.shortvideohome.R

class FollowChannelPageStatusView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Resolved lazily on first use in init, which comes after inflate, so the child view already
     * exists by then.
     */
    private val pageStatus: STPageStatusView by lazy { findViewById<STPageStatusView>(R.id.follow_page_status_view) }
    var listener: OnRetryListener? = null
    /**
     * Null until showStatus is first called, so onRetry can receive null.
     */
    private var status: Int? = null

    init {
        inflate(context, R.layout.short_video_follow_channel_fragment_container, this)
        pageStatus.setOnRetryClickListener(object : STPageStatusView.OnRetryClickListener {
            override fun onClick(view: View, isRetry: Boolean) {
                listener?.onRetry(status)
            }
        })
    }

    fun showLoadSuccess() {
        pageStatus.loadSuccess()
        this.visibility = View.GONE
    }

    // 状态反馈（错误，空白）
    fun showStatus(status: Int) {
        this.status = status
        // A value other than the two constants changes no text and only makes the view visible.
        when (status) {
            STATUS_ERROR -> {
                pageStatus.setRetryText(R.string.user_channel_network_error_toast)
                pageStatus.setSubMsgText(R.string.user_channel_network_error_message)
                pageStatus.loadFailure()
            }
            STATUS_EMPTY -> {
                pageStatus.setRetryText(R.string.user_channel_again_click)
                pageStatus.noData()
                pageStatus.setRetryViewVisibility(true)
            }
        }
        this.visibility = View.VISIBLE
    }

    companion object {
        const val STATUS_ERROR = 0
        const val STATUS_EMPTY = 1
    }

    /**
     * 加载重试
     */
    interface OnRetryListener {
        fun onRetry(status: Int?)
    }
}
