package com.heytap.yoli.component.view.yolibanner

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 通用的 ViewHolder
 *
 * 泛型 T 代表 Banner 中展示的视图类型，建议是 ViewGroup 类型，这样扩展性较强，比如：可以灵活包含图片、说明文字、广告来源等等
 */
open class YoliCommonViewHolder<T : View>(itemView: T) : RecyclerView.ViewHolder(itemView) {
    /**
     * No-op hook that subclasses can override to react when the hosting fragment is hidden or
     * shown.
     */
    open fun onFragmentHiddenChanged(hidden: Boolean) {}
}
