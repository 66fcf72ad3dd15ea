/*
 * Serves a detail feed of content entities in a RecyclerView: it builds an item renderer for each
 * numeric view type, reports exposure, and passes scroll and playback events to item view holders.
 * The init block sets the exposure thresholds, registers a listener that sorts exposed items
 * between two reporters, and installs the item factory. The scroll listener is added only while
 * the adapter is attached. On idle it notifies the centred holder and closes open dialogs, and on
 * every scroll state change it forwards that state to the panel animation helper. The lookup
 * helpers return the holder at a position only when it implements the wanted player or listener
 * interface.
 */
package com.heytap.yoli.plugin.detailfeed.common.adapter

import androidx.recyclerview.widget.RecyclerView
import app.common3.BuildFlags
import app.common3.isAdOrTransparent
import app.entity.TellaToEntity
import app.log4.YoliLog
import app.pip2.PipModeListener
import app.service.ServiceRouter
import app.video.convert.VideoEntityMapper
import adapteritem.AdapterItem
import adapteritem.AdapterItemFactory
import adapteritem.ItemContext
import adapteritem.ScrollListener
import com.heytap.browser.player.core.impl.mutiplayer.mutilplayercore.MultiPlayer
import com.heytap.browser.player.ui.widget.TimeSeekBar
import com.heytap.player.playerview.VideoItemPlayer
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.struct.vm.HeytapViewModelProviders
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedLongVideoEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter
import com.heytap.yoli.axelladapter.basic.preplay.PrePlayCapability
import com.heytap.yoli.commoninterface.detailfeed.provide.connector.OperatingMode
import com.heytap.yoli.commoninterface.ellatia.controller.TellaToItemViewProvider
import com.heytap.yoli.commoninterface.ellatia.controller.TellaToReporterController
import com.heytap.yoli.plugin.detailfeed.common.adapteritem.AbsDetailFeedItem
import com.heytap.yoli.plugin.detailfeed.feed.adapteritem.DetailFeedAdBigImageItem
import com.heytap.yoli.plugin.detailfeed.feed.adapteritem.DetailFeedAdVideoItem
import com.heytap.yoli.plugin.detailfeed.feed.adapteritem.DetailFeedFilmVideoItem
import com.heytap.yoli.plugin.detailfeed.feed.adapteritem.DetailFeedTransAdItem
import com.heytap.yoli.plugin.detailfeed.feed.adapteritem.DetailFeedVideoItem
import com.heytap.yoli.plugin.detailfeed.feed.adapteritem.autoPlayController
import com.heytap.yoli.plugin.detailfeed.feed.viewmodel.DetailFeedViewModel
import com.heytap.yoli.plugin.detailfeed.widget.DetailFeedItemPanelAnimationHelper
import com.heytap.yoli.videoshare.TransmitDialogs
import feeds.stat.FeedsStatisticsHelper
import playable.getAdapterItemAt
import java.io.Serializable

/**
 * 详情 Feeds 列表适配器
 *
 */
class DetailFeedPlayerAdapter internal constructor (itemContext: ItemContext) :
    AbsPlayerStateAdapter<DrareVanContentEntity, AbsDetailFeedItem.AbsDetailFeedViewHolder<DrareVanContentEntity>>(itemContext),PrePlayCapability {
    /**
     * Position of the focused item, with -1 meaning none; isFocusItem compares against it
     * directly.
     */
    var focusPosition = -1
    /**
     * Created on first access, so the fragment arguments are read at that moment. BOTTOM_TAB,
     * EMBEDDED and SHORT_DRAMA_FEED get a fragment-scoped model. Any other mode, missing arguments
     * or a value that is not an OperatingMode falls back to the activity-scoped model, which other
     * fragments of the same activity share.
     */
    val detailFeedViewModel: DetailFeedViewModel by lazy {
        val args = itemContext.fragment.arguments
        val serializable: Serializable? = args?.getSerializable("data_operating_mode")
        val operatingMode = serializable as? OperatingMode
        if (operatingMode == OperatingMode.BOTTOM_TAB || operatingMode == OperatingMode.EMBEDDED || operatingMode == OperatingMode.SHORT_DRAMA_FEED) {
            HeytapViewModelProviders.of(itemContext.fragment).get(
                DetailFeedViewModel::class.java
            )
        } else {
            HeytapViewModelProviders.of(itemContext.fragmentActivity).get(
                DetailFeedViewModel::class.java
            )
        }
    }

    class DetailFeedItemFactory(adapter: DetailFeedPlayerAdapter) :
        AdapterItemFactory<DrareVanContentEntity, AbsDetailFeedItem.AbsDetailFeedViewHolder<DrareVanContentEntity>>(
            adapter
        ) {
        /**
         * Resolved through ServiceRouter only when a 310 or 311 view type is first requested.
         */
        private val tellaToItemViewProvider: TellaToItemViewProvider by lazy {
            ServiceRouter.of(
                TellaToItemViewProvider::class.java
            )
        }

        /**
         * Maps view types to items: 2 and 101 give the big-image ad item, 5, 102 and 103 the ad
         * video item, 1000 the trans ad item, and 21 the film item. 310 and 311 come from the
         * provider, and every other value gets the default video item. The final cast is
         * unchecked, so provider items must match the adapter's generic types.
         */
        override fun instanceItemView(
            viewType: Int
        ): AdapterItem<DrareVanContentEntity, AbsDetailFeedItem.AbsDetailFeedViewHolder<DrareVanContentEntity>> {
            if (BuildFlags.isDebug) {
                YoliLog.debug(
                    TAG,
                    "instanceItemView itemViewType:$viewType"
                )
            }
            return when (viewType) {
                2,
                101 ->
                    DetailFeedAdBigImageItem()
                5,
                102,
                103 ->
                    DetailFeedAdVideoItem()
                1000 ->
                    DetailFeedTransAdItem()

                21 ->
                    DetailFeedFilmVideoItem()

                310 -> {
                    tellaToItemViewProvider.getDramaDetailAdapter()
                }
                311 -> {
                    tellaToItemViewProvider.getDramaListAdapter()
                }
                else -> {
                    DetailFeedVideoItem()
                }
            } as AdapterItem<DrareVanContentEntity, AbsDetailFeedItem.AbsDetailFeedViewHolder<DrareVanContentEntity>>
        }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Both early returns below leave the whole callback, so on those idle events the panel
            // helper at the end is not notified either.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (itemContext.autoPlayController.isTellaToItem()) {
                    return
                }
                val viewHolder =
                    itemContext.autoPlayController
                        .findCenterViewHolder() as? RecyclerView.ViewHolder
                        ?: return
                viewHolder.let {
                    it.let {
                        // The holder receives its absolute adapter position together with the idle
                        // state.
                        if (it is ScrollListener) {
                            (it as ScrollListener).onScrollStateChanged(it.getAbsoluteAdapterPosition(), newState)
                        }
                    }
                }
                // Share, film-bottom and not-interested dialogs are closed once the list has
                // settled.
                dismissDialog()
            }
            val lastFocusPosition = itemContext.autoPlayController.lastFocusPosition
            // -1 means the auto-play controller has no focused item yet.
            if (lastFocusPosition != -1) {
                itemPanelAnimationHelper.onScrollStateChanged(
                    lastFocusPosition,
                    newState
                )
            }
        }
    }
    val itemPanelAnimationHelper = DetailFeedItemPanelAnimationHelper(this)

    /**
     * Puts the first needInsertIndex items at the top of the list and appends the rest after the
     * next frame. For example, with needInsertIndex 3 and 10 items, indices 0 to 2 are inserted at
     * the top and indices 4 to 9 are appended. needInsertIndex must stay below newData.size for
     * the posted subList bounds to hold.
     */
    fun addDataAlsoInfo(
        newData: List<DrareVanContentEntity>,
        needInsertIndex: Int
    ) {
        if (needInsertIndex > 0) {
            mDataList.addAll(0, newData.subList(0, needInsertIndex))
            notifyItemRangeInserted(0, needInsertIndex)
            // The append runs only when the adapter has a RecyclerView. Posting it lets the top
            // insertion be laid out first.
            val recyclerView: RecyclerView? = itemContext.recyclerView
            if (recyclerView != null) {
                recyclerView.post(Runnable {

                    appendDataList(
                        newData.subList(
                            needInsertIndex + 1,
                            newData.size
                        )
                    )
                })
            }
            // If nothing follows the inserted block, the loading flag is cleared and the view
            // model fetches the next page.
            if (needInsertIndex+1 == newData.size) {
                detailFeedViewModel.isLoading = false
                detailFeedViewModel.loadMore()
            }
        } else {
            appendDataList(newData)
        }
    }


    /**
     * Each dialog is looked up by its tag on the fragment's manager.
     */
    fun dismissDialog() {
        val manager = itemContext.fragmentManager
        TransmitDialogs.dismissDialog(manager, "transmit")
        TransmitDialogs.dismissDialog(manager, "film_bottom")
        TransmitDialogs.dismissDialog(manager, "no_interest")
    }

    /**
     * Returns null for NO_POSITION, for a position with no bound holder, or for a holder that is
     * not a VideoItemPlayer. The type argument is cast unchecked.
     */
    fun findVideoViewHolderForPosition(
        position: Int
    ): VideoItemPlayer<out DrareVanContentEntity >? {
        if (position == RecyclerView.NO_POSITION) {
            return null
        }
        val viewHolder =
            getViewHolderByPositionNoTypeCasting(position) ?: return null
        return if (viewHolder is VideoItemPlayer<*>) {
            viewHolder as VideoItemPlayer<DrareVanContentEntity >?
        } else {
            null
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(scrollListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerView.removeOnScrollListener(scrollListener)
    }

    /**
     * Skips the view types in disablePrePlayTypes. Otherwise it pre-plays only when both the
     * adapter item and a matching laid-out holder exist. The adapter item is used only as a
     * presence check.
     */
    override fun prePlay(position: Int) {
        val itemViewType = getItemViewType(position)
        if (!shouldPrePlay(itemViewType)) {
            YoliLog.info(
                TAG,
                "prePlay skip for itemViewType:$itemViewType, position=$position"
            )
            return
        }
        YoliLog.info(TAG, "prePlay position=$position, itemViewType:$itemViewType")
        val viewHolder = getAdapterItemAt(position)
        val videoViewHolder = findCompatibleViewHolderByPosition<DrareVanContentEntity>(position)
        if (viewHolder != null && videoViewHolder != null) {
            videoViewHolder.prePlay()
        }
    }

    private fun shouldPrePlay(itemViewType: Int): Boolean {
        return itemViewType !in disablePrePlayTypes
    }

    /**
     * Same lookup as findVideoViewHolderForPosition, narrowed to holders that react to
     * picture-in-picture mode changes.
     */
    fun findPipChangedListenerForPosition(position: Int): PipModeListener? {
        if (position == RecyclerView.NO_POSITION) {
            return null
        }
        val viewHolder = getViewHolderByPositionNoTypeCasting(position) ?: return null
        return if (viewHolder is PipModeListener) {
            viewHolder
        } else {
            null
        }
    }

    /**
     * Same lookup, narrowed to holders that listen to seek bar scrubbing.
     */
    fun findScrollListenerForPosition(position: Int): TimeSeekBar.OnScrubListener? {
        if (position == RecyclerView.NO_POSITION) {
            return null
        }
        val viewHolder = getViewHolderByPositionNoTypeCasting(position) ?: return null
        return if (viewHolder is TimeSeekBar.OnScrubListener) {
            viewHolder
        } else {
            null
        }
    }

    /**
     * Looks up by layout position and accepts the holder only when its view type equals the
     * adapter's current type for that position. A holder that was bound for a different type is
     * therefore ignored. Negative positions and a missing RecyclerView give null.
     */
    private fun <H : DrareVanContentEntity> findCompatibleViewHolderByPosition(position: Int): VideoItemPlayer<H >? {
        if (position < 0) {
            return null
        }
        val recyclerView = itemContext.recyclerView
        val viewHolder =
            recyclerView?.findViewHolderForLayoutPosition(position)
                ?: return null
        return if (viewHolder.itemViewType == getItemViewType(position)) {
            viewHolder as VideoItemPlayer<H >?
        } else null
    }

    internal val firstVideoInfo: DrareVanContentEntity?
        get() = dataList?.get(0)

    /**
     * Comes from the view model, not from the adapter's own list.
     */
    internal val rootVideoInfo: DrareVanContentEntity?
        get() = detailFeedViewModel.videoInfo

    /**
     * Read from the PlayControlPanel singleton on every access, not cached.
     */
    val player: MultiPlayer
        get() = PlayControlPanel.getInstance().getPlayer()

    override fun isFocusItem(position: Int): Boolean {
        return focusPosition == position
    }

    companion object {
        const val TAG = "DetailFeedPlayerAdapter"
        /**
         * Passed to setDefaultOutPercent in init.
         */
        const val DETAIL_FEED_EXPOSURE_PERCENT = 0.8f
    }

    // view types for which prePlay is skipped
    private val disablePrePlayTypes = setOf(
        2,
        101,
        102,
        103,
        5,
        1000
    )

    /**
     * The order matters: exposure settings and the listener are registered first, then the factory
     * is installed.
     */
    init {
        setDefaultOutPercent(DETAIL_FEED_EXPOSURE_PERCENT)
        val tellaToReporterController: TellaToReporterController =
            ServiceRouter.of(TellaToReporterController::class.java)
        // The exposure duration is supplied by the reporter controller for this item context.
        setDefaultExposureTime(tellaToReporterController.getReportTime(itemContext))
        setExposureFunc(
            AbsExposedAdapter.ExposureListener { items ->
                for (ei in items) {
                    val item = ei.item2
                    // Items of this type go only to the reporter controller and bypass the generic
                    // feed report.
                    if (item is TellaToEntity) {
                        tellaToReporterController.reportEvent(
                            itemContext,
                            item,
                            ei.adapterPosition
                        )
                        continue
                    }
                    // Ad and transparent styles produce no feed exposure event here.
                    if (isAdOrTransparent(item.styleType)) {
                        continue
                    }
                    val recommendInfoEntity = item.reportInfo
                    // Every remaining item is reported under the fixed module name "content_list",
                    // with the module type taken from its own report info.
                    val moduleName = "content_list"
                    val recommendType = recommendInfoEntity.moduleType
                    // Long-video entities are passed through VideoEntityMapper.applyLongVideo
                    // before their report is sent.
                    if (item is UnifiedLongVideoEntity) {
                        VideoEntityMapper.applyLongVideo(item)
                    }
                    // The exposure start time is sent as the inspect time, and no target source is
                    // given.
                    FeedsStatisticsHelper.reportEvent(
                        item, ei.adapterPosition,moduleName,recommendType,itemContext, toSource = null, inspectTime = ei.startTimeMillis
                    )
                }
            },
            AbsExposedAdapter.ExposureFilter { item ->
                true
            }
        )

        setAdapterItemFactory(DetailFeedItemFactory(this))
    }
}
