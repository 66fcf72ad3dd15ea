package theme

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import theme.changeGradientDrawableBgColor as gradientBgColor
import theme.setCompoundEndDrawableTint as compoundEndDrawableTint
import theme.setImageDrawableWithTint as imageDrawableWithTint
import theme.setTextColorRes as textColorRes

/** The tint helpers of ThemeDrawableUtils.kt, for callers that name them through the object. */
object ThemeDrawableUtils {
    @JvmStatic
    fun setCompoundEndDrawableTint(view: TextView?, @DrawableRes drawableRes: Int, @ColorInt color: Int) =
        compoundEndDrawableTint(view, drawableRes, color)

    @JvmStatic
    fun changeGradientDrawableBgColor(
        view: View?, @DrawableRes drawableRes: Int, @ColorInt fillColor: Int,
        @ColorInt strokeColor: Int, strokeWidth: Float
    ) = gradientBgColor(view, drawableRes, fillColor, strokeColor, strokeWidth)

    @JvmStatic
    fun setImageDrawableWithTint(view: ImageView?, @DrawableRes drawableRes: Int, @ColorInt color: Int) =
        imageDrawableWithTint(view, drawableRes, color)

    @JvmStatic
    fun setTextColorRes(view: TextView?, @ColorRes colorRes: Int) = textColorRes(view, colorRes)
}
