/*
 * Supplies the style D layout for a game slide topic item. It follows the same pattern as style C:
 * inflate creates a YoliMaintabGameSlideTopicItemStyleDBinding, getItemViewHolderClass returns the
 * nested ViewHolder class, and that holder maps the binding's views onto the slots of
 * GameSlideTopicViewBaseItem.ViewHolder.
 */
package com.heytap.yoli.shortvideohome.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import adapteritem.InflatedView
import androidx.recyclerview.widget.RecyclerView

import com.heytap.common.ad.market.view.BrowserInstallProgressCustom
import com.heytap.common.ad.widget.ExposeStatView
import com.heytap.common.image.widget.DrawableView
import com.heytap.video.unified.biz.entity.UnifiedSlideTopicEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.shortvideohome.databinding.YoliMaintabGameSlideTopicItemStyleDBinding

class GameSlideTopicViewItemStyleDImpl : GameSlideTopicViewBaseItem<GameSlideTopicViewItemStyleDImpl.ViewHolder>() {
    override fun inflate(parent: ViewGroup): InflatedView {
        // The view is not attached to parent here; parent is used only for its context and layout
        // params.
        return InflatedView(YoliMaintabGameSlideTopicItemStyleDBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemViewHolderClass(): Class<out ViewHolder> {
        return ViewHolder::class.java
    }

    class ViewHolder(root: InflatedView, adapter: AbsMultiItemTypeAdapter<UnifiedSlideTopicEntity, ViewHolder>) : GameSlideTopicViewBaseItem.ViewHolder(root, adapter) {
        /**
         * Valid only when binding is the style D binding created by inflate; otherwise the cast
         * throws ClassCastException.
         */
        val itemBinding: YoliMaintabGameSlideTopicItemStyleDBinding
            get() = binding as YoliMaintabGameSlideTopicItemStyleDBinding

        /**
         * Forwards the current entity and position to callback.onBind, and only when a callback
         * has been set.
         */
        override fun onExposeStatReport() {
            if (callback != null) {
                callback!!.onBind(entity, position)
            }
        }

        override val exposeStatView: ExposeStatView get() = itemBinding.exposeTitle

        override val imageView: DrawableView get() = itemBinding.ivPoster

        override val recyclerView: RecyclerView get() = itemBinding.listItem

        override val topicContainer: View get() = itemBinding.root

        override val moreContainer: FrameLayout get() = itemBinding.topBar

        /**
         * installProgress is backed by tvMore and moreContainer by topBar, so layout changes to
         * those ids affect these slots.
         */
        override val installProgress: BrowserInstallProgressCustom get() = itemBinding.tvMore

        override val subTitleView: TextView get() = itemBinding.tvSubTitle

        override val titleView: TextView get() = itemBinding.tvTitle

    }
}
