/*
 * Loads and preloads card images with Glide at one target size chosen for the current device form.
 * getImageSize picks that size from dimension resources, and both public methods pass it to
 * ImageManager with the same format, disk cache strategy and 1-pixel rounded-corner transform.
 * preloadCardImage fetches into the cache without a view, and loadCardImage later draws into an
 * ImageView. Keeping size and options identical in both requests lets the later load reuse Glide's
 * cached result, so any change must be made in both places.
 */
package com.heytap.yoli.utils.perf

import android.content.Context
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.log4.YoliLog
import com.bumptech.glide.Priority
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
import com.heytap.yoli.component.utils.isTabletDevice

/**
 * Description 卡片页图片预加载器
 */
object CardPageImagePreloader {
    private const val TAG = "CardPageImagePreloader"

    /**
     * Returns the card size in pixels from dimension resources, starting from the default max
     * width and height.
     */
    private fun getImageSize(context: Context): PointF {
        var width = context.resources.getDimension(R.dimen.card_detail_max_item_width)
        var height = context.resources.getDimension(R.dimen.card_detail_max_item_height)
        val deviceTablet = isTabletDevice()
        // A tablet in portrait is checked first, so a tablet that is also an unfolded foldable
        // gets the tablet-portrait size; the fold-expanded size applies only when that first check
        // fails.
        if (deviceTablet && ActivityUtils.isPortraitOrientation()) {
            width =
                context.resources.getDimension(R.dimen.card_detail_max_item_width_tablet_portrait)
            height =
                context.resources.getDimension(R.dimen.card_detail_max_item_height_tablet_portrait)
        } else if (isFoldDevice() && !isFolded(context)) {
            width =
                context.resources.getDimension(R.dimen.card_detail_max_item_width_fold_expand)
            height =
                context.resources.getDimension(R.dimen.card_detail_max_item_height_fold_expand)
        }
        // getDimension yields floats; callers truncate them with toInt, so a 359.6px width becomes
        // 359.
        return PointF(width, height)
    }

    /**
     * 加载卡片背景图
     *
     * @param mContext 用于计算图片尺寸的上下文
     * @param targetImageView 背景控件
     * @param imgUrl 原始图片地址
     * @param priority Glide优先级
     * @param listener Glide回调
     */
    fun loadCardImage(
        mContext: Context,
        targetImageView: ImageView,
        imgUrl: String,
        priority: Priority = Priority.NORMAL,
        listener: RequestListener<Drawable>
    ) {
        // The request is bound to the application context rather than the view's activity, so it
        // is not tied to that activity's lifecycle. getImageSize is called twice here, once for
        // each axis. Priority only orders the request in Glide's queue and does not change the
        // cached result the preload produced.
        ImageManager.with(targetImageView.context.applicationContext).load(imgUrl)
            .override(getImageSize(mContext).x.toInt(), getImageSize(mContext).y.toInt())
            .format(DecodeFormat.PREFER_ARGB_8888).diskCacheStrategy(DiskCacheStrategy.ALL)
            .priority(priority).apply(RequestOptions().transform(RoundedCorners(1)))
            .listener(listener).into(targetImageView)
    }

    /**
     * 预加载卡片图片
     * @param imgUrl          图片原始地址
     */
    fun preloadCardImage(
        mContext: Context, imgUrl: String
    ) {
        // The size must match the one loadCardImage computes for the same context, or the
        // preloaded entry will not be reused.
        val tarWidth = getImageSize(mContext).x.toInt()
        val tarHeight = getImageSize(mContext).y.toInt()
        YoliLog.debug(TAG, "preloadCardImage.imgUrl:$imgUrl tarWidth: $tarWidth tarHeight:$tarHeight")
        // submit() with no view decodes at the override size and leaves the result in Glide's
        // caches; the returned future is not kept, so the request cannot be cancelled from here.
        ImageManager.with(mContext.applicationContext).load(imgUrl).override(tarWidth, tarHeight)
            .format(DecodeFormat.PREFER_ARGB_8888).diskCacheStrategy(DiskCacheStrategy.ALL)
            .apply(RequestOptions().transform(RoundedCorners(1)))
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    YoliLog.error(TAG, "preload onLoadFailed: ${e?.localizedMessage}")
                    // Returning false leaves failure handling to Glide's default path.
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
                    // Returning false lets Glide complete the request normally.
                    return false
                }
            }).submit()
    }
}
