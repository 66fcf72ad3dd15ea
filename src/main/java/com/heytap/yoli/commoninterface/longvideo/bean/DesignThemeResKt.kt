/*
 * Moves theme colors between the skin bean, DesignThemeRes, the ad theme, the item style and the
 * reserve button theme, and tints views. Only convertToDesignThemeRes parses strings; the other
 * converters copy the int colors across. A null input gives a null result or no action.
 */
@file:JvmName("DesignThemeResKt")

package com.heytap.yoli.commoninterface.longvideo.bean

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity

import com.heytap.common.ad.bean.AdDesignThemeRes

import app.log4.YoliLog

import dorrilix.ReserveButtonTheme

import theme.ItemColorStyle

/**
 * Copies the seven colors into an ad theme; the style's viewType is not carried over.
 */
@Suppress("Assignment", "ReturnCount")
fun ItemColorStyle?.convert(): AdDesignThemeRes? = this?.let {
    AdDesignThemeRes(
        backgroundColor = it.backgroundColor,
        color1 = it.color1,
        color2 = it.color2,
        color3 = it.color3,
        color4 = it.color4,
        color5 = it.color5,
        color6 = it.color6,
    )
}

/**
 * Color strings such as #FF0000 parse to 0xFFFF0000. If any one of the seven strings fails to
 * parse, the whole result is null rather than a partial theme.
 */
@Suppress("Assignment", "ReturnCount")
fun convertToDesignThemeRes(bean: SkinDetailBean?): DesignThemeRes? {
    if (bean == null) {
        YoliLog.debug(DesignThemeRes.TAG, "The input skinDetailBean is null!")
        return null
    }
    try {
        return DesignThemeRes(
            Color.parseColor(bean.backGroundColor),
            Color.parseColor(bean.colorOne),
            Color.parseColor(bean.colorTwo),
            Color.parseColor(bean.colorThree),
            Color.parseColor(bean.colorFour),
            Color.parseColor(bean.colorFive),
            Color.parseColor(bean.colorSix)
        )
    } catch (e: Exception) {
        YoliLog.warn(DesignThemeRes.TAG, "Return designThemeRes null!")
    }
    return null
}

@Suppress("Assignment", "ReturnCount")
fun convertToAdDesignThemeRes(res: DesignThemeRes?): AdDesignThemeRes? = res?.let {
    AdDesignThemeRes(
        backgroundColor = it.backgroundColor,
        color1 = it.color1,
        color2 = it.color2,
        color3 = it.color3,
        color4 = it.color4,
        color5 = it.color5,
        color6 = it.color6,
    )
}

/**
 * Passes color4, then color5 twice, as the button theme's three positional arguments.
 */
fun convertToReserveComponentButtonTheme(res: DesignThemeRes?): ReserveButtonTheme? = run {
    res?.let {
        ReserveButtonTheme(
            it.color4,
            it.color5,
            it.color5
        )
    }
}

/**
 * JvmOverloads adds a Java overload without stat, which sets viewType to 0.
 */
@JvmOverloads
@Suppress("Assignment", "ReturnCount")
fun DesignThemeRes?.convertToViewDesignThemeRes(stat: Int = 0): ItemColorStyle? = run {
    this?.let {
        ItemColorStyle(
            backgroundColor = backgroundColor,
            color1 = color1,
            color2 = color2,
            color3 = color3,
            color4 = color4,
            color5 = color5,
            color6 = color6,
            viewType = stat
        )
    }
}

@Suppress("Assignment", "ReturnCount")
fun DesignThemeRes?.convert(): AdDesignThemeRes? = run {
    this?.let {
        AdDesignThemeRes(
            backgroundColor = it.backgroundColor,
            color1 = it.color1,
            color2 = it.color2,
            color3 = it.color3,
            color4 = it.color4,
            color5 = it.color5,
            color6 = it.color6
        )
    }
}

@Suppress("Assignment", "ReturnCount")
fun TextView?.setDrawablesHint(@ColorInt color: Int?) {
    this?.let {
        color?.let {
            // compoundDrawables is the left, top, right, bottom array, and indices 0 to 3 are read
            // below; return@let only exits this inner block.
            val drawables = this.compoundDrawables.size
            if (drawables < 4) {
                YoliLog.info(DesignThemeRes.TAG, "setDrawablesHint count < 4")
                return@let
            }
            // mutate gives each drawable its own state, so the tint does not reach other users of
            // the same resource. Empty slots stay null.
            val drawablesIntArray = mutableListOf<Drawable?>().apply {
                this@setDrawablesHint.compoundDrawables
                    .forEach {
                        this.add(it?.mutate())
                    }
            }
            drawablesIntArray.forEach {
                it?.setTint(color)
            }
            // setCompoundDrawables keeps each drawable's existing bounds instead of resetting them
            // to its intrinsic size.
            this.setCompoundDrawables(
                drawablesIntArray[0],
                drawablesIntArray[1],
                drawablesIntArray[2],
                drawablesIntArray[3]
            )
        }
    }
}

/**
 * Only an AppCompatActivity applies the mode, through its delegate and for that activity alone.
 * Any other or null activity is only logged.
 */
fun setLocalNightMode(activity: Activity?, mode: Int) {
    YoliLog.info(DesignThemeRes.TAG, "setLocalNightMode $mode")
    (activity as? AppCompatActivity)?.apply {
        delegate.setLocalNightMode(mode)
    }
}
