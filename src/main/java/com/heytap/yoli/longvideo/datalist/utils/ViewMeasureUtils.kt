/*
 * Measures a view with no constraint from a parent and returns its measured width and height as a
 * two-element array.
 */
package com.heytap.yoli.longvideo.datalist.utils

import android.view.View
import android.view.ViewGroup

/**
 * 视图测量工具类，提供计算视图尺寸的方法
 */
object ViewMeasureUtils {
    /**
     * 测量View的宽高
     *
     * @param view 需要计算尺寸的视图
     * @return 返回宽高数组，下标0为宽，下标1为高
     */
    @JvmStatic
    fun measureViewSize(view: View?): IntArray {
        // A view without layout params is treated as MATCH_PARENT wide and WRAP_CONTENT high. A
        // parent spec of 0 is UNSPECIFIED with size 0, so a fixed width such as 100 is measured
        // EXACTLY 100, and any other width is unbounded.
        val params = view?.layoutParams ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // 计算宽度测量规格
        val widthSpec = ViewGroup.getChildMeasureSpec(
            0,  // 父容器总尺寸
            0,  // 父容器中已消耗尺寸
            params.width
        )
        // 计算高度测量规格
        val heightSpec = if (params.height > 0) {
            // 如果有指定高度，使用精确尺寸模式
            View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY)
        } else {
            // 未指定正值高度（含MATCH_PARENT或WRAP_CONTENT）时，使用未指定模式
            // 特殊值: -1 is MATCH_PARENT, -2 is WRAP_CONTENT for LayoutParams
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        }

        // A height of exactly 0 fails the positive check, so it is also measured unbounded.
        view?.measure(widthSpec, heightSpec)

        // A null view yields [0, 0].
        return intArrayOf(
            view?.measuredWidth ?: 0,
            view?.measuredHeight ?: 0
        )
    }
}
