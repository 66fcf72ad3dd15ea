/*
 * Adapts the comment module's OnLoadListener to Glide's RequestListener for Drawable requests,
 * reporting only whether a load succeeded or failed.
 */
package com.heytap.unified.image_loader.glide_impl

import android.graphics.drawable.Drawable

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.heytap.unified.comment.base.common.imageloader.IImageLoader

class ListenerAdapter(
    private val listener: IImageLoader.OnLoadListener
) : RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        listener.onLoadSuccess()
        // Returning false lets Glide go on to set the resource on the target as usual.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        listener.onLoadFailed()
        // Returning false lets Glide still handle the failure on the target itself, such as
        // showing an error drawable.
        return false
    }
}
