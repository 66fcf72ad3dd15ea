/*
 * List item for DrareVanContentEntity rows that shows an empty layout under a detail header. The
 * header bar is visible only in fullscreen. Its title comes from the bound entity when that entity
 * is a UnifiedVideoArticleEntity. The back button, wired once when the holder is created, finishes
 * the hosting activity.
 */
package com.heytap.yoli.datalist.videolist.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import adapteritem.InflatedView
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.shortvideo.utils.getIsFullscreen
import com.heytap.yoli.datalist.databinding.YoliDatalistEmptyItemBinding

class EmptyViewItem     constructor(

) : AbsVideoListItem<DrareVanContentEntity, AbsMultiItemTypeAdapter.ViewHolder>() {

    override fun inflate(parent: ViewGroup): InflatedView {
        val inflatedBean =
            YoliDatalistEmptyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InflatedView(inflatedBean)
    }

    override fun onBindViewHolder(
        viewHolder: AbsMultiItemTypeAdapter.ViewHolder,
        position: Int
    ) {
        val binding = viewHolder.binding as YoliDatalistEmptyItemBinding
        val head = binding.detailHead.playbackDetailHeader

        val expectVisibility = if (itemContext.getIsFullscreen()) View.VISIBLE else View.GONE
        // Visibility is written only when it differs, so a rebind with an unchanged fullscreen
        // state touches nothing.
        if (head.visibility != expectVisibility) {
            head.visibility = expectVisibility
        }
        val videoInfo = getInfo(position)
        // A null or non-article entity leaves the title text as it already was.
        if (videoInfo is UnifiedVideoArticleEntity) {
            binding.detailHead.detailTitle.text = videoInfo.title
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AbsMultiItemTypeAdapter.ViewHolder {
        // The listener is attached at creation rather than in onBindViewHolder, so each holder
        // gets it once no matter how often it is rebound.
        return super.onCreateViewHolder(parent, viewType).apply {
            (binding as YoliDatalistEmptyItemBinding).apply {
                detailHead.detailBack.setOnClickListener {
                    itemContext.activity.finish()
                }
            }
        }
    }

    override fun getItemViewHolderClass(): Class<out AbsMultiItemTypeAdapter.ViewHolder> = AbsMultiItemTypeAdapter.ViewHolder::class.java

}
