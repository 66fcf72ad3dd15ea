/*
 * Builds a smaller card section whose code touches a thumbnail, bottom mask, description and
 * progress bar. The constructor reads flags and border settings from XML attributes, inflates the
 * binding, adds its root as a child and applies the flags once. Callers change content afterwards
 * through the nullable getters or the setImage methods, which forward to the thumbnail.
 */
package com.heytap.yoli.component.view.horizontal_card

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.garberex.appcompat.progressbar.COUIHorizontalProgressBar
import com.heytap.common.image.widget.DrawableView
import com.heytap.yoli.R
import com.heytap.yoli.component.databinding.StLayoutHorizontalViewSmallBinding

class HorizontalViewSmall @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attr, defStyleAttr, defStyleRes) {

    /**
     * Assigned in inflate during construction, and every accessor reaches it through safe calls.
     */
    private var layoutBinding: StLayoutHorizontalViewSmallBinding? = null

    private var showVipTag: Boolean = false

    private var showVideoTag: Boolean = false

    private var showVideoDescribe:Boolean = false

    /**
     * In this view showAllTags affects only the description, which shows when either this or
     * showVideoDescribe is true.
     */
    private var showAllTags = false

    private var showThumbnailMask = false

    private var showProgress = false

    private var innerBorderVisible = false

    private var innerBorderWidth = 0f

    private var innerBorderColor = 0

    /**
     * loadAttrs must run first, because applyViewState reads the flags it sets.
     */
    init {
        loadAttrs(attr)
        inflate()
    }

    private fun loadAttrs(attributeSet: AttributeSet?) {
        // With no AttributeSet, all flags stay false and the border width and color stay 0, so
        // only the thumbnail is visible.
        attributeSet?.let {
            val typedArray =
                context.obtainStyledAttributes(attributeSet, R.styleable.STHorizontalCardView)
            // Each value is read by its position in the styleable array, and a missing attribute
            // falls back to the default given here.
            showVipTag = typedArray.getBoolean(8, false)
            showVideoTag =
                typedArray.getBoolean(7, false)
            showVideoDescribe =
                typedArray.getBoolean(1, false)
            showAllTags = typedArray.getBoolean(0, false)
            showThumbnailMask = typedArray.getBoolean(5,false)
            showProgress = typedArray.getBoolean(6,false)

            innerBorderVisible = typedArray.getBoolean(4,false)
            innerBorderWidth = typedArray.getDimension(3,0f)
            innerBorderColor = typedArray.getColor(2,0)
            // Recycled once every value has been copied into a field, so the array is not read
            // after this point.
            typedArray.recycle()
        }
    }

    private fun inflate() {
        val layoutInflater = LayoutInflater.from(context)
        layoutBinding = StLayoutHorizontalViewSmallBinding.inflate(layoutInflater)
        addView(layoutBinding?.root)

        applyViewState()
    }

    private fun applyViewState() {
        layoutBinding?.let {
            it.dvThumbnail.visibility = View.VISIBLE
            it.dvThumbnail.showInnerBorder(innerBorderVisible)
            it.dvThumbnail.setInnerBorderWidth(innerBorderWidth)
            it.dvThumbnail.setInnerBorderColor(innerBorderColor)

            // The mask and progress bar each follow a single flag, with no showAllTags override.
            it.dvThumbnailMask.visibility = if(showThumbnailMask) View.VISIBLE else View.GONE

            // For example, showVideoDescribe false with showAllTags true gives VISIBLE, and only
            // both false gives GONE.
            it.tvVideoDescribe.visibility =
                if (!showVideoDescribe && !showAllTags) View.GONE else View.VISIBLE

            it.progress.visibility = if(showProgress) View.VISIBLE else View.GONE
        }
    }

    /**
     * 图片
     */
    fun getThumbnailImageView(): DrawableView? {
        return layoutBinding?.dvThumbnail
    }

    /**
     * 图片底部蒙版
     */
    fun getThumbnailBottomMask(): DrawableView? {
        return layoutBinding?.dvThumbnailMask
    }

    /**
     * 视频描述
     */
    fun getVideoDescribeView(): TextView? {
        return layoutBinding?.tvVideoDescribe
    }

    /**
     * 进度条
     */
    fun getProgressBar(): COUIHorizontalProgressBar? {
        return layoutBinding?.progress
    }

    fun getLayoutBinding():StLayoutHorizontalViewSmallBinding?{
        return layoutBinding
    }

    /**
     * The image setters do nothing if the binding is null.
     */
    fun setImageDrawable(drawable: Drawable?) {
        layoutBinding?.dvThumbnail?.setImageDrawable(drawable)
    }

    fun setImageResource(resId: Int) {
        layoutBinding?.dvThumbnail?.setImageResource(resId)
    }

    fun setImageUrl(url: String?) {
        layoutBinding?.dvThumbnail?.setImageUrl(url)
    }
}
