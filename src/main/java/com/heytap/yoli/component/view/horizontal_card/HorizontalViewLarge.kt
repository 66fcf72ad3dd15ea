/*
 * Builds the larger horizontal card by inflating its own layout into this FrameLayout. Attribute
 * reading and the one-time visibility pass work as in the heavy card. This layout adds a card mask
 * and a card state view that no attribute touches, so their visibility comes from the layout until
 * hideCardOverlays or a caller changes it. Callers reach every child through getters, and the
 * image setters forward to the thumbnail only.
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
import com.heytap.yoli.component.databinding.StLayoutHorizontalViewLargeBinding

class HorizontalViewLarge : FrameLayout {
    /**
     * Set once during construction and never cleared here. Every getter below returns null only if
     * that assignment has not happened.
     */
    private var binding: StLayoutHorizontalViewLargeBinding? = null
    /**
     * Filled only by readAttributes and read once by applyAttributes. Because no setter exists,
     * changing these later has no visible effect.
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
        // The order matters: applyAttributes, reached from inflateLayout, reads the fields that
        // readAttributes fills. Reversed, every view would show its default state.
        readAttributes(attrs)
        inflateLayout()
    }

    private fun readAttributes(attrs: AttributeSet?) {
        // A null AttributeSet, as from the one-argument constructor, leaves every field at its
        // default.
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
        // The result is in pixels. A missing attribute gives 0f, and a missing color gives 0,
        // which is fully transparent.
        innerBorderWidth = typedArray.getDimension(3, 0f)
        innerBorderColor = typedArray.getColor(2, 0)
        typedArray.recycle()
    }

    private fun inflateLayout() {
        // Inflated with no parent and then added as the only child, so the layout root fills this
        // FrameLayout.
        binding = StLayoutHorizontalViewLargeBinding.inflate(LayoutInflater.from(context))
        addView(binding?.root)
        applyAttributes()
    }

    private fun applyAttributes() {
        binding?.dvThumbnail?.visibility = VISIBLE
        binding?.dvThumbnail?.showInnerBorder(innerBorderEnabled)
        binding?.dvThumbnail?.setInnerBorderWidth(innerBorderWidth)
        binding?.dvThumbnail?.setInnerBorderColor(innerBorderColor)
        binding?.dvThumbnailMask?.visibility = if (thumbnailMaskVisible) VISIBLE else GONE
        // A tag shows if its own flag or forceShowTags is true. With videoTagEnabled false and
        // forceShowTags true, tvVideoTag is VISIBLE.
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

    fun getCardMaskView(): DrawableView? {
        return binding?.dvCardMask
    }

    fun getCardStateView(): DrawableView? {
        return binding?.dvCardState
    }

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

    /**
     * Only hides the two overlays. Nothing here shows them again, so callers restore them through
     * getCardMaskView and getCardStateView.
     */
    fun hideCardOverlays() {
        getCardMaskView()?.visibility = GONE
        getCardStateView()?.visibility = GONE
    }

    fun getLayoutBinding(): StLayoutHorizontalViewLargeBinding? {
        return binding
    }

    /**
     * Returns the large layout's own checkbox, which sits under a different binding id from the
     * heavy card's checkbox.
     */
    fun getCheckBox(): COUICheckBox? {
        return binding?.largeCheckBox
    }
}
