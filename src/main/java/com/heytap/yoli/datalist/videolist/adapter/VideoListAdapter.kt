/*
 * Binds a list of DrareVanContentEntity items to rows, choosing each row's renderer from its view
 * type and the feed style, reporting exposure statistics, and keeping row status in step with bus
 * events. Construction installs VideoItemFactory, sets up exposure reporting for the page id, and
 * subscribes to three LiveDataBus channels tied to the item context's lifecycle owner. Each bus
 * handler finds matching rows in the data list by article id or publisher id. It then hands the
 * event to the adapter item for that row's view type, which updates the view in place.
 * updateSubscribeStatusWithAppInfo instead changes the entities' app info and calls
 * notifyItemChanged for each changed row.
 */
package com.heytap.yoli.datalist.videolist.adapter

import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.config.business.AbTestConfigManager
import com.heytap.video.pb.pojo.common.AppInfoBean
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedSlideTopicEntity
import com.heytap.video.unified.biz.entity.UnifiedSowingBannerEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.shortvideo.utils.getModulePosAsString
import com.heytap.yoli.commoninterface.shortvideo.utils.setModulePosAsString
import com.heytap.yoli.component.db.collection.CollectionHelper
import com.heytap.yoli.component.db.collection.DataType
import com.heytap.yoli.datalist.videolist.item.ImageViewItem
import com.heytap.yoli.datalist.videolist.item.VideoStyleBViewItemImpl
import com.heytap.yoli.datalist.videolist.item.VideoStyleCViewItemImpl
import com.heytap.yoli.datalist.videolist.item.VideoStyleDViewItemImpl
import app.listener.CollectStatusListener
import app.listener.FavoriteStatusListener
import app.listener.FollowStatusListener
import app.common3.BuildFlags
import app.log4.FormattedLog
import app.log4.YoliLog
import constants3.EventKeys.FlagText
import constants3.EventKeys.SelectedItem
import constants3.EventKeys.StatusMessage
import feeds.stat.FeedsStatisticsHelper
import adapteritem.AdapterItem
import adapteritem.AdapterItemFactory
import adapteritem.ItemContext

/**
 * Open so subclasses can extend it; pageID is passed unchanged into every exposure report.
 */
open class VideoListAdapter(itemContext: ItemContext, val pageID: String?):
    AbstractVideoListAdapter<DrareVanContentEntity>(itemContext) {

    companion object {
        const val TAG = "VideoListAdapter"
    }

    /**
     * The factory is assigned before the bus subscriptions are registered, so the event handlers
     * can resolve adapter items through it.
     */
    init {
        adapterItemFactory = VideoItemFactory(this)
        setAdapterExposure(pageID)
        registerLiveDataBus()
    }

    /**
     * Maps a view type to a renderer. Type 1 gets style D under "simpleCardStyle" and style C
     * otherwise, and type 300 gets ImageViewItem. Any other type gets C for "noEdgeStyle", D for
     * "simpleCardStyle" and B otherwise. For example, type 5 with an unrecognised style gives B,
     * while type 1 with that style gives C.
     */
    class VideoItemFactory(adapter: VideoListAdapter) :
        AdapterItemFactory<DrareVanContentEntity, AbsMultiItemTypeAdapter.ViewHolder>(adapter) {
        override fun instanceItemView(viewType: Int): AdapterItem<out DrareVanContentEntity, out AbsMultiItemTypeAdapter.ViewHolder> {
            return when (viewType) {
                1 ->
                    when(AbTestConfigManager.getFeedStyle()) {
                        "noEdgeStyle" -> {
                            VideoStyleCViewItemImpl()
                        }
                        "simpleCardStyle" -> {
                            VideoStyleDViewItemImpl()
                        }
                        else -> {
                            VideoStyleCViewItemImpl()
                        }
                    }
                300 -> // style image
                        ImageViewItem()
                else -> // default style
                    when(AbTestConfigManager.getFeedStyle()) {
                        "noEdgeStyle" -> {
                            VideoStyleCViewItemImpl()
                        }
                        "simpleCardStyle" -> {
                            VideoStyleDViewItemImpl()
                        }
                        else -> {
                            VideoStyleBViewItemImpl()
                        }
                    }
            }
        }
    }

    /**
     * Collects every index whose entity satisfies the predicate, in ascending order, so several
     * rows can match one id. It returns an empty list when nothing matches, and never contains a
     * negative index. docId may be null and is passed to the predicate as is.
     */
    private fun indexArrayOfVideoInfoByID(docId: String?, predicate: (DrareVanContentEntity, String?) -> Boolean): ArrayList<Int> {
        val indexArray = arrayListOf<Int>()

        dataList.forEachIndexed { index, drareVanContentEntity ->
            if (predicate.invoke(drareVanContentEntity, docId)) {
                indexArray.add(index)
            }
        }

        return indexArray
    }

    /**
     * find doc item (the first one) by id.
     */
    private fun indexOfVideoInfoByID(docId: String, predicate: (DrareVanContentEntity, String) -> Boolean): Int {
        // The counter tracks the position by hand, and the return inside forEach leaves the method
        // at the first match, so later duplicates are ignored. The result is -1 when the list is
        // empty or nothing matches.
        var index = 0

        dataList.forEach {
            if (predicate.invoke(it, docId)) {
                return index
            }
            index++
        }

        return -1
    }

    /**
     * A record is inserted only when url has non-whitespace content. A non-null title is appended
     * after a single space, so url "a" with title "b" stores "a b", and a url of "  " stores
     * nothing.
     */
    private fun saveCollectionInfo(url: String?, title: String?) {
        if (url != null && url.trim().length > 0) {
            var record = url
            if (title != null) {
                record = "$record $title"
            }
            CollectionHelper.insertRecord(DataType.USER_PLAY_RECORD, record)
        }
    }

    /**
     * The 1000 ms exposure time and 0.01 out-percent become the base class defaults. The filter
     * accepts every item, so all skipping happens inside the listener.
     */
    private fun setAdapterExposure(pageId: String?) {
        setDefaultExposureTime(1000L)
        setDefaultOutPercent(0.01f)
        setExposureFunc(object : AbsExposedAdapter.ExposureListener<DrareVanContentEntity> {
            override fun exposureItems(items: List<AbsExposedAdapter.ExposureItem<DrareVanContentEntity>>) {
                for (item: AbsExposedAdapter.ExposureItem<DrareVanContentEntity> in items) {
                    val entity = item.item
                    // The entity and the item context are cloned for each exposed item, and the
                    // copy of the context is given the module position string read from the
                    // original.
                    val clone = entity.clone()
                    val itemContextCopy = itemContext.clone()
                    itemContextCopy.setModulePosAsString(itemContext.getModulePosAsString())
                    // Rows of view type 12, 19, 6 or 308 produce no exposure report.
                    if (clone.viewType == 12
                            || clone.viewType == 19
                            || clone.viewType == 6
                            || clone.viewType == 308) {
                        continue
                    }
                    // A start time of 0 is replaced by the current time, so the report always
                    // carries a non-zero timestamp.
                    FeedsStatisticsHelper.reportEvent(clone,
                            item.adapterPosition,
                            "content_list",
                            clone.reportInfo.moduleType,
                            itemContextCopy,
                            AbTestConfigManager.getFeedStyle(),
                            if (item.startTimeMillis == 0L) System.currentTimeMillis() else item.startTimeMillis,
                            pageId)
                }
            }
        }, AcceptAllExposureFilter())
    }

    /**
     * Passes every exposure item through, leaving the view-type check in exposureItems as the only
     * exclusion.
     */
    class AcceptAllExposureFilter : AbsExposedAdapter.ExposureFilter<DrareVanContentEntity> {
        override fun predicate(item: AbsExposedAdapter.ExposureItem<DrareVanContentEntity>): Boolean = true
    }

    /**
     * The event's text is taken as an article id, and only the first row with that id is updated.
     */
    fun handleEventCollect(eventCollect: FlagText) {
        val docId = eventCollect.text
        val position = indexOfVideoInfoByID(docId) { drareVanContentEntity: DrareVanContentEntity, docId: String ->
            drareVanContentEntity.articleId == docId
        }

        if (BuildFlags.isDebug) {
            FormattedLog.debug("DataListUI", TAG, "[handleEventCollect]position=$position, video articleId=${getItem(position)?.articleId}")
        }

        if (position >= 0) {
            // The renderer is looked up by the row's view type. Only a renderer that implements
            // CollectStatusListener receives the event and the row position.
            val item = adapterItemFactory.getAdapterItem(getItemViewType(position))
            if (item is CollectStatusListener) {
                item.updateCollectStatus(eventCollect, position)
            }

            // save the collection info
            mDataList[position].title?.let { saveCollectionInfo(it, null) }
        }
    }

    /**
     * The event's label is taken as an article id. As with collect, only the first matching row is
     * updated, and only through a FavoriteStatusListener renderer.
     */
    fun handleEventFavorite(eventFavorite: SelectedItem) {
        val docId = eventFavorite.label
        val position = indexOfVideoInfoByID(docId) { drareVanContentEntity: DrareVanContentEntity, docId: String ->
            drareVanContentEntity.articleId == docId
        }

        if (BuildFlags.isDebug) {
            FormattedLog.debug("DataListUI", TAG, "[handleEventFavorite]position=$position, video articleId=${getItem(position)?.articleId}")
        }

        if (position >= 0) {
            val item = adapterItemFactory.getAdapterItem(getItemViewType(position))
            if (item is FavoriteStatusListener) {
                item.updateFavoriteStatus(eventFavorite, position)
            }
        }
    }

    /**
     * The event's message is taken as a publisher id. Every UnifiedVideoArticleEntity row from
     * that publisher is updated, so one follow can refresh several rows. Other entity types never
     * match.
     */
    fun handleEventFollow(eventFollow: StatusMessage) {
        indexArrayOfVideoInfoByID(eventFollow.message) { drareVanContentEntity: DrareVanContentEntity, id: String? ->
            drareVanContentEntity is UnifiedVideoArticleEntity && (drareVanContentEntity.publisherInfo.id == id)
        }.forEach {
            if (BuildFlags.isDebug) {
                FormattedLog.debug("DataListUI", TAG, "[handleEventFollow]position=$it, video articleId=${getItem(it)?.articleId}")
            }

            if(it < 0) {
                return@forEach
            }
            val item = adapterItemFactory.getAdapterItem(getItemViewType(it))
            if (item is FollowStatusListener) {
                item.updateFollowStatus(eventFollow, it)
            }
        }
        // Posts null to "click_push_permission_tips" after the loop, whether or not any row
        // matched.
        LiveDataBus.get().with("click_push_permission_tips").postValue(null)
    }

    /**
     * The observers are bound to the item context's lifecycle owner, and each channel's typed
     * payload is routed to its handler. This method is called from init.
     */
    fun registerLiveDataBus() {
        itemContext.lifecycleOwner.let {
            LiveDataBus.get().with("event_favorite", SelectedItem::class.java).observe(it) {this.handleEventFavorite(it)}
            LiveDataBus.get().with("event_collect", FlagText::class.java).observe(it) {this.handleEventCollect(it)}
            LiveDataBus.get().with("event_follow", StatusMessage::class.java).observe(it) {this.handleEventFollow(it)}
        }
    }

    /**
     * Returns at once on an empty list. Otherwise it scans slide topics, video articles and sowing
     * banners for app info whose appId equals newData.appId, and copies bookStatus into each
     * match.
     */
    fun updateSubscribeStatusWithAppInfo(newData: AppInfoBean) {
        if (mDataList.isEmpty()) {
            return
        }

        mDataList.forEachIndexed { index, it ->
            var needNotifyUpdate = false

            // check UnifiedSlideTopicEntity
            if (it is UnifiedSlideTopicEntity) {
                // Slide topic items may be null and are skipped. An item without app info is also
                // skipped.
                it.slideTopicStyle.slideTopicItems.forEach { sowingItem ->
                    sowingItem?.appInfo?.let { appInfo ->
                        if (appInfo.appId == newData.appId) {
                            YoliLog.debug(TAG, TAG,
                                    "syncSubscribe: GameSlide %s to %d",
                                    appInfo.appName ?: "",
                                    newData.bookStatus)
                            appInfo.bookStatus = newData.bookStatus
                            needNotifyUpdate = true
                        }
                    }
                }
            }

            // check UnifiedVideoArticleEntity
            if (it is UnifiedVideoArticleEntity) {
                // Only the app info under relationInfo0 is checked for video articles. Rows with a
                // null relationInfo0 or a null appInfo are left unchanged.
                it.relationInfo0?.let { relationInfoData ->
                    relationInfoData.appInfo?.let { appInfo ->
                        if (appInfo.appId == newData.appId) {
                            YoliLog.debug(TAG, TAG,
                                    "syncSubscribe: GameCard %s to %d",
                                    appInfo.appName ?: "",
                                    newData.bookStatus)
                            appInfo.bookStatus = newData.bookStatus
                            needNotifyUpdate = true
                        }
                    }
                }
            }

            // check UnifiedSowingBannerEntity
            if (it is UnifiedSowingBannerEntity) {
                // All sowing items in a banner are checked, so several entries with the same appId
                // are all updated.
                it.sowingItems.forEach { sowingItem ->
                    sowingItem.appInfo?.let { appInfo ->
                        if (appInfo.appId == newData.appId) {
                            YoliLog.debug(TAG, TAG,
                                    "syncSubscribe: GameBanner %s to %d",
                                    appInfo.appName ?: "",
                                    newData.bookStatus)
                            appInfo.bookStatus = newData.bookStatus
                            needNotifyUpdate = true
                        }
                    }
                }
            }

            // The flag is per row, so a row is notified once even when several of its entries
            // matched. For example, a banner with two entries for the same app gets two status
            // changes but a single notifyItemChanged.
            if (needNotifyUpdate) {
                YoliLog.debug(TAG, TAG, "syncSubscribe: update item: %d", index)
                notifyItemChanged(index)
            }
        }
    }

    /**
     * After the base binding, the row's current entity is stored in the item view's tag under a
     * fixed integer key, so code that reads that key sees the entity now bound to the row.
     */
    override fun onBindViewHolder(holder: AbsMultiItemTypeAdapter.ViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        holder.itemView.setTag(2131367088, getItem(position))
    }
}
