/*
 * Lays out a stacked card deck for a pager. Each page's card is shifted, scaled, rotated and faded
 * by its distance from position zero, in three one-unit bands, and a mask layer over the card
 * darkens with distance. The page's z is lowered with distance, and the page is then passed on to
 * an optional overlay controller with the same position.
 */
package com.heytap.yoli.ui.transformer

import android.annotation.SuppressLint
import android.view.View
import android.view.animation.PathInterpolator
import androidx.viewpager2.widget.ViewPager2
import com.heytap.yoli.R
import kotlin.math.abs

class SelectedFilmCardTransformer(
    private val pageHeight: Int = DEFAULT_PAGE_HEIGHT,//page高度
    private val pageWidth: Int = DEFAULT_PAGE_WIDTH,//页面宽度
    private var largeLeftTransformer: LargeLeftTransformerAndController? = null
) : ViewPager2.PageTransformer {
    //自定义插值器
    private val interpolator: PathInterpolator = PathInterpolator(0.14f, 0.35f, 0.52f, 0.95f)

    //水平方向偏移
    private var xDirection =  pageWidth / 2 / 3
    /**
     * With the defaults, xDirection is 1080 / 2 / 3 = 180 and this is 180 + 200 = 380 pixels of
     * extra shift per unit in the second and third bands.
     */
    private var xSecondDirection =  pageWidth / 2 / 3 + CARD_WIDTH

    //垂直方向偏移
    private var yDirection = pageHeight / 2 / 2
    /**
     * With the default height, yDirection is 575 and this is 2300, so the card's final vertical
     * translation is position * 575 - position * 2300 = -1725 * position.
     */
    private var translationYOffsetPixel = pageHeight

    /**
     * A value of 0.25 takes the scale from 1 at position 0 to 0.75 at position 1, where the second
     * band starts; scaleSpeed of 0.15 then reaches 0.6 at position 2.
     */
    private var scaleFactor = FIRST_SCALE - SECOND_SCALE
    //缩放速度
    private var scaleSpeed = SECOND_SCALE - THIRD_SCALE
    //旋转角度
    private var rotationAngle = ROTATION_ANGLE
    //第二区间旋转角度增量
    private var secondRotationAngle = EDGE_ROTATION_ANGLE - SECOND_ROTATION_START


    //第三区间透明度初始值
    private var thirdAlphaSectorStart = THIRD_ALPHA_START

    //第一、二区间遮罩浮层 遮罩色透明度
    private var firstResVisibilitySpeed = FIRST_MASK_ALPHA

    //第二、三区间透明度速度
    private var secondThirdVisibilitySpeed = abs(FIRST_MASK_ALPHA - SECOND_THIRD_MASK_ALPHA)

    @SuppressLint("ResourceType")
    override fun transformPage(view: View, position: Float) {
        // If either view is missing from a page, its transform is skipped, but z and the delegate
        // still run.
        val container: View? = view.findViewById(R.id.expect_card_item_view)
        val expectMask: View? = view.findViewById(R.id.expect_mask_layer_container)
        val translationY = computeOffset(position)
        val finalTranslationY = position * yDirection + translationY
        val positionAbs = abs(position)
        // Ranges are inclusive and the first match wins, so an absolute position of 1 or 2 uses
        // the earlier band; the bands meet with equal values there, so nothing jumps. Beyond 3 no
        // branch runs and the card keeps the values last set.
        when {
            // At position 0.5 the card moves 90 px right, scales to 0.875, rotates -9 degrees, and
            // its mask reaches 0.175.
            positionAbs in 0f..1f -> {
                val finalRotation = -position * rotationAngle
                val scale = 1f - positionAbs * scaleFactor
                container?.apply {
                    translationX = positionAbs * xDirection
                    this.translationY = finalTranslationY
                    scaleX = scale
                    scaleY = scale
                    rotation = finalRotation
                    alpha = 1f
                }
                expectMask?.apply {
                    alpha = 0f + positionAbs * firstResVisibilitySpeed
                }
            }
            // Rotation grows from 18 to 40 degrees, and its sign follows position, so the two
            // sides tilt in opposite directions.
            positionAbs in 1f..2f -> {
                val finalRotation = if (position > 0) {
                    -(rotationAngle + (positionAbs - 1) * secondRotationAngle)
                } else {
                    rotationAngle + (positionAbs - 1) * secondRotationAngle
                }
                val scale = SECOND_SCALE - (positionAbs - 1) * scaleSpeed

                container?.apply {
                    //在第一个区间基础上向右位移
                    translationX = xDirection + (positionAbs - 1) * xSecondDirection
                    // translationX uses the absolute position, so cards on either side move right:
                    // 180 px at 1 and 560 px at 2.
                    this.translationY = finalTranslationY
                    scaleX = scale
                    scaleY = scale
                    rotation = finalRotation
                    alpha = 1f
                }
                expectMask?.apply {
                    // Mask alpha runs from 0.35 at position 1 to 0.55 at position 2.
                    alpha = FIRST_MASK_ALPHA + (positionAbs - 1) * secondThirdVisibilitySpeed

                }

            }
            positionAbs in 2f..3f -> {
                //控制透明度的速度是相等的，固定
                val alpha = 1 - (positionAbs - 2) * thirdAlphaSectorStart
                //透明度减小时，在第二个区间基础上继续向右位移
                val translationX =
                    xDirection + xSecondDirection + (positionAbs - 2) * xSecondDirection

                // Scale and rotation stay at their band-two end values, while alpha drops from 1
                // at position 2 to 0 at position 3 and the card slides from 560 to 940 px.
                container?.apply {
                    this.translationX = translationX
                    this.translationY = finalTranslationY
                    scaleX = THIRD_SCALE
                    scaleY = THIRD_SCALE
                    rotation = if (position > 0) {
                        -(rotationAngle + secondRotationAngle)
                    } else {
                        (rotationAngle + secondRotationAngle)
                    }
                    this.alpha = alpha
                }

                expectMask?.apply {
                    this.alpha = SECOND_THIRD_MASK_ALPHA
                }

            }

        }
        // Negative z grows with distance, so nearer cards are drawn over farther ones.
        if (position == 0F) {
            view.z = 0F
        } else {
            view.z = -abs(position)//为了让z轴的值改变
        }

        // The overlay controller acts only when this page's tag holds a ControllerItem.
        largeLeftTransformer?.transformPage(view, position)
    }


    /**
     * 处理最外层偏移量
     */
    fun computeOffset(position: Float) = -translationYOffsetPixel * position

    /**
     * Passing null stops the delegation in transformPage.
     */
    fun bindLargeLeftTransformer(controller: LargeLeftTransformerAndController?) {
        largeLeftTransformer = controller
    }


    companion object {
        private const val TAG = "SelectedFilmCardTransformer"
        private const val DEBUG = false
        //一区间缩放和移动起始大小
        private const val FIRST_SCALE = 1.0f

        //二区间缩放移动缩放调用变量
        private const val SECOND_SCALE = 0.75f

        //第三区间缩放尺寸
        private const val THIRD_SCALE = 0.6f

        //page pixels
        private const val DEFAULT_PAGE_HEIGHT = 2300
        private const val DEFAULT_PAGE_WIDTH = 1080

        //卡片整体宽度
        private const val CARD_WIDTH = 200

        /**
         * 默认情况下透明度初始值
         */
        const val MASK_ALPHA_START = 0.0f
        const val MASK_ALPHA_STEP = 0.350f

        /**
         * 第一个区间默认情况下遮罩色透明度
         */
        const val FIRST_MASK_ALPHA = 0.35f

        const val SECOND_THIRD_MASK_ALPHA = 0.55f

        //限制半径
        private const val LIMIT_RADIUS = 0f

        //旋转角度
        private const val ROTATION_ANGLE = 18f

        private const val SECOND_ROTATION_START = 18f
        private const val EDGE_ROTATION_ANGLE = 40f
        private const val THIRD_ALPHA_START: Float = 1F
        private const val THIRD_ALPHA_END: Float = 0F

    }

}
