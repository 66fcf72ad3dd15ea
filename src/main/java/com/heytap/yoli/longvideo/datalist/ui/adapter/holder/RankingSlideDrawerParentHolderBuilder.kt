package com.heytap.yoli.longvideo.datalist.ui.adapter.holder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feed.FeedAdapter
import adapteritem.InflatedView
import com.heytap.longvideo.framework.widget.SupportHorizontalPullLoadView
import com.heytap.video.unified.biz.entity.UnifiedRinkingSlideDrawerEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.component.utils.ListUtils
import com.heytap.yoli.longvideo.datalist.databinding.FilmHomeListRankingSlideDrawerModuleParentBinding
import com.heytap.yoli.longvideo.datalist.ui.adapter.FilmListAdapter
import com.heytap.yoli.longvideo.datalist.utils.ContentClickUtils

/**
 * 榜单模块（item type 45）
 *
 * UnifiedCommonHelper.parseRankingSlideList wraps the rank tabs of a module in one entity of this
 * type; its innerList holds one card (type 43, [RankingSlideDrawerCardHolderBuilder]) per rank,
 * shown side by side. Pulling past the last card opens the module's deep link, when it has one.
 */
class RankingSlideDrawerParentHolderBuilder :
    FeedAdapter<UnifiedRinkingSlideDrawerEntity, RankingSlideDrawerParentHolderBuilder.ViewHolder>() {

    override fun inflate(parent: ViewGroup): InflatedView {
        val binding = FilmHomeListRankingSlideDrawerModuleParentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return InflatedView(binding)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        // The cards get their own adapter on a cloned item context, so its settings stay out of
        // the outer feed.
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
        adapter: AbsMultiItemTypeAdapter<UnifiedRinkingSlideDrawerEntity, ViewHolder>
    ) : AbsHomeStaggeredViewHolder(root, adapter) {

        private val viewBinding = getBinding() as FilmHomeListRankingSlideDrawerModuleParentBinding

        private var entity: UnifiedRinkingSlideDrawerEntity? = null

        init {
            viewBinding.scrollLayout.setNeedArrowAnimator(true)
            viewBinding.scrollLayout.addOnPullListenerAdapter(object :
                SupportHorizontalPullLoadView.OnPullListenerAdapter() {
                /**
                 * A completed pull stops the animation and opens the module's deep link.
                 */
                override fun onTriggered(percent: Int) {
                    viewBinding.scrollLayout.stop()
                    openModuleLink()
                }
            })
        }

        fun setupList(innerAdapter: FilmListAdapter) {
            viewBinding.rankList.layoutManager =
                LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            viewBinding.rankList.adapter = innerAdapter
        }

        fun bind(entity: UnifiedRinkingSlideDrawerEntity) {
            this.entity = entity
            // The "more" arrow shows only when there is a link to pull to.
            viewBinding.moreView.visibility =
                if (TextUtils.isEmpty(entity.titleDeepLink)) View.GONE else View.VISIBLE
            val innerList = entity.innerList
            // An empty card list leaves the previous cards in place.
            if (!ListUtils.isEmpty(innerList)) {
                val innerAdapter = viewBinding.rankList.adapter as? FilmListAdapter ?: return
                innerList?.let { innerAdapter.setDataList(it) }
                viewBinding.rankList.scrollToPosition(0)
            }
        }

        private fun openModuleLink() {
            val current = entity ?: return
            if (TextUtils.isEmpty(current.titleDeepLink)) {
                return
            }
            ContentClickUtils.handleClick(
                itemContext.context,
                current.content,
                current.content?.reportContext?.sourcePageInfoEntity,
                false
            )
        }
    }
}
