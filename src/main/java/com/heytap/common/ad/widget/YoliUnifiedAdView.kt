/*
 * Abstract base for ad views: it fixes the style at construction and holds the bound ad info.
 * Subclasses implement bind and unbind.
 */
package com.heytap.common.ad.widget

import android.content.Context
import android.widget.FrameLayout
import com.heytap.common.ad.api.AdPlayController
import com.heytap.common.ad.bean.YoliAdImmerseColorCfg
import com.heytap.common.ad.bean.YoliAdStatInfo
import com.heytap.common.ad.bean.YoliUnifiedAdInfo

abstract class YoliUnifiedAdView<T: YoliUnifiedAdInfo> : FrameLayout {

    /**
     * Built from the base class, so every subclass shares the same tag.
     */
    val TAG: String = YoliUnifiedAdView::class.java.simpleName

    /**
     * 广告样式
     */
    val style: Int

    /**
     * 广告数据模型
     */
    var adInfo: T? = null

    constructor(context: Context, style: Int) : super(context) {
        this.style = style
    }

    /**
     * 绑定广告
     * @param adInfo 广告数据模型
     * @param statInfo 广告统计模型
     * @param cfg 图片沉浸式颜色配置
     */
    abstract fun bindView(adInfo: T, statInfo: YoliAdStatInfo, cfg: YoliAdImmerseColorCfg?)

    /**
     * 解绑广告
     */
    abstract fun unBindView()

    /**
     * Returns null by default, meaning no playback control; subclasses can override it to expose
     * one.
     */
    open fun getAdPlayController(): AdPlayController? {
        return null
    }
}
