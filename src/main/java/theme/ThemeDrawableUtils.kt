/*
 * Top-level helpers that recolor views: they tint or replace backgrounds and set the end compound
 * drawable, image drawables and text color. Each one returns at once on a null view. Drawables are
 * mutated before tinting, so the change stays on this view's copy rather than on the state shared
 * by drawables loaded from the same resource. The Res variants resolve color resources through
 * ContextCompat and delegate to the ColorInt versions.
 */
package theme

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.log4.YoliLog
import com.heytap.yoli.component.utils.dpToPx
import com.heytap.yoli.component.utils.tintDrawable

fun setViewBackgroundTint(view: View?, @ColorInt color: Int) {
    if (view == null) {
        return
    }
    // A view with no background is left unchanged.
    val bg: Drawable? = view.background
    bg?.mutate()
        ?.let {
            it.setTint(color)
            view.background = it
        }
}

fun setCompoundEndDrawableTint(view: TextView?, @DrawableRes drawableRes: Int, @ColorInt color: Int) {
    if (view == null) {
        return
    }
    // compoundDrawablesRelative always yields start, top, end, bottom; the guard returns early and logs
    // before indices 0, 1 and 3 are read.
    if (view.compoundDrawables.size < 4) {
        YoliLog.warn("ViewDesignThemeRes", "setCompoundEndDrawableTint compoundDrawables.size <4")
        return
    }
    // If the resource cannot be loaded, drawable is null and the end slot is cleared; the start,
    // top and bottom relative slots are kept.
    val drawable: Drawable? = ContextCompat.getDrawable(view.context, drawableRes)?.mutate()
    drawable?.setTint(color)
    view.setCompoundDrawablesRelativeWithIntrinsicBounds(
        view.compoundDrawablesRelative[0],
        view.compoundDrawablesRelative[1],
        drawable,
        view.compoundDrawablesRelative[3]
    )
}

/**
 * 修改 GradientDrawable 的背景颜色
 */
fun changeGradientDrawableBgColor(view: View?, @DrawableRes drawableRes: Int, @ColorInt fillColor: Int,
                                  @ColorInt strokeColor: Int, strokeWidth: Float) {
    if (view == null) {
        return
    }
    // A drawable that is not a GradientDrawable is still set as the background, just without
    // stroke or fill changes. strokeWidth is in dp and truncated to whole pixels; for example,
    // 0.5dp at density 3 gives 1.5 and so 1px.
    val drawable: Drawable? = ContextCompat.getDrawable(view.context, drawableRes)?.mutate()
    drawable?.let {
        if (it is GradientDrawable) {
            it.setStroke(view.dpToPx(strokeWidth).toInt(), strokeColor)
            it.setColor(fillColor)
        } else {
            YoliLog.warn("ViewDesignThemeRes", "changeGradientDrawableBgColor background not GradientDrawable")
        }
        view.background = drawable
    }
}

/**
 * 修改 GradientDrawable 的背景颜色
 */
fun changeGradientDrawableBgColorRes(view: View?, @DrawableRes drawableRes: Int, @ColorRes fillColorRes: Int,
                                  @ColorRes strokeColorRes: Int, strokeWidth: Float) {
    if (view == null) {
        return
    }
    changeGradientDrawableBgColor(
        view, drawableRes, ContextCompat.getColor(view.context, fillColorRes),
        ContextCompat.getColor(view.context, strokeColorRes), strokeWidth
    )
}

fun setImageDrawableWithTint(view: ImageView?, @DrawableRes drawableRes: Int, @ColorInt color: Int) {
    if (view == null) {
        return
    }
    ContextCompat.getDrawable(view.context, drawableRes)?.let {
        YoliLog.warn("ViewDesignThemeRes", "setImageDrawableWithTint tintDrawable")
        view.setImageDrawable(it.mutate().tintDrawable(color))
    }
}

fun setViewBackgroundColorRes(view: View?, @ColorRes colorRes: Int) {
    if (view == null) {
        return
    }
    // Despite taking a color resource, this tints the existing background instead of replacing it,
    // so a view without a background stays unchanged.
    setViewBackgroundTint(view, ContextCompat.getColor(view.context, colorRes))
}

fun setTextColorRes(view: TextView?, @ColorRes colorRes: Int) {
    if (view == null) {
        return
    }
    view.setTextColor(ContextCompat.getColor(view.context, colorRes))
}
