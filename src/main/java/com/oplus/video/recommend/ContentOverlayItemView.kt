package com.oplus.video.recommend

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.heytap.common.image.widget.DrawableView
import com.oplus.localvideo.bean.SysAdapterItemInfo
import ui.image.ImageLoader2

/**
 * One recommend row of the play-end list when the ad end is shown: the item's cover with its
 * title laid over the bottom. The adapter hands it the whole row and releases it on recycle.
 */
class ContentOverlayItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val coverView = DrawableView(context)
    private val titleView = TextView(context)

    init {
        addView(coverView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        titleView.maxLines = 1
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }

    fun setData(info: SysAdapterItemInfo?) {
        val recommendInfo = info?.recommendInfo
        titleView.text = recommendInfo?.title
        ImageLoader2.loadUrl(coverView, recommendInfo?.imgUrl)
    }

    fun release() {
        coverView.setImageDrawable(null)
        titleView.text = null
    }
}
