/*
 * Binds app-advert cards on the mine tab. Each card shows an icon, a name and a download count,
 * reports exposure and clicks through YoliAdStatReporter, and sends clicks either to a market
 * detail page or to the download flow, depending on
 * MyPageAppDownloadConfigManager.getIconInteract(). setData fills dataList and records
 * modulePosition, and setParentRecyclerView should be called before binding because scroll
 * listeners and visibility checks measure against that parent. When icon interaction is non-zero,
 * a wipe animation plays on the icon once it lies fully inside the parent's left and right edges,
 * gated by the entity's showWipesAnimate flag. Holders keep their current entity in data, so
 * listeners cached on a holder read whatever was bound last.
 */
package com.heytap.yoli.plugin.mine.adapter

import android.annotation.SuppressLint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.AppContextHolder
import com.heytap.common.ad.bean.AdEntity
import com.heytap.common.ad.bean.AdType
import com.heytap.common.ad.bean.Advert
import com.heytap.common.ad.bean.YoliAdStatInfo
import com.heytap.common.ad.constants.TrackClickPosition
import com.heytap.common.ad.constants.TrackClickResult
import com.heytap.common.ad.market.MarketDownloadManager
import com.heytap.common.ad.market.bean.DownStatus
import com.heytap.common.ad.market.utils.DownloadUtil
import com.heytap.common.ad.market.utils.MarketLauncherUtil
import com.heytap.common.ad.market.view.DownloadStatusChangeListener
import com.heytap.common.ad.stat.YoliAdStatReporter
import com.heytap.common.ad.widget.ExposeStatViewProxy
import com.heytap.common.utils.clickWithTrigger
import com.heytap.config.business.MyPageAppDownloadConfigManager
import com.heytap.video.pb.pojo.ad.MixAdBean
import com.heytap.video.unified.biz.entity.UnifiedMixAdEntity
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.StViewScaleUtils
import com.heytap.yoli.plugin.mine.R
import com.heytap.yoli.plugin.mine.databinding.YoliMinetabAppAdvertiseItemBinding

class MineAppAdvertiseAdapter(val fragment: Fragment) :
    RecyclerView.Adapter<MineAppAdvertiseAdapter.AppAdvertiseViewHolder>() {

    /**
     * Stays -1 until setData runs; convertToAdEntity copies it into every AdEntity it builds.
     */
    private var modulePosition = -1
    private var dataList: MutableList<UnifiedMixAdEntity> = mutableListOf()
    /**
     * Null until setParentRecyclerView is called. While null, no scroll listener is attached and
     * the parent rect in the visibility checks stays all zero, so an icon whose right edge is at
     * or past 0 never counts as fully shown.
     */
    private var parentRecyclerView: RecyclerView? = null

    /**
     * Also acts as the exposure callback that the item's exposureView calls when the card is
     * exposed.
     */
    class AppAdvertiseViewHolder(val binding: YoliMinetabAppAdvertiseItemBinding) :
        RecyclerView.ViewHolder(binding.root), ExposeStatViewProxy.ExposeStatCallback {

        var adEntity: AdEntity? = null
        var modulePosition = -1
        var data: UnifiedMixAdEntity? = null
        var scrollListener: RecyclerView.OnScrollListener? = null
        var scrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null
        /**
         * Compares horizontal edges only, with strict inequalities. For a parent spanning 0..1080,
         * an icon at 1000..1080 fails because its right edge is not below 1080.
         */
        fun isShowAll(view: View, parentRecyclerView: RecyclerView?): Boolean {
            val rect = Rect()
            val parentRect = Rect()
            view.getGlobalVisibleRect(rect)
            parentRecyclerView?.getGlobalVisibleRect(parentRect)
            val parentLeft = parentRect.left
            val parentRight = parentRect.right
            return rect.left > parentLeft && rect.right < parentRight
        }

        /**
         * Does nothing until onBindViewHolder has set adEntity.
         */
        override fun onExposeStatReport() {
            adEntity?.let {
                YoliAdStatReporter.reportExposeEvent(
                    it,
                    "mine_AppCard",
                    0,
                    binding.root,
                    null,
                    null
                )
            }
        }

        // Creates the scroll listener once and reuses it on later binds
        fun getScrollListener(
            parentRecyclerView: RecyclerView?,
            holder: AppAdvertiseViewHolder,
            entity: UnifiedMixAdEntity
        ): RecyclerView.OnScrollListener? {
            // Returns the cached listener, so the holder captured on the first call is kept for
            // every later bind; the entity is read from the holder's current data.
            scrollListener?.let {
                return it
            }
            val scrollListener: RecyclerView.OnScrollListener =
                object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(
                        recyclerView: RecyclerView,
                        newState: Int
                    ) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // Checks visibility only when scrolling settles, not on every frame.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            val showAll = isShowAll(holder.binding.biiAppIcon, parentRecyclerView)
                            val current = holder.data ?: return
                            if (!current.showWipesAnimate && showAll) {
                                // The callback sets the flag so later idle states do not replay
                                // the animation for this entity.
                                holder.binding.biiAppIcon.showWipesAnimationByCheckInstall {
                                    current.showWipesAnimate = true
                                }
                            }
                        }
                    }
                }
            this.scrollListener = scrollListener
            return scrollListener
        }
    }

    /**
     * Builds the tracking record embedded in AdEntity. Callers pass the click-result code as
     * enterId and the click location as posId; both default to a picture click.
     */
    private fun convertAdvert(
        data: UnifiedMixAdEntity,
        position: Int,
        enterId: Int = 0,
        posId: String = TrackClickPosition.PICTURE.pos.toString()
    ): Advert {
        val advert = Advert()
        advert.adId = data.id
        advert.adPos = position
        advert.trackInfos = data.adTrackInfos
        advert.count = 1
        advert.fromId = "4001"
        advert.statName = "icon"
        advert.source = "heytapAd"
        advert.enterId = enterId
        advert.posId = posId
        advert.isDetailPage = false
        return advert
    }

    /**
     * Null text fields become "", while an empty or null instant URL or developer becomes "-1".
     * Because modulePosition is read from the adapter field, the value recorded by the last
     * setData is used.
     */
    private fun convertToAdEntity(
        data: UnifiedMixAdEntity,
        position: Int,
        enterId: Int = 0,
        posId: String = TrackClickPosition.PICTURE.pos.toString()
    ): AdEntity {
        val mixAd = data.mixAd
        val entity = AdEntity(
            mixAd.targetUrl ?: "",
            if(mixAd.instantUrl.isNullOrEmpty()) "-1" else mixAd.instantUrl ?: "",
            mixAd.dplUrl ?: "",
            AdType.APP,
            mixAd.pkg ?: "",
            mixAd.title ?: "",
            "",
            mixAd.id,
            modulePosition,
            "",
            "",
            1,
            convertAdvert(data, position, enterId, posId),
            false,
            false,
            null,
            "icon",
            "heytapAd",
            "",
            if (mixAd.developer.isNullOrEmpty()) "-1" else mixAd.developer ?: "",
            mixAd.traceId,
            "",
            "",
            mixAd.channel,
            "",
            mixAd.appName,
            mixAd.appSize,
            mixAd.id,
            "",
            "",
            mixAd.downloadToken,
            position,
            "-1",
            AppContextHolder.getInstance().getContext().resources.getString(R.string.app_ad_text),
            "4001"
        )
        // requestId is not a constructor argument, so it is copied after construction.
        entity.requestId = mixAd.requestId
        return entity
    }

    /**
     * Fills the exposure info in place. For id "a1", channel 3, appId 7 and position 2, adLocation
     * becomes "mine_AppCard_3" and adStatId becomes "a1mine_AppCard_7_2", with no separator after
     * the id.
     */
    private fun genExposeStatId(
        data: UnifiedMixAdEntity,
        statInfo: YoliAdStatInfo,
        position: Int
    ) {
        statInfo.adLocation = "mine_AppCard_${data.mixAd.channel}"
        statInfo.itemPosition = position
        statInfo.adStatId =
            "${data.id}mine_AppCard_${data.mixAd.appId}_${position}"
    }

    /**
     * Chooses button/download tracking when icon interaction is 0, and picture/market-download
     * otherwise. Unlike the other builders, it passes a 1-based position.
     */
    private fun handleDownloadClick(view: View, data: UnifiedMixAdEntity, position: Int) {
        val clickPosition = if (MyPageAppDownloadConfigManager.getIconInteract() == 0){
            TrackClickPosition.BUTTON
        } else TrackClickPosition.PICTURE
        val clickResult = if (MyPageAppDownloadConfigManager.getIconInteract() == 0){
            TrackClickResult.DOWNLOAD
        } else TrackClickResult.MARKET_DOWNLOAD
        val advertEntity = convertToAdEntity(
            data,
            position + 1,
            clickResult.result,
            clickPosition.pos.toString()
        )
        // The status may be null when the manager has no state for the package; it is passed on
        // unchanged.
        val info = MarketDownloadManager.queryState(data.mixAd.pkg)
        DownloadUtil.handleClick(
            0, data.mixAd.pkg, info?.status, view,
            advertEntity, "mine_AppCard", null
        )
    }

    /**
     * Opens the market page first and then reports the click with the "deepLink" label.
     */
    private fun setClickEvent(holder: AppAdvertiseViewHolder, bean: MixAdBean, adEntity: AdEntity) {
        startShowMarket(bean)
        YoliAdStatReporter.reportClickEvent(
            adEntity,
            "mine_AppCard", 0, "deepLink", null, null
        )
    }

    /**
     * With icon interaction 0, a card click opens the market and reports a picture click.
     * Otherwise it opens the market only when the download state is UNINITIALIZED and always hands
     * the click to the download handler.
     */
    private fun setClickListener(
        holder: AppAdvertiseViewHolder,
        data: UnifiedMixAdEntity,
        position: Int
    ) {
        val bean: MixAdBean = data.mixAd
        val view = holder.itemView
        // Adds the press-scale effect to the whole item view.
        StViewScaleUtils.attachScaleTouchListener(view, false)
        holder.binding.root.clickWithTrigger {
            if (MyPageAppDownloadConfigManager.getIconInteract() == 0) {
                val adEntity = convertToAdEntity(data, position, TrackClickResult.MARKET_DOWNLOAD.result, TrackClickPosition.PICTURE.pos.toString())
                setClickEvent(holder, bean, adEntity)
            } else {
                val info = MarketDownloadManager.queryState(bean.pkg)
                if (info?.status == DownStatus.UNINITIALIZED) {
                    startShowMarket(bean)
                }
                handleDownloadClick(
                    holder.binding.biiAppIcon,
                    data,
                    position
                )
            }
            // This name-click listener is installed from inside the root click handler, so it only
            // exists after the root has been clicked once in this bind.
            if(MyPageAppDownloadConfigManager.getIconInteract() == 0){
                holder.binding.tvAppName.setOnClickListener {
                    val adEntity = convertToAdEntity(data, position, TrackClickResult.MARKET_DOWNLOAD.result, TrackClickPosition.BRAND_NAME.pos.toString())
                    setClickEvent(holder, bean, adEntity)
                }
            }
        }
    }

    /**
     * Loads the icon from the first material's URL, with a grey placeholder.
     */
    private fun setDownloadIcon(holder: AppAdvertiseViewHolder, data: UnifiedMixAdEntity) {
        val mixAd = data.mixAd
        val info = MarketDownloadManager.queryState(mixAd.pkg)
        holder.binding.biiAppIcon.setPkgName(mixAd.pkg)
        holder.binding.biiAppIcon.setPlaceholderImage(
            ColorDrawable(ResourceUtils.getColor(R.color.common_color_e0e0e0))
        )
        holder.binding.biiAppIcon.loadImage(fragment, mixAd.mats?.get(0)?.url)
        // Installed apps keep their flag across rebinds; any other state clears it so the wipe can
        // play again.
        if (info?.status != DownStatus.INSTALLED) {
            data.showWipesAnimate = false
        }
        // Hidden first so that a recycled view does not keep the badge; it is shown only when icon
        // interaction is non-zero.
        holder.binding.biiAppIcon.setShowDownloadIcon(false)
        if (MyPageAppDownloadConfigManager.getIconInteract() != 0) {
            holder.binding.biiAppIcon.setShowDownloadIcon(true)
            MarketDownloadManager.registerListener(holder.binding.biiAppIcon)
            // Adds the holder's cached listener to the parent. onViewRecycled removes it again.
            holder.getScrollListener(parentRecyclerView, holder, data)?.let {
                parentRecyclerView?.addOnScrollListener(it)
            }
            // One tree-observer listener per holder, added once: a recycled view is rebound while
            // detached, where removing from viewTreeObserver would miss the window's observer. It
            // reads the holder's current data.
            if (holder.scrollChangedListener == null) {
                // The toggle means consecutive in-bounds events alternate between true and false.
                // For example, three scroll events with the icon inside give true, false, true, so
                // only the first and third can start the animation.
                var showAll = false
                val scrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
                    val current = holder.data ?: return@OnScrollChangedListener
                    val itemRect = Rect()
                    val parentRect = Rect()
                    holder.binding.biiAppIcon.getGlobalVisibleRect(itemRect)
                    parentRecyclerView?.getGlobalVisibleRect(parentRect)
                    val parentLeft = parentRect.left
                    val parentRight = parentRect.right
                    showAll = !showAll && (itemRect.left > parentLeft && itemRect.right < parentRight)
                    if (!current.showWipesAnimate && showAll) {
                        holder.binding.biiAppIcon.showWipesAnimationByCheckInstall {
                            current.showWipesAnimate = true
                        }
                    }
                }
                holder.scrollChangedListener = scrollChangedListener
                holder.binding.biiAppIcon.viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)
            }
            // Replaced on every bind and captures this bind's entity. Once the app becomes
            // INSTALLED while the icon is fully shown, the flag is set before the animation so it
            // runs once.
            holder.binding.biiAppIcon.setDownloadStatusChangeListener(object :
                DownloadStatusChangeListener {
                override fun onDownloadStatusChange(status: DownStatus) {
                    val showAll = holder.isShowAll(holder.binding.biiAppIcon, parentRecyclerView)
                    if (status == DownStatus.INSTALLED && !data.showWipesAnimate && showAll) {
                        data.showWipesAnimate = true
                        holder.binding.biiAppIcon.showWipesAnimation()
                    }
                }
            })
            // Lets the icon view clear the flag, allowing the wipe to show again.
            holder.binding.biiAppIcon.setRefreshBlock {
                data.showWipesAnimate = false
            }
            // Applies the status queried at the start of this method to the icon.
            holder.binding.biiAppIcon.changeStatus(info)
        }
    }

    /**
     * Does nothing when the fragment has no context. Without a download token it opens the full
     * detail page, and only if a package name exists; with a token it opens the half-screen
     * detail.
     */
    private fun startShowMarket(bean: MixAdBean) {
        val context = fragment.context
        if (context != null) {
            if (bean.downloadToken.isNullOrEmpty()) {
                bean.pkg?.let {
                    MarketLauncherUtil.jumpMarketDetail(context, it, "s-download-", false)
                }
            } else {
                MarketLauncherUtil.jumpMarketHalfScreenDetail(
                    context, bean.pkg,
                    bean.downloadToken, "game_rail"
                )
            }
        }
    }

    /**
     * A null or empty list is ignored, keeping the previous items and modulePosition. Otherwise
     * the list is replaced and every item is rebound.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<UnifiedMixAdEntity>?, modulePosition: Int) {
        data
            ?.takeIf { it.isNotEmpty() }
            ?.apply {
                this@MineAppAdvertiseAdapter.modulePosition = modulePosition
                dataList.clear()
                dataList.addAll(this)
                notifyDataSetChanged()
            }
    }

    fun setDownloadTimesView(holder: AppAdvertiseViewHolder, mixAd: MixAdBean) {
        holder.binding.tvDownloadTimes.text = mixAd.ext?.dlDesc
        holder.binding.tvDownloadTimes.setPkgName(mixAd.pkg)
        holder.binding.tvDownloadTimes.setInitString(mixAd.ext?.dlDesc)
        // The count is visible only when icon interaction is 1. For any other non-zero value, the
        // listener below is still registered while the view stays hidden.
        if (MyPageAppDownloadConfigManager.getIconInteract() != 1) {
            holder.binding.tvDownloadTimes.visibility = View.GONE
        } else {
            holder.binding.tvDownloadTimes.visibility = View.VISIBLE
        }
        if (MyPageAppDownloadConfigManager.getIconInteract() != 0) {
            val info = MarketDownloadManager.queryState(mixAd.pkg)
            MarketDownloadManager.registerListener(holder.binding.tvDownloadTimes)
            holder.binding.tvDownloadTimes.setCurrentStatus(info)
        }
    }

    /**
     * holder.data is set first because the cached scroll and tree-observer listeners read it
     * instead of the entity they were created with.
     */
    override fun onBindViewHolder(holder: AppAdvertiseViewHolder, position: Int) {
        val data = dataList[position]
        val mixAd = data.mixAd
        holder.data = data
        holder.adEntity = convertToAdEntity(
            data,
            position,
            posId = TrackClickPosition.PICTURE.pos.toString()
        )
        holder.modulePosition = modulePosition
        // A fresh stat object per bind, so the exposure id follows the current position.
        val statInfo = YoliAdStatInfo()
        genExposeStatId(data, statInfo, position)
        holder.binding.exposureView.setExposeCallback(statInfo, holder)
        holder.binding.exposureView.setDebugId("${mixAd.appName}/${mixAd.appId}")
        holder.binding.exposureView.onBindView()

        holder.binding.tvAppName.text = mixAd.title
        setDownloadTimesView(holder, mixAd)
        setDownloadIcon(holder, data)
        setClickListener(holder, data, position)
    }

    /**
     * Inflates without a parent, so the item root's layout width and height are not taken from the
     * RecyclerView during inflation.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppAdvertiseViewHolder {
        val itemBinding = YoliMinetabAppAdvertiseItemBinding.inflate(
            LayoutInflater
                .from(parent.context)
        )
        return AppAdvertiseViewHolder(itemBinding)
    }

    /**
     * Only the RecyclerView scroll listener is removed; the tree-observer listener stays on the
     * holder and keeps reading its current data.
     */
    override fun onViewRecycled(holder: AppAdvertiseViewHolder) {
        super.onViewRecycled(holder)
        holder.scrollListener?.let {
            parentRecyclerView?.removeOnScrollListener(it)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Should be called before items are bound, since setDownloadIcon captures this reference into
     * its listeners.
     */
    fun setParentRecyclerView(recyclerView: RecyclerView) {
        this.parentRecyclerView = recyclerView
    }
}
