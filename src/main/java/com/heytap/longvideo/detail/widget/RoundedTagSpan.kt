/*
 * Draws a range of text as a rounded-rectangle tag inside a Spannable. createSpan finds the first
 * occurrence of highlight in content and attaches a RoundedTagSpan over it. The text layout asks
 * getSize for horizontal space and then calls draw, which paints the rectangle and the text at the
 * tag's own text size. cornerRadius serves both as the corner radius and as the horizontal inset
 * of the text, so both methods add it twice to the measured text width.
 */
package com.heytap.longvideo.detail.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ReplacementSpan
import androidx.annotation.ColorInt
import kotlin.jvm.JvmStatic

/**
 * 圆角"标签"实现
 * <ul>
 * <li>{@link #backgroundColor}  文字颜色</li>
 * <li>{@link #textColor}  标签的背景色</li>
 * <li>{@link #textSize}  文字大小</li>
 * <li>{@link #cornerRadius}  圆角半径，同时作为文字左右内边距</li>
 * <li>{@link #paddingLeft}  标签文字距离左边距离</li>
 * <li>{@link #paddingRight}  标签文字距离右边距离</li>
 * <li>{@link #paddingVertical}  标签文字距离上下边距离</li>
 * </ul>
 */
class RoundedTagSpan : ReplacementSpan {

    @ColorInt
    private val backgroundColor: Int

    @ColorInt
    private val textColor: Int

    private val textSize: Int
    private val cornerRadius: Int
    private val paddingLeft: Int
    private val paddingRight: Int
    private val paddingVertical: Int

    /**
     * Values are stored unchanged; with the default cornerRadius of 0 the tag has square corners
     * and no horizontal inset around the text.
     */
    constructor(@ColorInt backgroundColor: Int, textSize: Int, @ColorInt textColor: Int = 0, cornerRadius: Int = 0, paddingLeft: Int = 0, paddingRight: Int = 0, paddingVertical: Int = 0) {
        this.backgroundColor = backgroundColor
        this.textColor = textColor
        this.cornerRadius = cornerRadius
        this.textSize = textSize
        this.paddingLeft = paddingLeft
        this.paddingRight = paddingRight
        this.paddingVertical = paddingVertical
    }

    companion object {

        @JvmStatic
        fun createSpan(
            content: String,
            highlight: String?,
            @ColorInt backgroundColor: Int,
            textSize: Int,
            @ColorInt textColor: Int = 0,
            cornerRadius: Int = 0,
            paddingLeft: Int = 0,
            paddingRight: Int = 0,
            paddingVertical: Int = 0
        ): SpannableString {
            val spannableString = SpannableString(content)
            // A null or empty highlight, or one not found in content, returns the text with no
            // span.
            if (highlight.isNullOrEmpty()) {
                return spannableString
            }
            // Only the first match is tagged. Example: content "VIP Film" with highlight "VIP"
            // gives start 0 and end 3.
            val start = content.indexOf(highlight)
            if (start < 0) {
                return spannableString
            }
            val end = start + highlight.length
            // INCLUSIVE_INCLUSIVE means text inserted at either edge of the range joins the tag.
            spannableString.setSpan(
                RoundedTagSpan(
                    backgroundColor,
                    textSize,
                    textColor,
                    cornerRadius,
                    paddingLeft,
                    paddingRight,
                    paddingVertical
                ),
                start,
                end,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            return spannableString
        }
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int,
        paint: Paint
    ) {
        // The paint is shared with the rest of the line, so its colour and size are saved here and
        // restored at the end.
        val originColor = paint.color
        val originTextSize = paint.textSize
        var xAxis = x
        // Only a positive paddingLeft shifts the tag; paddingRight only adds space in getSize.
        if (paddingLeft > 0) {
            xAxis += paddingLeft
        }
        // The rectangle is filled with textColor, and backgroundColor is set afterwards for the
        // text.
        paint.color = textColor
        paint.textSize = textSize.toFloat()
        val width = paint.measureText(text, start, end)
        val fm = paint.fontMetricsInt
        val textHeight = (fm.descent - fm.ascent).toFloat()

        // Centres the tag between top and bottom. Example: top 0, bottom 60, textHeight 30 and
        // paddingVertical 4 give a rect from 11 to 49.
        val margin = (bottom + top) * 0.5
        val rectF = RectF(xAxis, (margin - textHeight / 2 - paddingVertical).toFloat(),
            xAxis + width + 2 * cornerRadius,
            (margin + textHeight / 2 + paddingVertical).toFloat())
        canvas.drawRoundRect(rectF, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)
        paint.color = backgroundColor
        // Ascent is negative, so this centres the glyph box in the rect. Example: centerY 30,
        // ascent -24 and descent 6 give a baseline at 39.
        val baseLineY = rectF.centerY() - (fm.descent + fm.ascent) / 2f
        canvas.drawText(text, start, end, xAxis + cornerRadius, baseLineY, paint)

        paint.color = originColor
        paint.textSize = originTextSize
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int, end: Int,
        fmi: Paint.FontMetricsInt?
    ): Int {
        // Measures at the tag's text size so the reserved width matches draw; fmi is left
        // unchanged, so the span does not alter line height.
        paint.textSize = textSize.toFloat()
        // Example: text width 40, cornerRadius 6 and paddings 4 and 4 give 40 + 12 + 8 = 60.
        return (paint.measureText(text, start, end) + 2 * cornerRadius).toInt() + paddingLeft + paddingRight
    }
}
