package com.heytap.mid_kit.common.view

import android.content.Context
import android.util.AttributeSet
import com.heytap.common.image.widget.DrawableView

/**
 * The picture view of a bottom tab: loads a static or animated (GIF) picture from its URL through
 * DrawableView's image loading.
 */
open class GifDraweeSelfAdapterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : DrawableView(context, attrs, defStyleAttr) {

    fun setImageURI(url: String?) {
        setImageUrl(url)
    }
}
