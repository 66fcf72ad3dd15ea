/*
 * Shows a floating bubble for one danmu with report, copy and dismiss actions. It starts fully
 * transparent. showTemporarily fades it in and posts autoHideTask to fade it out after 5000 ms.
 * Each action first calls its listener and then hides the bubble. isShowing blocks repeated show
 * or hide calls, and AlphaAnimatorListener switches visibility at the start of a fade-in or the
 * end of a fade-out.
 */
package com.heytap.yoli.danmu.widget

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import com.heytap.yoli.R

class DanMuReportBubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    
    private var bubbleView: View? = null
    private var contentTextView: TextView? = null
    private var reportTextView: TextView? = null
    private var dismissView: View? = null
    
    private var reportListener: (() -> Unit)? = null
    private var copyListener: ((danMuContent: String?, danMuId: String?) -> Unit)? = null

    /**
     * The full, untruncated text is kept here and passed to the copy listener.
     */
    private var danMuContent: String? = ""

    private var danMuId: String? = null
    
    /**
     * The flag changes as soon as a fade begins, not when it ends.
     */
    private var isShowing = false

    /**
     * A single Runnable instance is used so removeCallbacks can match the one that was posted.
     */
    private val autoHideTask by lazy(LazyThreadSafetyMode.NONE) {
        Runnable {
            hide()
        }
    }
    
    init {
        LayoutInflater.from(context).inflate(R.layout.danmu_report_bubble_view, this, true)
        // 绑定视图
        bindViews()
    }
    
    /**
     * 绑定视图
     */
    private fun bindViews() {
        // The bubble stays invisible until the first fade-in.
        alpha = 0f
        bubbleView = findViewById(R.id.bubble_content)
        contentTextView = findViewById(R.id.danmu_content)
        reportTextView = findViewById<TextView>(R.id.danmu_report).apply {
            setOnClickListener(::onReportClick)
        }
        dismissView = findViewById<View>(R.id.danmu_dismiss).apply {
            setOnClickListener(::onDismissClick)
        }
        findViewById<TextView>(R.id.danmu_copy).setOnClickListener(::onCopyClick)
    }
    
    /**
     * 处理举报点击事件
     */
    private fun onReportClick(view: View?) {
        reportListener?.invoke()
        // The listener runs before the bubble hides.
        hide()
    }
    
    /**
     * 处理复制点击事件
     */
    private fun onCopyClick(view: View?) {
        copyListener?.invoke(danMuContent, danMuId)
        hide()
    }
    
    private fun onDismissClick(view: View?) {
        hide()
    }

    private fun show() {
        if (isShowing) return
        isShowing = true
        // This cancels any pending auto-hide left over from an earlier showing.
        handler.removeCallbacks(autoHideTask)
        animateAlpha(true)
    }

    fun hide() {
        // The handler is null while the view is detached, so hide does nothing then.
        if (!isShowing || handler == null) return
        isShowing = false
        handler.removeCallbacks(autoHideTask)
        animateAlpha(false)
    }
    
    fun showTemporarily() {
        // While the bubble is visible, a repeated call neither restarts nor extends the 5000 ms
        // timer.
        if (isShowing) return
        
        show()
        
        handler.postDelayed(autoHideTask, 5000)
    }
    
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing the task prevents a pending auto-hide from running after detach.
        handler.removeCallbacks(autoHideTask)
    }
    
    private fun animateAlpha(visible: Boolean) {
        // Each call animates alpha toward 0 or 1 over 233 ms and attaches a new listener for that
        // direction.
        animate()
            .alpha(if (visible) 1.0f else 0.0f)
            .setDuration(233L)
            .setInterpolator(
                PathInterpolator(0.4f, 0.0f, 0.2f, 1f)
            ).setListener(AlphaAnimatorListener(visible, this@DanMuReportBubbleView))
            .start()
    }

    /**
     * The value is truncated to whole pixels and applied only when the params support margins;
     * reassigning them triggers a layout.
     */
    fun setBubbleTop(top: Float) {
        bubbleView?.let { bubble ->
            bubble.layoutParams = bubble.layoutParams.apply {
                if (this is ViewGroup.MarginLayoutParams) {
                    topMargin = top.toInt()
                }
            }
        }
    }
    
    fun setDanMuContent(content: String) {
        danMuContent = content
        contentTextView?.run {
            // 截断过长的内容
            text =
                if (content.length > 21) content.substring(0, 20) + "..."
                else content
        }
    }
    
    fun setDanMuCopyListener(listener: ((danMuContent: String?, danMuId: String?) -> Unit)?) {
        copyListener = listener
    }
    
    fun setDanMuId(danMuId: String?) {
        this.danMuId = danMuId
    }
    
    fun setDanMuReportListener(listener: (() -> Unit)?) {
        this.reportListener = listener
    }

    /**
     * Visibility is set to VISIBLE at the start of a fade-in so the fade can be seen. It is set to
     * GONE at the end of a fade-out, so the hidden bubble no longer takes up space or receives
     * touches.
     */
    class AlphaAnimatorListener(
        private val visible: Boolean,
        private val view: DanMuReportBubbleView
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            if (visible) view.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animator) {
            if (!visible) view.visibility = View.GONE
        }

        /**
         * A cancelled fade leaves the visibility as it was.
         */
        override fun onAnimationCancel(animation: Animator) = Unit

        override fun onAnimationRepeat(animation: Animator) = Unit
    }
}
