/*
 * Holds the fold geometry for one hover-mode event and derives the guideline offset and hover view
 * height from it. Both derived values are 0 while currentScreenStatus is NORMAL. Because
 * currentScreenStatus is mutable, changing it changes both values.
 */
package com.heytap.mid_kit.common.hover

import android.graphics.Rect
import com.heytap.common.utils.getPx

class HoverModeBean(
  val isHoverMode: Boolean,
  // 折叠屏折叠点距离容器view的底部的距离
  private val foldPositionToContainerViewBottom: Int,
  var currentScreenStatus: Int,
  private val foldRectInContainerView: Rect = Rect(0, 0, 0, 0)
) {

  override fun toString(): String {
    return "isHoverMode=" + isHoverMode + ", currentScreenStatus=" + currentScreenStatus
  }

  /**
   * Fixed offset converted by getPx once per bean; both the guideline and the hover height use it.
   */
  private val foldOffset = getPx(30);

  // 折叠屏状态是normal的时候,不处理
  val guideLineToContainerViewTop: Int get() {
    if (currentScreenStatus == HoverModeConstants.NORMAL) {
      return 0
    }
    return guidelineToScreenTop;
  }

  /**
   * 折叠区域顶部上移foldOffset后的位置,最小为0
   */
  private val guidelineToScreenTop: Int
    get() {
      // 减去30dp
      val guideline = foldRectInContainerView.top - foldOffset;
      // Clamped at 0: if foldOffset is 90 and the fold top is 60, the result is 0 rather than -30.
      return if (guideline < 0) 0 else guideline;
    }

  /**
   * 从屏幕最顶部到guidelineline 到屏幕最底部的距离
   * 此处只计算 箱盖 到箱底的距离
   */
  val hoverViewHeight: Int
    get() {
      return if (currentScreenStatus == HoverModeConstants.NORMAL) {
        0
      } else getGuidelineToContainerBottom()
    }

  private fun getGuidelineToContainerBottom(): Int {
    // In hover mode the height grows by the same foldOffset that the guideline moved up; a
    // distance of 500 with an offset of 90 gives 590.
    return if (isHoverMode) foldPositionToContainerViewBottom + foldOffset else foldPositionToContainerViewBottom;
  }
}
