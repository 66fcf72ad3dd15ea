/*
 * Builds a card section from an inflated view binding. The constructor reads display flags and
 * thumbnail border settings from XML attributes, inflates the binding, adds its root as a child
 * and applies the flags once, which sets each child's visibility and the thumbnail's inner border.
 * Callers then reach the child views through nullable getters and load the thumbnail through the
 * setImage methods. The flags are read only at construction, so later visibility changes must be
 * made on the returned views.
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
import com.heytap.yoli.component.databinding.StLayoutHorizontalViewMiddleBinding

class HorizontalViewMiddle @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attr, defStyleAttr, defStyleRes) {

    /**
     * Set once in inflate during construction. Getters and setters use safe calls on it, so they
     * return null or do nothing only if inflation never completed.
     */
    private var layoutBinding: StLayoutHorizontalViewMiddleBinding? = null

    private var showVipTag: Boolean = false

    private var showVideoTag: Boolean = false

    private var showVideoDescribe:Boolean = false

    /**
     * When true, this makes the VIP tag, video tag and video description visible regardless of
     * their own flags.
     */
    private var showAllTags = false

    private var showThumbnailMask = false

    private var showProgress = false

    private var innerBorderVisible = false

    private var innerBorderWidth = 0f

    private var innerBorderColor = 0

    /**
     * Attributes must load before inflate, because applyViewState reads the fields that loadAttrs
     * fills.
     */
    init {
        loadAttrs(attr)
        inflate()
    }

    private fun loadAttrs(attributeSet: AttributeSet?) {
        // Without an AttributeSet, as when the view is built from code, every flag stays false and
        // the border stays 0. In that case only the thumbnail is shown.
        attributeSet?.let {
            val typedArray =
                context.obtainStyledAttributes(attributeSet, R.styleable.STHorizontalCardView)
            // Values are read by position in the styleable array, and a missing attribute yields
            // the default given here.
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
            typedArray.recycle()
        }
    }

    private fun inflate() {
        val layoutInflater = LayoutInflater.from(context)
        layoutBinding = StLayoutHorizontalViewMiddleBinding.inflate(layoutInflater)
        addView(layoutBinding?.root)

        applyViewState()
    }

    private fun applyViewState() {
        layoutBinding?.let {
            it.dvThumbnail.visibility = View.VISIBLE
            it.dvThumbnail.showInnerBorder(innerBorderVisible)
            it.dvThumbnail.setInnerBorderWidth(innerBorderWidth)
            it.dvThumbnail.setInnerBorderColor(innerBorderColor)

            it.dvThumbnailMask.visibility = if(showThumbnailMask) View.VISIBLE else View.GONE

            // Each tag shows if either its own flag or showAllTags is true. For example,
            // showVipTag false with showAllTags true gives VISIBLE, and only both false gives
            // GONE.
            it.dvVipTag.visibility = if (!showVipTag && !showAllTags) View.GONE else View.VISIBLE
            it.tvVideoTag.visibility =
                if (!showVideoTag && !showAllTags) View.GONE else View.VISIBLE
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
     * VIP标签
     */
    fun getVipTagView(): DrawableView? {
        return layoutBinding?.dvVipTag
    }

    /**
     * 标签
     */
    fun getVideoTagView(): TextView? {
        return layoutBinding?.tvVideoTag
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

    fun getLayoutBinding():StLayoutHorizontalViewMiddleBinding?{
        return layoutBinding
    }

    /**
     * Forwards to the thumbnail and does nothing if the binding is null.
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
