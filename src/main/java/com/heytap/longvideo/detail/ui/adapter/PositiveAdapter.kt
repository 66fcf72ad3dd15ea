package com.heytap.longvideo.detail.ui.adapter

import adapter.ConfigurationListener
import adapteritem.ItemContext
import android.annotation.SuppressLint
import android.content.res.Configuration
import android.view.ViewGroup
import app.log4.YoliLog
import com.heytap.common.utils.getDp
import com.heytap.longvideo.detail.repository.FilmDetailRepository.LoadPageLocation
import com.heytap.longvideo.detail.utils.PositionUtil
import com.heytap.longvideo.detail.utils.getDetailViewModel
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.longvideo.datalist.base.adapter.positive.BasePositiveListAdapter
import com.heytap.yoli.longvideo.datalist.base.adapter.positive.BasePositiveViewHolder
import kotlinx.coroutines.rx2.await
import longvideo.detail.holder.PositiveHolderFactory

/**
 * The episode ("positive") list of the detail page, its episode tabs and its dialogs. [type] is
 * the list's style, as CommonEpisodeFragment sets it: 0 a horizontal row of numbers, 1 the number
 * grid of the episode panel, 2 that grid on the dark full-screen panel, 3 a horizontal row of
 * thumbnails (trailers, variety shows), 4 the vertical thumbnail list and 5 that list on the dark
 * panel. Each episode's view type follows from the style: an operation entry takes the style's
 * operation cell, an ad the flower-ad cell, and the load-more cell (episodeStyle "11") type 11.
 * The holders come from [PositiveHolderFactory].
 *
 * Types 0 and 3 can page: with load-more enabled, a load-more cell stands at each end that is not
 * the first or last episode yet, and [loadMoreForDirection] fetches the page beyond it.
 */
class PositiveAdapter(itemContext: ItemContext, private val type: Int) :
    BasePositiveListAdapter<EpisodeBean.EpisodesBean>(itemContext) {

    companion object {
        private const val TAG = "PositiveAdapter"

        /** episodeStyle of the load-more cell; PositionUtil skips items of this style. */
        const val LOAD_MORE_STYLE = "11"

        const val VIEW_TYPE_LOAD_MORE = 11
        private const val VIEW_TYPE_AD_ROW = 8
        private const val VIEW_TYPE_AD_GRID = 9
    }

    /** Height of the load-more cell's content; its holder centres itself on it. */
    val itemSpacing: Int = getDp(24)

    private var enableLoadMore = false

    /** Total valid episodes of the album, as the last [setItemsSilently] was told. */
    private var validEpisode = 0

    private val attachedHolders = LinkedHashSet<BasePositiveViewHolder>()

    /** The live list, load-more cells included; callers that change it notify the adapter. */
    val episodes: MutableList<EpisodeBean.EpisodesBean>
        @JvmName("episodesList") get() = mDataList

    fun getEpisodes(): MutableList<EpisodeBean.EpisodesBean> = mDataList

    fun setEnableLoadMore(enable: Boolean) {
        enableLoadMore = enable
    }

    /**
     * The album whose episodes these are: the holders read its metadata (the source for the cast
     * check) when an episode is clicked.
     */
    fun appendEpisode(episode: EpisodeBean) {
        setCurrentEpisode(episode)
    }

    /** Replaces the items and redraws the list. */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<EpisodeBean.EpisodesBean>) {
        setItemsSilently(items, validEpisode)
        notifyDataSetChanged()
    }

    /** Replaces the items, for an album of [validEpisode] valid episodes, and redraws the list. */
    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(items: List<EpisodeBean.EpisodesBean>, validEpisode: Int) {
        setItemsSilently(items, validEpisode)
        notifyDataSetChanged()
    }

    /**
     * Replaces the items without notifying, for callers that set the adapter afterwards or
     * dispatch a diff of their own.
     */
    @JvmOverloads
    fun setItemsSilently(items: List<EpisodeBean.EpisodesBean>, validEpisode: Int = this.validEpisode) {
        this.validEpisode = validEpisode
        mDataList.clear()
        mDataList.addAll(items.filter { it.episodeStyle != LOAD_MORE_STYLE })
        updateLoadMoreCells(notify = false)
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position) ?: return -1
        if (item.episodeStyle == LOAD_MORE_STYLE) {
            return VIEW_TYPE_LOAD_MORE
        }
        if (item.isAdDataType) {
            return if (type == 0 || type == 3) VIEW_TYPE_AD_ROW else VIEW_TYPE_AD_GRID
        }
        if (item.isEpisodeOperate) {
            return when (type) {
                0 -> 6
                1 -> 10
                2 -> 7
                else -> type
            }
        }
        return if (type in 0..5) type else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasePositiveViewHolder {
        // An unknown view type falls back to the style's plain cell.
        val builder = PositiveHolderFactory.createHolder(viewType, this)
            ?: PositiveHolderFactory.createHolder(if (type in 0..5) type else 0, this)
            ?: throw IllegalStateException("no holder for view type $viewType")
        return builder.onCreateViewHolder(parent, viewType) as BasePositiveViewHolder
    }

    override fun onBindViewHolder(holder: BasePositiveViewHolder, position: Int) {
        val item = getItem(position) ?: return
        holder.onBindViewHolder(item, position)
    }

    override fun onViewRecycled(holder: BasePositiveViewHolder) {
        super.onViewRecycled(holder)
        holder.onViewRecycled()
    }

    override fun onViewAttachedToWindow(holder: BasePositiveViewHolder) {
        super.onViewAttachedToWindow(holder)
        attachedHolders.add(holder)
    }

    override fun onViewDetachedFromWindow(holder: BasePositiveViewHolder) {
        super.onViewDetachedFromWindow(holder)
        attachedHolders.remove(holder)
    }

    /** Hands the new configuration to the holders on screen that follow it. */
    fun dispatchConfigurationChanged(newConfig: Configuration) {
        attachedHolders.toList().forEach {
            (it as? ConfigurationListener)?.onConfigurationChanged(newConfig)
        }
    }

    /** The list left the page [pageTag]: the items seen so far are reported as exposed. */
    fun onPause(pageTag: String?) {
        YoliLog.debug(TAG, "onPause pageTag:$pageTag")
        onPause(itemContext.lifecycleOwner)
    }

    /** Pull-to-refresh and load-more of the episode panel: one page beyond the given end. */
    suspend fun refreshNextPageEpisodes(sid: String?, location: LoadPageLocation, validEpisode: Int): Boolean =
        loadMoreForDirection(sid, location, validEpisode)

    /**
     * Loads the page after the last real episode ([LoadPageLocation.NEXT_PAGE]) or before the
     * first ([LoadPageLocation.PRE_PAGE]) and puts it at that end. False when that end is already
     * loaded, when there is no detail page to ask, or when the request fails or brings nothing new.
     */
    suspend fun loadMoreForDirection(sid: String?, location: LoadPageLocation, validEpisode: Int): Boolean {
        if (sid == null) {
            return false
        }
        this.validEpisode = validEpisode
        val realItems = mDataList.filter { it.episodeStyle != LOAD_MORE_STYLE }
        val isNext = location == LoadPageLocation.NEXT_PAGE
        val anchor = when (location) {
            LoadPageLocation.NEXT_PAGE -> {
                if (PositionUtil.isLastEpisodeLoaded(realItems, validEpisode)) return false
                realItems.lastOrNull { !it.isEpisodeOperate }?.episode?.plus(1)
            }

            LoadPageLocation.PRE_PAGE -> {
                if (PositionUtil.isFirstEpisodeLoaded(realItems)) return false
                realItems.firstOrNull { !it.isEpisodeOperate }?.episode?.minus(1)
            }

            else -> null
        } ?: return false
        if (anchor < 1) {
            return false
        }
        val viewModel = getDetailViewModel(itemContext.fragment) ?: return false
        val page = try {
            viewModel.loadEpisodes(sid, anchor, location.value).await().data?.episodes()
        } catch (e: Throwable) {
            YoliLog.warn(TAG, "loadMoreForDirection $location failed: ${e.message}")
            null
        }
        // Only episodes not shown yet are added, so a page that overlaps the list adds its rest.
        val known = realItems.map { it.eid }.toHashSet()
        val theme = realItems.firstOrNull()?.designThemeRes
        val listType = realItems.firstOrNull()?.listType
        val newItems = page.orEmpty().filter { it.episodeStyle != LOAD_MORE_STYLE && it.eid !in known }
        if (newItems.isEmpty()) {
            return false
        }
        newItems.forEach {
            if (it.designThemeRes == null) it.designThemeRes = theme
            if (it.listType == null) it.listType = listType
        }
        if (isNext) {
            // An operation entry stays last only once the last page is in.
            val tail = mDataList.indexOfLast { it.episodeStyle != LOAD_MORE_STYLE }
            val insertAt = tail + 1
            mDataList.addAll(insertAt, newItems)
            notifyItemRangeInserted(insertAt, newItems.size)
        } else {
            val insertAt = mDataList.indexOfFirst { it.episodeStyle != LOAD_MORE_STYLE }.coerceAtLeast(0)
            mDataList.addAll(insertAt, newItems)
            notifyItemRangeInserted(insertAt, newItems.size)
        }
        updateLoadMoreCells(notify = true)
        return true
    }

    /**
     * Puts a load-more cell at each end of a paging list that still has episodes beyond it and
     * takes it away where the first or last episode is in; marks the edge episodes.
     */
    private fun updateLoadMoreCells(notify: Boolean) {
        val realItems = mDataList.filter { it.episodeStyle != LOAD_MORE_STYLE }
        if (realItems.isEmpty()) {
            return
        }
        val lastLoaded = PositionUtil.isLastEpisodeLoaded(realItems, validEpisode)
        val firstLoaded = PositionUtil.isFirstEpisodeLoaded(realItems)
        PositionUtil.setEpisodeEdgeStates(realItems, lastLoaded, firstLoaded)
        val paging = enableLoadMore && (type == 0 || type == 3)
        val hasHead = mDataList.first().episodeStyle == LOAD_MORE_STYLE
        val hasTail = mDataList.last().episodeStyle == LOAD_MORE_STYLE
        val wantHead = paging && !firstLoaded
        val wantTail = paging && !lastLoaded
        if (hasTail && !wantTail) {
            val index = mDataList.lastIndex
            mDataList.removeAt(index)
            if (notify) notifyItemRemoved(index)
        } else if (!hasTail && wantTail) {
            mDataList.add(newLoadMoreCell())
            if (notify) notifyItemInserted(mDataList.lastIndex)
        }
        if (hasHead && !wantHead) {
            mDataList.removeAt(0)
            if (notify) notifyItemRemoved(0)
        } else if (!hasHead && wantHead) {
            mDataList.add(0, newLoadMoreCell())
            if (notify) notifyItemInserted(0)
        }
    }

    /** The load-more cell: an operation-flagged item, so no episode count reads it as real. */
    private fun newLoadMoreCell(): EpisodeBean.EpisodesBean =
        EpisodeBean.EpisodesBean().apply {
            episodeStyle = LOAD_MORE_STYLE
            setSelectionOperationFlag(1)
        }
}
