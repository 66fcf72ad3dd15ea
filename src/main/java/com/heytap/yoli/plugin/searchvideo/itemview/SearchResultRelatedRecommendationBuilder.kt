/*
 * Builds the search-result card that shows a titled, horizontal row of long-video recommendations.
 * onCreateViewHolder inflates the card. Through initRecycleView it gives the inner list a
 * horizontal layout manager, the shared spacing decoration and a RelatedRecommendationAdapter
 * whose more tile calls back into the holder. On each bind the ViewHolder stores the
 * recommendation bean and the card position, refills the inner adapter, shows or hides the more
 * icon and sets up exposure reporting. A tap on the title, a tap on the more tile and a pull at
 * the end of the list all lead to handleMoreClick, which opens the bean's deeplink and reports the
 * click.
 */
package com.heytap.yoli.plugin.searchvideo.itemview

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapter.AdapterCallbacks
import adapteritem.AdapterItem
import adapteritem.InflatedView
import player.api.VideoInfo2
import app.common3.BuildFlags
import app.log4.YoliLog
import app.search2.LongVideoSearchBean
import app.statreport.StatReporter2
import com.heytap.common.utils.getPx
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedLongVideoRecommendEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.LongVideoBean
import com.heytap.yoli.component.jump.deeplink.CommonDeeplink
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.longvideo.datalist.ui.recyclerview.WrapLinearLayoutManager
import com.heytap.yoli.longvideo.datalist.widget.SupportMoreNearRecyclerView
import com.heytap.yoli.plugin.searchvideo.R
import com.heytap.yoli.plugin.searchvideo.adapter.RelatedRecommendationAdapter
import com.heytap.yoli.plugin.searchvideo.adapter.SearchResultCallBack
import com.heytap.yoli.plugin.searchvideo.databinding.YoliSearchResultRecommendationVideoBinding
import com.heytap.yoli.plugin.searchvideo.item.setCallback
import com.heytap.yoli.plugin.searchvideo.item.setDeeplink
import com.heytap.yoli.plugin.searchvideo.item.setHasMore
import com.heytap.yoli.plugin.searchvideo.item.setTitle
import recycler.RecyclerUtils

class SearchResultRelatedRecommendationBuilder(
    val callback: SearchResultCallBack?
) :
    AdapterItem<DrareVanContentEntity, SearchResultRelatedRecommendationBuilder.ViewHolder>() {

    /**
     * Horizontal gap in pixels, computed once per builder and placed to the right of items in the
     * inner list.
     */
    val dp8 = getPx(8f)

    // Spacing after every item except the last one
    var decoration: RecyclerView.ItemDecoration =
        object : RecyclerView.ItemDecoration() {
            // Only the right edge varies, and left is always zero. Position 0 is checked before
            // the last-item case, so a single item still gets the gap: itemCount 1 gives right =
            // dp8. With itemCount 5, only the item at 4 gets right = 0.
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(view)
                if (position == 0) {
                    outRect.left = 0
                    outRect.right = dp8
                } else if (position == parent.adapter!!.itemCount - 1) {
                    outRect.left = 0
                    outRect.right = 0
                } else {
                    outRect.left = 0
                    outRect.right = dp8
                }
            }
        }

    /**
     * Keeps state between binds (longVideoRecommend, position), so the click handlers set up in
     * onBindViewHolder and by the builder read the most recently bound data.
     */
    class ViewHolder(
        override val root: InflatedView,
        adapter: AbsMultiItemTypeAdapter<out DrareVanContentEntity, out AbsMultiItemTypeAdapter.ViewHolder>,
        override val binding: YoliSearchResultRecommendationVideoBinding
    ) : AbsMultiItemTypeAdapter.ViewHolder(root, adapter), AdapterCallbacks<DrareVanContentEntity> {

        /**
         * Set on each bind of a UnifiedLongVideoRecommendEntity and read by handleMoreClick; it
         * stays null until the first such bind.
         */
        private var longVideoRecommend: LongVideoSearchBean? = null
        /**
         * Card position in the outer list. The more-click report sends it as both the position and
         * the module position.
         */
        private var position: Int = 0

        private fun initExpose(
            adapter: RelatedRecommendationAdapter,
            position: Int,
            unifiedLongVideoRecommendEntity: UnifiedLongVideoRecommendEntity
        ) {

            // Called on every bind, so the latest call's settings and callback decide how exposed
            // inner items are reported. Each exposed item goes to onExposure together with this
            // card's entity and outer position.
            adapter.setDefaultExposureTime(1000).setDefaultOutPercent(0f)
                .setExposureFunc({ exposedItems ->
                    exposedItems.forEach { item ->
                        onExposure(item, adapter, unifiedLongVideoRecommendEntity, position)
                    }
                }, { true })
        }

        private fun onExposure(
            it: AbsExposedAdapter.ExposureItem<LongVideoBean>,
            adapter: RelatedRecommendationAdapter,
            unifiedLongVideoRecommendEntity: UnifiedLongVideoRecommendEntity,
            position: Int
        ) {
            val longVideoBean = it.item
            // Index within the inner horizontal list. The position parameter is the outer card
            // position, which becomes the module position instead.
            val bePosition = adapter.indexOfItem(longVideoBean)
            if (BuildFlags.isDebug) {
                YoliLog.debug("SearchActivity", "long data $longVideoBean")
            }
            val sourcePageInfoEntity = SourcePageInfoEntity()
            sourcePageInfoEntity.moduleType = "search_suggest_list"
            sourcePageInfoEntity.position = bePosition.toString()
            sourcePageInfoEntity.channelName = "longVideo"
            sourcePageInfoEntity.setModulePos(position.toString())
            // The fifth argument depends on albumFeatureType: 1 gives "10" and any other value
            // gives "12". The report start time comes from the exposure item, not from the current
            // clock.
            StatReporter2.reportItemExpose(
                sourcePageInfoEntity,
                longVideoBean.sid,
                longVideoBean.title,
                longVideoBean.contentType,
                if (longVideoBean.albumFeatureType == 1) "10" else "12",
                "content_list",
                bePosition,
                "longVideo",
                unifiedLongVideoRecommendEntity.longVideoRecommend.tag,
                longVideoBean.eid,
                longVideoBean.videoTitle,
                issueReason = longVideoBean.issueReason,
                copyrightCode = longVideoBean.copyrightCode,
                recommendInfo = longVideoBean.recommendInfo,
                reportStartTime = it.startTimeMillis.toString(),
                refreshTime = longVideoBean.refreshTime.toString(),
                cursor = longVideoBean.playButtonContent
            )
        }

        /**
         * Reports a tap on the more entry. The bean reads are null-safe, so a null bean sends null
         * title, tag, deeplink and cursor.
         */
        private fun reportClickMore(
            longVideoRecommend: LongVideoSearchBean?,
            position: Int
        ) {
            val sourcePageInfoEntity = SourcePageInfoEntity()
            sourcePageInfoEntity.moduleType = "search_suggest_list"
            sourcePageInfoEntity.position = position.toString()
            sourcePageInfoEntity.channelName = "longVideo"
            sourcePageInfoEntity.setModulePos(position.toString())
            StatReporter2.reportMoreClick(
                sourcePageInfoEntity,
                "icon_more",
                position,
                "longVideo",
                moduleName = longVideoRecommend?.tag,
                title = longVideoRecommend?.title,
                deeplink = longVideoRecommend?.extraInfo,
                visitorStrategy = ResourceUtils.getString4(R.string.yoli_sdk_search_result_more_visitor_strategy),
                cursor = longVideoRecommend?.cursor
            )
        }

        /**
         * Reports the more entry as seen, stamped with the current time. onBindViewHolder calls it
         * on every bind of a card with hasMore, so rebinding the same card reports it again.
         */
        private fun reportExposeMore(
            longVideoRecommend: LongVideoSearchBean?,
            position: Int
        ) {
            val sourcePageInfoEntity = SourcePageInfoEntity()
            sourcePageInfoEntity.moduleType = "search_suggest_list"
            sourcePageInfoEntity.position = position.toString()
            sourcePageInfoEntity.channelName = "longVideo"
            sourcePageInfoEntity.setModulePos(position.toString())
            StatReporter2.reportMoreExpose(
                sourcePageInfoEntity,
                "icon_more",
                position,
                "longVideo",
                title = longVideoRecommend?.title,
                deeplink = longVideoRecommend?.extraInfo,
                reportStartTime = System.currentTimeMillis().toString()
            )
        }

        /**
         * Handles the title tap, the inner list's more tile and the pull at the end of the list.
         * It does nothing when no bean is bound or the bean's extraInfo is null; otherwise
         * extraInfo is the navigation target.
         */
        fun handleMoreClick() {
            longVideoRecommend?.extraInfo?.let {
                val commonDeeplink = CommonDeeplink.Builder()
                val map = mutableMapOf<String, Any>()
                // The current recommendations go to the destination as an ArrayList under
                // SEARCH_RESULT_RECOMMEND_HORIZONTAL_LIST. A null or empty list leaves the params
                // map empty.
                longVideoRecommend?.contents?.let {
                    if (it.isNotEmpty()) {
                        map[SEARCH_RESULT_RECOMMEND_HORIZONTAL_LIST] = ArrayList(it)
                    }
                }
                commonDeeplink.setParams(
                    map
                )
                JumpHelper.navigate(
                    it,
                    binding.root.context,
                    null,
                    true,
                    commonDeeplink
                )
                // Reported after navigate returns, using the stored outer position.
                reportClickMore(longVideoRecommend, position)
            }
        }


        override fun onBindViewHolder(t: DrareVanContentEntity?, position: Int) {
            // Any other entity type returns without touching the views or the stored bean, so
            // state from the previous bind remains.
            if (t !is UnifiedLongVideoRecommendEntity) {
                return
            }
            this.position = position
            val unifiedLongVideoRecommendEntity = t as UnifiedLongVideoRecommendEntity
            longVideoRecommend = unifiedLongVideoRecommendEntity.longVideoRecommend
            val isHasMore = unifiedLongVideoRecommendEntity.longVideoRecommend.hasMore
            binding.titleLayout.tvTitle.text = longVideoRecommend?.title
            // With hasMore set, the more icon is shown and one exposure report is sent per bind.
            // Otherwise the icon is hidden and nothing is reported.
            if (isHasMore) {
                if (binding.titleLayout.ivMore.visibility != View.VISIBLE) {
                    binding.titleLayout.ivMore.visibility = View.VISIBLE
                }
                reportExposeMore(longVideoRecommend, position)
            } else {
                if (binding.titleLayout.ivMore.visibility != View.GONE) {
                    binding.titleLayout.ivMore.visibility = View.GONE
                }
            }
            val vHolder = this
            // The listener captures this bind's isHasMore, so tapping the title of a card without
            // more does nothing.
            binding.titleLayout.titleAll.setOnClickListener {
                if (isHasMore) {
                    vHolder.handleMoreClick()
                }
            }
            val adapter = binding.listEpisode.adapter as RelatedRecommendationAdapter
            // The inner adapter is reused across binds. It is emptied and its item context updated
            // before the new contents are appended; a missing extraInfo or title becomes an empty
            // string.
            adapter.clearAll()
            adapter.itemContext.setHasMore(isHasMore)
            adapter.itemContext.setDeeplink(longVideoRecommend?.extraInfo ?: "")
            adapter.itemContext.setTitle(longVideoRecommend?.title ?: "")
            val layoutManager: RecyclerView.LayoutManager? = binding.listEpisode.layoutManager
            // Scrolls the recycled inner list back to its first item.
            layoutManager?.smoothScrollToPosition(binding.listEpisode, null, 0)
            binding.listEpisode.setOnPullListener(
                object : SupportMoreNearRecyclerView.OnPullListener {
                    override fun onTriggered(position: Int) {
                        vHolder.handleMoreClick()
                    }
                })
            // A null contents list leaves the inner list empty after clearAll.
            longVideoRecommend?.contents?.let {
                adapter.appendDataList(it)
            }
            initExpose(adapter, position, unifiedLongVideoRecommendEntity)
        }

    }


    /**
     * Runs once for each created holder. The callback is set on the builder's itemContext before
     * cloning, so the inner adapter's copy carries it. Every card from this builder shares the
     * same decoration instance.
     */
    private fun initRecycleView(binding: YoliSearchResultRecommendationVideoBinding, parent: ViewGroup, holder: ViewHolder) {
        binding.listEpisode.layoutManager =
            WrapLinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
        RecyclerUtils.replaceItemDecoration(binding.listEpisode, decoration)
        itemContext.setCallback(callback)
        val adapter = RelatedRecommendationAdapter(itemContext.clone()
            ,object : SearchResultRelatedRecommendationIconBuilder.MoreIconClickListener{
                override fun moreIconClick() {
                    holder.handleMoreClick()
                }

            })
        binding.listEpisode.adapter = adapter
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getInfo may return any DrareVanContentEntity; the holder ignores every type except
        // UnifiedLongVideoRecommendEntity.
        holder.onBindViewHolder(getInfo(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflateView = YoliSearchResultRecommendationVideoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false)
        // adapter is the builder's own adapter property, passed to the base ViewHolder.
        val viewHolder = ViewHolder(InflatedView(inflateView), adapter, inflateView)
        initRecycleView(inflateView, parent, viewHolder)
        return viewHolder
    }

    override fun getItemViewHolderClass(): Class<out ViewHolder> =
        ViewHolder::class.java

    companion object {
        /**
         * Params key under which handleMoreClick passes the recommendation list to the deeplink
         * destination.
         */
        const val SEARCH_RESULT_RECOMMEND_HORIZONTAL_LIST = "recommend_horizontal_list"
    }

}
