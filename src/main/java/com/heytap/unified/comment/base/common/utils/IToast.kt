package com.heytap.unified.comment.base.common.utils

import android.content.Context
import android.view.View

/**
 * 评论组件显示提示（toast）的接口，由宿主实现。
 */
interface IToast {

    /**
     * @param duration 显示时长（Toast.LENGTH_SHORT / Toast.LENGTH_LONG）
     * @param view 提示依附的视图，可为 null
     */
    fun showToast(context: Context, text: String, duration: Int, view: View? = null)
}
