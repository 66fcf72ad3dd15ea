/*
 * Draws a horizontal stepped progress bar. It has a rounded background track across the full
 * width, a filled segment that ends at the center of the last completed node, and nodeCount icons
 * spaced so the first touches the left edge and the last the right edge. Completed nodes get a
 * completed icon, and the rest get the plain icon with their 1-based step number drawn on top. The
 * two setters only store progress or node count and call invalidate, and onDraw recomputes all
 * geometry from the current size on each pass. Colors and bar height are read once at
 * construction.
 */
package com.heytap.taskForBenefits.workflow.watchAdPanel.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.UiThread
import com.heytap.common.utils.getDp
import com.heytap.common.utils.getPx
import com.heytap.taskForBenefits.R
import com.heytap.yoli.component.utils.ResourceUtils
import kotlin.ranges.coerceIn

class WatchAdToUnlockEpisodeProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        // 默认节点数量
        private const val DEFAULT_NODE_COUNT = 5

        // 进度条高度
        private const val PROGRESS_BAR_HEIGHT_DP = 6

        // 圆角半径
        private const val CORNER_RADIUS = 20f

        /**
         * Size of the step-number labels, converted with getDp in textPaint.
         */
        private const val TEXT_SIZE_DP = 10

        /**
         * Extra downward shift of the step number's baseline, converted with getPx.
         */
        private const val TEXT_BASELINE_OFFSET_DP = 1.5f
    }

    // 当前进度
    private var progress = 0

    // 节点数量
    private var nodeCount = DEFAULT_NODE_COUNT

    /**
     * Decoded on first access, which happens during the first onDraw. Its width sets the node
     * spacing and its height sets the vertical position of every node.
     */
    private val nodeIcon: Bitmap by lazy { BitmapFactory.decodeResource(resources, R.drawable.play_lets_match_reward_icon) }

    private val completedNodeIcon: Bitmap by lazy { BitmapFactory.decodeResource(resources, R.drawable.play_lets_match_reward_completed_icon) }

    // 画笔
    private val paint = Paint()

    /**
     * Rebuilt on every draw and read only inside onDraw.
     */
    private var barRect: RectF? = null

    // 已完成进度颜色
    private val completedColor: Int

    // 背景颜色
    private val backgroundColor: Int

    private val textColor: Int

    // 进度条高度
    private val barHeight: Int

    // 左右内边距
    private val startPadding: Int
    private val endPadding: Int

    /**
     * Lazy so that textColor, which is assigned in init after this declaration, is already set
     * when the paint is first built during drawing.
     */
    private val textPaint: Paint by lazy {
        TextPaint().apply {
            color = textColor
            textSize = getDp(TEXT_SIZE_DP).toFloat()
            textAlign = Paint.Align.CENTER
            typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        }
    }

    init {
        // 初始化颜色
        completedColor = ResourceUtils.getColorFromContext(context, R.color.color_01BEFF_H_0198D4)
        backgroundColor = ResourceUtils.getColorFromContext(context, R.color.color_CFDFEB_H_17232F)
        textColor = ResourceUtils.getColorFromContext(context, R.color.color_8DBADD_H_394E62)
        // 初始化尺寸
        barHeight = getPx(PROGRESS_BAR_HEIGHT_DP)// 调整进度条高度
        // Both paddings are zero, so node positions start at the left edge.
        startPadding = getPx(0)
        endPadding = getPx(0)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Spacing example: width 300 px, icon 30 px and 5 nodes give (300 - 30) / 4 = 67.5. Nodes
        // then start at 0, 67.5 and so on up to 270, and the last icon ends at 300.
        val width = width.toFloat()
        val height = height.toFloat()

        // 计算节点间距
        val nodeSpacing = (width - startPadding - endPadding - nodeIcon.width) / (nodeCount - 1)

        // 绘制背景条
        paint.color = backgroundColor
        // The background spans the full width, is barHeight tall and is centered vertically.
        // barHeight / 2 is integer division, so an odd height loses one pixel in total.
        barRect = RectF(
            0f,
            (height / 2) - barHeight / 2,
            width,
            (height / 2) + barHeight / 2
        )
        barRect?.let {
            canvas.drawRoundRect(
                it,
                CORNER_RADIUS,
                CORNER_RADIUS,
                paint
            )
        }
        // 绘制已完成进度
        if (progress > 0) {
            paint.color = completedColor
            // The fill runs from the first node's center to the center of node number progress.
            // With the example above and progress 3, it runs from 15 to 2 * 67.5 + 15 = 150. It is
            // a plain rect drawn over the rounded background.
            val progressWidth = progress - 1

            canvas.drawRect(
                (nodeIcon.width / 2).toFloat(),
                (height / 2) - barHeight / 2,
                startPadding + progressWidth * nodeSpacing + nodeIcon.width / 2,
                (height / 2) + barHeight / 2,
                paint
            )
        }

        // Local copy reads the lazy property once for the loop.
        val nodeIcon = nodeIcon
        val iconWidth = nodeIcon.width
        val iconHeight = nodeIcon.height

        for (i in 0 until nodeCount) {
            val nodeX = startPadding + i * nodeSpacing
            val nodeY = height / 2 - iconHeight / 2

            // Nodes with an index below progress count as completed. Progress 0 shows every step
            // number, and progress equal to nodeCount shows none.
            if (i < progress) {
                // 绘制已完成节点
                canvas.drawBitmap(completedNodeIcon, nodeX, nodeY, null)
            } else {
                // 绘制未完成节点背景
                canvas.drawBitmap(nodeIcon, nodeX, nodeY, null)

                // 绘制步骤号
                val stepText = (i + 1).toString()
                val textBounds = Rect()
                // Text height is measured with textPaint, at the 10dp label size.
                textPaint.getTextBounds(stepText, 0, stepText.length, textBounds)
                val textHeight = textBounds.height()

                // The text is centered horizontally on x, which is the icon center nudged left by
                // getDp(0.5). The baseline sits half the text height below the bar center plus the
                // offset, which puts the digit near the vertical middle of the icon.
                canvas.drawText(
                    stepText,
                    nodeX + iconWidth / 2 -  getDp(0.5),
                    height / 2 + textHeight / 2f + getPx(TEXT_BASELINE_OFFSET_DP),
                    textPaint
                )
            }
        }
    }

    /**
     * 设置当前进度
     * @param value 进度值
     */
    @UiThread
    fun setCurrentProgress(value: Int) {
        // Clamped to 0..nodeCount, so 7 with 5 nodes becomes 5 and -1 becomes 0. invalidate
        // schedules onDraw to repaint.
        progress = value.coerceIn(0, nodeCount)
        invalidate()
    }

    /**
     * 设置节点数量
     * @param size 节点数量
     */
    @UiThread
    fun setNodeCount(size: Int) {
        // Stored as given, without clamping progress again, and it takes effect on the next draw.
        nodeCount = size
        invalidate()
    }
}
