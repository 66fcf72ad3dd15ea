/*
 * Implements IImageLoader on top of Glide. Each load call first checks that the view's context is
 * not a destroyed or finishing Activity, then builds a Glide request with an optional placeholder
 * resource. Plain loads go straight into the ImageView, with a ListenerAdapter forwarding success
 * and failure when a listener is given. Blurred loads decode to a Bitmap and go through
 * BlurTarget, which calls back into blurBitmap. Preloads fill Glide's cache at a given size, and
 * recycleImage clears Glide's memory cache.
 */
package com.heytap.unified.image_loader.glide_impl

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.heytap.unified.comment.base.common.imageloader.IImageLoader

class GlideImageLoader : IImageLoader {

    /**
     * Blurs resource in place: the bitmap is copied into a RenderScript allocation, blurred into a
     * second allocation of the same type, then copied back over the original. A RenderScript
     * context is created and destroyed on every call, so each BlurTarget pass pays that cost. The
     * radius must lie within what ScriptIntrinsicBlur accepts, which BlurTarget keeps by
     * splitting.
     */
    internal fun blurBitmap(context: Context, resource: Bitmap, blurRadius: Int){
        val rs = RenderScript.create(context)
        val input = Allocation.createFromBitmap(rs, resource)
        val output = Allocation.createTyped(rs, input.type)
        val blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        blurScript.setInput(input)
        blurScript.setRadius(blurRadius.toFloat())
        blurScript.forEach(output)
        output.copyTo(resource)
        rs.destroy()
    }

    /**
     * Non-Activity contexts, such as the application context, always count as alive. Glide rejects
     * requests for a destroyed Activity, so callers return early instead.
     */
    private fun isContextAlive(context: Context): Boolean {
        return if (context is Activity) {
            !context.isDestroyed && !context.isFinishing
        } else {
            true
        }
    }

    override fun loadImage(
        uri: Uri,
        view: ImageView,
        placeHolder: Int?,
        listener: IImageLoader.OnLoadListener?
    ) {
        val context = view.context
        if (!isContextAlive(context)) return
        Glide.with(view.context).load(uri).apply {
            // A placeholder is set only when a resource id is given; null leaves the request
            // without one.
            placeHolder?.apply { placeholder(this) }
            attachListener(listener)
        }.into(view)
    }

    override fun loadImageBlur(
        url: String,
        view: ImageView,
        placeHolder: Int?,
        blurRadius: Int,
        listener: IImageLoader.OnLoadListener?
    ) {
        val context = view.context
        if (!isContextAlive(context)) return
        // asBitmap makes the request yield a Bitmap, the resource type that BlurTarget takes.
        val requestBuilder = Glide.with(view.context).asBitmap().load(url).apply {
            placeHolder?.apply {
                placeholder(this)
            }
        }
        requestBuilder.into(BlurTarget(view, blurRadius, this))
    }

    override fun preloadImage(url: String, width: Int, height: Int, context: Context) {
        if (!isContextAlive(context)) return
        // Loads into Glide's caches at width by height without a view, so a later load of the same
        // url at that size can come from cache.
        Glide.with(context).load(url).preload(width, height)
    }

    override fun preloadImage(uri: Uri, width: Int, height: Int, context: Context) {
        if (!isContextAlive(context)) return
        Glide.with(context).load(uri).preload(width, height)
    }

    override fun loadImage(
        url: String,
        view: ImageView,
        placeHolder: Int?,
        listener: IImageLoader.OnLoadListener?
    ) {
        val context = view.context
        if (!isContextAlive(context)) return
        Glide.with(view.context).load(url).apply {
            placeHolder?.apply { placeholder(this) }
            attachListener(listener)
        }.into(view)
    }

    override fun loadImage(
        res: Int,
        view: ImageView,
        placeHolder: Int?,
        listener: IImageLoader.OnLoadListener?
    ) {
        val context = view.context
        if (!isContextAlive(context)) return
        Glide.with(view.context).load(res).apply {
            placeHolder?.apply { placeholder(this) }
            attachListener(listener)
        }.into(view)
    }

    /**
     * Extension so the three Drawable loadImage overloads share one null check; a null listener
     * leaves the request without a listener.
     */
    private fun RequestBuilder<Drawable>.attachListener(listener: IImageLoader.OnLoadListener?) {
        listener?.apply {
            addListener(ListenerAdapter(this))
        }
    }

    override fun recycleImage(context: Context) {
        // Glide requires clearMemory on the main thread. It drops memory-cached resources but
        // leaves the disk cache alone.
        Glide.get(context).clearMemory()
    }

}
