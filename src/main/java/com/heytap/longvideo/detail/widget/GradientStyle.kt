package com.heytap.longvideo.detail.widget

import androidx.annotation.ColorInt
import com.heytap.common.utils.getDp
import kotlin.jvm.JvmStatic

/**
 * 一个用于描述 [GradientRoundRectDrawable] 配置的数据类。
 *
 * @property colors     渐变颜色数组
 * @property strokeWidth    边框宽度
 * @property cornerRadius   圆角半径
 */
class GradientStyle private constructor(
    val strokeWidth: Float? = 0f,
    val cornerRadius: Float = 0f,
    @ColorInt vararg val colors: Int
) {

    companion object {
        /**
         * 仅使用圆角
         *
         * @param colors 渐变颜色数组
         * @param cornerRadius 以[dp]为单位的圆角
         */
        @JvmStatic
        fun createRadius(cornerRadius: Float = 0f, @ColorInt vararg colors: Int): GradientStyle {
            // The radius is converted from dp here, and the colors are forwarded with a spread.
            return GradientStyle(cornerRadius = cornerRadius.getDp().toFloat(), colors = *colors)
        }

        /**
         * 仅使用镂空圆角
         *
         * @param borderWidth 以[dp]为单位的边框厚度
         * @param cornerRadius 圆角
         * @param colors 渐变颜色数组
         */
        @JvmStatic
        fun createStroke(borderWidth: Float, cornerRadius: Float, @ColorInt vararg colors: Int): GradientStyle {
            // Only the border width is converted from dp. cornerRadius is passed through
            // unchanged.
            return GradientStyle(borderWidth.getDp().toFloat(), cornerRadius, *colors)
        }
    }
}
