/*
 * Placeholder list item for DrareVanContentEntity rows. inflate returns a bare View built from the
 * item context, and the class adds no bind logic of its own.
 */
package com.heytap.yoli.datalist.videolist.item

import android.view.View
import android.view.ViewGroup
import adapteritem.InflatedView
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter

class NoContentViewItem : AbsVideoListItem<DrareVanContentEntity, AbsMultiItemTypeAdapter.ViewHolder>() {

    override fun getItemViewHolderClass(): Class<out AbsMultiItemTypeAdapter.ViewHolder> = AbsMultiItemTypeAdapter.ViewHolder::class.java

    override fun inflate(parent: ViewGroup): InflatedView {
        return InflatedView(View(itemContext.context))
    }
}
