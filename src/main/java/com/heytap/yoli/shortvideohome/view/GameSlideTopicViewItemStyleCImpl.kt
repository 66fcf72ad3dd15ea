/*
 * Supplies the style C layout for a game slide topic item. inflate builds a
 * YoliMaintabGameSlideTopicItemStyleCBinding wrapped in an InflatedView, and the nested ViewHolder
 * hands that binding's views to its base holder through overridden properties.
 * getItemViewHolderClass names this ViewHolder, so the holder pairs with the binding this item
 * inflated.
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
import com.heytap.yoli.shortvideohome.databinding.YoliMaintabGameSlideTopicItemStyleCBinding

class GameSlideTopicViewItemStyleCImpl : GameSlideTopicViewBaseItem<GameSlideTopicViewItemStyleCImpl.ViewHolder>() {
    override fun inflate(parent: ViewGroup): InflatedView {
        // Passing false leaves the view unattached; parent only supplies the context and layout
        // params.
        return InflatedView(YoliMaintabGameSlideTopicItemStyleCBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemViewHolderClass(): Class<out ViewHolder> {
        return ViewHolder::class.java
    }

    class ViewHolder(root: InflatedView, adapter: AbsMultiItemTypeAdapter<UnifiedSlideTopicEntity, ViewHolder>) : GameSlideTopicViewBaseItem.ViewHolder(root, adapter) {
        /**
         * Casts on every read, which holds only while the holder sits over the style C binding
         * made by inflate; any other binding throws ClassCastException.
         */
        val itemBinding: YoliMaintabGameSlideTopicItemStyleCBinding
            get() = binding as YoliMaintabGameSlideTopicItemStyleCBinding

        /**
         * Exposure is reported by handing the bound entity and position to callback.onBind; with
         * no callback nothing happens.
         */
        override fun onExposeStatReport() {
            if (callback != null) {
                callback?.onBind(entity, position)
            }
        }

        override val exposeStatView: ExposeStatView get() = itemBinding.exposeTitle

        override val imageView: DrawableView get() = itemBinding.ivPoster

        override val recyclerView: RecyclerView get() = itemBinding.listItem

        override val topicContainer: View get() = itemBinding.root

        override val moreContainer: FrameLayout get() = itemBinding.topBar

        /**
         * The install progress slot is filled by the view bound as tvMore, and moreContainer by
         * topBar.
         */
        override val installProgress: BrowserInstallProgressCustom get() = itemBinding.tvMore

        override val subTitleView: TextView get() = itemBinding.tvSubTitle

        override val titleView: TextView get() = itemBinding.tvTitle
    }
}
