package com.heytap.unified.comment.base.common.imageloader

import android.content.Context
import android.net.Uri
import android.widget.ImageView

/**
 * Loads images into the comment views; the app plugs in an implementation (Glide).
 */
interface IImageLoader {

    /** Told whether one load ended in success or failure. */
    interface OnLoadListener {
        fun onLoadSuccess()

        fun onLoadFailed()
    }

    fun loadImage(uri: Uri, view: ImageView, placeHolder: Int? = null, listener: OnLoadListener? = null)

    fun loadImage(url: String, view: ImageView, placeHolder: Int? = null, listener: OnLoadListener? = null)

    fun loadImage(res: Int, view: ImageView, placeHolder: Int? = null, listener: OnLoadListener? = null)

    fun loadImageBlur(url: String, view: ImageView, placeHolder: Int?, blurRadius: Int, listener: OnLoadListener? = null)

    fun preloadImage(url: String, width: Int, height: Int, context: Context)

    fun preloadImage(uri: Uri, width: Int, height: Int, context: Context)

    /** Frees the loader's memory cache. */
    fun recycleImage(context: Context)
}
