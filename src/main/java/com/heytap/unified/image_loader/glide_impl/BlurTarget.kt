/*
 * Shows a Glide-loaded bitmap in an ImageView after blurring it in place through
 * GlideImageLoader.blurBitmap, splitting the requested radius into several passes.
 */
package com.heytap.unified.image_loader.glide_impl

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class BlurTarget(private val view: ImageView, private val blurRadius: Int, private val loader: GlideImageLoader)
    :CustomTarget<Bitmap>() {
    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap>?
    ) {
        val context = view.context
        var temp = blurRadius
        // Blur in passes of at most 25
        while (temp > 0){
            // ScriptIntrinsicBlur accepts radii only up to 25, so a radius of 60 runs as 25, 25
            // then 10, and a radius of zero or below skips blurring and shows the bitmap
            // unchanged.
            if (temp > 25){
                loader.blurBitmap(context,resource,25)
                temp -= 25
            }else{
                loader.blurBitmap(context,resource,temp)
                temp = 0
            }
        }
        // Each pass writes back into resource, so the view receives the blur of all passes
        // together.
        view.setImageBitmap(resource)
    }
    /**
     * The view holds the bitmap, so it is released here by showing the placeholder.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        view.setImageDrawable(placeholder)
    }
}
