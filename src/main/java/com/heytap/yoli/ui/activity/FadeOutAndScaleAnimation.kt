/*
 * Animates a view closing by shrinking it from 1.0x to 0.9x while fading it from opaque to
 * transparent. It writes scale and alpha straight onto the view on every frame and leaves the
 * Transformation untouched.
 */
package com.heytap.yoli.ui.activity

import android.view.View
import android.view.animation.Animation
import android.view.animation.Interpolator
import android.view.animation.PathInterpolator
import android.view.animation.Transformation

/**
 * 淡出 + 缩小动画
 *
 * - 透明度：1 → 0
 * - 缩放：1.0x → 0.9x
 * - 缩放中心点保持默认（视图中心），无需设置 pivotX/pivotY
 */
class FadeOutAndScaleAnimation(private val view: View) : Animation() {

    public override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        // This curve ends at 1 when interpolatedTime is 1, so the scale finishes at 1 − 0.1 = 0.9.
        val smoothInterpolator: Interpolator = PathInterpolator(0.3f, 0.0f, 0.1f, 1.0f)
        val fastInterpolator: Interpolator = PathInterpolator(0.3f, 0.0f)
        // 缩放 1.0 → 0.9 反向映射（弹窗需缩小收缩消失）
        val scale = 1.0f - (smoothInterpolator.getInterpolation(interpolatedTime) * 0.1f)
        // 透明度从 1 降到 0
        val alpha = 1f - fastInterpolator.getInterpolation(interpolatedTime)

        view.scaleX = scale
        view.scaleY = scale
        view.alpha = alpha
    }
}
