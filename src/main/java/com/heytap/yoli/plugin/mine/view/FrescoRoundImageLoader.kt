/*
 * Supplies carousel slides as DrawableView images that use the same placeholder and failure
 * drawable and stretch with FIT_XY; displayImage then passes the slide data to that view as its
 * URL.
 */
package com.heytap.yoli.plugin.mine.view

import android.content.Context
import android.widget.ImageView
import com.heytap.common.image.widget.DrawableView
import com.youth.banner.loader.ImageLoader

internal class FrescoRoundImageLoader : ImageLoader() {
    override fun createImageView(context: Context?): ImageView {
        val imageView = DrawableView(context)
        imageView.setPlaceholderImage(R.drawable.bt_default_dating_bg)
        imageView.setFailureImage(R.drawable.bt_default_dating_bg)
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        return imageView
    }

    override fun displayImage(context: Context?, url: Any?, imageView: ImageView?) {
        // Expects views built by createImageView and String data; any other view type or data type
        // makes the cast throw.
        val imageDrawView = imageView as DrawableView
        imageDrawView.setImageUrl(url as String)
    }
}
