/*
 * List item that renders a UnifiedVideoArticleEntity as a single image. inflate builds the image
 * layout binding. onBindViewHolder runs the base binding first, then loads image0 into the image
 * view.
 */
package com.heytap.yoli.datalist.videolist.item

import android.view.LayoutInflater
import android.view.ViewGroup
import adapteritem.InflatedView
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.datalist.databinding.YoliDatalistListImageItemBinding

class ImageViewItem : AbsVideoListItem<UnifiedVideoArticleEntity, AbsMultiItemTypeAdapter.ViewHolder>() {

    override fun inflate(parent: ViewGroup): InflatedView {
        val inflatedBean =
            YoliDatalistListImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InflatedView(inflatedBean)
    }

    override fun onBindViewHolder(holder: AbsMultiItemTypeAdapter.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // With no entity at this position, the method returns before touching the image, so the
        // holder keeps whatever image it last showed.
        val uve = getInfo(position) ?: return
        (holder.binding as YoliDatalistListImageItemBinding).run {
            image.setImageUrl(uve.image0)
        }
    }
    override fun getItemViewHolderClass(): Class<out AbsMultiItemTypeAdapter.ViewHolder> = AbsMultiItemTypeAdapter.ViewHolder::class.java
}
