/*
 * Implements the comment module's image loader on top of Glide. Uri, resource and preload requests
 * go straight to Glide with an optional placeholder. Blurred loads decode to a bitmap and pass
 * through BlurBitmapTarget. Plain URL strings go to ImageManager, with a default star drawable
 * when no placeholder is given.
 */
package com.heytap.yoli.common.comment.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.heytap.common.image.ImageManager
import com.heytap.unified.comment.base.common.imageloader.IImageLoader

class YoliImageLoader : IImageLoader {
    override fun recycleImage(context: Context) {
        // Clears only Glide's memory cache for the application, not a single image.
        Glide.get(context).clearMemory()
    }

    override fun loadImage(
        uri: Uri,
        iv: ImageView,
        placeHolderResId: Int?,
        onLoadListener: IImageLoader.OnLoadListener?
    ) {
        // The request is tied to the ImageView's context, so Glide stops it when that context's
        // lifecycle ends.
        val requestBuilder: RequestBuilder<Drawable?> = Glide.with(iv.context).load(uri)
        placeHolderResId?.let {
            requestBuilder.placeholder(it)
        }
        requestBuilder.into(iv)
    }

    override fun loadImageBlur(
        imgUrl: String,
        iv: ImageView,
        placeHolderResId: Int?,
        radius: Int,
        onLoadListener: IImageLoader.OnLoadListener?
    ) {
        // asBitmap makes Glide hand a Bitmap to the target, which BlurBitmapTarget needs in order
        // to blur it.
        val glideRequest = Glide
            .with(iv.context)
            .asBitmap()
            .load(imgUrl)
        placeHolderResId?.let {
            glideRequest.placeholder(it)
        }
        // The blurred bitmap is set directly on iv by the target, so Glide's own ImageView
        // handling does not run.
        glideRequest.into(BlurBitmapTarget(iv, radius))
    }

    override fun loadImage(
        resid: Int,
        iv: ImageView,
        placeHolderResId: Int?,
        onLoadListener: IImageLoader.OnLoadListener?
    ) {
        val requestBuilder: RequestBuilder<Drawable?> = Glide.with(iv.context).load(resid)
        placeHolderResId?.let {
            requestBuilder.placeholder(it)
        }
        requestBuilder.into(iv)
    }

    override fun loadImage(
        imgUrl: String,
        iv: ImageView,
        placeHolderResId: Int?,
        onLoadListener: IImageLoader.OnLoadListener?
    ) {
        // When placeHolderResId is null, star_item_default is passed for both drawable arguments.
        ImageManager.getInstance().loadImage(
            iv,
            imgUrl,
            placeHolderResId ?: R.drawable.star_item_default,
            placeHolderResId ?: R.drawable.star_item_default
        )
    }

    /**
     * Loads the image at the given width and height into Glide's cache without showing it, so a
     * later load can be served from the cache.
     */
    override fun preloadImage(uri: Uri, width: Int, height: Int, context: Context) {
        Glide.with(context).load(uri).preload(width, height)
    }

    override fun preloadImage(url: String, width: Int, height: Int, context: Context) {
        Glide.with(context).load(url).preload(width, height)
    }
}
