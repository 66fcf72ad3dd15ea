/*
 * Draws three columns of pictures on top of PictorialCardFlowView: lineDataList[0] on the left,
 * [1] in the middle and [2] on the right. onDataChanged fills the columns from currentList, and
 * onLayoutDone sets each column's resting top. Before each draw, onPrepareDraw moves those tops up
 * and winds the start index back by the off-screen item count. onDrawOverlay then places the
 * columns side by side, and onDrawItem sends each 1-based lineIndex to its column's list.
 */
package com.heytap.yoli.longvideo.datalist.widget.pictorial

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

@SuppressLint("CustomViewStyleable")
class MediaCardFlowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PictorialCardFlowView(context, attrs, defStyleAttr) {

    override fun onPrepareDraw() {
        super.onPrepareDraw()
        // Each line starts above its top by the off-screen item count, with the start index wrapped to match
        val firstLineSize = lineDataList[0].size
        lineStartTopList[0] = lineTopList[0] + mHeightMargin * -mOutOfViewPictorialCount
        // The line must be non-empty or the modulo throws. With 3 items and 1 off screen, this
        // gives (3 - 1) % 3 = 2.
        startIndexList[0] = (firstLineSize - (mOutOfViewPictorialCount % firstLineSize)) % firstLineSize

        val secondLineSize = lineDataList[1].size
        lineStartTopList[1] = lineTopList[1] + mHeightMargin * -mOutOfViewPictorialCount
        startIndexList[1] = (secondLineSize - (mOutOfViewPictorialCount % secondLineSize)) % secondLineSize

        val thirdLineSize = lineDataList[2].size
        lineStartTopList[2] = lineTopList[2] + mHeightMargin * -mOutOfViewPictorialCount
        startIndexList[2] = (thirdLineSize - (mOutOfViewPictorialCount % thirdLineSize)) % thirdLineSize
    }

    override fun onDrawOverlay(canvas: Canvas, count: Int) {
        super.onDrawOverlay(canvas, count)
        // The middle column is centered. The right column starts one margin past its right edge,
        // and the left column ends one margin before its left edge. With width 1000, item width
        // 200 and margin 20, x is 400, 620 and 180.
        onDrawItem(
            canvas,
            (measuredWidth / 2 - mItemWidth / 2).toFloat(),
            lineStartTopList[1],
            startIndexList[1],
            count,
            2
        )
        onDrawItem(
            canvas,
            (measuredWidth / 2 + mItemWidth / 2 + mItemMargin).toFloat(),
            lineStartTopList[2],
            startIndexList[2],
            count,
            3
        )
        onDrawItem(
            canvas,
            (measuredWidth / 2 - mItemWidth / 2 - mItemMargin - mItemWidth).toFloat(),
            lineStartTopList[0],
            startIndexList[0],
            count,
            1
        )
    }

    override fun onDrawItem(
        canvas: Canvas,
        x: Float,
        y: Float,
        startIndex: Int,
        count: Int,
        lineIndex: Int
    ) {
        super.onDrawItem(canvas, x, y, startIndex, count, lineIndex)
        // lineIndex counts from 1 here; any other value draws only what the base class draws.
        when (lineIndex) {
            1 -> drawLines(canvas, x, y, startIndex, count, lineDataList[0])
            2 -> drawLines(canvas, x, y, startIndex, count, lineDataList[1])
            3 -> drawLines(canvas, x, y, startIndex, count, lineDataList[2])
        }
    }

    override fun onLayoutDone() {
        super.onLayoutDone()
        // The side columns center a block of two items and one margin vertically. With height
        // 1000, item height 300 and margin 20, this gives (1000 - 620) / 2 = 190, and the integer
        // division truncates before the conversion to float.
        lineTopList[2] =
            ((measuredHeight - (mItemHeight * 2 + mItemMargin)) / 2).toFloat()
        // The middle column's top is half of (item height minus margin), 140 in the same example,
        // so it sits at a different height from the side columns.
        lineTopList[1] = 0.5f * (mItemHeight - mItemMargin)
        lineTopList[0] =
            ((measuredHeight - (mItemHeight * 2 + mItemMargin)) / 2).toFloat()
    }

    override fun onDataChanged() {
        super.onDataChanged()
        // Items 1-2 go to the middle line, 3-4 to the left line, 5-6 to the right line
        currentList.forEachIndexed { index, pictorialEntity ->
            when (index) {
                in 1 until 3 -> {
                    updateLineItem(
                        lineDataList[1],
                        index,
                        pictorialEntity.pictureUrl,
                        pictorialEntity.defaultColor
                    )
                }
                in 3 until 5 -> {
                    updateLineItem(
                        lineDataList[0],
                        index - 2,
                        pictorialEntity.pictureUrl,
                        pictorialEntity.defaultColor
                    )
                }
                in 5 until 7 -> {
                    updateLineItem(
                        lineDataList[2],
                        index - 2 * 2,
                        pictorialEntity.pictureUrl,
                        pictorialEntity.defaultColor
                    )
                }
            }
        }
        // The first item is appended to the middle line
        lineDataList[1].add(currentList[0])
    }
}
