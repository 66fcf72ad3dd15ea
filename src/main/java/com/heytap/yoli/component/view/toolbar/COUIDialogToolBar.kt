package com.heytap.yoli.component.view.toolbar

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * The title bar of the bottom panels and dialogs: a centred title, a close button at the start
 * (or a text button in its place, see [setLeftButton]) and an optional text button at the end.
 */
open class COUIDialogToolBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val titleView: TextView = TextView(context).apply {
        gravity = Gravity.CENTER
        maxLines = 1
        setTextSize(TypedValue.COMPLEX_UNIT_SP, TITLE_TEXT_SIZE_SP)
        typeface = Typeface.DEFAULT_BOLD
    }

    private val closeView: ImageView = ImageView(context).apply {
        setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        scaleType = ImageView.ScaleType.CENTER_INSIDE
        contentDescription = context.getString(android.R.string.cancel)
    }

    private val leftView: TextView = createTextButton(context).apply { visibility = View.GONE }

    private val rightView: TextView = createTextButton(context).apply { visibility = View.GONE }

    init {
        val height = dp(BAR_HEIGHT_DP)
        if (minimumHeight < height) {
            minimumHeight = height
        }
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER).apply {
            leftMargin = dp(TITLE_SIDE_MARGIN_DP)
            rightMargin = dp(TITLE_SIDE_MARGIN_DP)
        })
        addView(closeView, LayoutParams(dp(BUTTON_SIZE_DP), dp(BUTTON_SIZE_DP), Gravity.START or Gravity.CENTER_VERTICAL).apply {
            marginStart = dp(SIDE_PADDING_DP)
        })
        addView(leftView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START or Gravity.CENTER_VERTICAL).apply {
            marginStart = dp(SIDE_PADDING_DP)
        })
        addView(rightView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL).apply {
            marginEnd = dp(SIDE_PADDING_DP)
        })
    }

    private fun createTextButton(context: Context) = TextView(context).apply {
        gravity = Gravity.CENTER
        maxLines = 1
        setTextSize(TypedValue.COMPLEX_UNIT_SP, BUTTON_TEXT_SIZE_SP)
        setPadding(dp(BUTTON_PADDING_DP), 0, dp(BUTTON_PADDING_DP), 0)
    }

    private fun dp(value: Int): Int = (value * resources.displayMetrics.density + 0.5f).toInt()

    fun setToolbarTitle(title: CharSequence?) {
        titleView.text = title
    }

    fun setToolbarTitle(@StringRes titleRes: Int) {
        titleView.setText(titleRes)
    }

    fun getToolbarTitle(): CharSequence? = titleView.text

    fun setTitleTextColor(@ColorInt color: Int) {
        titleView.setTextColor(color)
    }

    fun setTitleTextColorRes(@ColorRes colorRes: Int) {
        setTitleTextColor(ContextCompat.getColor(context, colorRes))
    }

    /** The close button at the start; it closes nothing by itself, [listener] does. */
    fun setToolbarCloseListener(listener: View.OnClickListener?) {
        closeView.setOnClickListener(listener)
    }

    fun setCloseBtnColor(@ColorInt color: Int) {
        closeView.imageTintList = ColorStateList.valueOf(color)
    }

    /** The bar's margins in its parent, in dp; negative values pull it over the parent's padding. */
    fun setToolbarMargin(left: Int, top: Int, right: Int, bottom: Int) {
        val params = layoutParams as? MarginLayoutParams ?: return
        params.setMargins(dp(left), dp(top), dp(right), dp(bottom))
        layoutParams = params
    }

    fun setToolbarBackgroundColor(@ColorInt color: Int) {
        setBackgroundColor(color)
    }

    fun setToolbarBackgroundColorRes(@ColorRes colorRes: Int) {
        setToolbarBackgroundColor(ContextCompat.getColor(context, colorRes))
    }

    /** A text button in place of the close button. */
    fun setLeftButton(@StringRes textRes: Int, listener: View.OnClickListener?) {
        leftView.setText(textRes)
        leftView.setOnClickListener(listener)
        leftView.visibility = View.VISIBLE
        closeView.visibility = View.GONE
    }

    fun setRightButton(@StringRes textRes: Int, listener: View.OnClickListener?) {
        rightView.setText(textRes)
        rightView.setOnClickListener(listener)
    }

    fun setRightText(@StringRes textRes: Int, listener: View.OnClickListener?) {
        setRightButton(textRes, listener)
    }

    fun setRightTextColor(@ColorInt color: Int) {
        rightView.setTextColor(color)
    }

    fun setRightVisible(visible: Boolean) {
        rightView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setRightEnabled(enabled: Boolean) {
        rightView.isEnabled = enabled
    }

    private companion object {
        const val BAR_HEIGHT_DP = 56
        const val BUTTON_SIZE_DP = 40
        const val SIDE_PADDING_DP = 12
        const val TITLE_SIDE_MARGIN_DP = 64
        const val BUTTON_PADDING_DP = 8
        const val TITLE_TEXT_SIZE_SP = 17f
        const val BUTTON_TEXT_SIZE_SP = 16f
    }
}
