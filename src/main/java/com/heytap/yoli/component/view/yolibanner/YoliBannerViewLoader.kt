package com.heytap.yoli.component.view.yolibanner

import android.content.Context
import android.view.View
import android.view.ViewGroup
import java.io.Serializable

/**
 * 自定义 Banner 绘制器
 *
 * 泛型 T 代表 Banner 需要展示的数据类型
 * 泛型 V 代表 Banner 中展示的视图类型，建议是 ViewGroup 类型，这样扩展性较强，比如：可以灵活包含图片、说明文字、广告来源等等
 *
 */
interface YoliBannerViewLoader<T : Any?, V : View> : Serializable {
    /**
     * Called once per view type to create the banner item view that is wrapped in a
     * YoliCommonViewHolder.
     */
    fun createView(context: Context, parent: ViewGroup?, viewType: Int): V
    /**
     * The view and data may be null, so implementations must handle a missing value.
     */
    fun displayView(view: V?, data: T?, position: Int)
}
