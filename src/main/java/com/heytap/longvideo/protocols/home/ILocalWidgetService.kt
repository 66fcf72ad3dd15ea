/*
 * An ARouter provider at "/local/service/widget" that builds the parts of a feed list, all driven
 * by one shared ItemContext. It creates a scroll controller bound to a RecyclerView and a
 * multi-type adapter over DrareVanContentEntity items, and it attaches the widget.
 */
package com.heytap.longvideo.protocols.home

import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.component.app.service.Service
import scrolling.ScrollableListController
import adapteritem.ItemContext

/**
 * @Desc 定义接口
 */
@Service(path = "/local/service/widget")
interface ILocalWidgetService : IProvider {
    /**
     * @param itemContext 页面context集合
     * @param recyclerView 展示的 recyclerView
     */
    fun createPresenter(itemContext: ItemContext, recyclerView: RecyclerView): ScrollableListController

    /**
     * 创建adapter
     * @return 瀑布流adapter
     */
     fun createAdapter(itemContext: ItemContext): AbsMultiItemTypeAdapter<DrareVanContentEntity, out AbsMultiItemTypeAdapter.ViewHolder>

     /**
      * This returns nothing, so any effect has to go through the ItemContext passed in.
      */
     fun attachWidget(itemContext: ItemContext)
}
