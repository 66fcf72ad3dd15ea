/*
 * Backs the detail feed's RecyclerView, turning each DrareVanContentEntity into an adapter item
 * chosen by numeric view type and driving playback, pre-play, exposure reporting and dialog
 * dismissal from scroll events. DetailFeedItemFactory builds items, while the init block sets up
 * exposure thresholds and the reporting callback before any binding happens. Scroll state flows
 * from the RecyclerView listener to the focused view holder and then to DetailFeedScrollHandler.
 * Focus is tracked in focusPosition and in the auto-play controller. Pre-play looks up a view
 * holder that is currently laid out and skips view types listed in noPrePlayItemTypes.
 */
package com.heytap.yoli.tellaTo.detailfeed.common.adapter

import androidx.recyclerview.widget.RecyclerView
import app.common3.BuildFlags
import app.common3.isAdOrTransparent
import app.detail.feed.DetailFeedScrollHandler
import app.detail.intercept.DetailFeedAdBigImageItem2
import app.detail.intercept.DetailFeedAdVideoItem2
import app.detail.intercept.DetailFeedTransAdItem2
import intercept.getAutoPlayController
import app.entity.TellaToEntity
import app.log4.YoliLog
import app.service.ServiceRouter
import app.tellato.feed.TellaToDetailErrorItem
import app.tellato.feed.TellaToDetailVideoItem
import app.tellato.feed.TellaToFeedVideoItem
import app.video.convert.VideoEntityMapper
import adapteritem.AdapterItem
import adapteritem.AdapterItemFactory
import adapteritem.ItemContext
import adapteritem.ScrollListener
import com.heytap.browser.player.core.impl.mutiplayer.mutilplayercore.MultiPlayer
import com.heytap.player.playerview.VideoItemPlayer
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.struct.vm.HeytapViewModelProviders
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedLongVideoEntity
import com.heytap.video.unified.biz.entity.UnifiedTellaToDetailEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter
import com.heytap.yoli.axelladapter.basic.preplay.PrePlayCapability
import com.heytap.yoli.commoninterface.ellatia.controller.TellaToItemViewProvider
import com.heytap.yoli.commoninterface.ellatia.controller.TellaToReporterController
import com.heytap.yoli.component.constants.StyleServerType
import com.heytap.yoli.tellaTo.detailfeed.common.adapteritem.AbsDetailFeedItem.AbsDetailFeedViewHolder
import com.heytap.yoli.tellaTo.detailfeed.feed.viewmodel.TellaToDetailFeedViewModel
import com.heytap.yoli.videoshare.TransmitDialogs
import feeds.stat.FeedsStatisticsHelper
import playable.getAdapterItemAt

class DetailFeedPlayerAdapter(
    itemContext: ItemContext,
) : AbsPlayerStateAdapter<DrareVanContentEntity, AbsDetailFeedViewHolder<DrareVanContentEntity>>(
    itemContext
), PrePlayCapability {
    companion object {
        const val TAG: String = "DetailFeedPlayerAdapter"
        const val DEFAULT_OUT_PERCENT: Float = 0.8F
    }

    /**
     * Maps view types to adapter item instances. Several types share one item class, and any
     * unlisted type falls back to TellaToFeedVideoItem, so an unknown type never fails item
     * creation.
     */
    class DetailFeedItemFactory(
        adapter: DetailFeedPlayerAdapter
    ) : AdapterItemFactory<DrareVanContentEntity, AbsDetailFeedViewHolder<DrareVanContentEntity>>(adapter) {

        private val tellaToItemViewProvider by lazy { ServiceRouter.getService(TellaToItemViewProvider::class.java) as TellaToItemViewProvider }

        override fun instanceItemView(itemViewType: Int): AdapterItem<DrareVanContentEntity, AbsDetailFeedViewHolder<DrareVanContentEntity>> {
            if (BuildFlags.isDebug) YoliLog.debug(
                TAG,
                "instanceItemView itemViewType:$itemViewType"
            )
            // For example, types 2 and 101 both build DetailFeedAdBigImageItem2, and 5, 102 and
            // 103 all build DetailFeedAdVideoItem2. The unchecked cast makes every branch fit the
            // adapter's generic item type.
            return when (itemViewType) {
                310 -> TellaToFeedVideoItem()
                311 -> TellaToDetailVideoItem()
                314 -> TellaToDetailErrorItem()
                2,
                101 -> DetailFeedAdBigImageItem2()
                5,
                102,
                103 -> DetailFeedAdVideoItem2()
                1000 -> DetailFeedTransAdItem2()

                else -> TellaToFeedVideoItem()
            } as AdapterItem<DrareVanContentEntity, AbsDetailFeedViewHolder<DrareVanContentEntity>>
        }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // If no holder has focus when scrolling stops, the method returns here, so neither
                // the dismissal below nor the play-state helper call runs for that idle event.
                val viewHolder = itemContext.getAutoPlayController().getFocusedHolder() ?: return
                if (viewHolder is ScrollListener) {
                    viewHolder.onScrollStateChanged(viewHolder.absoluteAdapterPosition, newState)
                }
                dismissDialog()
            }
            // This part runs for every scroll state, not only idle, as long as the controller has
            // a last focused position.
            val lastFocusPosition = itemContext.getAutoPlayController().lastFocusPosition
            if (lastFocusPosition != RecyclerView.NO_POSITION) {
                playStateHelper.onScrollStateChanged(lastFocusPosition, newState)
            }
        }
    }

    /**
     * Scoped to the fragment activity, so this instance is shared with anything else in the same
     * activity that asks for TellaToDetailFeedViewModel.
     */
    val detailFeedViewModel: TellaToDetailFeedViewModel by lazy { HeytapViewModelProviders.of(itemContext.fragmentActivity).get(TellaToDetailFeedViewModel::class.java) }

    private val playStateHelper = DetailFeedScrollHandler(this)

    /**
     * 不触发 prePlay 的 itemViewType 集合
     */
    private val noPrePlayItemTypes = setOf(
        2,
        101,
        102,
        103,
        5,
        1000,
        314
    )

    /**
     * Only isFocusItem reads this here, so whatever sets it from outside decides which position
     * counts as focused.
     */
    var focusPosition = RecyclerView.NO_POSITION

    /**
     * Exposure settings and the item factory are installed at construction, before the adapter is
     * attached or binds any item.
     */
    init {
        setDefaultOutPercent(DEFAULT_OUT_PERCENT)
        val provider = ServiceRouter.getService(TellaToReporterController::class.java) as TellaToReporterController
        setDefaultExposureTime(provider.getReportTime(itemContext))
        // TellaToEntity items go to the provider's reporter, except detail entities styled as the
        // short-drama error item. Ad or transparent styles are dropped. Everything else is
        // reported through FeedsStatisticsHelper as "content_list" with its module type and
        // exposure start time.
        setExposureFunc(object : AbsExposedAdapter.ExposureListener<DrareVanContentEntity> {
            override fun exposureItems(items: List<AbsExposedAdapter.ExposureItem<DrareVanContentEntity>>) {
                for (item in items) {
                    val itemData = item.item2
                    if (itemData is TellaToEntity) {
                        if (itemData is UnifiedTellaToDetailEntity && itemData.styleType == StyleServerType.SHORT_DRAMA_ERROR_ITEM.type) { // 如果是错误态就不上报了
                            continue
                        }
                        provider.reportEvent(itemContext, itemData, item.adapterPosition)
                        continue
                    }
                    if (isAdOrTransparent(itemData.styleType)) {
                        continue
                    }
                    val moduleType = itemData.reportInfo.moduleType
                    // Long-video entities are passed through VideoEntityMapper before reporting,
                    // after the module type has already been read.
                    if (itemData is UnifiedLongVideoEntity) {
                        VideoEntityMapper.applyLongVideo(itemData)
                    }
                    FeedsStatisticsHelper.reportEvent(
                        itemData,
                        item.adapterPosition,
                        "content_list",
                        moduleType,
                        itemContext,
                        null,
                        item.startTimeMillis
                    )
                }
            }
        }, object : AbsExposedAdapter.ExposureFilter<DrareVanContentEntity> {
            // Every exposure item passes the filter, so the listener above does all of the
            // selection.
            override fun predicate(item: AbsExposedAdapter.ExposureItem<DrareVanContentEntity>): Boolean {
                return true
            }
        })
        setAdapterItemFactory(DetailFeedItemFactory(this))
    }

    /**
     * Looks up the holder by layout position and keeps it only if its view type still equals the
     * adapter's type for that position, so a holder left over from another type is not treated as
     * a player. Negative positions yield null.
     */
    private fun <H : DrareVanContentEntity> findCompatibleViewHolderByPosition(position: Int): VideoItemPlayer<H>? {
        if(position < 0) return null
        return itemContext.recyclerView?.findViewHolderForLayoutPosition(position)?.takeIf { holder ->
            // 校验 ViewType 兼容
            holder.itemViewType == getItemViewType(position)
        } as VideoItemPlayer<H>?
    }

    /**
     * 支持在列表顶部插入
     * */
    fun addDataAlsoInfo(newData: List<DrareVanContentEntity>, index: Int) {
        // With newData of size 5 and index 2, items 0 and 1 are inserted at the top and items 3
        // and 4 are appended. The entry at index itself is in neither range. An index of 0 or
        // below appends the whole list.
        if (index > 0) {
            // index 之前的条目插入顶部，index 之后的条目追加到末尾
            mDataList.addAll(0, newData.subList(0, index))
            notifyItemRangeInserted(0, index)
            appendDataList(newData.subList(index + 1, newData.size))
            // When index is the last entry, nothing is left to append, so the loading flag is
            // cleared and another page is requested at once.
            if (index + 1 == newData.size) {
                detailFeedViewModel.isLoading = false
                detailFeedViewModel.loadMore()
            }
        } else {
            appendDataList(newData)
        }
    }

    /**
     * Closes the dialogs tagged "transmit", "film_bottom" and "no_interest" on the fragment
     * manager. The scroll listener calls this whenever scrolling settles with a focused holder.
     */
    fun dismissDialog() {
        TransmitDialogs.dismissDialog(itemContext.fragmentManager, "transmit")
        TransmitDialogs.dismissDialog(itemContext.fragmentManager, "film_bottom")
        TransmitDialogs.dismissDialog(itemContext.fragmentManager, "no_interest")
    }

    fun findVideoViewHolderForPosition(currentPosition: Int): VideoItemPlayer<out DrareVanContentEntity>? {
        if (currentPosition == RecyclerView.NO_POSITION) return null
        // The safe cast returns null when the holder at that position is not a VideoItemPlayer.
        val itemViewHolder = findViewHolderByPosition(currentPosition) ?: return null
        return itemViewHolder as? VideoItemPlayer<out DrareVanContentEntity>
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Adding and removing the listener are paired with attach and detach, so a detached
        // RecyclerView keeps no reference to this adapter's listener.
        recyclerView.addOnScrollListener(scrollListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerView.removeOnScrollListener(scrollListener)
    }

    override fun prePlay(index: Int) {
        val itemViewType = getItemViewType(index)
        // View types that the factory maps to DetailFeedAdBigImageItem2, DetailFeedAdVideoItem2,
        // DetailFeedTransAdItem2 and TellaToDetailErrorItem are in noPrePlayItemTypes and are
        // skipped.
        if (!shouldPrePlay(itemViewType)) {
            YoliLog.info(TAG, "prePlay skip for itemViewType:$itemViewType, position=$index")
            return
        }
        YoliLog.info(TAG, "prePlay position=$index, itemViewType:$itemViewType")
        val callback = getAdapterItemAt(index)
        val viewHolder = findCompatibleViewHolderByPosition<DrareVanContentEntity>(index)
        // Pre-play needs both an adapter item at the index and a compatible, currently laid-out
        // holder. Otherwise nothing happens.
        if(callback != null && viewHolder != null) {
            viewHolder.prePlay()
        }
    }

    private fun shouldPrePlay(itemViewType: Int): Boolean {
        return !noPrePlayItemTypes.contains(itemViewType)
    }

    override fun isFocusItem(position: Int): Boolean {
        return focusPosition == position
    }

    fun getPlayStateHelper(): DetailFeedScrollHandler {
        return playStateHelper
    }

    /**
     * Returns the player held by the PlayControlPanel singleton rather than one owned by this
     * adapter.
     */
    fun getPlayer(): MultiPlayer {
        return PlayControlPanel.getInstance().getPlayer()
    }

    fun getFirstItem(): DrareVanContentEntity? {
        return dataList?.get(0)
    }

    fun getVideoInfo(): DrareVanContentEntity? {
        // Delegates to the activity-scoped view model, so the result does not depend on this
        // adapter's data list.
        return detailFeedViewModel.getVideoInfo()
    }
}
