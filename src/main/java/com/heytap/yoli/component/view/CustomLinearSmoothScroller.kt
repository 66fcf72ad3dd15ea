package com.heytap.yoli.component.view

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * 自定义的平滑滚动器
 *
 * @param duration 指定滚动时间（设置为正整数有效），单位为毫秒。默认值为-1，表示使用系统默认的计算方式。
 *
 * 使用示例：
 * ```
 * // 创建自定义的平滑滚动器实例
 * val smoothScroller = CustomLinearSmoothScroller(context, 300) // 设置滚动时间为 300 毫秒
 *
 * // 使用自定义的平滑滚动器执行滚动
 * smoothScroller.targetPosition = targetPosition // 设置目标位置
 * layoutManager.startSmoothScroll(smoothScroller) // 执行平滑滚动
 * ```
 */
class CustomLinearSmoothScroller(context: Context, var duration: Int = -1) :
    LinearSmoothScroller(context) {
    /**
     * 计算目标视图在 RecyclerView 中的居中偏移量。
     *
     * @param layoutManager RecyclerView 的布局管理器
     * @param target 目标视图
     * @param helper 与布局管理器滚动方向对应的辅助类
     * @return 居中偏移量
     */
    private fun calculateCenterOffset(
        layoutManager: RecyclerView.LayoutManager,
        target: View,
        helper: OrientationHelper
    ): Int {
        // The target point is the middle of the padded content area, or half of the end coordinate
        // when not clipping. For example, startAfterPadding 20 and totalSpace 400 give 220.
        val centerOffset = if (layoutManager.clipToPadding) {
            // 如果子 View 可以裁剪超出 RecyclerView 边界的部分，则将目标视图居中到 RecyclerView 的内部区域中
            helper.startAfterPadding + helper.totalSpace / 2
        } else {
            // 如果子 View 不能裁剪超出 RecyclerView 边界的部分，则将目标视图居中到整个 RecyclerView 中
            helper.end / 2
        }
        val childCenter = helper.getDecoratedStart(target) + helper.getDecoratedMeasurement(target) / 2
        // A positive result means the child's center is past the target point. The result is used
        // directly as the scroll delta.
        return childCenter - centerOffset
    }

    /**
     * 根据不同的布局管理器方向创建相应的 OrientationHelper 辅助类。
     *
     * @param layoutManager RecyclerView 的布局管理器
     * @return 与布局管理器方向对应的辅助类
     */
    private fun createOrientationHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper? {
        return when {
            layoutManager.canScrollVertically() -> OrientationHelper.createVerticalHelper(layoutManager)
            layoutManager.canScrollHorizontally() -> OrientationHelper.createHorizontalHelper(layoutManager)
            else -> null
        }
    }

    /**
     * 重写滚动目标视图的方法，将目标视图居中显示在 RecyclerView 上。
     *
     * @param targetView 滚动目标视图
     * @param state 当前滚动状态
     * @param action 滚动动作
     */
    override fun onTargetFound(
        targetView: View,
        state: RecyclerView.State,
        action: RecyclerView.SmoothScroller.Action
    ) {
        val layoutManager = layoutManager!!
        // This fails if the layout manager scrolls in neither direction.
        val helper = createOrientationHelper(layoutManager)!!

        // 计算目标视图在 RecyclerView 中的居中偏移量
        val distance = calculateCenterOffset(layoutManager, targetView, helper)
        var centerDuration = duration
        // 如果未设置指定滚动时间，则根据偏移量和滚动速度计算滚动时间。
        if (centerDuration <= 0) {
            // When no fixed duration is set, the time comes from the distance, using the default
            // deceleration speed.
            centerDuration = calculateTimeForDeceleration(distance)
        }

        // 限制滚动时间的最大值，防止视觉效果过慢
        if (duration <= 0 && centerDuration > 200) centerDuration = 200

        // 执行平滑滚动并使目标视图居中显示。
        if (centerDuration > 0) {
            if (layoutManager.canScrollVertically()) {
                // 纵向滚动
                action.update(0, distance, centerDuration, mDecelerateInterpolator)
            } else {
                // 横向滚动
                action.update(distance, 0, centerDuration, mDecelerateInterpolator)
            }
        }
    }

}
