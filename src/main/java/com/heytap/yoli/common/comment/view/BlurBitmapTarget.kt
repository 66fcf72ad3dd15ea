/*
 * Receives a bitmap that Glide has loaded, blurs it through BlurBitmapUtil with the given radius,
 * and sets the result on the ImageView. Clearing the load does nothing, so the view keeps whatever
 * image it already shows.
 */
package com.heytap.yoli.common.comment.view

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.heytap.yoli.component.utils.BlurBitmapUtil

class BlurBitmapTarget constructor(private val view:ImageView,private val radius:Int):CustomTarget<Bitmap>(){
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val blurBitmap = BlurBitmapUtil.blurBitmap(view.context, resource, radius)
        view.setImageBitmap(blurBitmap)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // ignore
    }
}
