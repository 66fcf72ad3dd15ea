/*
 * A DrawableView whose setImageURI sets a placeholder, a failure image, a disk cache strategy and
 * FIT_XY scaling on every call, and then loads the given path.
 */
package com.heytap.yoli.plugin.mine.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.heytap.common.image.widget.DrawableView

class GifDraweeView : DrawableView {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun setImageURI(imagePath: String?) {
        setPlaceholderImage(R.drawable.bt_default_dating_bg)
        setFailureImage(R.drawable.bt_default_dating_bg)
        // Glide's DATA strategy caches the original source bytes rather than the decoded or
        // transformed result.
        setDiskCacheStrategy(DiskCacheStrategy.DATA)
        scaleType = ImageView.ScaleType.FIT_XY
        super.setImageUrl(imagePath)
    }
}
