/*
 * Shows an update download's progress in a card that the user can swipe sideways to dismiss, and
 * that dismisses itself after five seconds. Touches pass through onInterceptTouchEvent and
 * onTouchEvent into a ViewDragHelper. Its callback tracks the card's offset and, on release,
 * settles the card either back to its start or one full width sideways. computeScroll drives that
 * settling each frame, and when a dismissing settle ends the view hides itself and notifies the
 * callback. The timed path instead calls dismiss, which notifies the callback and slides the card
 * upward. Detaching cancels the pending timer, and reattaching posts it again.
 */
package com.heytap.yoli.appupdate.sauupdate.widget

import com.heytap.yoli.R
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Scroller
import android.widget.TextView
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.customview.widget.ViewDragHelper
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.yoli.component.utils.ResourceUtils

class AppDownloadView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var container: AppDownViewContainer? = null
    private var progressText: TextView? = null
    private var progressBar: ProgressBar? = null
    private var callBack: OnDismissCallback? = null
    /**
     * Set on a release that commits to a swipe dismissal; it stops the timed dismiss and tells the
     * drag callback to hide the view once settling goes idle.
     */
    private var dismissing = false
    private var dragHelper: ViewDragHelper? = null
    private var layoutHeight: Int = 0
    /**
     * True while detached, so onAttachedToWindow knows to re-post the five-second timer that
     * detaching removed.
     */
    private var autoDismissPaused = false
    /**
     * Posted on the background handler; it does nothing if a swipe is already dismissing the card.
     */
    private val autoDismiss = Runnable {
        if (!dismissing) {
            dismiss()
        }
    }

    /**
     * Notified when the download view is dismissed.
     */
    interface OnDismissCallback {
        fun onDismiss()
    }

    /**
     * Built only on first use by scrollBack.
     */
    private val scroller: Lazy<Scroller> = lazy {
        Scroller(context, PathInterpolatorCompat.create(0.24f, 0f, 0.25f, 1f))
    }

    private val maxScrollDuration = 400

    /**
     * Scales the duration by the share of the view height to travel, capped at 400 ms. For
     * example, y = -150 with height 600 gives 400*150/600 = 100. Before layout, when height is 0,
     * it returns the full 400.
     */
    private fun computeScrollDuration(y: Int): Int {
        return if (height <= 0) {
            maxScrollDuration
        } else {
            val duration = maxScrollDuration * Math.abs(y) / height
            if (duration > maxScrollDuration) maxScrollDuration else duration
        }
    }

    init {
        inflate(context, R.layout.app_download_view, this)
        initViews()
        initDragHelper()
    }

    private fun initViews() {
        container = findViewById(R.id.dismiss_container)
        progressText = findViewById(R.id.progress_text)
        progressBar = findViewById(R.id.progress_bar)
        progressText?.text = String.format(ResourceUtils.getString(R.string.upgrade_progress_text), "0%")
        // Starts the five-second auto-dismiss timer as soon as the view is built, before it is
        // attached.
        AppExecutors.getBackgroundHandler()?.postDelayed(autoDismiss, 5000)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (autoDismissPaused) {
            autoDismissPaused = false
            AppExecutors.getBackgroundHandler()?.postDelayed(autoDismiss, 5000)
        }
    }

    override fun onDetachedFromWindow() {
        AppExecutors.getBackgroundHandler()?.removeCallbacks(autoDismiss)
        autoDismissPaused = true
        super.onDetachedFromWindow()
    }

    private fun initDragHelper() {
        dragHelper = ViewDragHelper.create(this, object : ViewDragHelper.Callback() {
            // Where the card sat when captured; offsets and settle targets are measured from here.
            var startLeft: Int = 0
            var startTop: Int = 0
            // Only the dismiss container can be dragged, and its start position is recorded at
            // capture.
            override fun tryCaptureView(child: View, pointerId: Int): Boolean {
                return (child.id == R.id.dismiss_container).also {
                    if (it) {
                        startLeft = child.left
                        startTop = child.top
                    }
                }
            }

            // When a dismissing settle comes to rest, hide the whole view and notify the callback.
            override fun onViewDragStateChanged(state: Int) {
                if (state == ViewDragHelper.STATE_IDLE && dismissing) {
                    visibility = View.GONE
                    callBack?.onDismiss()
                }
            }

            override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
                return left
            }

            // Returns the previous top, so vertical movement is cancelled and the card only moves
            // sideways.
            override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
                return top - dy
            }

            override fun getViewHorizontalDragRange(child: View): Int {
                return container?.measuredWidth ?: 0
            }

            // Reports the card's horizontal offset from its start, taken from the child's left
            // rather than the callback arguments.
            override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
                container?.setOffset(changedView.left - startLeft)
            }

            override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
                val currentLeft = releasedChild.left
                val currentLeftOffset = currentLeft - startLeft
                val backCurrent = currentLeftOffset < 0
                val backVel = xvel < 0f
                // Dismiss only when the fling or drag goes the same way as the offset
                val pointToCenter = if (backCurrent == backVel) {
                    // Any horizontal fling wins; otherwise the drag must exceed DRAG_THRESHOLD px.
                    // For example, offset 250 with xvel 0 makes both flags false, so it dismisses
                    // with pointToCenter false and settles at startLeft + measuredWidth. An offset
                    // of 100 gives null and settles back.
                    when {
                        Math.abs(xvel) > 0 -> {
                            dismissing = true
                            backVel
                        }
                        Math.abs(currentLeft - startLeft) > DRAG_THRESHOLD -> {
                            dismissing = true
                            backCurrent
                        }
                        else -> null
                    }
                } else {
                    null
                }
                // True sends the card a full view width past its start on the chosen side, and
                // false returns it; computeScroll continues the motion.
                if (dismissing) {
                    dragHelper?.settleCapturedViewAt(startLeft + (if (pointToCenter == true) -measuredWidth else measuredWidth), startTop)
                } else {
                    dragHelper?.settleCapturedViewAt(startLeft, startTop)
                }
                invalidate()
            }
        })
    }


    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Lets the drag helper decide interception; without a helper, every event is intercepted.
        return dragHelper?.shouldInterceptTouchEvent(ev) ?: true
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        layoutHeight = height
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper?.processTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            // Claims the gesture only when the down lands inside the container's bounds, so the
            // rest of that gesture reaches the helper here; other downs fall through.
            return event.x > container!!.left && event.x < container!!.right && event.y > container!!.top && event.y < container!!.bottom
        }
        return false
    }

    /**
     * Starts a vertical scroll of the container from its scrollY to layoutHeight, timed by
     * computeScrollDuration.
     */
    private fun scrollBack() {
        container?.let {
            val dy = layoutHeight - it.scrollY
            with(scroller.value) {
                startScroll(0, it.scrollY, 0, dy, computeScrollDuration(dy))
            }
            postInvalidate()
        }
    }

    override fun computeScroll() {
        super.computeScroll()
        // Advances the drag helper's settle by one frame and asks for another frame while the card
        // is still moving.
        when (dragHelper?.continueSettling(true)) {
            true -> invalidate()
            else -> Unit
        }
    }


    @SuppressLint("ObjectAnimatorBinding")
    private fun animateDismiss() {
        // Slides the container 400 px up over ANIMATION_DURATION ms, then hides the whole view.
        val animator = ObjectAnimator.ofFloat(container, "translationY", 0f, -400f)
                .setDuration(ANIMATION_DURATION)
        animator.interpolator = PathInterpolator(0.22f, 0.34f, 0.05f, 1f)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                AppExecutors.runOnMainThread {
                    visibility = View.GONE
                }
            }
        })
        animator.start()
    }

    /**
     * Notifies the callback first and then starts the upward slide; unlike a swipe, it does not
     * set dismissing.
     */
    fun dismiss() {
        AppExecutors.runOnMainThread {
            callBack?.onDismiss()
            animateDismiss()
        }
    }

    fun updateProgress(progress: Float) {
        // The raw float is shown as text, so 42.5 gives "42.5%", while the bar receives the
        // truncated 42.
        progressText?.text = String.format(ResourceUtils.getString(R.string.upgrade_progress_text), "${progress}%")
        progressBar?.progress = progress.toInt()
    }

    fun setCallBack(callBack: OnDismissCallback?) {
        this.callBack = callBack
    }

    companion object {
        const val DEFAULT_OFFSET = 0
        /**
         * Minimum horizontal offset, in px, that dismisses on release without a fling.
         */
        const val DRAG_THRESHOLD = 200
        const val ANIMATION_DURATION = 350L
    }

}
