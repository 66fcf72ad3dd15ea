/*
 * Loads a small-video cover into two stacked views: a blurred, darkened copy of the image in a
 * background view, and a sharp copy in a foreground view. fixHeightLoadImage sets both views up
 * and starts the loads. Its request listener calls adjustSdv once the image has decoded, so the
 * foreground keeps the image's aspect ratio at a fixed height.
 */
package com.heytap.yoli.plugin.mine.util

import android.graphics.drawable.Drawable
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.heytap.common.image.transformation.BlurTransformation
import com.heytap.common.image.widget.DrawableView
import com.heytap.common.utils.getPx

object SmallVideoCoverUtil {

    /**
     * ARGB colour with alpha 0xB3 and black RGB, used as a colour filter to darken the blurred
     * background.
     */
    private const val MASK_BG_COLOR = 0xB3000000.toInt()

    fun adjustSdv(view: DrawableView, imageWidth: Int, imageHeight: Int, fixHeight: Float) {
        // A zero or negative height is skipped, which also avoids dividing by zero, and the view
        // keeps its current size.
        if (imageHeight > 0) {
            // The cast assumes the view's parent is a ConstraintLayout; params of any other type
            // throw ClassCastException.
            val lp = view.layoutParams as ConstraintLayout.LayoutParams
            lp.height = fixHeight.getPx()
            // Integer math truncates: a 1080x1920 image at a 300 px height gives 1080*300/1920 =
            // 168 px wide.
            lp.width = imageWidth * lp.height / imageHeight
            view.layoutParams = lp
        }
    }

    fun fixHeightLoadImage(backgroundImg: DrawableView, imageView: DrawableView, url: String?, fixHeight: Float) {
        backgroundImg.setRequestOptions(RequestOptions.bitmapTransform(BlurTransformation(4)))
        backgroundImg.setImageUrl(url)
        backgroundImg.setColorFilter(MASK_BG_COLOR)
        // A null URL still reaches the background, but the foreground keeps whatever options,
        // listener and image it had before.
        if (url == null) {
            return
        }

        val requestOptions = RequestOptions()
        // RGB_565 decodes at 2 bytes per pixel instead of 4 and drops alpha.
        requestOptions.format(DecodeFormat.PREFER_RGB_565)
        imageView.setRequestOptions(requestOptions)
        imageView.setRequestListener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                // Returning false leaves Glide's normal failure handling in place, and the view
                // size stays unchanged.
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                // Size comes from the decoded drawable's intrinsic size, so the view is resized only after
                // the image has loaded.
                adjustSdv(imageView, resource.intrinsicWidth, resource.intrinsicHeight, fixHeight)
                // Returning false lets Glide still put the drawable into the target.
                return false
            }
        })
        // Options and listener are set before this call so that they apply to this request.
        imageView.setImageUrl(url)
    }
}
