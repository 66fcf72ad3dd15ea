package com.heytap.yoli.component.view.yolibanner

import android.view.View
import com.heytap.yoli.component.view.yolibanner.adapter.BannerAdapter

/**
 * 自定义通用型 Adapter
 *
 * 泛型 T 代表 Banner 需要展示的数据类型
 * 泛型 V 代表 Banner 中展示的视图类型，建议是 ViewGroup 类型，这样扩展性较强，比如：可以灵活包含图片、说明文字、广告来源等等
 *
 */
abstract class YoliBannerCommonAdapter<T : Any?, V : View> : BannerAdapter<T, YoliCommonViewHolder<V>> {
    /**
     * Both constructors just forward to BannerAdapter. The second passes its extra Int through
     * unchanged.
     */
    constructor(mDatas: List<T>?) : super(mDatas)
    constructor(mDatas: List<T>?, i: Int) : super(mDatas, i)
}
