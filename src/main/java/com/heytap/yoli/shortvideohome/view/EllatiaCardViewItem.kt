/*
 * Shows a feed card holding a horizontal episode strip, and treats the whole card as a playable
 * list item that, once playing, counts down and then asks the list to move on to the next item.
 * The outer item decides start and stop from how much of the card is visible below the header.
 * startPlay arms a five-second coroutine timer, and stopPlay or recycling the playing holder
 * disarms it. Each full bind gives the holder a scroll listener that re-arms the timer when the
 * strip settles and cancels it while the strip moves, but only for the holder at the focus
 * manager's playing position. The nested ViewHolder owns the strip adapter, exposure and click
 * statistics, and the show-more navigation.
 */
package com.heytap.yoli.shortvideohome.view

import android.view.LayoutInflater
import android.view.ViewGroup
import adapteritem.InflatedView
import adapteritem.LifecycleListener
import adapteritem.WindowAttachListener
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.log4.YoliLog
import app.service.ServiceRouter
import app.stat.StatisticsPageTracker
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.dp
import com.heytap.common.utils.toast.ToastEx
import com.heytap.mid_kit.common.bean.AutoPlaySetting
import com.heytap.mid_kit.common.view.SupportMoreNearRecyclerView
import com.heytap.video.unified.biz.entity.UnifiedEllatiaCardEntity
import com.heytap.video.unified.biz.entity.UnifiedEllatiaEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.axelladapter.playable.constants.PlayMode
import com.heytap.yoli.axelladapter.playable.constants.StopMode
import com.heytap.yoli.commoninterface.ellatia.manager.ITellaToManager
import com.heytap.yoli.commoninterface.shortvideo.utils.getHeaderHeight
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.component.stat.ContentStatBuilder
import com.heytap.yoli.component.stat.setPageInfo
import com.heytap.yoli.component.stat.setSourceInfo
import com.heytap.yoli.component.utils.ClickUtils
import com.heytap.yoli.component.utils.ScreenUtils3
import com.heytap.yoli.datalist.videolist.adapter.AbstractVideoListAdapter
import com.heytap.yoli.datalist.videolist.adapter.VideoListPlayingItemFocusManager
import com.heytap.yoli.datalist.videolist.item.AbsPlayableItem
import com.heytap.yoli.shortvideohome.R
import com.heytap.yoli.shortvideohome.adapter.EllatiaCardInnerAdapter
import com.heytap.yoli.shortvideohome.databinding.YoliMaintabEllatiaCardItemBinding
import com.heytap.yoli.shortvideohome.mainlist.adapter.ChannelPageItemListAdapter
import feeds.stat.FeedsStatisticsHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.floor

class EllatiaCardViewItem : AbsPlayableItem<UnifiedEllatiaCardEntity, EllatiaCardViewItem.ViewHolder>(), LifecycleListener {
    companion object {
        private const val TAG = "EllatiaCardViewItem"
        const val TYPE_PRIMARY = 1
        const val TYPE_SECONDARY = 2

        // 自动续播延迟时间（毫秒）
        private const val AUTO_NEXT_DELAY_MS = 5_000L
    }

    /**
     * Holds the most recently created holder only, so onDestroy pauses that holder's strip and no
     * earlier one.
     */
    private var currentHolder: ViewHolder? = null
    /**
     * The single pending countdown shared by every holder this item binds; at most one is live
     * because each schedule cancels the previous job first.
     */
    private var autoNextJob: Job? = null

    /**
     * Calling this with no pending job does nothing beyond leaving the field null.
     */
    private fun cancelAutoNext() {
        autoNextJob?.cancel()
        autoNextJob = null
    }

    /**
     * After the delay, the focus manager is read again, and a value is posted only if the playing
     * position still equals the position captured when the timer was armed and the auto-next
     * setting allows it. For example, a timer armed at 3 does nothing if the focus moved to 4
     * meanwhile. The posted value is whatever getInfo returns for that playing position.
     */
    private fun scheduleAutoNext(position: Int) {
        autoNextJob?.cancel()
        // Each call builds a new Main-dispatcher scope, so the job is reachable only through
        // autoNextJob, and cancelAutoNext is the way to stop it.
        autoNextJob = CoroutineScope(Dispatchers.Main).launch {
            delay(AUTO_NEXT_DELAY_MS)
            // Failures from the focus manager, settings or bus are logged instead of propagated,
            // so they end this countdown without crashing the main thread.
            try {
                val focusManager = getPlayingItemFocusManager()
                if (focusManager?.playingPosition == position && AutoPlaySetting.getInstance().canPlay("auto_next_play")) {
                    getPlayingItemFocusManager()?.let {
                        val nextItem = getInfo(it.playingPosition)
                        LiveDataBus.get().with(
                            "event_list_page_auto_play_next", UnifiedEllatiaCardEntity::class.java,
                        ).postValue(nextItem)
                    }
                }
            } catch (e: Throwable) {
                YoliLog.error("EllatiaCardViewItem", "switchToNextItem error: ${e.localizedMessage}")
            }
        }
    }

    /**
     * attachToParent is false because the RecyclerView attaches the view itself.
     */
    override fun inflate(parent: ViewGroup): InflatedView {
        val inflater = LayoutInflater.from(parent.context)
        return InflatedView(
            YoliMaintabEllatiaCardItemBinding.inflate(
                inflater,
                parent,
                false,
            ),
        )
    }

    /**
     * Binds only when getInfo returns an entity for this position. The listener captures the
     * holder and reads its current absoluteAdapterPosition at each event, not the position at bind
     * time.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: List<Any>) {
        getInfo(position)?.let {
            holder.bindCard(it, payloads, object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    YoliLog.debug(TAG, "onScrollStateChanged: newState = $newState")
                    val focusManager = getPlayingItemFocusManager()
                    // Scrolling the strip inside a card that is not the playing one leaves the
                    // shared timer untouched.
                    if (focusManager?.playingPosition != holder.absoluteAdapterPosition) {
                        return
                    }
                    // Settling restarts the full five seconds and any drag or fling cancels, so
                    // auto-next fires only after five seconds without strip movement.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        scheduleAutoNext(holder.absoluteAdapterPosition)
                    } else {
                        cancelAutoNext()
                    }
                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val vh = super.onCreateViewHolder(parent, viewType)
        // Kept so onDestroy can pause this holder's strip.
        currentHolder = vh
        return vh ?: super.onCreateViewHolder(parent, viewType)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        holder.onViewRecycled()
        // The countdown belongs to this item, not the holder, so only recycling the playing
        // holder cancels the pending auto-next.
        if (getPlayingItemFocusManager()?.playingPosition == holder.absoluteAdapterPosition) {
            cancelAutoNext()
        }
    }

    /**
     * Returns false when there is no visible rect. Otherwise the card starts only when its visible
     * top is at or below the header bottom and none of its height is clipped. With a header of 100
     * and a card 300 high, a visible top of 120 and a visible height of 300 start it, while a
     * visible top of 80 does not.
     */
    override fun shouldAutoStart(holder: ViewHolder, isVideoPlaying: Boolean): Boolean {
        val view = holder.root.getView()
        val visibleRect = getViewVisibleRect(view) ?: return false
        val startStopPoint = getHeaderHeight(itemContext)
        return visibleRect.top - startStopPoint >= 0 && visibleRect.height() >= view.height
    }

    /**
     * Returns false when there is no visible rect. With a header of 100 and a card 300 high, a
     * visible top of 90 and a bottom of 350 give 350 - 100 = 250 ≤ 300, so it stops. With no
     * header (0), a visible top of 50 and a visible height of 200 also stop, since 200 < 300.
     */
    override fun shouldAutoStop(holder: ViewHolder): Boolean {
        val view = holder.root.getView()
        val visibleRect = getViewVisibleRect(view) ?: return false
        val startStopPoint = getHeaderHeight(itemContext)
        val height = view.height
        // Stops either when a header exists and the card reaches it with its clipped bottom within
        // one view height, or when the card sits below the header and is visibly shorter than
        // itself.
        return (startStopPoint > 0 && ((visibleRect.top <= startStopPoint) && (visibleRect.bottom - startStopPoint <= height))) || (visibleRect.top > startStopPoint && visibleRect.height() < height)
    }

    /**
     * For this card, playing means arming the countdown for its position and reporting that
     * position to the focus manager through onVideoSizeChanged.
     */
    override fun startPlay(holder: ViewHolder, playMode: PlayMode) {
        YoliLog.debug(TAG, "startPlay: playMode=$playMode")
        scheduleAutoNext(holder.absoluteAdapterPosition)
        getPlayingItemFocusManager()?.onVideoSizeChanged(holder.absoluteAdapterPosition)
    }

    /**
     * Every stop mode cancels the countdown alike.
     */
    override fun stopPlay(holder: ViewHolder, stopMode: StopMode) {
        YoliLog.debug(TAG, "stopPlay: stopMode=$stopMode")
        cancelAutoNext()
    }

    /**
     * Null when the owning adapter is not an AbstractVideoListAdapter. In that case every
     * playing-position comparison in this item fails, so nothing is scheduled from scrolling and
     * no auto-next is posted.
     */
    private fun getPlayingItemFocusManager(): VideoListPlayingItemFocusManager? {
        return (adapter as? AbstractVideoListAdapter)?.playingItemFocusManager
    }

    /**
     * Only the strip of currentHolder is paused here.
     */
    override fun onDestroy(owner: LifecycleOwner, index: Int) {
        currentHolder?.onPause()
    }

    override fun getItemViewHolderClass(): Class<out ViewHolder> {
        return ViewHolder::class.java
    }

    /**
     * As a WindowAttachListener, the holder pauses its strip whenever its view leaves the window.
     */
    class ViewHolder(
        root: InflatedView,
        adapter: AbsMultiItemTypeAdapter<*, *>,
    ) : AbsMultiItemTypeAdapter.ViewHolder(
        root,
        adapter,
    ), WindowAttachListener {
        /**
         * Created lazily once per holder, and cleared on recycle so the next full bind builds and
         * installs a new one.
         */
        private var episodeAdapter: EllatiaCardInnerAdapter? = null
        private var ellatiaEntity: UnifiedEllatiaCardEntity? = null
        /**
         * Remembered so the next full bind can remove it before adding the new one.
         */
        private var episodeScrollListener: RecyclerView.OnScrollListener? = null

        /**
         * Relies on the binding produced by inflate.
         */
        private val cardBinding = binding as YoliMaintabEllatiaCardItemBinding

        /**
         * Every report shares this base. The callers pass the card's own adapter position as the
         * source argument, while the episode position goes separately into fillContentStatistics.
         */
        private fun buildStatEvent(pageArgument: String): ContentStatBuilder {
            val msgBuild = ContentStatBuilder()
            msgBuild.setPageInfo(StatisticsPageTracker.getLastPageId())
            msgBuild.addExtra("spageID", StatisticsPageTracker.getParentPageId())
            msgBuild.setSourceInfo(
                "short_drama",
                pageArgument,
            )
            return msgBuild
        }

        /**
         * The null check makes repeated full binds reuse the strip setup. After a recycle, it
         * rebuilds the adapter and reassigns it to the RecyclerView.
         */
        private fun initEpisodeList() {
            if (episodeAdapter != null) {
                return
            }
            episodeAdapter = EllatiaCardInnerAdapter(itemContext.clone(), object : EllatiaCardInnerAdapter.ItemEventListener {
                // Turns on autoplay for the outer list when it is a ChannelPageItemListAdapter,
                // then reports the click with a position one higher than the strip's.
                override fun onItemClick(entity: UnifiedEllatiaEntity, position: Int) {
                    (adapter as? ChannelPageItemListAdapter)?.let {
                        it.autoPlayEnabled = true
                    }
                    reportEpisodeClick(entity, position + 1)
                }

                override fun onMoreClick(position: Int) {
                    openShowMore()
                }
            })
            with(cardBinding.recyclerviewEpisode) {
                layoutManager = LinearLayoutManager(cardBinding.root.context, RecyclerView.HORIZONTAL, false)
                adapter = episodeAdapter
                // The trailing more item and the pull gesture both lead to the same openShowMore
                // path as the more button.
                initLoadingMoreItem(2, R.layout.yoli_maintab_ellatia_more_item)
                setOnPullListener(object : SupportMoreNearRecyclerView.OnPullListener {
                    override fun onTriggered(position: Int) {
                        openShowMore()
                    }
                })
            }
            episodeAdapter?.let {
                setupEpisodeExposure(it)
            }
        }

        private fun setupEpisodeExposure(adapter: EllatiaCardInnerAdapter) {
            // An episode counts as exposed once 1% of it stays visible for 1000 ms; each exposed
            // item is reported individually.
            adapter.setDefaultOutPercent(0.01f)
                .setDefaultExposureTime(1000L) // 1 second
                .setExposureFunc(object : AbsExposedAdapter.ExposureListener<UnifiedEllatiaEntity> {
                    override fun exposureItems(items: List<AbsExposedAdapter.ExposureItem<UnifiedEllatiaEntity>>) {
                        for (item in items) {
                            // 埋点上报
                            reportEpisodeExposure(item.item2, item.adapterPosition)
                        }
                    }
                }, ExposurePredicate())
        }

        /**
         * Returns true for every item, so the filter passes every exposure through.
         */
        private class ExposurePredicate : AbsExposedAdapter.ExposureFilter<UnifiedEllatiaEntity> {
            override fun predicate(item: AbsExposedAdapter.ExposureItem<UnifiedEllatiaEntity>): Boolean {
                return true
            }
        }

        /**
         * Checks run in order: click throttling, then network (with a toast when offline), then a
         * bound entity. The report is sent only after all three pass. A null or empty showMoreUrl
         * calls release on the ITellaToManager service instead of jumping.
         */
        private fun openShowMore() {
            if (ClickUtils.isClickTooFast()) {
                return
            }
            if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                ToastEx.makeText(itemContext.context, R.string.yoli_mainpage_no_internet).show()
                return
            }
            try {
                val entity = ellatiaEntity  ?: return
                reportShowMoreClick()
                if (entity.ellatiaCard.showMoreUrl.isNullOrEmpty()) {
                    ServiceRouter.getService(ITellaToManager::class.java).release()
                } else {
                    JumpHelper.jump(entity.ellatiaCard.showMoreUrl, itemContext.activity)
                }
            } catch (exp: Throwable) {
                YoliLog.error(TAG, "onMoreButtonClick, openEllatiaDetail error: ${exp.localizedMessage}")
            }
        }

        /**
         * Writes the publisher fields onto the entity itself before reporting, so the entity keeps
         * them afterward. Clicks arrive with position + 1, while exposure passes
         * item.adapterPosition unchanged.
         */
        private fun reportEpisodeClick(entity: UnifiedEllatiaEntity, position: Int) {
            entity.publisherInfo.mediaSource = "toutiao"
            entity.publisherInfo.id = entity.ellatia.id
            entity.publisherInfo.name = entity.ellatia.title ?: ""
            val msgBuild = FeedsStatisticsHelper.fillContentStatistics(
                buildStatEvent("$absoluteAdapterPosition"),
                entity,
                position,
                "content_list",
            )
            msgBuild.setCategory("category")
            msgBuild.addExtra("category", "tellaTo")
            msgBuild.reportClick()
        }

        private fun reportEpisodeExposure(entity: UnifiedEllatiaEntity, position: Int) {
            entity.publisherInfo.mediaSource = "toutiao"
            entity.publisherInfo.id = entity.ellatia.id
            entity.publisherInfo.name = entity.ellatia.title ?: ""
            val msgBuild = FeedsStatisticsHelper.fillContentStatistics(
                buildStatEvent("$absoluteAdapterPosition"),
                entity,
                position,
                "content_list",
            )
            msgBuild.setCategory("category")
            msgBuild.addExtra("category", "tellaTo")
            msgBuild.reportExposure()
        }

        /**
         * The show-more click is reported against the card entity with a fixed position of 0.
         */
        private fun reportShowMoreClick() {
            val entity = ellatiaEntity
            entity?. let {
                val msgBuild = FeedsStatisticsHelper.fillContentStatistics(
                    buildStatEvent("$absoluteAdapterPosition"),
                    entity,
                    0,
                    "content_list",
                )
                msgBuild.setCategory("category")
                msgBuild.addExtra("category", "tellaTo")
                msgBuild.reportClick()
            }
        }

        /**
         * Only an EllatiaCardInnerAdapter is paused, using the item's lifecycle owner; any other
         * adapter or none is ignored.
         */
        private fun pauseEpisodeAdapter() {
            if (cardBinding.recyclerviewEpisode.adapter == null) {
                return
            }
            if (cardBinding.recyclerviewEpisode.adapter is EllatiaCardInnerAdapter) {
                (cardBinding.recyclerviewEpisode.adapter as EllatiaCardInnerAdapter).onPause(itemContext.lifecycleOwner)
            }
        }

        /**
         * Every bind stores the entity and marks it playable. Partial binds with non-empty
         * payloads stop there and leave the strip, listener, data and limit as they were.
         */
        fun bindCard(
            ellatiaCardEntity: UnifiedEllatiaCardEntity,
            payloads: List<Any>,
            scrollLister: RecyclerView.OnScrollListener,
        ) {
            ellatiaEntity = ellatiaCardEntity
            ellatiaCardEntity.isPlayable = true
            if (payloads.isEmpty()) {
                initEpisodeList()
                // Each full bind replaces the previous listener, so a reused holder keeps only
                // one that drives the timer.
                episodeScrollListener?.let { cardBinding.recyclerviewEpisode.removeOnScrollListener(it) }
                episodeScrollListener = scrollLister
                cardBinding.recyclerviewEpisode.addOnScrollListener(scrollLister)
                (cardBinding.recyclerviewEpisode.adapter as? EllatiaCardInnerAdapter)?.setData(
                    ellatiaCardEntity.createUnifiedEllatiaEntityList(),
                )
                cardBinding.layoutMore.setOnClickListener { openShowMore() }
                // The limit is the number of whole 112dp items fitting in the screen width minus
                // 16dp. At a density of 3 on a 1080px screen, (1080 - 48) / 336 = 3.07, which
                // floors to 3.
                val itemWidthPx = 112.dp
                val paddingPx = 16.dp
                val screenWidth = ScreenUtils3.getAppScreenWidth(itemContext.activity)
                val validWidth = screenWidth - paddingPx
                (cardBinding.recyclerviewEpisode.adapter as? EllatiaCardInnerAdapter)?.setLimit(
                    floor(validWidth.toDouble() / itemWidthPx).toInt())
            }
        }

        /**
         * Detaching pauses the strip, the same as the item's onDestroy does through onPause.
         */
        override fun onDetachedFromWindow() {
            pauseEpisodeAdapter()
        }

        fun onPause() {
            pauseEpisodeAdapter()
        }

        /**
         * Dropping the reference makes the next full bind's initEpisodeList create and install a
         * new adapter.
         */
        fun onViewRecycled() {
            episodeAdapter = null
        }
    }
}
