/*
 * Builds image matrices for a MoreScaleTypeImageView from its content box (view size minus
 * padding) and its drawable's intrinsic size. Each function scales the drawable uniformly, then
 * optionally translates it to crop, fit or anchor it. Each function reuses the view's own
 * imageMatrix, resets it and returns it, so the caller receives the view's matrix object rather
 * than a new one. A drawable must be set first, or require throws IllegalArgumentException.
 */
package com.heytap.yoli.component.view

import android.graphics.Matrix
import kotlin.math.round

fun matrixByScaleType(view: MoreScaleTypeImageView): Matrix {
    val drawable = view.drawable
    require(drawable != null)
    val matrix = view.imageMatrix
    val viewWidth =
        (view.width - view.paddingLeft - view.paddingRight).toFloat()
    val viewHeight =
        (view.height - view.paddingTop - view.paddingBottom).toFloat()
    val drawableWidth = drawable.intrinsicWidth.toFloat()
    val drawableHeight = drawable.intrinsicHeight.toFloat()
    val widthRatio = viewWidth / drawableWidth
    val heightRatio = viewHeight / drawableHeight
    // The larger ratio makes the drawable cover the whole content box. For example, a 200x100 box
    // and a 100x100 drawable give ratios 2 and 1, so scale is 2 and the drawable becomes 200x200.
    val scale = widthRatio.coerceAtLeast(heightRatio)

    // The two explicit crop types fix the axis that gets centred, whatever the ratios are. Every
    // other type centres on the axis that overflows. In the 200x100 example, widthRatio 2 >
    // heightRatio 1, so the vertical offset is round((100 - 200) * 0.5) = -50.
    val isVerticalCrop = when (view.moreScaleType) {
        MoreScaleTypeImageView.MoreScaleType.VERTICAL_CENTER_CROP -> {
            true
        }
        MoreScaleTypeImageView.MoreScaleType.HORIZONTAL_CENTER_CROP -> {
            false
        }
        MoreScaleTypeImageView.MoreScaleType.RESIZE_ZOOM_CROP -> {
            widthRatio > heightRatio
        }
        else -> {
            widthRatio > heightRatio
        }
    }

    // The view's existing matrix may already hold a transform, and the post operations would stack
    // on it without this reset.
    matrix.reset()
    matrix.postScale(scale, scale)
    if (isVerticalCrop) {
        matrix.postTranslate(0f, round((viewHeight - drawableHeight * scale) * 0.5f))
    } else {
        matrix.postTranslate(round((viewWidth - drawableWidth * scale) * 0.5f), 0f)
    }

    return matrix
}

fun matrixCenterWithOffset(view: MoreScaleTypeImageView, offsetY: Float): Matrix {
    val drawable = view.drawable
    require(drawable != null)
    val matrix = view.imageMatrix
    val viewWidth = view.width - view.paddingLeft - view.paddingRight
    val viewHeight = view.height - view.paddingTop - view.paddingBottom
    val drawableWidth = drawable.intrinsicWidth
    val drawableHeight = drawable.intrinsicHeight
    val widthRatio = viewWidth.toFloat() / drawableWidth
    val heightRatio = viewHeight.toFloat() / drawableHeight
    // The smaller ratio fits the whole drawable inside the box instead. A 200x100 box and a
    // 100x100 drawable give scale 1, dx 50 and dy 0 plus offsetY.
    val scale = widthRatio.coerceAtMost(heightRatio)
    val dx = (viewWidth - drawableWidth * scale) * 0.5f
    val dy = (viewHeight - drawableHeight * scale) * 0.5f + offsetY

    matrix.reset()
    matrix.postScale(scale, scale)
    matrix.postTranslate(
        round(dx),
        round(dy)
    )

    return matrix
}

fun matrixBottomEnd(view: MoreScaleTypeImageView): Matrix {
    val drawable = view.drawable
    require(drawable != null)
    val matrix = view.imageMatrix
    val viewWidth = (view.width - view.paddingLeft - view.paddingRight).toFloat()
    val viewHeight = (view.height - view.paddingTop - view.paddingBottom).toFloat()
    val drawableWidth = drawable.intrinsicWidth.toFloat()
    val drawableHeight = drawable.intrinsicHeight.toFloat()
    val widthRatio = viewWidth / drawableWidth
    val heightRatio = viewHeight / drawableHeight
    val scale = widthRatio.coerceAtLeast(heightRatio)
    // These offsets are zero or negative, so the scaled drawable's bottom-right corner meets the
    // box's bottom-right corner. A 100x200 box and a 100x100 drawable give scale 2, dx -100 and dy
    // 0. Unlike the centring functions, these values are not rounded.
    val dx = viewWidth - drawableWidth * scale
    val dy = viewHeight - drawableHeight * scale

    matrix.reset()
    matrix.postScale(scale, scale)
    matrix.postTranslate(dx, dy)

    return matrix
}

fun matrixFillScale(view: MoreScaleTypeImageView): Matrix {
    val drawable = view.drawable
    require(drawable != null)
    val matrix = view.imageMatrix
    val viewWidth = (view.width - view.paddingLeft - view.paddingRight).toFloat()
    val viewHeight = (view.height - view.paddingTop - view.paddingBottom).toFloat()
    val drawableWidth = drawable.intrinsicWidth.toFloat()
    val drawableHeight = drawable.intrinsicHeight.toFloat()
    // Only a cover scale is applied and there is no translation, so the drawable stays anchored
    // top-left and any overflow runs past the right or bottom edge.
    val scale = (viewWidth / drawableWidth).coerceAtLeast(viewHeight / drawableHeight)

    matrix.reset()
    matrix.postScale(scale, scale)

    return matrix
}
