/*
 * Image view that sets its load options on every `setImageURI` call and then hands the URL to the
 * base loader. The options are a placeholder, a 1000 ms cross-fade, disk caching of source data
 * only, skipping the memory cache, and FIT_XY stretching.
 */
package com.heytap.yoli.shortvideohome.small.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.heytap.common.image.widget.DrawableView
import com.heytap.yoli.shortvideohome.R

class GifDraweeView : DrawableView {

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun setImageURI(url: String?) {
        setPlaceholderImage(R.drawable.small_video_default_bg) //默认图片
        setTransitionOptions(DrawableTransitionOptions.withCrossFade(1000))
        // With Glide's DATA strategy only the original fetched bytes go to disk, not the
        // transformed images.
        setDiskCacheStrategy(DiskCacheStrategy.DATA)
        setSkipMemory(true)
        // FIT_XY fills both dimensions and ignores the image's aspect ratio.
        scaleType = ImageView.ScaleType.FIT_XY
        super.setImageUrl(url)
    }
}
