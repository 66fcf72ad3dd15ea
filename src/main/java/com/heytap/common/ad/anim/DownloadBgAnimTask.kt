/*
 * Animates a download button's background from a start colour to an end colour over 350 ms. On
 * each frame it recolours one GradientDrawable and hands it to the button. run starts the
 * animation again from the start colour, and reset cancels it and applies the start colour at
 * once. The button is held weakly, so once it is collected each frame is skipped while the
 * animator still runs to its end.
 */
package com.heytap.common.ad.anim

import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.view.animation.Interpolator
import androidx.core.view.animation.PathInterpolatorCompat
import com.heytap.common.ad.R
import com.heytap.common.ad.market.view.BrowserInstallProgressCustom
import com.heytap.yoli.component.utils.ResourceUtils
import java.lang.ref.WeakReference

internal class DownloadBgAnimTask(btnDownload: BrowserInstallProgressCustom) : IDownloadAnimTask {
    private val gray: Int = ResourceUtils.getColor(R.color.browser_video_ad_download_bg_start)
    private val red: Int = ResourceUtils.getColor(R.color.browser_video_ad_download_bg_end)

    /**
     * The same drawable instance is recoloured in place and passed on every frame rather than a
     * new one per frame.
     */
    private val gradientDrawable = ResourceUtils.getDrawableById(R.drawable.feed_info_stream_ad_download_bg) as GradientDrawable

    private var bgAnimator: ValueAnimator? = null

    /**
     * Control points (0.2, 0) and (0.3, 1) make the colour change quickly at first and then ease
     * into the end colour.
     */
    private val mInterpolator: Interpolator = PathInterpolatorCompat.create(0.2f, 0f, 0.3f, 1f)

    /**
     * Held weakly so that a pending or running animation does not keep the button alive.
     */
    private val wr = WeakReference(btnDownload)

    private fun updateBg(color: Int) {
        val btnDownload: BrowserInstallProgressCustom? = wr.get()
        if (btnDownload != null) {
            gradientDrawable.setColor(color)
            btnDownload.updateInstallDownloadBg(gradientDrawable)
        }
    }

    override fun run() {
        // Each run cancels the previous animator before creating a new one.
        bgAnimator?.cancel()
        bgAnimator = ValueAnimator.ofArgb(gray, red).apply {
            addUpdateListener {
                // ofArgb produces interpolated ARGB Ints, so this cast holds for every frame.
                updateBg(it.animatedValue as Int)
            }
            interpolator = mInterpolator
            duration = 350L
            start()
        }
    }

    /**
     * Stops a running animator and sets the start colour directly.
     */
    override fun reset() {
        // Cancelling first stops later frames from overwriting the start colour set next.
        bgAnimator?.cancel()
        updateBg(gray)
    }
}
