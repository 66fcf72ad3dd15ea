package com.heytap.yoli.ui.activity

import android.view.View
import android.view.animation.Animation
import android.view.animation.Interpolator
import android.view.animation.PathInterpolator
import android.view.animation.Transformation

/**
 * 无位移缩放动画 — 带自定义 pivot 和 interpolator
 *
 * 内容从当前位置原地朝 pivot 缩小消失，无平移。
 *
 * @param view              要应用缩放的目标 View
 * @param pivotX            缩放中心 X 坐标
 * @param pivotY            缩放中心 Y 坐标
 * @param pathInterpolator  插值器，默认使用曲线 (0.3, 0, 0.1, 1)
 */
class ScalePivotAnimation(
    private val view: View,
    private val pivotX: Float,
    private val pivotY: Float,
    private val pathInterpolator: Interpolator = PathInterpolator(0.3f, 0f, 0.1f, 1f)
) : Animation() {

    public override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        // 反向插值：0→1 映射到 1→0，使缩放从 1.0 朝 0 收缩（弹窗关闭时需缩小消失）
        val scale: Float = 1 - pathInterpolator.getInterpolation(interpolatedTime)
        view.scaleX = scale
        view.scaleY = scale
        // 缩放中心设为传入的 pivotX/pivotY
        view.pivotX = pivotX
        view.pivotY = pivotY
    }
}
