/*
 * Image view whose setImageURI applies one fixed set of display options before loading a URL.
 */
package com.heytap.yoli.shortvideohome.view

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

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Sets a banner placeholder, a 1000 ms cross-fade, disk caching of the source data only (Glide
     * DATA), no memory cache and FIT_XY stretching, and passes the URL after all of them.
     */
    fun setImageURI(uri: String?) {
        super.setPlaceholderImage(R.drawable.yoli_maintab_shape_banner_bg)
        super.setTransitionOptions(DrawableTransitionOptions.withCrossFade(1000))
        super.setDiskCacheStrategy(DiskCacheStrategy.DATA)
        super.setSkipMemory(true)
        super.setScaleType(ImageView.ScaleType.FIT_XY)
        super.setImageUrl(uri)
    }

}
