/*
 * Preloads and restores full-width page images with Glide, sized from the app screen width and an
 * aspect ratio chosen by fold state. preloadNextPageImage fetches an image into the cache without
 * a view. loadPrePagePreparedImage later loads the same URL into an ImageView using the same size,
 * format, disk cache strategy and 1-pixel rounded-corner transform, so it can reuse the cached
 * result. Both methods recompute the size from the activity, so a fold or unfold between the two
 * calls changes the size and prevents that reuse.
 */
package com.heytap.yoli.utils.perf

import android.app.Activity
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.log4.YoliLog
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.heytap.common.image.ImageManager
import com.heytap.yoli.component.utils.ActivityUtils
import com.heytap.yoli.component.utils.isFoldDevice
import com.heytap.yoli.component.utils.isFolded

object NextPageImagePreloader {
    private const val TAG = "NextPageImagePreloader"
    /**
     * Width-to-height ratio; height is screen width divided by it, so values below 1 give images
     * taller than wide.
     */
    const val IMAGE_RATIO = 0.712f
    const val IMAGE_RATIO_LARGE = 2f

    /**
     * Worked example: a folded screen 1080px wide gives 1080 / 0.712 ≈ 1516.85, truncated to 1516;
     * an unfolded screen 2200px wide gives 2200 / 2 = 1100.
     */
    private fun getImageSize(activity: Activity): Point {
        // Unfolded foldables use the wider ratio
        val ratio = if (isFoldDevice() &&
            !isFolded(
                activity
            )
        ) {
            IMAGE_RATIO_LARGE
        } else {
            IMAGE_RATIO
        }

        val width = ActivityUtils.getAppScreenWidth(activity)
        // The width is read a second time here rather than reusing width; the Int-by-Float
        // division is truncated by toInt.
        val height: Int = (ActivityUtils.getAppScreenWidth(activity) / ratio).toInt()

        return Point(width, height)
    }

    /**
     * 恢复下一个页面传递过来的预加载图
     *
     * @param targetImageView 目标控件
     */
    fun loadPrePagePreparedImage(
        mContext: Activity, targetImageView: ImageView, imgUrl: String
    ) {
        // Loads into the view with the options preloadNextPageImage uses, so an image preloaded
        // under the same fold state comes from cache.
        ImageManager.with(
            targetImageView.context.applicationContext
        ).load(imgUrl).override(getImageSize(mContext).x, getImageSize(mContext).y)
            .format(DecodeFormat.PREFER_ARGB_8888).diskCacheStrategy(DiskCacheStrategy.ALL)
            .apply(RequestOptions().transform(RoundedCorners(1)))
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    YoliLog.error(TAG, "preload1 onLoadFailed ${e?.localizedMessage}")
                    // Returning false keeps Glide's default failure handling for the view target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    YoliLog.error(
                        TAG,
                        "preload1 onResourceReady.imgUrl:$imgUrl dataSource:$dataSource"
                    )
                    // Returning false lets Glide set the drawable on targetImageView itself.
                    return false
                }
            }).into(targetImageView)
    }


    /**
     * 预加载下一页图片
     * @param imgUrl          图片原始地址
     */
    fun preloadNextPageImage(
        mContext: Activity,
        imgUrl: String
    ) {
        // Computed once per axis and logged, then passed unchanged to override, so the logged size
        // is the requested size.
        val tarWidth = getImageSize(mContext).x
        val tarHeight = getImageSize(mContext).y
        YoliLog.debug(TAG, "preloadNextPageImage.imgUrl:$imgUrl tarWidth: $tarWidth tarHeight:$tarHeight")

        // Uses the application context so the fetch is not bound to the calling activity's
        // lifecycle; submit() only fills the caches and keeps no view.
        ImageManager.with(mContext.applicationContext).load(imgUrl)
            .override(tarWidth, tarHeight).format(DecodeFormat.PREFER_ARGB_8888)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .apply(RequestOptions().transform(RoundedCorners(1))).listener(object :
                RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    YoliLog.error(TAG, "preload onLoadFailed: ${e?.localizedMessage}")
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    YoliLog.error(
                        TAG,
                        "preload onResourceReady.imgUrl:$imgUrl dataSource:$dataSource"
                    )
                    // Returning false leaves the request to finish normally.
                    return false
                }
            }).submit()
    }
}
