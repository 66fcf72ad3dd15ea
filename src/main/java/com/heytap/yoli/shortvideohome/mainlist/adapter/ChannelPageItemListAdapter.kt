/*
 * Backs a channel's feed list with VideoListAdapter, with ItemViewFactory mapping numeric view
 * types to item views, several of them chosen by AbTestConfigManager's feed style or by whether
 * the channel is followed. It gathers app infos from slide topic, video article and sowing banner
 * entities to query game subscription status, keeping the in-flight Disposable so a new query or
 * onDestroy cancels the old one, and rebinds those rows when the query finishes. An idle-scroll
 * listener is added on attach and removed on detach to report positions to MobTemplateAdPool.
 * Sowing banners are stripped from the old list before a new list is set, and the player counts as
 * running only for an item of this channel.
 */
package com.heytap.yoli.shortvideohome.mainlist.adapter

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.init.AppInitiator
import app.log4.YoliLog
import app.service.ServiceRouter
import adapteritem.AdapterItem
import adapteritem.AdapterItemFactory
import adapteritem.ItemContext
import com.heytap.common.ad.data.impl.cavideo.CaVideoDataProvider
import com.heytap.common.ad.mobad.raw.MobTemplateAdPool
import com.heytap.config.business.AbTestConfigManager
import com.heytap.mid_kit.common.game.GameSubscribeProxy
import com.heytap.player.strategynew.PlayerStrategyUtils
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.video.pb.pojo.common.AppInfoBean
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedSlideTopicEntity
import com.heytap.video.unified.biz.entity.UnifiedSowingBannerEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.maintab.provide.connector.IMainTabService
import com.heytap.yoli.commoninterface.shortvideo.utils.getChannelInfo
import com.heytap.yoli.commoninterface.shortvideo.utils.getMobScene
import com.heytap.yoli.component.constants.StyleServerType
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.datalist.videolist.adapter.VideoListAdapter
import com.heytap.yoli.datalist.videolist.item.EmptyViewItem
import com.heytap.yoli.datalist.videolist.item.VideoStyleBaseViewItem
import com.heytap.yoli.datalist.videolist.item.VideoStyleCViewItemImpl
import com.heytap.yoli.datalist.videolist.item.VideoStyleDViewItemImpl
import com.heytap.yoli.datalist.videolist.item.VideoStyleEViewItemImpl
import com.heytap.yoli.datalist.videolist.item.VideoStyleFViewItemImpl
import com.heytap.yoli.datalist.videolist.item.VideoStyleGViewItemImpl
import com.heytap.yoli.datalist.videolist.item.icongroup.IconGroupViewItemStyleB
import com.heytap.yoli.shortvideohome.mainlist.item.FilmPassageItem
import com.heytap.yoli.shortvideohome.view.AdvertTransparentItem
import com.heytap.yoli.shortvideohome.view.FollowDynamicItem
import com.heytap.yoli.shortvideohome.view.GameSlideTopicViewItemStyleCImpl
import com.heytap.yoli.shortvideohome.view.GameSlideTopicViewItemStyleDImpl
import com.heytap.yoli.shortvideohome.view.InterestTagViewItem
import com.heytap.yoli.shortvideohome.view.MobRawAdItem
import com.heytap.yoli.shortvideohome.view.OperationHorizontalSwipeViewItemImplStyleB
import com.heytap.yoli.shortvideohome.view.OperationHorizontalSwipeViewItemImplStyleC
import com.heytap.yoli.shortvideohome.view.OperationHorizontalSwipeViewItemImplStyleD
import com.heytap.yoli.shortvideohome.view.EllatiaCardViewItem
import com.heytap.yoli.shortvideohome.view.SowingBannerViewItem
import com.heytap.yoli.widget.listener.MyLinerLayoutItemScrollListener
import io.reactivex.disposables.Disposable
import playable.findPositionWhere
import kotlin.math.max

class ChannelPageItemListAdapter(itemContext: ItemContext) : VideoListAdapter(itemContext, null), GameSubscribeProxy.OnQuerySubscribeListener {
    companion object {
        private const val TAG = "ChannelPageItemListAdapter"
    }
    var autoPlayEnabled: Boolean = false
    /**
     * Handle of the current subscription query. onQuerySubscribeStart replaces it and
     * disposeSubscribeQuery clears it.
     */
    private var subscribeDisposable: Disposable? = null
    /**
     * On scroll idle, reports the idle position under this list's mob scene so ad templates can
     * react to it.
     */
    private val onIdleListener: MyLinerLayoutItemScrollListener = object : MyLinerLayoutItemScrollListener() {
        override fun onItemScrolledIDLE(position: Int) {
            super.onItemScrolledIDLE(position)
            MobTemplateAdPool.watchSceneScroll(itemContext.getMobScene(), position)
        }
    }

    /**
     * Installed in init so the factory exists before any view holder is created.
     */
    init {
        setAdapterItemFactory(ItemViewFactory(this))
    }

    /** Asked to preload around an item as the list binds the item preloadWhenLeftItemCount from the end. */
    interface OnPreload {
        fun doPreload(entity: DrareVanContentEntity?, position: Int): Boolean
    }

    /**
     * The preload target lies preloadWhenLeftItemCount items before the last one, clamped to 0.
     * For example, 20 items with a count of 5 gives position 14, and 3 items with a count of 5
     * gives max(-3, 0) = 0.
     */
    fun setOnPreload(listener: OnPreload) {
        onPreload = {
            val position = max(itemCount - 1 - preloadWhenLeftItemCount, 0)
            listener.doPreload(getItem(position), position)
        }
    }

    /**
     * Creates a new item view for each view type requested; unknown types get an EmptyViewItem.
     */
    class ItemViewFactory(val adapter: ChannelPageItemListAdapter) : AdapterItemFactory<DrareVanContentEntity, AbsMultiItemTypeAdapter.ViewHolder>(adapter) {
        @Suppress("IMPLICIT_CAST_TO_ANY")
        override fun instanceItemView(viewType: Int): AdapterItem<out DrareVanContentEntity, out AbsMultiItemTypeAdapter.ViewHolder> {
            return when (viewType) {
                0, 1 -> {
                    // Followed channels always use style F, others follow the configured ux style
                    val item: VideoStyleBaseViewItem<*> = if (adapter.isChannelFollowed()) {
                        VideoStyleFViewItemImpl()
                    } else {
                        when (AbTestConfigManager.getFeedStyle()) {
                            "simpleCardStyle" -> VideoStyleDViewItemImpl()
                            "noEdgeSimpleStyle" -> VideoStyleEViewItemImpl()
                            "noEdgeClassicStyle" -> VideoStyleFViewItemImpl()
                            "graphicStyle" -> VideoStyleGViewItemImpl()
                            "noEdgeStyle" -> VideoStyleCViewItemImpl()
                            else -> VideoStyleFViewItemImpl()
                        }
                    }
                    // Set on every ordinary video item, whichever style was chosen.
                    item.enableDetailConfig = true
                    item
                }
                6 -> {
                    IconGroupViewItemStyleB()
                }
                12 -> {
                    // The simple card style gets style D, the four borderless and graphic styles
                    // get style C, and any other value gets style B.
                    when (AbTestConfigManager.getFeedStyle()) {
                        "simpleCardStyle" -> OperationHorizontalSwipeViewItemImplStyleD()
                        "noEdgeSimpleStyle", "noEdgeClassicStyle", "graphicStyle", "noEdgeStyle" -> OperationHorizontalSwipeViewItemImplStyleC()
                        else -> OperationHorizontalSwipeViewItemImplStyleB()
                    }
                }
                17 -> {
                    // Only the simple card style uses style D for game slide topics; every other
                    // feed style uses C.
                    when (AbTestConfigManager.getFeedStyle()) {
                        "simpleCardStyle" -> GameSlideTopicViewItemStyleDImpl()
                        else -> GameSlideTopicViewItemStyleCImpl()
                    }
                }
                3 -> {
                    SowingBannerViewItem()
                }
                18 -> {
                    InterestTagViewItem()
                }
                19 -> {
                    FollowDynamicItem()
                }
                21 -> {
                    FilmPassageItem()
                }
                315 -> {
                    MobRawAdItem()
                }
                308 -> {
                    EllatiaCardViewItem()
                }
                1000 -> {
                    // Borderless and graphic ux styles use ad style 6, all others style 2
                    val adStyle = when (AbTestConfigManager.getFeedStyle()) {
                        "noEdgeSimpleStyle", "noEdgeClassicStyle", "graphicStyle", "noEdgeStyle" -> 6
                        else -> 2
                    }
                    val item = AdvertTransparentItem(adStyle, "horizontalFeed")
                    // The main tab bar height is pushed to CaVideoDataProvider each time an ad
                    // item is created, so it follows the current tab bar.
                    CaVideoDataProvider.setMainTabHeight(ServiceRouter.getService(IMainTabService::class.java).getTabBarHeight())
                    item
                }
                else -> {
                    return EmptyViewItem()
                }
            }
        }
    }

    /**
     * Removes every sowing banner from the current list in place through the iterator, which
     * avoids a concurrent modification error while looping.
     */
    private fun removeOldSowingBanners() {
        if (mDataList.isEmpty()) {
            return
        }
        val iterator = mDataList.iterator()
        var entity: DrareVanContentEntity?
        while (iterator.hasNext()) {
            entity = iterator.next()
            if (entity.styleType == StyleServerType.SOWING_BANNER.type) {
                YoliLog.verbose(TAG, "[id:%s] is sowing banner in old list, so the item is remove",
                        entity.articleId)
                iterator.remove()
            }
        }
    }

    /**
     * False with no playing position or no item there. For an item with a non-empty fromId, the
     * player's current item must be this one and fromId must equal this channel's id. Items with
     * an empty fromId pass without those checks.
     */
    private fun isPlayingItemInChannel(): Boolean {
        if (!playingItemFocusManager.hasPlayingPosition()) {
            return false
        }
        val itemPair = getItem(playingItemFocusManager.playingPosition) ?: return false
        val dataItem = itemPair
        if (dataItem.fromId.isNotEmpty()) {
            if (!(PlayerStrategyUtils.isPlayingItem(PlayControlPanel.current(), dataItem))) {
                return false
            }
            val channelInfo = itemContext.getChannelInfo()
            if (dataItem.fromId != channelInfo?.channelId) {
                return false
            }
        }
        return true
    }

    /**
     * Disposes only a live query, but always clears the field.
     */
    fun disposeSubscribeQuery() {
        if (subscribeDisposable != null && subscribeDisposable?.isDisposed == false) {
            subscribeDisposable?.dispose()
        }
        subscribeDisposable = null
    }

    /**
     * Does nothing for an empty list or a session that is invalid or not registered. Null app
     * infos are skipped, and this adapter is the listener, so the results come back through
     * onQuerySubscribeStart and onQuerySubscribeDone.
     */
    fun querySubscribeStatus() {
        if (mDataList.isEmpty()) {
            return
        }
        if (!ServiceRouter.getService(IUniformLoginService::class.java).isSessionValid() || !ServiceRouter.getService(IUniformLoginService::class.java).isRegistered()) {
            return
        }
        val list = mutableListOf<AppInfoBean>()
        mDataList.forEach {
            if (it is UnifiedSlideTopicEntity) {
                it.slideTopicStyle.slideTopicItems.forEach { item ->
                    if (item != null && item.appInfo != null) {
                        list.add(item.appInfo)
                    }
                }
            }
            if (it is UnifiedVideoArticleEntity) {
                it.relationInfo0?.appInfo?.let { appInfo ->
                    list.add(appInfo)
                }
            }
            if (it is UnifiedSowingBannerEntity) {
                it.sowingItems.forEach { item ->
                    item.appInfo?.let { appInfo ->
                        list.add(appInfo)
                    }
                }
            }
        }
        GameSubscribeProxy.handleQuerySubscribeStatus(list, this)
    }

    /**
     * Paired with onDetachedFromRecyclerView so the idle listener stays on one RecyclerView at a
     * time.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(onIdleListener)
    }

    /**
     * Cancels a subscription query still running when the owner is destroyed.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        disposeSubscribeQuery()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerView.removeOnScrollListener(onIdleListener)
    }

    /**
     * Once a visible ad holder reports a shake ad, the predicate stops the search and landscape
     * handling is refused by returning false; otherwise the base class decides.
     */
    override fun onOrientationLand(isLand: Boolean): Boolean {
        var hasShakeAdvertise = false
        findPositionWhere {
            val holder = findViewHolderByPosition(it)
            if (holder is AdvertTransparentItem.ViewHolder) {
                hasShakeAdvertise = holder.isShakeAdvertise
            }
            hasShakeAdvertise
        }
        if (hasShakeAdvertise){
            YoliLog.warn(TAG, "onOrientationLand: hasShakeAdvertise, return")
            return false
        }
        return super.onOrientationLand(isLand)
    }

    /**
     * The returned list is not read; every slide topic, video article and sowing banner row is
     * rebound so it picks up the new subscription state.
     */
    override fun onQuerySubscribeDone(appInfo: List<AppInfoBean>?) {
        dataList.forEachIndexed {
            index, it ->
            if (it is UnifiedSlideTopicEntity || it is UnifiedVideoArticleEntity || it is UnifiedSowingBannerEntity) {
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Cancels any earlier query before keeping the new handle, so at most one query stays live.
     */
    override fun onQuerySubscribeStart(disposable: Disposable?) {
        disposeSubscribeQuery()
        subscribeDisposable = disposable
    }

    /**
     * AppInitiator is started before the holder is created, and the fragment is removed from it in
     * finally, so the removal runs even if creation throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbsMultiItemTypeAdapter.ViewHolder {
        return try {
            AppInitiator.getInstance().start()
            super.onCreateViewHolder(parent, viewType)
        } finally {
            AppInitiator.getInstance().remove(itemContext.fragment)
        }
    }

    /**
     * Narrows the base check so a player running for another channel's item does not count as
     * running here.
     */
    override fun isVideoListPlayerRunning(): Boolean {
        return super.isVideoListPlayerRunning() && isPlayingItemInChannel()
    }

    /**
     * False when the item context has no channel info.
     */
    fun isChannelFollowed(): Boolean{
        val channelInfo = itemContext.getChannelInfo()
        return channelInfo?.isFollowChannel?:false
    }

    /**
     * Only the old list is cleaned; sowing banners from earlier pages are dropped before the new
     * list arrives.
     */
    override fun willSetNewInfoList(newInfoList: List<DrareVanContentEntity>, oldInfoList: List<DrareVanContentEntity>) {
        removeOldSowingBanners()
    }

}
