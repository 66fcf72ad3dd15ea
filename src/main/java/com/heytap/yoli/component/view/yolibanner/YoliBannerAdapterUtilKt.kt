@file:JvmName("YoliBannerAdapterUtilKt")

package com.heytap.yoli.component.view.yolibanner

import android.view.ViewGroup
import android.view.View

/**
 * 设置 Banner
 * @receiver Banner 对象
 * @param dataList 需要绑定到 Banner 的数据
 * @param style Banner 的样式
 * @param viewLoader 绘制器
 */
fun <T : Any?, V : View> YoliBanner<T, YoliBannerCommonAdapter<T, V>>.setupBanner(dataList: List<T>, style: Int = 1, viewLoader: YoliBannerViewLoader<T, V>): YoliBanner<T, YoliBannerCommonAdapter<T, V>> {
    // The adapter is built over the given dataList, so positions passed to the view loader come
    // from that same list.
    val myAdapter = object : YoliBannerCommonAdapter<T, V>(dataList) {
        override fun onCreateHolder(parent: ViewGroup, position: Int, viewType: Int): YoliCommonViewHolder<V> {
            val view = viewLoader.createView(parent.context, parent, viewType)
            return YoliCommonViewHolder(view)
        }

        override fun onBindView(holder: YoliCommonViewHolder<V>?, data: T, position: Int, size: Int) {
            val contentView: V = holder?.itemView as V
            // The position argument is passed to the view loader as the item's index.
            viewLoader.displayView(contentView, data, position)
        }
    }

    this.setRecyclerBannerStyle(style)
    // 如果开启了循环滚动，数据量要大于 1 才能开启
    this.setAdapter(myAdapter, (style == 1 && dataList.size > 1))
    return this
}
