/*
 * Loads the CA SDK's ad images through the app's ImageManager with center-crop options and the
 * SDK's placeholder and error drawables, and clears a view to cancel.
 */
package com.heytap.common.ad.data.impl.cavideo

import android.widget.ImageView

import com.bumptech.glide.request.RequestOptions
import com.heytap.common.image.ImageManager
import com.ixtavio.feed.api.params.ImageLoader

class YoliImageLoader : ImageLoader() {
    var glideRequestOptions: RequestOptions = RequestOptions().centerCrop()
    /**
     * Typed Nothing?, these two fields can only ever hold null.
     */
    var glideTransitionOptions: Nothing? = null
    var glideDiskStrategy: Nothing? = null
    var glideSkipMemory = false


    override fun loadImage(
        imageView: ImageView,
        url: String,
        options: Options?
    ): Boolean {
        ImageManager.getInstance().loadImage(
            imageView,
            url,
            glideRequestOptions,
            glideTransitionOptions,
            glideDiskStrategy,
            glideSkipMemory,
            options?.placeholderDrawable,
            options?.errorDrawable,
            null,
            null
        )
        // Reports success as soon as the load is handed to ImageManager, not when the image
        // arrives.
        return true
    }

    override fun cancelLoad(imageView: ImageView) {
        ImageManager.clearView(imageView)
    }

}
