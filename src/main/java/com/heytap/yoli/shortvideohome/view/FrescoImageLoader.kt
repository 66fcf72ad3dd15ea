/*
 * Provides image views for a banner that load their path as a URL through GifDraweeView.
 */
package com.heytap.yoli.shortvideohome.view

import android.content.Context
import android.widget.ImageView
import com.youth.banner.loader.ImageLoader

class FrescoImageLoader : ImageLoader() {
    /**
     * Both arguments are cast, so only GifDraweeView targets and String paths are accepted.
     */
    override fun displayImage(context: Context?, path: Any?, imageView: ImageView?) {
        (imageView as GifDraweeView).setImageUrl(path as String)
    }

    override fun createImageView(context: Context?): ImageView {
        return GifDraweeView(context)
    }
}
