/*
 * Builds a horizontal card by inflating one fixed layout into this FrameLayout and handing its
 * thumbnail, tags, progress bar and checkbox to callers. Construction reads XML attributes into
 * private fields, then inflates and applies them once. readAttributes must therefore run before
 * inflateLayout. After that the fields are never read again, so callers change the card only
 * through the returned child views or the thumbnail image setters.
 */
package com.heytap.yoli.component.view.horizontal_card

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import com.garberex.appcompat.checkbox.COUICheckBox
import com.garberex.appcompat.progressbar.COUIHorizontalProgressBar
import com.heytap.common.image.widget.DrawableView
import com.heytap.yoli.R
import com.heytap.yoli.component.databinding.StLayoutHorizontalViewHeavyBinding

class HorizontalViewHeavy : FrameLayout {
    /**
     * Assigned once, in inflateLayout during construction, and nothing here clears it. The
     * nullable getters and setters rely on that single assignment.
     */
    private var binding: StLayoutHorizontalViewHeavyBinding? = null
    /**
     * These flags are written only by readAttributes and read only by applyAttributes. Without
     * attributes they keep these defaults, which leaves the mask, tags and progress bar gone.
     */
    private var vipTagEnabled = false
    private var videoTagEnabled = false
    private var videoDescribeEnabled = false
    private var forceShowTags = false
    private var thumbnailMaskVisible = false
    private var progressVisible = false
    private var innerBorderEnabled = false
    private var innerBorderWidth: Float = 0f
    private var innerBorderColor: Int = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : this(context, attrs, defStyle, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int)
        : super(context, attrs, defStyle, defStyleRes) {
        readAttributes(attrs)
        inflateLayout()
    }

    private fun readAttributes(attrs: AttributeSet?) {
        // Views built from code pass null, so every field keeps its default and the thumbnail
        // shows with no inner border.
        if (attrs == null) return
        // Raw indices into R.styleable.STHorizontalCardView
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.STHorizontalCardView)
        vipTagEnabled = typedArray.getBoolean(8, false)
        videoTagEnabled = typedArray.getBoolean(7, false)
        videoDescribeEnabled = typedArray.getBoolean(1, false)
        forceShowTags = typedArray.getBoolean(0, false)
        thumbnailMaskVisible = typedArray.getBoolean(5, false)
        progressVisible = typedArray.getBoolean(6, false)
        innerBorderEnabled = typedArray.getBoolean(4, false)
        // getDimension returns pixels already scaled by display metrics, so a value of 2dp at
        // density 3 gives 6f.
        innerBorderWidth = typedArray.getDimension(3, 0f)
        innerBorderColor = typedArray.getColor(2, 0)
        // Must follow the last read, since the TypedArray is handed back for reuse.
        typedArray.recycle()
    }

    private fun inflateLayout() {
        // Inflated without a parent and then attached through addView, so this view wraps the
        // layout root.
        binding = StLayoutHorizontalViewHeavyBinding.inflate(LayoutInflater.from(context))
        addView(binding?.root)
        applyAttributes()
    }

    private fun applyAttributes() {
        binding?.dvThumbnail?.visibility = VISIBLE
        binding?.dvThumbnail?.showInnerBorder(innerBorderEnabled)
        binding?.dvThumbnail?.setInnerBorderWidth(innerBorderWidth)
        binding?.dvThumbnail?.setInnerBorderColor(innerBorderColor)
        binding?.dvThumbnailMask?.visibility = if (thumbnailMaskVisible) VISIBLE else GONE
        // forceShowTags overrides each per-tag flag: with vipTagEnabled false and forceShowTags
        // true the VIP tag is still VISIBLE. The mask and progress bar ignore forceShowTags.
        binding?.dvVipTag?.visibility = if (vipTagEnabled || forceShowTags) VISIBLE else GONE
        binding?.tvVideoTag?.visibility = if (videoTagEnabled || forceShowTags) VISIBLE else GONE
        binding?.tvVideoDescribe?.visibility = if (videoDescribeEnabled || forceShowTags) VISIBLE else GONE
        binding?.progress?.visibility = if (progressVisible) VISIBLE else GONE
    }

    fun getThumbnailImageView(): DrawableView? {
        return binding?.dvThumbnail
    }

    fun getThumbnailBottomMask(): DrawableView? {
        return binding?.dvThumbnailMask
    }

    /**
     * The image setters all target only the thumbnail, and they do nothing while binding is null.
     */
    fun setImageResource(resId: Int) {
        binding?.dvThumbnail?.setImageResource(resId)
    }

    fun setImageDrawable(drawable: Drawable?) {
        binding?.dvThumbnail?.setImageDrawable(drawable)
    }

    fun setImageUrl(url: String?) {
        binding?.dvThumbnail?.setImageUrl(url)
    }

    fun getVipTagView(): DrawableView? {
        return binding?.dvVipTag
    }

    fun getVideoTagView(): TextView? {
        return binding?.tvVideoTag
    }

    fun getVideoDescribeView(): TextView? {
        return binding?.tvVideoDescribe
    }

    fun getProgressBar(): COUIHorizontalProgressBar? {
        return binding?.progress
    }

    fun getCheckBox(): COUICheckBox? {
        return binding?.heavyCheckBox
    }

    fun getLayoutBinding(): StLayoutHorizontalViewHeavyBinding? {
        return binding
    }
}
