/*
 * Binds a game slide-topic entity into a card made of a title area and a horizontal list of game
 * items, and turns taps in that list into market-detail, download or subscribe actions.
 * onCreateViewHolder prepares each holder's horizontal RecyclerView and its own item adapter.
 * onBindViewHolder fills the title, hands the entity to that adapter, routes its item callbacks to
 * the private handlers and restores the scroll position that InfoScrollListener saved into the
 * entity's style. Every click and exposure report goes through GameStatUtils under the "game_rail"
 * tag, and the ad-stat object is rebuilt by ViewHolder.bindData on each bind before fillAdStatInfo
 * fills it.
 */
package com.heytap.yoli.shortvideohome.view

import adapteritem.AdapterItem
import adapteritem.InflatedView
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.AppContextHolder
import app.service.ServiceRouter
import cardbackground.RoundOutlineProvider
import com.heytap.common.ad.bean.YoliAdStatInfo
import com.heytap.common.ad.market.utils.MarketLauncherUtil
import com.heytap.common.ad.market.view.BrowserInstallProgressCustom
import com.heytap.common.ad.widget.ExposeStatView
import com.heytap.common.ad.widget.ExposeStatViewProxy
import com.heytap.common.image.widget.DrawableView
import com.heytap.common.utils.getDp
import com.heytap.common.utils.NetworkObserver
import com.heytap.config.business.AbTestConfigManager
import com.heytap.mid_kit.common.game.GameSubscribeProxy
import com.heytap.mid_kit.common.game.GameSubscribeStatInfo
import com.heytap.mid_kit.common.stat_impl.GameStatUtils
import com.heytap.video.pb.pojo.common.AppInfoBean
import com.heytap.video.unified.biz.entity.UnifiedSlideTopicEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.shortvideo.utils.getSourcePageInfo
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SlideTopicStyle
import com.heytap.yoli.commoninterface.splash.provide.connector.IBaseUserPrivacyService
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.component.utils.ClickThrottle
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.UrlParamParser
import com.heytap.yoli.component.utils.AccountOpenIdProvider
import com.heytap.yoli.datalist.videolist.adapter.VideoListAdapter
import com.heytap.yoli.shortvideohome.adapter.SlideTopicItemListAdapter
import io.reactivex.disposables.Disposable
import java.net.URLDecoder
import java.util.HashMap

/**
 * Subclasses supply the concrete holder, which must extend the nested ViewHolder so the shared
 * views and stat hooks below can be reached.
 */
abstract class GameSlideTopicViewBaseItem<VH : GameSlideTopicViewBaseItem.ViewHolder> :
    AdapterItem<UnifiedSlideTopicEntity, VH>(
) {
    /**
     * Overwritten on every bind with the bound holder's adapter, so it always points at the
     * adapter of the holder bound most recently; later statements in that bind rely on this.
     */
    private var itemAdapter: SlideTopicItemListAdapter? = null
    /**
     * One reporter instance is shared by every holder this item binds, which is possible because
     * it keeps no state of its own.
     */
    private val exposeCallback = TitleExposeReporter()
    /**
     * Reports each inner game item's exposure; the outer card position falls back to 0 and the
     * debug id to "" when the adapter is null.
     */
    private val exposeListener = SlideTopicItemListAdapter.OnItemReportListener { adapter: SlideTopicItemListAdapter?, mod: String?, itemData: SlideTopicStyle.SlideTopicItem, position: Int ->
        GameStatUtils.reportExpose(
            mod,
            null,
            position,
            adapter?.position ?: 0,
            itemData.appInfo,
            "game_rail",
            adapter?.debugId ?: "",
            null,
            null
        )
    }

    /**
     * The superclass must create a ViewHolder subclass, otherwise the cast below throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val holder = super.onCreateViewHolder(parent, viewType) as ViewHolder
        val context = parent.context
        val recyclerView = holder.recyclerView
        // The list scrolls sideways; InfoScrollListener and the scroll restore in onBindViewHolder
        // both assume a LinearLayoutManager.
        recyclerView.layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(context).apply {
                orientation = androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL
            }
        recyclerView.addItemDecoration(
            SlideTopicItemListAdapter.ItemDecoration(
                getDp(8),
                getDp(7)
            )
        )
        // Each holder gets its own adapter instance; each bind resets its entity and click
        // listener.
        recyclerView.adapter = SlideTopicItemListAdapter(exposeListener)
        // Rounded clipping only for feed styles that still draw card edges
        if (AbTestConfigManager.getFeedStyle() != "noEdgeStyle"
            && AbTestConfigManager.getFeedStyle() != "noEdgeSimpleStyle"
            && AbTestConfigManager.getFeedStyle() != "noEdgeClassicStyle"
            && AbTestConfigManager.getFeedStyle() != "graphicStyle"
        ) {
            // A 2dp rounded outline combined with clipToOutline clips the whole card, inner list
            // included, to rounded corners.
            val bgDrawable =
                RoundOutlineProvider(
                    ResourceUtils.getDimensionFloat(com.heytap.yoli.commoninterface.R.dimen._2dp)
                )
            holder.itemView.outlineProvider = bgDrawable
            holder.itemView.clipToOutline = true
        }
        // Safe only because the holder was built by this item's own superclass call for type VH.
        @Suppress("UNCHECKED_CAST")
        return holder as VH
    }

    override fun onViewRecycled(holder: VH) {
        super.onViewRecycled(holder)
        // Cancels any subscribe request still running, so its callback cannot update a holder that
        // now shows another entity.
        holder.disposeTask()
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val info = getInfo(position) ?: return
        // A missing or foreign adapter leaves itemAdapter null, and every later use of it is then
        // skipped by the safe calls.
        itemAdapter = holder.recyclerView.adapter as? SlideTopicItemListAdapter
        val style = info.slideTopicStyle
        // Clearing first keeps a recycled holder from writing scroll positions into the style of
        // an entity it showed earlier.
        holder.recyclerView.clearOnScrollListeners()
        holder.recyclerView.addOnScrollListener(InfoScrollListener(info))
        val topic = style.title.name.takeIf { it.isNullOrEmpty() }
        var debugTitle = ""

        // Binds the holder state, the inner list and the title area; debugTitle is captured here
        // for the expose debug id set later in this method.
        fun loadTitle() {
            holder.bindData(info, position, exposeCallback)
            itemAdapter?.setEntity(info, position, topic)
            // Assigning the adapter again makes the RecyclerView drop its current children and
            // rebind them from the entity just passed to setEntity.
            holder.recyclerView.adapter = itemAdapter
            holder.topicContainer.visibility = View.VISIBLE
            val title = style.title
            if (title != null) {
                // titleName feeds only the debug title; the visible text is set from title.name
                // directly.
                val titleName: String = if (title.name.hasText()) title.name else ""
                holder.titleView.text = title.name ?: ""
                holder.subTitleView.text = title.subName ?: ""
                holder.imageView.setImageUrl(title.image)
                debugTitle = titleName
            }
            val moreImage = style.moreImage
            // With a moreImage, both the container and the progress button open its url. The
            // container reports a link click with parsed url parameters, and the button reports a
            // plain "JumpButton" click.
            if (moreImage != null) {
                holder.installProgress.visibility = View.VISIBLE
                holder.installProgress.text = moreImage.name
                holder.moreContainer.setOnClickListener {
                    reportLinkClick(
                        -1,
                        null,
                        info,
                        position,
                        "gameTopPicture",
                        null,
                        null,
                        moreImage.url
                    )
                    JumpHelper.jump(moreImage.url, itemContext.context)
                }
                holder.installProgress.setOnClickListener {
                    JumpHelper.jump(moreImage.url, itemContext.context)
                    reportClick(-1, null, info, position, "JumpButton", null, null)
                }
            } else {
                holder.installProgress.visibility = View.GONE
            }
        }
        loadTitle()
        // Registered after loadTitle, so it lands on the same adapter that has just received this
        // entity.
        itemAdapter?.setOnItemClickListener(
            (object : SlideTopicItemListAdapter.OnItemActionListener {

                override fun onSubscribeClick(
                    position: Int,
                    itemData: SlideTopicStyle.SlideTopicItem,
                    statInfo: UnifiedSlideTopicEntity,
                    itemPos: Int,
                    btnView: View
                ) {
                    handleSubscribeClick(position, itemData, statInfo, itemPos, btnView, holder)
                }

                override fun onItemClick(
                    position: Int,
                    itemData: SlideTopicStyle.SlideTopicItem,
                    statInfo: UnifiedSlideTopicEntity,
                    itemPos: Int,
                    btnView: View
                ) {
                    handleDownloadClick(position, itemData, statInfo, itemPos, btnView)
                }

                override fun onItemClickWithSource(
                    position: Int,
                    itemData: SlideTopicStyle.SlideTopicItem,
                    statInfo: UnifiedSlideTopicEntity,
                    itemPos: Int,
                    clickArea: String,
                    itemRoot: View
                ) {
                    openMarketDetail(position, itemData, statInfo, itemPos)
                }
            })
        )

        // Runs after bindData has created a fresh YoliAdStatInfo, so location and id are written
        // into the object for this bind.
        holder.getAdInfo()?.let { fillAdStatInfo(info, it, position) }
        // The holder is the expose callback, which is why ViewHolder implements
        // ExposeStatCallback.
        holder.exposeStatView.setExposeCallback(holder.getAdInfo(), holder)
        // The debug id is "<title>/<articleId>", with an empty title part when the style has no
        // title.
        holder.exposeStatView.setDebugId("$debugTitle/${info.articleId}")
        holder.exposeStatView.onBindView()

        // Restores the offset saved by InfoScrollListener; for example, lastPosition 4 with
        // lastOffset -120 puts item 4 first, with its left edge 120px past the list's left edge.
        val layoutManager = holder.recyclerView.layoutManager ?: LinearLayoutManager(
            holder.itemView.context,
            LinearLayoutManager.HORIZONTAL, false
        )
        val llManager = layoutManager as LinearLayoutManager
        llManager.scrollToPositionWithOffset(style.lastPosition, style.lastOffset)
    }

    /**
     * Opens the half-screen market page for the tapped game, then reports a "detailPage" click.
     */
    private fun openMarketDetail(
        position: Int,
        item: SlideTopicStyle.SlideTopicItem?,
        statInfo: UnifiedSlideTopicEntity,
        itemPos: Int
    ) {
        // Throttling comes first, so a rapid repeat tap neither jumps nor reports.
        if (ClickThrottle.isClickTooFast()) return
        item?.appInfo ?: return
        item.appInfo.pkgName?.takeUnless { it.isEmpty() } ?: return
        // When offline, a toast is shown and nothing is opened or reported.
        if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            com.heytap.common.utils.toast.ToastUtils.showToast(
                AppContextHolder.getInstance().getContext(),
                com.heytap.yoli.commoninterface.R.string.no_network,
                false
            )
            return
        }
        MarketLauncherUtil.jumpMarketHalfScreenDetail(
            itemContext.context,
            item.appInfo.pkgName,
            item.appInfo.token,
            "game_rail"
        )
        reportClick(position, item.appInfo, statInfo, itemPos, "detailPage", null, null)
    }

    /**
     * Forwards a download-button tap to DownloadUtil whatever the state, but reports it only in
     * some states.
     */
    private fun handleDownloadClick(
        position: Int,
        item: SlideTopicStyle.SlideTopicItem?,
        statInfo: UnifiedSlideTopicEntity,
        itemPos: Int,
        view: View
    ) {
        item?.appInfo ?: return
        item.appInfo.pkgName?.takeUnless { it.isEmpty() } ?: return
        val pkgName = item.appInfo.pkgName
        // A package with no stored download record counts as UNINITIALIZED.
        val downloadInfo = com.heytap.common.ad.market.MarketDownloadManager.queryState(pkgName)
        val status = downloadInfo?.status ?: com.heytap.common.ad.market.bean.DownStatus.UNINITIALIZED
        // No click is reported while a download is RUNNING or when offline, but the tap is still
        // passed on below.
        if (com.heytap.common.ad.market.bean.DownStatus.RUNNING != status
            && NetworkObserver.NetworkCacheUtils.isNetworkConnected()
        ) {
            reportClick(
                position,
                item.appInfo,
                statInfo,
                itemPos,
                GameStatUtils.getDownloadButtonType(status),
                null,
                null
            )
        }
        com.heytap.common.ad.market.utils.DownloadUtil.handleClick(
            2,
            pkgName,
            status,
            view,
            GameSubscribeProxy.convertToAdEntity(
                item.appInfo,
                statInfo.fromId,
                "game_rail"
            ),
            "horizontalFeed",
            null
        )
    }

    /**
     * Subscribes to or unsubscribes from a game once the user passes the login and statement
     * check. The button view must be a TextView, or the cast below throws.
     */
    private fun handleSubscribeClick(
        position: Int,
        item: SlideTopicStyle.SlideTopicItem?,
        statInfo: UnifiedSlideTopicEntity,
        itemPos: Int,
        view: View,
        holder: ViewHolder
    ) {
        item?.appInfo ?: return
        item.appInfo.pkgName?.takeUnless { it.isEmpty() } ?: return
        // When this check fails the tap is dropped without a report.
        if (!ServiceRouter.getService(IBaseUserPrivacyService::class.java)
                .isLoginWithBaseUserStatement(itemContext.activity, getSourcePageInfo(itemContext), false)
            ) {
            return
        }
        // Null when the holder is not bound through a VideoListAdapter; SubscribeCallback then
        // skips the status refresh.
        val adapter = holder.bindingAdapter as? VideoListAdapter
        // This local hides the statInfo parameter, and the subscribe stat is built from that
        // entity's fromId and articleId.
        val statInfo = GameSubscribeStatInfo(
            statInfo.fromId, statInfo.articleId, position, itemPos, "game_rail", null
        )
        // SubscribeCallback hands the request's Disposable to the holder, which disposes it when
        // the holder is rebound or recycled.
        GameSubscribeProxy.handleSubscribe(
            item.appInfo,
            statInfo,
            view as TextView,
            1,
            SubscribeCallback(adapter, item, holder)
        )
    }

    /**
     * adLocation must be set before adStatId because the id embeds it. For example, fromId "12",
     * articleId "a9" and position 3 give "horizontalFeed_12" and "horizontalFeed_12_a9_3".
     */
    private fun fillAdStatInfo(
        info: UnifiedSlideTopicEntity,
        statInfo: YoliAdStatInfo,
        position: Int
    ) {
        statInfo.adLocation = "horizontalFeed_${info.fromId}"
        statInfo.itemPosition = position
        statInfo.adStatId = "${statInfo.adLocation}_${info.articleId}_$position"
    }

    /**
     * Wraps GameStatUtils.reportClick with the fixed "game_rail" tag; a null action is sent as "".
     */
    private fun reportClick(
        position: Int,
        appInfo: AppInfoBean?,
        info: UnifiedSlideTopicEntity,
        itemPos: Int,
        action: String?,
        modName: String?,
        source: String?
    ) {
        GameStatUtils.reportClick(
            info.fromId,
            info.articleId,
            position,
            itemPos,
            appInfo,
            action.orEmpty(),
            "game_rail",
            modName,
            source,
            null,
            null,
            null
        )
    }

    /**
     * Same report as reportClick plus an extra map built from link. An empty or null link sends an
     * empty map.
     */
    private fun reportLinkClick(
        position: Int,
        appInfo: AppInfoBean?,
        info: UnifiedSlideTopicEntity,
        itemPos: Int,
        action: String?,
        modName: String?,
        source: String?,
        link: String?,
    ) {
        val ext = HashMap<String, String>()
        if (!TextUtils.isEmpty(link)) {
            // The link's "url" query value is URL-decoded, and its own query supplies activityId
            // and entermod, each "" when missing. For example, a decoded url whose query holds
            // actId=7 and no enterMod gives activityId "7" and entermod "".
            UrlParamParser.parseQueryParams(link!!)["url"]?.let { url ->
                val deUrl = URLDecoder.decode(url)
                UrlParamParser.parseQueryParams(deUrl).let {
                    ext["activityId"] = it["actId"] ?: ""
                    ext["entermod"] = it["enterMod"] ?: ""
                    ext["url"] = deUrl
                    ext["click_time"] = System.currentTimeMillis().toString()
                    ext["medium"] = "video"
                    ext["duid"] =AccountOpenIdProvider.getOpenId()
                }
            }
            // Set for any non-empty link, even when it carries no "url" parameter.
            ext["deepUrl"]= link
        }
        GameStatUtils.reportClick(
            info.fromId,
            info.articleId,
            position,
            itemPos,
            appInfo,
            action.orEmpty(),
            "game_rail",
            modName,
            source,
            null,
            null,
            null,
            ext
        )
    }
    /**
     * Saves the list's first visible item and its left edge into the entity's style on each
     * scroll-state change, so the next bind of that entity can restore them.
     */
    class InfoScrollListener(val info: UnifiedSlideTopicEntity) :
        androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: androidx.recyclerview.widget.RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // With no children attached nothing is saved, so an earlier saved position stays in
            // place.
            val manger = recyclerView.layoutManager ?: return
            if (manger.childCount > 0) {
                val itemView = manger.getChildAt(0) ?: return
                info.slideTopicStyle.lastOffset = itemView.left
                info.slideTopicStyle.lastPosition = manger.getPosition(itemView)
            }
        }
    }

    /**
     * Concrete holders provide the views. This class keeps the bind state, the ad-stat object and
     * the one pending subscribe Disposable.
     */
    abstract class ViewHolder(
        root: InflatedView,
        adapter: AbsMultiItemTypeAdapter<UnifiedSlideTopicEntity, out ViewHolder>) :
        AbsMultiItemTypeAdapter.ViewHolder(root, adapter), ExposeStatViewProxy.ExposeStatCallback {
        abstract val recyclerView: androidx.recyclerview.widget.RecyclerView
        abstract val exposeStatView: ExposeStatView
        abstract val titleView: TextView
        abstract val subTitleView: TextView
        abstract val imageView: DrawableView
        abstract val topicContainer:View
        abstract val moreContainer: FrameLayout
        abstract val installProgress: BrowserInstallProgressCustom

        /**
         * Set only by bindData; until the first bind, entity is null and bindPosition is 0.
         */
        var entity: UnifiedSlideTopicEntity? = null
        var bindPosition: Int = 0

        open fun getItemPosition() = bindPosition

        var adStatInfo: YoliAdStatInfo? = null
        var callback: ItemBindCallback? = null
        open fun getItemEntity(): UnifiedSlideTopicEntity? {
            return entity
        }
        open fun bindData(
            entity: UnifiedSlideTopicEntity,
            position: Int,
            callback: ItemBindCallback
        ) {
            this.entity = entity
            this.bindPosition = position
            this.callback = callback
            // A new stat object per bind keeps location and id values from a previous entity from
            // carrying over.
            this.adStatInfo = YoliAdStatInfo()
        }

        open fun getAdInfo(): YoliAdStatInfo? = adStatInfo

        var disposable: io.reactivex.disposables.Disposable? = null
        /**
         * Disposes the previous task before storing the new one, so at most one request is tracked
         * per holder.
         */
        open fun bindDisposable(task: io.reactivex.disposables.Disposable) {
            disposeTask()
            disposable = task
        }

        /**
         * Can be called repeatedly: an already disposed or missing task is skipped, and the field
         * ends up null in every case.
         */
        open fun disposeTask() {
            disposable?.let {
                if (!it.isDisposed) {
                    it.dispose()
                }
            }
            disposable = null
        }

        interface ItemBindCallback {
            fun onBind(entity: UnifiedSlideTopicEntity?, position: Int)
        }
    }

    /**
     * Reports a card title's exposure. A null entity or style sends nothing; otherwise the extra
     * map carries the decoded "url" parameter and the raw url of moreImage when present.
     */
    class TitleExposeReporter : ViewHolder.ItemBindCallback {
        override fun onBind(entity: UnifiedSlideTopicEntity?, position: Int) {
            entity ?: return
            val style = entity.slideTopicStyle ?: return
            val ext= HashMap<String, String>()
            style.moreImage?.url?.let {
                if (!TextUtils.isEmpty(it)) {
                    UrlParamParser.parseQueryParams(it)["url"]?.let { url ->
                        val deUrl = URLDecoder.decode(url)
                        ext["url"] = deUrl
                    }
                    ext["deepUrl"]= it
                }
            }
            GameStatUtils.reportSlideTitleExpose(entity.fromId, position, style, ext)
        }
    }

    /**
     * Ties one subscribe request to the holder and the outer list adapter that started it.
     */
    class SubscribeCallback(
        private val adapter: VideoListAdapter?,
        private val item: SlideTopicStyle.SlideTopicItem,
        private val holder: ViewHolder
    ) : GameSubscribeProxy.OnSubscribeListener {
        /**
         * Stored in the holder so recycling or rebinding can cancel it.
         */
        override fun onSubscribeStart(disposable: Disposable) {
            holder.bindDisposable(disposable)
        }

        /**
         * The subscribe and cancel results both refresh status from the item's stored appInfo, not
         * from the appInfo passed to the callback.
         */
        override fun onSubscribeDone(appInfo: AppInfoBean, status: Int) {
            adapter?.updateSubscribeStatusWithAppInfo(item.appInfo)
        }

        override fun onCancelSubscribeDone(appInfo: AppInfoBean, status: Int) {
            adapter?.updateSubscribeStatusWithAppInfo(item.appInfo)
        }

    }
}
