/*
 * A FrameLayout that wraps an inflated reserve-button layout; updateState sets its padding, text
 * size, icon, colours and background from the checked flag, the light-theme flag and the style
 * attribute. updateState stores its arguments so that setDesignThemeData can replay them with a
 * new theme. When a theme is set and shouldApplyBtnTheme is true, the theme's colours override the
 * default styling. setLightTheme only stores the flag, which takes effect at the next updateState
 * call.
 */
package com.heytap.yoli.component.view.button

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.heytap.common.utils.dp
import com.heytap.yoli.R
import com.heytap.yoli.component.databinding.StButtonReserveViewBinding
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.isDarkMode
import com.heytap.yoli.component.utils.setRoundedBackground
import dorrilix.ReserveButtonTheme

class ReserveComponentButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Read by updateState and updateBackground, so changing it restyles nothing by itself.
     */
    private var lightTheme: Boolean = true

    // 0: large, 1: extra small; stays -1 when no attributes are given
    private var style: Int = -1

    /**
     * When false, updateState ignores designTheme entirely.
     */
    var shouldApplyBtnTheme: Boolean = true

    private var designTheme: ReserveButtonTheme? = null

    private var binding: StButtonReserveViewBinding? = null
    /**
     * Null until the first updateState call; setDesignThemeData replays only when this is set.
     */
    private var status: CacheButtonStatus? = null

    init {
        initAttrs(context, attrs)
        inflateLayout()
    }

    @SuppressLint("Recycle", "CustomViewStyleable")
    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.STReserveComponentButton)
            // If attributes are given but this one is absent, style becomes 0. It stays -1 only
            // when the view is built without an AttributeSet.
            style = array.getInt(0, 0)
            array.recycle()
        }
    }

    private fun inflateLayout() {
        // The layout is inflated without a parent, so addView supplies the FrameLayout's default
        // layout params to the root.
        binding = StButtonReserveViewBinding.inflate(LayoutInflater.from(context))
        addView(binding?.root)
    }

    private fun StButtonReserveViewBinding.updateBackground() {
        // The light flag takes priority over system dark mode; the dark selector is used only when
        // lightTheme is false and the context reports dark mode.
        val backgroundRes = when {
            lightTheme -> R.drawable.bg_item_reserve_button_selector_light
            context.isDarkMode() -> R.drawable.bg_item_reserve_button_selector_dark
            else -> R.drawable.bg_item_reserve_button_selector
        }
        buttonRoot.setBackgroundResource(backgroundRes)
    }

    fun updateState(
        isFeature: Boolean,
        text: String,
        checked: Boolean
    ) {
        status = CacheButtonStatus(isFeature, text, checked)
        binding?.run {
            buttonTitle.text = text
            // Any style other than 0 or 1, such as -1, skips padding and text size and keeps the
            // earlier values. Unchecked padding is uneven (left smaller) because the icon is then
            // shown.
            if (style == 0) {
                if (checked) {
                    buttonRoot.setPadding(10.dp, 4.dp, 10.dp, 4.dp)
                } else {
                    buttonRoot.setPadding(6.dp, 4.dp, 8.dp, 4.dp)
                }
                buttonTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12F)
            } else if (style == 1) {
                if (checked) {
                    buttonRoot.setPadding(12.dp, 6.dp, 12.dp, 6.dp)
                } else {
                    buttonRoot.setPadding(9.dp, 6.dp, 11.dp, 6.dp)
                }
                buttonTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14F)
            }
            updateBackground()
            // The checked state hides the icon, so only the title colour changes here.
            if (checked) {
                buttonImage.visibility = View.GONE
                // text colors of the checked state
                buttonTitle.setTextColor(
                    ResourceUtils.getColor(if (lightTheme) 2131102613 else 2131103412)
                )
            } else {
                val tintColor =
                    if (lightTheme) R.color.reserve_text_color_gray_l else R.color.reserve_text_color_gray_d
                buttonImage.apply {
                    if (isFeature) {
                        setImageResource(R.drawable.icon_new_info_reserve)
                    } else {
                        setImageResource(R.drawable.icon_notification_reserve)
                    }
                    setColorFilter(ContextCompat.getColor(context, tintColor))
                    visibility = View.VISIBLE
                }
                buttonTitle.setTextColor(
                    ResourceUtils.getColor(tintColor)
                )
            }
        }
        // The theme runs after the default styling, so its colours win. Icon tint is applied only
        // while the icon is visible, which means in the unchecked state.
        if (shouldApplyBtnTheme) {
            designTheme?.let {
                binding?.let { b ->
                    if (b.buttonImage.isVisible) {
                        b.buttonImage.setColorFilter(it.iconFilterColorInt)
                    }
                    b.buttonTitle.setTextColor(it.textColorInt)
                    b.buttonRoot.setRoundedBackground(it.backgroundColorInt, 14F)
                }
            }
        }
    }

    @JvmOverloads
    fun setBoldTitleWithListener(title: String, res: Int, listener: OnClickListener? = null) {
        binding?.run {
            buttonTitle.text = title
            buttonTitle.setTextColor(ContextCompat.getColor(buttonTitle.context, R.color.dark_font_color))
            buttonTitle.typeface = Typeface.DEFAULT_BOLD
            buttonImage.isVisible = false
            buttonRoot.setPadding(10.dp, 4.dp, 10.dp, 4.dp)
            root.setBackgroundResource(res)
            root.setOnClickListener(listener)
        }
    }

    @JvmOverloads
    fun setBoldTitle(title: String, res: Int) {
        // Passes no listener, which clears any click listener already set on the root.
        setBoldTitleWithListener(title, res)
    }

    /**
     * Returns this for chaining; colours change only at the next updateState call.
     */
    fun setLightTheme(isLight: Boolean): ReserveComponentButton {
        this.lightTheme = isLight
        return this
    }

    /**
     * binding is assigned during construction, so these return null only if inflation never
     * completed.
     */
    fun getButtonTitle(): TextView? = binding?.buttonTitle
    fun getButtonImage(): ImageView? = binding?.buttonImage

    /**
     * Passing null removes the theme override on replay, because updateState first reapplies the
     * default styling.
     */
    fun setDesignThemeData(designTheme: ReserveButtonTheme?) {
        this.designTheme = designTheme
        status?.let {
            updateState(it.isFeature, it.text, it.isChecked)
        }
    }

    /**
     * A snapshot of the most recent updateState arguments, used to replay them.
     */
    data class CacheButtonStatus(
        val isFeature: Boolean,
        val text: String,
        val isChecked: Boolean
    )
}
