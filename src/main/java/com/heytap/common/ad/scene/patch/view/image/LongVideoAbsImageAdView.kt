/*
 * Shows a patch ad as a single image and runs a one-second countdown before reporting the ad as
 * finished. showInternal picks the ad's first non-blank image URL and loads it through the request
 * listener. On success the spinner hides, the countdown starts and onImageResourceReady is called.
 * On failure, completion is reported at once. Ticks run on a main-thread Handler: pause stops
 * them, resume restarts them and detaching cancels them. Subclasses set the length through
 * getTotalTime.
 */
package com.heytap.common.ad.scene.patch.view.image

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.log4.YoliLog
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.heytap.common.ad.scene.patch.view.video.LongVideoAbsAldaNorView
import com.heytap.common.image.widget.DrawableView
import com.heytap.yoli.component.view.near_circle_progress.YoliCircleProgressBar

/**
 * 长视频前贴片以及中插图片广告控制
 */
abstract class LongVideoAbsImageAdView : LongVideoAbsAldaNorView {
    private lateinit var imageAdView: DrawableView
    private lateinit var adLoading: YoliCircleProgressBar
    private var adCurrentTime = 0
    private var pauseAds = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, defStyleAttr: Int) : super(context, defStyleAttr)

    /**
     * Both callbacks return false, so Glide carries on with its normal target handling after them.
     */
    private val mRequestListener = object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            YoliLog.error(TAG, "mRequestListener onLoadFailed false")
            // A failed load never starts the countdown; the ad is reported finished straight away.
            mActionListener?.onAdPlayerComplete(this@LongVideoAbsImageAdView)
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            YoliLog.debug(TAG, "mRequestListener onResourceReady")
            showLoading(false)
            // Delay 0 runs the first tick at once, so the full total shows as remaining right
            // after the image appears.
            scheduleCountDown(0)
            onImageResourceReady()
            return false
        }

    }
    /**
     * One shared Runnable instance lets removeCallbacks cancel exactly the pending tick.
     */
    private val mCountDownTask = Runnable {
        executeCountDown()
    }

    /**
     * Bound to the main looper so each tick may update views directly.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    private fun executeCountDown() {
        // A tick that finds the view detached posts no successor, so the countdown ends there.
        if (!isAttachedToWindow) {
            return
        }
        // With a total of 10, ticks show 10 down to 1 remaining for elapsed 0 to 9000 ms. The
        // eleventh tick, about 10 s after the first, finds 10 >= 10 and completes.
        if (adCurrentTime >= getTotalTime()) {
            reset()
            mActionListener?.onAdPlayerComplete(this)
        } else {
            pauseAds = false
            refreshCountDownUI(getTotalTime() - adCurrentTime, adCurrentTime * 1000L)
            adCurrentTime++
            scheduleCountDown(1000)
        }
    }

    private fun scheduleCountDown(duration: Long) {
        if (isAttachedToWindow) {
            // Removing first keeps at most one tick pending, so a resume and a tick already posted
            // cannot run the countdown twice as fast.
            mHandler.removeCallbacks(mCountDownTask)
            mHandler.postDelayed(mCountDownTask, duration)
        }
    }

    /**
     * The image ad reuses the video ad layout: the player view is hidden and the spinner shows
     * until the image loads.
     */
    override fun initView() {
        super.initView()
        mPlayerView.visibility = View.GONE
        findViewById<FrameLayout>(R.id.mp_marker_bar).visibility = View.VISIBLE
        imageAdView = findViewById(R.id.dv_big_image_ad_view)
        imageAdView.setOnClickListener(this)
        adLoading = findViewById(R.id.image_ad_loading)
        adLoading.visibility = GONE
        showLoading(true)
        handleConfig()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the listener stops a late image callback from starting a countdown or reporting
        // completion after detach.
        mHandler.removeCallbacks(mCountDownTask)
        imageAdView.setRequestListener(null)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // adCurrentTime has already advanced past the last shown tick, so resuming shows the next
        // value immediately rather than waiting out the rest of the second.
        pauseAds = true
        mHandler.removeCallbacks(mCountDownTask)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (pauseAds) {
            pauseAds = false
            scheduleCountDown(0)
        }
    }


    /**
     * Returns false when there is no ad or no usable image URL. The image is only requested when
     * the context is an Activity.
     */
    override fun showInternal(showLoading: Boolean): Boolean {
        val aldaNor = getAd() ?: return false
        // Blank matUrl entries are skipped; if every entry is blank, the result is null.
        val imgUrl = (aldaNor.picUrls.firstOrNull {
            it.matUrl.isNotBlank()
        })?.matUrl
        if (imgUrl.isNullOrBlank()) {
            YoliLog.warn(TAG, "there is no patch ad image url")
            return false
        }
        val context = context
        if (context is Activity) {
            YoliLog.debug(TAG, "showInternal loadImage imageUrl = $imgUrl")
            imageAdView.setRequestListener(mRequestListener)
            imageAdView.loadImage(context as Activity?, imgUrl)
        }
        return true
    }

    open fun onImageResourceReady() {
    }

    fun showLoading(toShow: Boolean) {
        if (toShow) {
            adLoading.visibility = VISIBLE
        } else {
            adLoading.visibility = GONE
        }
    }

    companion object {
        /**
         * Fallback length in seconds, since each countdown tick lasts one second.
         */
        const val DEFAULT_DISPLAY_TIME = 10
    }

    /**
     * Number of one-second ticks before the ad completes.
     */
    abstract fun getTotalTime(): Int

}
