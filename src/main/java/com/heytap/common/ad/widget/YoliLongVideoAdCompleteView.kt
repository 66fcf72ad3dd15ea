/*
 * Shows the end-of-video ad panel with brand text, an operator button and a skip countdown label.
 * initView inflates the layout, caches the child views and sets the button text to the install
 * string. Callers set the finish listener, call initTimeCountDown to build the timer, then call
 * startCountDown to run it. The timer's finish block hides the label and notifies the listener. A
 * click registered through onOperatorClick cancels the countdown and drops the listener before the
 * caller's block runs.
 */
package com.heytap.common.ad.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.heytap.yoli.component.utils.StViewScaleUtils
import com.heytap.yoli.component.utils.StringFormatUtils
import com.heytap.yoli.component.utils.TimeCountDown
import java.util.concurrent.TimeUnit

/**
 * 视频播放完成时的广告视图
 */
class YoliLongVideoAdCompleteView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Passed as the last TimeCountDown argument in initTimeCountDown.
         */
        const val COUNT_DOWN_TIME_SEC = 5L
    }

    interface CountDownFinishListener {
        fun onCountDownFinish()
    }

    private var tvBrandInfo: TextView? = null

    private var llOperatorBtn: LinearLayout? = null

    private var ivOperatorIcon: ImageView? = null

    private var tvOperator: TextView? = null

    private var tvCountDown: TextView? = null

    private var timeCountDown: TimeCountDown? = null

    /**
     * Cleared by cancelCountDown, so after a cancel it must be set again before the finish block
     * can reach a listener.
     */
    private var countDownFinishListener: CountDownFinishListener? = null

    init {
        initView()
    }

    private fun initView() {
        val completeView = LayoutInflater.from(context).inflate(R.layout.view_long_video_comple, this, true)
        tvBrandInfo = completeView.findViewById(R.id.tv_brand_info)
        llOperatorBtn = completeView.findViewById(R.id.ll_operator_btn)
        ivOperatorIcon = completeView.findViewById(R.id.iv_operator_icon)
        tvOperator = completeView.findViewById(R.id.tv_operator)
        tvCountDown = completeView.findViewById(R.id.tv_count_down)
        tvOperator?.let {
            it.text = context.resources.getText(R.string.ad_install)
        }
        // 设置触摸监听器
        StViewScaleUtils.attachSharedScaleTouchListener(llOperatorBtn, arrayOf(llOperatorBtn, ivOperatorIcon, tvOperator), false)
    }

    fun setBrandInfo(content: String?) {
        tvBrandInfo?.text = content
    }

    /**
     * If initTimeCountDown was never called, this only hides the label and clears the listener.
     */
    fun cancelCountDown() {
        tvCountDown?.visibility = View.GONE
        timeCountDown?.reset(false)
        timeCountDown?.cancel()
        countDownFinishListener = null
    }

    /**
     * Must run before startCountDown; until then timeCountDown is null and startCountDown does
     * nothing.
     */
    fun initTimeCountDown() {
        timeCountDown = TimeCountDown(0L, 1L, TimeUnit.SECONDS, COUNT_DOWN_TIME_SEC).subscribe {
            // Visibility is written only when the label is not already visible.
            if (tvCountDown?.visibility != View.VISIBLE) {
                tvCountDown?.visibility = View.VISIBLE
            }
            // Fills the ad_view_skip string with the timer's current count.
            tvCountDown?.text = StringFormatUtils.formatString(context, R.string.ad_view_skip, count)
        }.finish {
            tvCountDown?.visibility = View.GONE
            countDownFinishListener?.onCountDownFinish()
        }
    }

    fun setCountDownFinishListener(listener: CountDownFinishListener) {
        this.countDownFinishListener = listener
    }

    fun getCountDownText(): TextView? = tvCountDown

    fun startCountDown() {
        timeCountDown?.start(0L)
    }

    fun setOperatorText(text: String?) {
        tvOperator?.text = text
    }

    /**
     * Nothing is registered if llOperatorBtn is null; once registered, a click cancels the
     * countdown first, so the finish listener cannot fire afterwards.
     */
    fun onOperatorClick(block: (View) -> Unit) {
        llOperatorBtn?.let {
            it.setOnClickListener {
                cancelCountDown()
                block(it)
            }
        }
    }
}
