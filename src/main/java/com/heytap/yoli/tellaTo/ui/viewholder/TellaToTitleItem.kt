/*
 * Shows a plain text heading row in the feed. inflate builds the title layout, and
 * onBindViewHolder copies the entity's title into it through ViewHolder.bindTitle. A position with
 * no entity binds nothing.
 */
package com.heytap.yoli.tellaTo.ui.viewholder

import adapteritem.InflatedView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.heytap.video.unified.biz.entity.UnifiedTitleEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.ellatia.base.AbsTellaToViewHolder
import com.heytap.yoli.ellatia.databinding.TellaToHomeTitleTextBinding
import feeds.UnifiedFeedAdapterItem

class TellaToTitleItem : UnifiedFeedAdapterItem<UnifiedTitleEntity, TellaToTitleItem.ViewHolder>() {
    override fun inflate(parent: ViewGroup): InflatedView {
        val binding = TellaToHomeTitleTextBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return InflatedView(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getInfo(position)?.let { info -> holder.bindTitle(info) }
    }

    override fun getItemViewHolderClass(): Class<out ViewHolder> {
        return ViewHolder::class.java
    }

    class ViewHolder (root: InflatedView, adapter: AbsMultiItemTypeAdapter<UnifiedTitleEntity, ViewHolder>) :
        AbsTellaToViewHolder(root, adapter) {
        /**
         * The cast matches the binding type that inflate creates for this item.
         */
        var titleBinding: TellaToHomeTitleTextBinding = getBinding() as TellaToHomeTitleTextBinding

        fun bindTitle(entity: UnifiedTitleEntity) {
            // Only the text is set, so each bind fully replaces any title left by earlier use of
            // the holder.
            titleBinding.tvTitle.text = entity.title
        }


    }
}
