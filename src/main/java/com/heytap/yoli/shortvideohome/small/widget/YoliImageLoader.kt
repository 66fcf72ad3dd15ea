/*
 * Banner page loader that creates one GifDraweeView per page and loads a URL string into it. Each
 * view fills its container and gets scale touch listeners. On special-shaped devices it is also
 * clipped to a rounded outline. Display is skipped for a null or empty URL or a missing view.
 */
package com.heytap.yoli.shortvideohome.small.widget

import android.content.Context
import android.view.ViewGroup
import cardbackground.RoundOutlineProvider
import com.heytap.common.utils.getPx
import com.heytap.yoli.component.utils.StViewScaleUtils
import com.heytap.yoli.component.utils.isSpecialShapedDevice
import com.heytap.yoli.component.view.yolibanner.YoliBannerViewLoader

class YoliImageLoader : YoliBannerViewLoader<String, GifDraweeView> {
    override fun createView(context: Context, container: ViewGroup?, position: Int): GifDraweeView {
        return GifDraweeView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            if (isSpecialShapedDevice()) {
                // The 16 is converted to pixels by `getPx`; clipping only takes effect because
                // clipToOutline is enabled next.
                outlineProvider = RoundOutlineProvider(16.0f.getPx())
                clipToOutline = true
            }
            StViewScaleUtils.attachScaleTouchListeners(this)
        }
    }

    override fun displayView(
        vieww: GifDraweeView?,
        url: String?,
        position: Int
    ) {
        // When the URL is null or empty, or the view is null, nothing is loaded and the view keeps
        // whatever it already showed.
        if (!url.isNullOrEmpty() && vieww != null) {
            vieww.setImageURI(url)
        }
    }
}
