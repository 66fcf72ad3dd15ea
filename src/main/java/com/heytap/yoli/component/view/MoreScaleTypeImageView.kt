/*
 * Positions its drawable with a matrix chosen by moreScaleType and clips its drawing to rounded
 * top corners, bottom corners or both. Choosing a new type forces the matrix scale type and
 * requests layout. Each setFrame first applies the new frame and then rebuilds the matrix. Each
 * draw clips the canvas before the drawable is painted. The path and rectangle for the
 * both-corners clip are cached in fields and reused across draws.
 */
package com.heytap.yoli.component.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import com.garberex.appcompat.roundRect.COUIRoundRectUtil
import com.garberex.appcompat.roundRect.COUIShapePath
import com.heytap.common.image.widget.DrawableView

/**
 *
 * @Desc ImageView多种模式支持
 */

class MoreScaleTypeImageView : DrawableView {
    /**
     * Created lazily by getPath and reused for every both-corners clip.
     */
    private var path: Path? = null
    /**
     * A radius of 0 means no rounding. Which of the two radii are non-zero decides the clip shape
     * in clipRoundCorners.
     */
    var topCornerRadius = 0f
    var bottomCornerRadius = 0f
    /**
     * Setting the same value does nothing. A new value switches to the matrix scale type, without
     * which applyScaleMatrix returns early. It then requests layout so the matrix is rebuilt.
     */
    var moreScaleType: MoreScaleType = MoreScaleType.START_CROP
        set(value) {
            if (value != field) {
                field = value
                if (scaleType != ScaleType.MATRIX) {
                    scaleType = ScaleType.MATRIX
                }
                requestLayout()
                invalidate()
            }
        }

    /**
     * 图片垂直方向偏移(图片加载完成才有效)
     */
    var offsetY   = 0f

    private var sizeRect: RectF? = null


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs:AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs:AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onDraw(canvas: Canvas) {
        clipRoundCorners(canvas)
        super.onDraw(canvas)
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        // The frame is updated before applyScaleMatrix runs, so the matrix is built against the
        // new bounds.
        val frameChanged = super.setFrame(l, t, r, b)
        applyScaleMatrix()
        return frameChanged
    }

    private fun getSizeRectF(): RectF {
        return if (null != sizeRect) {
            // The cached rectangle is reset to the current size on each call, because the view may
            // have been resized since the last draw.
            sizeRect!!.apply {
                set(0f, 0f, width.toFloat(), height.toFloat())
            }
        } else {
            RectF(0f, 0f, width.toFloat(), height.toFloat()).also {
                sizeRect = it
            }
        }
    }

    private fun applyScaleMatrix() {
        if (scaleType != ScaleType.MATRIX) {
            return
        }
        // Without a drawable, no matrix is applied until the next setFrame.
        drawable?.let {
            imageMatrix = when(moreScaleType) {
                MoreScaleType.START_CROP -> {
                    matrixFillScale(this)
                }

                MoreScaleType.END_CROP -> {
                    matrixBottomEnd(this)
                }

                // These three types share one helper, which is given only this view.
                MoreScaleType.VERTICAL_CENTER_CROP -> {
                    matrixByScaleType(this)
                }

                MoreScaleType.HORIZONTAL_CENTER_CROP -> {
                    matrixByScaleType(this)
                }

                MoreScaleType.RESIZE_ZOOM_CROP -> {
                    matrixByScaleType(this)
                }
                MoreScaleType.FIT_CENTER_AND_OFFSET_Y -> {
                    // 图片居中显示，添加垂直方向的偏移
                    matrixCenterWithOffset(this, offsetY)
                }

            }
        }
    }

    private fun clipRoundCorners(canvas: Canvas) {
        val clipRoundPath = when {
            // With both radii set, a single path over the full-size rectangle rounds the top and
            // bottom corners with their own radii.
            topCornerRadius != 0f && bottomCornerRadius != 0f -> {
                COUIShapePath.getRoundRectPath(
                    getPath(),
                    getSizeRectF(),
                    topCornerRadius,
                    bottomCornerRadius
                )
            }

            // With only the top radius set, the first two corner flags are true and the last two
            // false. The bottom-only branch below flips them.
            topCornerRadius != 0f -> {
                COUIRoundRectUtil.getInstance().getPath(
                    0f,
                    0f,
                    width.toFloat(),
                    height.toFloat(),
                    topCornerRadius,
                    true,
                    true,
                    false,
                    false
                )
            }

            bottomCornerRadius != 0f -> {
                COUIRoundRectUtil.getInstance().getPath(
                    0f,
                    0f,
                    width.toFloat(),
                    height.toFloat(),
                    bottomCornerRadius,
                    false,
                    false,
                    true,
                    true
                )
            }

            else -> null
        }
        // With no radius there is no clip, so the image draws over the full bounds.
        clipRoundPath?.let { canvas.clipPath(it) }
    }

    private fun getPath(): Path {
        return path ?: Path().also {
            path = it
        }
    }

    enum class MoreScaleType(code: Int) {
        START_CROP(0),
        END_CROP(1),
        VERTICAL_CENTER_CROP(2),
        HORIZONTAL_CENTER_CROP(3),
        FIT_CENTER_AND_OFFSET_Y(4),
        RESIZE_ZOOM_CROP(5)

    }

    companion object {
        private const val TAG = "MoreScaleTypeImageView"
    }
}
