/*
 * Color helpers that put an alpha value onto an RGB color, parse a color string with a fallback,
 * and set a three-stop left-to-right gradient as a view background. No state is kept apart from
 * the log tag used when parsing fails.
 */
package com.heytap.yoli.component.utils

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import app.AppContextHolder
import app.log4.YoliLog
import com.heytap.yoli.component.R

object ColorUtil {
    private val TAG: String = ColorUtil::class.java.simpleName

    /**
     * 在指定颜色上添加透明度
     *
     * @param originalColor 原始颜色
     * @param alpha         添加的透明度 [0, 1]
     *                      1:完全不透明，0:完全透明
     * @return              颜色值带透明度
     */
    @JvmStatic
    fun withAlpha(originalColor: Int, alpha: Float = 1f): Int {
        // The float is truncated, so alpha 0.5 gives 127, and the original color's own alpha byte
        // is dropped by the shifts below.
        val alphaColor = (alpha * 255).toInt()
        val red = (originalColor shr 16) and 0xff
        val green = (originalColor shr 8) and 0xff
        val blue = originalColor and 0xff
        return Color.argb(alphaColor, red, green, blue)
    }

    /**
     * 根据给定的透明度和颜色获取新的颜色
     * 目前仅支持ARGB格式
     *
     * @param opacity       不透明度
     * @param color         不带不透明度的颜色
     */
    fun withOpacity(opacity: Float, color: Int): Int {
        // Out-of-range opacity is clamped, e.g. 1.2 gives 306, which becomes 255.
        val alpha = Math.min(255, Math.max(0, (opacity * 255).toInt()))
        // The mask clears the color's top byte, so adding the shifted alpha cannot carry into the
        // RGB bits.
        return (alpha shl 24) + (color and 0x00ffffff)
    }

    @JvmOverloads
    fun parseColorOrDefault(value: String?, defColor: Int = AppContextHolder.getInstance().getAppContext().getResources().getColor(R.color.cj_color_black)): Int {
        try {
            // Null or empty input skips parsing, and a malformed string is logged in the catch;
            // both cases return defColor.
            if (!TextUtils.isEmpty(value)) {
                return Color.parseColor(value)
            }
        } catch (e: Exception) {
            YoliLog.error(TAG, "parseColor", e)
        }
        return defColor
    }

    /**
     * 设置水平渐变背景
     */
    fun setGradientBackground(view: View, startColor: Int, centerColor: Int, endColor: Int) {
        // GradientDrawable spreads the three colors evenly from left to right.
        val colors = intArrayOf(startColor, centerColor, endColor)
        val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
        view.background = gradientDrawable
    }
}
