/*
 * Renders a detail-page row that holds a titled, horizontally scrolled list of trailer episodes
 * inside a nested RecyclerView with its own PositiveAdapter. onCreateViewHolder attaches that
 * inner list and adapter, and each bind passes the entity through the holder in a fixed order:
 * trailers, title, ad close listener, then theme colours. The holder shares state with the detail
 * view model: it reads the selected and playing episodes, and it clears the flowers episode and
 * the refresh-finished flag once it has used them. Exposure reporting and the ad close callback
 * are registered during bind, and onViewRecycled removes them again.
 */
package com.heytap.longvideo.detail.ui.adapter.holders

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feed.FeedAdapter
import app.statreport.FilmEventReportUtil
import com.heytap.yoli.component.utils.ListUtils
import adapter.ConfigurationListener
import adapteritem.InflatedView
import theme.ThemeDrawableUtils
import com.heytap.common.ad.cavideo.CaAdInteractionListener
import com.heytap.common.utils.ConvertUtils
import com.heytap.common.utils.clickWithTrigger
import com.heytap.longvideo.detail.R
import com.heytap.longvideo.detail.databinding.FilmDetailListTrailerRecyleviewBinding
import com.heytap.longvideo.detail.ui.adapter.IViewHolderListener
import com.heytap.longvideo.detail.ui.adapter.PositiveAdapter
import com.heytap.longvideo.detail.ui.adapter.diffutil.DetailItemTrailerDiffCallback
import com.heytap.longvideo.detail.utils.getDetailViewModel
import com.heytap.longvideo.detail.viewmodel.bean.SelectEpisodeItemBean
import com.heytap.longvideo.framework.utils.DimenUtils
import com.heytap.yoli.commoninterface.shortvideo.utils.pageId
import com.heytap.longvideo.framework.utils.recyclerview.RecyclerViewLayoutManagers
import com.heytap.video.unified.biz.entity.UnifiedTrailerEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.commoninterface.longvideo.bean.ListItemType
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.utils.ChannelCodeMapper
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.ScreenUtils
import com.heytap.yoli.longvideo.datalist.ui.adapter.holder.AbsHomeStaggeredViewHolder
import com.ixtavio.feed.api.ad.UniqueAd
import kotlin.math.min

/**
 * 预告花絮holder
 */
class TrailerHolderBuilder : FeedAdapter<UnifiedTrailerEntity, TrailerHolderBuilder.ViewHolder>() {
    /**
     * Holds the inner trailer list for one row and keeps the last bound entity, so a rebind can
     * tell whether it must rebuild the list, diff it or only refresh it.
     */
    class ViewHolder(
        rootView: InflatedView,
        adapter: AbsMultiItemTypeAdapter<UnifiedTrailerEntity, ViewHolder>
    ) :
        AbsHomeStaggeredViewHolder(rootView, adapter), ConfigurationListener {
        /**
         * The base holder's binding is cast once to the trailer layout, and every view access in
         * this holder goes through it.
         */
        val listBinding = binding as FilmDetailListTrailerRecyleviewBinding
        /**
         * These two widths are only used in scrollToSelected, to centre the selected item by
         * subtracting its width from the screen's shorter side.
         */
        private val smallItemWidth = ConvertUtils.dp2px(55F)
        private val largeItemWidth = ConvertUtils.dp2px(140F)
        /**
         * Set once in init from the fragment; when the fragment does not implement the interface
         * it stays null, and title clicks and ad callbacks then do nothing.
         */
        private var viewHolderListener: IViewHolderListener? = null
        /**
         * Created lazily by registerFlowerAd and cleared in onViewRecycled, so at most one
         * listener object exists per holder at a time.
         */
        private var adListener: CaAdInteractionListener? = null

        /**
         * 绑定的实体
         */
        private var boundEntity: UnifiedTrailerEntity? = null

        /**
         * 绑定的标题实体
         */
        private var titleEntity: UnifiedTrailerEntity? = null

        /**
         * 剧场预告adapter
         */
        private var trailerAdapter: PositiveAdapter? = null

        /**
         * 当前预告推荐主题信息，不为空时启用主题色
         */
        private var designTheme: DesignThemeRes? = null

        /**
         * This runs at construction, before any bind, so the click handler can only read
         * titleEntity when it is clicked and must not capture an entity here.
         */
        init {
            initTitleClick()
        }

        /**
         * Passed to the exposure registration so that items flagged as ad data are filtered out
         * and never reach reportExposure.
         */
        class NonAdExposurePredicate : AbsExposedAdapter.ExposureFilter<EpisodeBean.EpisodesBean> {
            override fun predicate(item: AbsExposedAdapter.ExposureItem<EpisodeBean.EpisodesBean>): Boolean {
                return !item.item2.isAdDataType
            }
        }

        // 列表detach时暂停adapter的曝光
        private val attachListener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // attach时不做处理
            }

            // Exposure is paused under the current page id whenever the inner list leaves the
            // window; nothing resumes it here on attach.
            override fun onViewDetachedFromWindow(v: View) {
                trailerAdapter?.onPause(itemContext.pageId)
            }

        }

        /**
         * 返回正在播放的剧集，未找到或者找到的剧集列表为空，则返回-1
         *
         * @param episodes 当前剧集
         * @return 页面上正在播放剧集的下标
         */
        private fun indexOfPlayingEpisode(episodes: List<EpisodeBean.EpisodesBean>): Int {
            // Returns -1 at once when there is no view model or no flowers episode; otherwise it
            // returns the first index whose vid matches.
            val flowersEpisode = getDetailViewModel(itemContext.fragment)?.flowersEpisode ?: return -1
            for ((index, episode) in episodes.withIndex()) {
                if (flowersEpisode.vid == episode.vid) {
                    return index
                }
            }
            return -1
        }

        /**
         * 返回选中的剧集的位置，如果当前页的列表为空或未找到，则返回-1
         *
         * @param episodes 当前页的剧集
         * @return 选择剧集的位置
         */
        private fun indexOfSelectedEpisode(episodes: List<EpisodeBean.EpisodesBean>): Int {
            // The selection comes from the first element of the view model's positiveData pair,
            // and only when that element is a SelectEpisodeItemBean; the first episode with a
            // matching vid wins.
            for ((index, episode) in episodes.withIndex()) {
                val selectEpisode =
                    (getDetailViewModel(itemContext.fragment)?.positiveData?.first as? SelectEpisodeItemBean)?.selectItem
                val selectVid = selectEpisode?.vid
                if (selectVid == episode.vid) {
                    return index
                }
            }
            return -1
        }

        /**
         * 设置曝光回调
         */
        private fun setExposureCallback(
            adapter: PositiveAdapter?,
            entity: UnifiedTrailerEntity
        ) {
            // The exposure function is attached to whatever addOutPercent returns, so a null
            // adapter means no reporting is set up for this bind.
            adapter?.addOutPercent(
                212,
                0.01F
            )?.let { it ->

                it.setExposureFunc(
                    object : AbsExposedAdapter.ExposureListener<EpisodeBean.EpisodesBean> {
                        // Each item in an exposed batch produces its own report, with its adapter
                        // position and the time it was first seen.
                        override fun exposureItems(items: List<AbsExposedAdapter.ExposureItem<EpisodeBean.EpisodesBean>>) {
                            items.forEach { item ->
                                reportExposure(item, entity)
                            }
                        }

                    },
                    NonAdExposurePredicate()
                )
            }
        }

        /**
         * 主页点击title时打开正片弹层
         */
        private fun initTitleClick() {
            viewHolderListener = itemContext.fragment as? IViewHolderListener
            // The click shows the dialog only after bindTitle has set titleEntity; before the
            // first bind a click does nothing.
            listBinding.titleContainer.clickWithTrigger {
                titleEntity?.let {
                    viewHolderListener?.showTrailerDialog(-1, it, null)
                }
            }
        }

        /**
         * 删除adapter中的广告预告片
         */
        private fun removeAdTrailer(adUid: String, entity: UnifiedTrailerEntity) {
            // Only the first ad trailer whose adUid matches is removed; the listener is told
            // first, then the list entry and the inner adapter are updated at the same index.
            val trailers = entity.mediaDetail?.trailers ?: return
            trailers.forEachIndexed { index, trailer ->
                if (trailer.isAdDataType && TextUtils.equals(
                        adUid,
                        trailer.transAdInfo?.uniqueAd?.adUid
                    )
                ) {
                    // 通知监听方该广告已删除
                    viewHolderListener?.onSeriesSelected(adUid)
                    entity.mediaDetail?.trailers?.remove(trailer)
                    listBinding.listTrailer.adapter?.notifyItemRemoved(index)
                    // The early return ends the loop right after the list is changed, so the
                    // iteration never goes on over a list that has shrunk.
                    return
                }
            }
        }

        /**
         * 埋点上报
         */
        private fun reportExposure(
            item: AbsExposedAdapter.ExposureItem<EpisodeBean.EpisodesBean>,
            entity: UnifiedTrailerEntity
        ) {
            // Entity-level fields fall back to an empty string when metadata is missing, while
            // item fields are passed as they are.
            val reportContext = FilmChannelReportContext.copySourcePageInfo(entity.reportContext)
            FilmEventReportUtil.reportContentExposure(reportContext,
                HashMap<String, String>().apply {
                    put("moduleOpen", "0")
                    put("positionType", "content_list")//	内容位置分类
                    put("category", "longVideo")//	所属栏目
                    put("partVideoID", item.item2.linkValue)
                    put("sid", entity.mediaDetail?.metadata?.sid ?: "")//	视频ID
                    put("sidName", entity.mediaDetail?.metadata?.title ?: "")//	视频名称
                    put("title", item.item2.title)//	视频标题
                    put("contentProvider", entity.mediaDetail?.metadata?.source ?: "")
                    put("position", item.adapterPosition.toString())//	列表位置
                    put("classID", entity.mediaDetail?.metadata?.contentType ?: "")
                    put("clipFrom", ChannelCodeMapper.mapCode(item.item2.featureType))//	切片来源
                    // Prefers vid and falls back to eid when vid is empty; for example, vid "" and
                    // eid "e1" report docID "e1".
                    put("docID", if (TextUtils.isEmpty(item.item2.vid)) item.item2.eid else item.item2.vid)
                    put("showTime", item.startTimeMillis.toString())
                    put("totalTime", item.item2.duration.toString())
                })
        }

        /**
         * 滚动到已选择的的剧集
         *
         * @param episodes 列表列出的剧集
         */
        private fun scrollToSelected(entity: UnifiedTrailerEntity, episodes: List<EpisodeBean.EpisodesBean>) {
            // Does nothing unless the selected episode is on this page's list.
            val index = indexOfSelectedEpisode(episodes)
            if (index < 0) {
                return
            }
            val currentEpisode =
                (getDetailViewModel(itemContext.fragment)?.positiveData?.first as? SelectEpisodeItemBean)?.selectItem
            val episode = episodes[index]
            // 当前播放的非剧集，则根据子listType判断
            if (currentEpisode?.listType.hasText() && episode.listType != currentEpisode?.listType) {
                return
            }
            val layoutManager = listBinding.listTrailer.layoutManager as LinearLayoutManager
            // The shorter screen side is used so the offset does not change with rotation.
            // Example: with a shorter side of 1080px and a 140dp item at 420px, the offset is
            // (1080-420)/2 = 330px.
            val itemWidth = min(
                ScreenUtils.getAppScreenWidth(this@ViewHolder.itemContext.context),
                ScreenUtils.getAppScreenHeight(this@ViewHolder.itemContext.context)
            )
            layoutManager.scrollToPositionWithOffset(
                index,
                when {
                    // 大尺寸条目按大宽度居中
                    entity.itemType == 212 || ListItemType.THUMBNAIL.getName() == entity.mediaDetail?.metadata?.episodeStyle -> {
                        (itemWidth - largeItemWidth) / 2
                    }
                    else -> {
                        (itemWidth - smallItemWidth) / 2
                    }
                }
            )
        }

        private fun registerFlowerAd(entity: UnifiedTrailerEntity) {
            // Only entities with itemType 212 get an ad close listener; other entities return here
            // without registering anything.
            if (212 != entity.itemType) return
            // The listener is created once per holder and reads the currently bound entity when an
            // ad closes; later binds reuse it until onViewRecycled clears it.
            if (adListener == null) {
                adListener = object : CaAdInteractionListener() {
                    override fun onAdClose(
                        view: View,
                        uniqueAd: UniqueAd,
                        index: Int,
                        params: String?,
                        mapParams: Map<String, String>?
                    ) {
                        boundEntity?.let { removeAdTrailer(uniqueAd.adUid, it) }
                    }
                }
            }
            // The same listener object is passed to the helper on every bind of this holder.
            viewHolderListener?.flowerAdHelper?.addFlowerAdActionCallback(
                adListener
            )
        }

        @SuppressLint("SetTextI18n")
        private fun bindTitle(entity: UnifiedTrailerEntity) {
            // Stored for the title click handler set up in initTitleClick.
            titleEntity = entity
            listBinding.positive.text = entity.mediaDetail?.title
        }

        /**
         * 本方法能够保证[decoration]添加到[view]且仅存在一个
         */
        private fun replaceItemDecoration(view: RecyclerView, decoration: RecyclerView.ItemDecoration?) {
            // 无效decoration 不进行移除
            if (decoration == null) {
                return
            }
            // A null decoration returns early and leaves the existing decorations in place;
            // otherwise the list's decorations are removed and the new one is added.
            val count = view.itemDecorationCount
            for (index in 0 until count) {
                view.removeItemDecorationAt(index)
            }
            view.addItemDecoration(decoration)
        }

        private fun applyTheme(binding: FilmDetailListTrailerRecyleviewBinding) {
            // Without a theme this returns before changing any colour.
            val theme = designTheme ?: return
            binding.titleContainer.run {
                setBackgroundColor(Color.TRANSPARENT)
            }
            binding.positive.run {
                setTextColor(theme.color1)
            }
            binding.more.run {
                setTextColor(theme.color2)
                ThemeDrawableUtils.setCompoundEndDrawableTint(this, R.drawable.selector_trailer_right_arrow, theme.color2)
            }
        }

        /**
         * A rebuild happens when the list is not empty-without-adapter and either the entity
         * differs from the last bound one or a selected episode is in its trailers. During an auto
         * refresh the old and new lists are diffed using the selected and playing indices;
         * otherwise the items are replaced outright. When a rebuild is not needed, the adapter is
         * only notified, and that notify is skipped during an auto refresh. If the list is empty
         * and no adapter exists yet, this method does nothing.
         */
        private fun bindTrailers(entity: UnifiedTrailerEntity) {
            val trailers = entity.mediaDetail?.trailers ?: return
            val viewModel = getDetailViewModel(itemContext.fragment)
            val cacheRefresh = viewModel?.isAutoRefreshing() ?: false
            val refreshFinished = viewModel?.isRefreshFinished() ?: false
            val recyclerView = listBinding.listTrailer
            val selectedIndex = indexOfSelectedEpisode(trailers)
            val emptyWithoutAdapter = recyclerView.adapter == null && ListUtils.isEmpty(trailers)
            // For example, rebinding the same entity with no selected episode on its list gives
            // false, which takes the lighter else branch.
            val shouldRefresh = ((entity != boundEntity) || selectedIndex >= 0)
            if (!emptyWithoutAdapter && shouldRefresh) {
                boundEntity = entity
                trailerAdapter = recyclerView.adapter as PositiveAdapter
                replaceItemDecoration(recyclerView, ItemDecoration(trailers))
                // The diff runs only when the adapter already holds an episode list; a null old
                // list skips the update completely.
                if (cacheRefresh) {
                    val oldList = trailerAdapter?.episodes
                    oldList?.let {
                        val playingIndex = indexOfPlayingEpisode(it)
                        val result = DiffUtil.calculateDiff(
                            DetailItemTrailerDiffCallback(
                                oldList,
                                trailers,
                                selectedIndex,
                                playingIndex
                            )
                        )
                        // The items are swapped without notifying first, so that the diff result's
                        // dispatch is the only change notification the adapter receives.
                        trailerAdapter?.setItemsSilently(trailers)
                        trailerAdapter?.let { adapter ->
                            result.dispatchUpdatesTo(adapter)
                            // 用过之后就抛弃
                            viewModel?.setFlowersEpisode(null)
                        }
                    }
                } else {
                    trailerAdapter?.setItems(trailers)
                }
                // Runs after the items are set, whichever branch set them.
                entity.mediaDetail?.let {
                    trailerAdapter?.appendEpisode(it)
                }
                // 非缓存刷新或刷新已完成时，滚动到选中的剧集
                if (!cacheRefresh || refreshFinished) {
                    scrollToSelected(entity, trailers)
                }
                // 置为false，重置为非刷新状态
                viewModel?.setRefreshFinished(false)
                // The same listener is removed in onViewRecycled.
                recyclerView.addOnAttachStateChangeListener(attachListener)
                setExposureCallback(trailerAdapter, entity)
            } else if (!shouldRefresh) {
                // 缓存刷新时不调用notify
                if (!cacheRefresh) {
                    trailerAdapter?.notifyDataSetChanged()
                }
                recyclerView.addOnAttachStateChangeListener(attachListener)
                setExposureCallback(trailerAdapter, entity)
            }
        }

        override fun shouldApplyMargins(): Boolean = true

        /**
         * bindTrailers runs before bindTitle and applyTheme runs last, so the theme colours are
         * applied after the text has been set; designTheme has to be assigned before applyTheme
         * reads it.
         */
        fun bind(entity: UnifiedTrailerEntity) {
            // 填入数据是尝试应用ViewHolder层级的布局参数
            applyLayoutParams(listBinding.root)
            // The same px32 dimension is used for the outer insets of the first and last items in
            // ItemDecoration.
            val padding = ResourceUtils.getDimensionFloat(R.dimen.px32).toInt()
            listBinding.positive.setPadding(padding, 0, 0, 0)
            listBinding.more.setPadding(0, 0, padding, 0)
            designTheme = entity.designThemeRes
            bindTrailers(entity)
            bindTitle(entity)
            registerFlowerAd(entity)
            applyTheme(listBinding)
        }

        /**
         * Clearing adListener makes the next registerFlowerAd build a fresh listener for the next
         * bind.
         */
        fun onViewRecycled() {
            if (adListener != null) {
                viewHolderListener?.flowerAdHelper?.removeFlowerAdActionCallback(adListener)
                adListener = null
            }
            listBinding.listTrailer.removeOnAttachStateChangeListener(attachListener)
        }

        /**
         * This does nothing until a bind has set trailerAdapter.
         */
        override fun onConfigurationChanged(newConfig: Configuration) {
            // 分发给内部的adapter
            trailerAdapter?.dispatchConfigurationChanged(newConfig)
        }

        /**
         * Gives the first item an outer left inset of px32 and the last item an outer right inset
         * of px32, with 4dp on every inner side. A list of one item takes the first branch, so its
         * right inset is only 4dp.
         */
        inner class ItemDecoration(private val trailers: List<EpisodeBean.EpisodesBean>) :
            RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val itemSpaceLine = DimenUtils.dp2px(view.context, 4F)
                val lineSpace = ResourceUtils.getDimensionFloat(R.dimen.px32).toInt()
                val position = parent.getChildAdapterPosition(view)
                // Positions the RecyclerView cannot resolve, and positions past the trailers
                // captured when this decoration was built, get no offsets.
                if (position < 0 || position >= trailers.size) {
                    return
                }
                if (position == 0) {
                    outRect.left = lineSpace
                    outRect.right = itemSpaceLine
                } else if (position == trailers.size - 1) {
                    outRect.left = itemSpaceLine
                    outRect.right = lineSpace
                } else {
                    outRect.left = itemSpaceLine
                    outRect.right = itemSpaceLine
                }
            }
        }
    }

    /**
     * 设置列表的layoutManager和adapter
     */
    private fun setupList(holder: ViewHolder) {
        // Must run before the first bind, because bindTrailers casts the list's adapter to
        // PositiveAdapter and treats a null adapter as the empty case.
        return holder.listBinding.listTrailer.run {
            layoutManager = RecyclerViewLayoutManagers.orientedLinearFactory(0, false).create(this)
            // 在传递上下文时，复制上下文
            adapter = PositiveAdapter(itemContext.clone(), 3)
        }
    }

    /**
     * The row's width is set to the app's screen width, whatever size the parent gives it.
     */
    override fun inflate(parent: ViewGroup): InflatedView {
        val binding = FilmDetailListTrailerRecyleviewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        //修改宽为全屏
        binding.root.layoutParams.width = ScreenUtils.getAppScreenWidth(itemContext.context)
        return InflatedView(binding)
    }

    override fun getItemViewHolderClass(): Class<out ViewHolder> {
        return ViewHolder::class.java
    }

    /**
     * Payloads are ignored, and a position with no model leaves the holder unbound.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: List<Any>) {
        val model = getInfo(position)
        if (model != null) {
            holder.bind(model)
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        holder.onViewRecycled()
    }

    /**
     * The base class creates the holder, and the inner list is attached to it once here rather
     * than on each bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewHolder = super.onCreateViewHolder(parent, viewType)
        setupList(viewHolder)
        return viewHolder
    }
}
