/*
 * Wraps an inflated three-text layout (left, middle, right) in a FrameLayout and lets its texts be
 * set from XML attributes or at runtime. Construction reads the attributes into fields, inflates
 * the binding, then pushes the stored texts into the views. The public setters write through the
 * binding and do nothing while it is null.
 */
package com.heytap.yoli.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.heytap.yoli.R
import com.heytap.yoli.component.databinding.StLayoutAutoWrapTextViewBinding

class AutoWrapTextViewWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    private var leftText: String? = null
    private var midText: String? = null
    private var rightText: String? = null
    private var binding: StLayoutAutoWrapTextViewBinding? = null

    /**
     * Order matters: attributes must be read before applyTexts, and applyTexts needs the binding,
     * so inflation sits between them.
     */
    init {
        readAttributes(attrs)
        inflateLayout()
        applyTexts()
    }

    private fun applyTexts() {
        setWrapLeftText(leftText)
        setWrapMidText(midText)
        setWrapRightText(rightText)
    }

    fun getRootBinding(): StLayoutAutoWrapTextViewBinding? {
        return binding
    }

    private fun readAttributes(attrs: AttributeSet?) {
        // With no attributes all three texts stay null, and applyTexts then sets null text on each
        // view.
        if (attrs == null) {
            return
        }
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutoWrapTextViewWrapper)
        leftText = typedArray.getString(R.styleable.AutoWrapTextViewWrapper_st_auto_wrap_left_text)
        // Only the middle text falls back to an empty string when the attribute is missing; left
        // and right stay null.
        midText = typedArray.getString(R.styleable.AutoWrapTextViewWrapper_st_auto_wrap_mid_text) ?: ""
        rightText = typedArray.getString(R.styleable.AutoWrapTextViewWrapper_st_auto_wrap_right_text)
        typedArray.recycle()
    }

    private fun inflateLayout() {
        // Inflated without a parent, so the layout root's XML layout params are not applied and
        // addView gives it this FrameLayout's default params instead.
        binding = StLayoutAutoWrapTextViewBinding.inflate(LayoutInflater.from(context))
        addView(binding?.root)
    }

    fun getRightTextView(): TextView? {
        return binding?.autoWrapRight
    }

    fun setWrapLeftText(charSequence: CharSequence?) {
        binding?.autoWrapLeft?.text = charSequence
    }

    fun setWrapMidText(charSequence: CharSequence?) {
        binding?.autoWrapMid?.text = charSequence
    }

    fun setWrapRightText(charSequence: CharSequence?) {
        binding?.autoWrapRight?.text = charSequence
    }
}
