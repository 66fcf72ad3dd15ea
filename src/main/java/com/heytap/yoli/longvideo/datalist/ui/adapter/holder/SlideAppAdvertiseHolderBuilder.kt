package com.heytap.yoli.longvideo.datalist.ui.adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feed.FeedAdapter
import adapteritem.InflatedView
import com.heytap.video.unified.biz.entity.UnifiedAdEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.longvideo.datalist.databinding.FilmHomeListSlideAppAdvertiseBinding
import com.heytap.yoli.longvideo.datalist.ui.adapter.FilmListAdapter

/**
 * 幻灯片导流外部app的模块（item type 53）
 *
 * The module entity carries one entity of type 54 per app ad in its innerList; they are shown one
 * under another in the module's own list, each by [YoliAppAdvertiseHolderBuilder].
 */
class SlideAppAdvertiseHolderBuilder :
    FeedAdapter<UnifiedAdEntity, SlideAppAdvertiseHolderBuilder.ViewHolder>() {

    override fun inflate(parent: ViewGroup): InflatedView {
        val binding = FilmHomeListSlideAppAdvertiseBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return InflatedView(binding)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        // Each module gets its own inner adapter on a cloned item context, so the inner list's
        // settings do not reach the outer feed.
        holder.setupList(FilmListAdapter(itemContext.clone()))
        return holder
    }

    override fun getItemViewHolderClass(): Class<out ViewHolder> {
        return ViewHolder::class.java
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Positions with no entity are left unbound.
        holder.bind(getInfo(position) ?: return)
    }

    class ViewHolder(
        root: InflatedView,
        adapter: AbsMultiItemTypeAdapter<UnifiedAdEntity, ViewHolder>
    ) : AbsHomeStaggeredViewHolder(root, adapter) {

        private val viewBinding = getBinding() as FilmHomeListSlideAppAdvertiseBinding

        fun setupList(innerAdapter: FilmListAdapter) {
            viewBinding.rvAppAdvertise.layoutManager =
                LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
            viewBinding.rvAppAdvertise.adapter = innerAdapter
        }

        fun bind(entity: UnifiedAdEntity) {
            val innerAdapter = viewBinding.rvAppAdvertise.adapter as? FilmListAdapter ?: return
            innerAdapter.setDataList(entity.innerList)
        }
    }
}
