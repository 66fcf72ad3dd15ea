/*
 * Shows a horizontal list of chasing entries for one parent card: normal items, ad items and, when
 * the list is longer than the visible limit, a trailing "more" footer. setMaxVisibleCount and
 * setData fill the shared items list, which item count, view type and getItem all read. Each
 * holder subclass does its binding in bindPayloads, reached through the payload overload of
 * onBindViewHolder, and releases resources in onViewRecycled. Parent colours theme the footer and
 * the long-press pre-window, and the footer click is handed to ItemEventListener.
 */
package com.heytap.yoli.longvideo.datalist.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garberex.appcompat.panel.COUIBottomSheetDialogFragment
import com.heytap.common.ad.bean.CaVideoTransAdInfo
import com.heytap.common.ad.bean.YoliAdImmerseColorCfg
import com.heytap.common.ad.bean.YoliAdStatInfo
import com.heytap.common.ad.cavideo.longdetail.ChasingCommercialAdHelper
import com.heytap.common.ad.cavideo.view.AbsCaAdView
import com.heytap.common.ad.cavideo.view.CaAdView
import com.heytap.common.ad.manager.YoliAdManager
import com.heytap.common.ad.stat.AdStatUtil
import com.heytap.common.image.ImageManager
import com.heytap.common.image.widget.DrawableView
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.longvideo.framework.utils.ToastUtils
import com.heytap.video.unified.biz.entity.UnifiedChasingEntity
import com.heytap.video.unified.biz.entity.UnifiedLongVideoCommonEntity
import com.heytap.video.unified.utils.UnifiedCommonHelper
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes
import com.heytap.yoli.commoninterface.longvideo.bean.ImmerseColorEntity
import com.heytap.yoli.commoninterface.longvideo.bean.SignContentEntity
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext
import com.heytap.yoli.component.extendskt.applyEmphasisStyle
import com.heytap.yoli.component.stat.ListStatBuilder
import com.heytap.yoli.component.statistic_api.stat.AppUtilsVideo
import com.heytap.yoli.component.utils.ComponentUtils
import com.heytap.yoli.component.utils.CoverImageSizeFactor
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.TouchUtils
import com.heytap.yoli.longvideo.datalist.R
import com.heytap.yoli.longvideo.datalist.databinding.FilmHomeListItemChasingBinding
import com.heytap.yoli.longvideo.datalist.databinding.FilmHomeMoreBinding
import com.heytap.yoli.longvideo.datalist.utils.ContentClickUtils
import com.heytap.yoli.longvideo.datalist.utils.CoverImageSizeHelper
import com.heytap.yoli.longvideo.datalist.utils.FlagMaskUtils
import com.heytap.yoli.longvideo.datalist.utils.SourceFilter
import com.heytap.yoli.longvideo.datalist.widget.PreWindowDialogView
import com.ixtavio.feed.api.ad.UniqueAd
import com.ixtavio.feed.api.params.AdInteractionListener
import adapteritem.ItemContext
import app.AppContextHolder
import app.stat.StatisticsPageTracker
import ui.image.ImageLoader2
import ui.image.ImageUrls

class FilmChasingInnerAdapter(
    private val itemContext: ItemContext,
    private val parentEntity: UnifiedChasingEntity,
    private val itemEventListener: ItemEventListener
) :
    AbsExposedAdapter<UnifiedChasingEntity, FilmChasingInnerAdapter.ChasingItemViewHolder>(
        itemContext.lifecycleOwner
    ) {
    /**
     * Compared with items.size to decide whether a footer is appended. With the default of 0, any
     * non-empty list gets a footer.
     */
    private var maxVisibleCount = 0
    private var bottomSheetDialog: COUIBottomSheetDialogFragment? = null
    /**
     * Owned copy of the data, filled only by setData. An ad holder removes its own entry from it
     * when its ad is closed.
     */
    private val items: MutableList<UnifiedChasingEntity> = ArrayList()
    /**
     * Read once at construction. When it is absent, showPreWindow shows nothing.
     */
    private val sourcePageInfo: SourcePageInfoEntity? =
        itemContext.getExtra("key_item_context_source_page_info") as? SourcePageInfoEntity

    /**
     * Only runs from a long press. With no network it shows a toast and returns before building
     * the dialog.
     */
    private fun showPreWindow(entity: UnifiedLongVideoCommonEntity, position: Int) {
        bottomSheetDialog?.dismiss()
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.showToast(itemContext.context.getString(
                    R.string.msg_no_internet
                )
            )
            return
        }
        sourcePageInfo?.apply {
            PreWindowDialogView.createDialog(this@FilmChasingInnerAdapter.itemContext, entity, this, position)
        }
    }

    /**
     * Adds one slot for the footer only when there are more items than maxVisibleCount. For
     * example, 5 items with a limit of 3 give 6, while 3 items with a limit of 3 give 3. An empty
     * list gives 0, so no footer appears without items.
     */
    override fun getItemCount(): Int {
        return if (items.size > 0) {
            if (items.size > maxVisibleCount) items.size + 1 else items.size
        } else {
            0
        }
    }

    /**
     * Left empty because all binding goes through the payload overload below.
     */
    override fun onBindViewHolder(holder: ChasingItemViewHolder, position: Int) {

    }

    /**
     * Calls super first, then hands the position and payloads to the holder type. Each holder
     * decides whether a non-empty payload list needs any work.
     */
    override fun onBindViewHolder(
        holder: ChasingItemViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        holder.bindPayloads(position, payloads)
    }

    override fun onViewRecycled(holder: ChasingItemViewHolder) {
        super.onViewRecycled(holder)
        holder.onViewRecycled()
    }

    // 2: "more" footer, 3: chasing ad, 1: chasing item
    override fun getItemViewType(position: Int): Int {
        return if (items.size > maxVisibleCount && position >= itemCount - 1) 2
        else if (getItem(position)?.content?.isChasingAd == true) 3
        else 1
    }

    /**
     * Returns null for negative positions and for the footer slot past the last item, so callers
     * can bind with an early return.
     */
    override fun getItem(position: Int): UnifiedChasingEntity? {
        if (position < 0) {
            return null
        }
        return if (position < items.size) {
            items[position]
        } else {
            null
        }
    }

    /**
     * Each case must match a value from getItemViewType. Any unknown type falls through to the
     * footer layout.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ChasingItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> {
                val viewBinding = FilmHomeListItemChasingBinding.inflate(inflater, parent, false)
                // The touch listener is set once at creation, while click handlers are set again
                // on every bind.
                viewBinding.rootLayout.setOnTouchListener(TouchUtils.createTouchListener())
                ChasingItemInfoViewHolder(viewBinding)
            }

            3 -> {
                // The ad view comes from the ad manager rather than a layout, and is cast to the
                // type that ChasingItemAdViewHolder expects.
                val adView =
                    YoliAdManager.get()
                        .createAdView(parent.context, CaAdView::class.java, 7)
                ChasingItemAdViewHolder(adView as AbsCaAdView<CaVideoTransAdInfo>)
            }

            else -> {
                val viewBinding = FilmHomeMoreBinding.inflate(inflater, parent, false)
                ChasingItemMoreViewHolder(viewBinding)
            }
        }
    }

    /**
     * A null or empty list is ignored, so the previous items stay on screen. Otherwise the
     * contents are replaced and the whole list refreshes.
     */
    fun setData(items: List<UnifiedChasingEntity>?) {
        if (items.isNullOrEmpty()) {
            return
        }
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Negative values are ignored. This call does not refresh the list, so it should come before
     * setData or before another refresh.
     */
    fun setMaxVisibleCount(maxVisibleCount: Int) {
        if (maxVisibleCount >= 0) {
            this.maxVisibleCount = maxVisibleCount
        }
    }

    inner class ChasingItemInfoViewHolder(val binding: FilmHomeListItemChasingBinding) :
        ChasingItemViewHolder(binding.root) {
        /**
         * Does the full bind only when payloads is empty. A partial refresh with any payload
         * leaves the views as they are.
         */
        override fun bindPayloads(adapterPosition: Int, payloads: List<Any?>) {
            val entity = getItem(adapterPosition) ?: return
            val content = entity.content ?: return
            if (payloads.isEmpty()) {
                // 图片磁帖
                val imageSizeFactor : CoverImageSizeFactor = CoverImageSizeHelper.getCoverSizeFactor(entity.itemType)
                // The cover URL is resolved from the switch and the static, gif and webp URLs,
                // scaled by the size factor for this item type. The static URL is passed
                // separately as a fallback source for the loader.
                val coverImgUrl = ImageUrls.resolveImageUrl(
                    content.imageSwitch,
                    4,
                    content.imgUrl,
                    content.gifUrl,
                    content.dynamicWebpUrl,
                    imageSizeFactor
                )
                ImageLoader2.loadImageWithStaticUrl(
                    binding.thumbnailView.getThumbnailImageView(),
                    coverImgUrl,
                    content.staticImgUrl
                )
                bindImmerseColor(binding, entity)
                binding.tvTitle1.setText(content.title)
                binding.tvSubTitle1.setText(content.recommendInfo)
                binding.thumbnailView.getVideoDescribeView()?.apply {
                    applyEmphasisStyle(content.showMovieScore())
                    text = content.itemDynamicInfo
                }
                // vip角标
                ImageLoader2.loadUrl(binding.thumbnailView.getVipTagView(), content.markCodeUrl)

                // The description text is shown if the show switch holds any of the listed flags.
                var needShowText =
                    FlagMaskUtils.containsAnyFlag(entity.content?.showSwitch, 1, 2, 8)
                // 底部遮罩
                binding.thumbnailView.getThumbnailBottomMask()?.visibility =
                    if (content.itemDynamicInfo.isNotEmpty() && needShowText) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                // vip 标签
                binding.thumbnailView.getVipTagView()?.visibility =
                    if (FlagMaskUtils.checkFlag(
                            entity.content?.showSwitch,
                            4
                        )
                    ) View.VISIBLE else View.GONE

                binding.thumbnailView.getVideoDescribeView()?.visibility =
                    if (needShowText) View.VISIBLE else View.GONE
                bindClickListeners(binding, entity, content, adapterPosition)
            }
        }

        /**
         * Releases the cover and tag images so a recycled view does not keep showing or loading
         * the old pictures.
         */
        override fun onViewRecycled() {
            ImageManager.clearView(binding.thumbnailView.getThumbnailImageView())
            ImageManager.clearView(binding.thumbnailView.getVideoTagView())
        }

        /**
         * Returns before applying any theme colours when the entity has no immerse entity, even if
         * designThemeRes is present.
         */
        private fun bindImmerseColor(
            binding: FilmHomeListItemChasingBinding,
            entity: UnifiedChasingEntity
        ) {
            val colorEntity : ImmerseColorEntity = entity.immerseColorEntity ?: return

            // Inside this branch isListImmerseView is true, so both lines turn force-dark off for
            // the title and subtitle.
            if (colorEntity.isListImmerseView && ComponentUtils.isImmerseEnabled()) {
                binding.tvTitle1.isForceDarkAllowed = !colorEntity.isListImmerseView
                binding.tvSubTitle1.isForceDarkAllowed = !colorEntity.isListImmerseView
            }

            val colors: DesignThemeRes = entity.designThemeRes ?: return

            binding.tvTitle1.setTextColor(colors.color1)
            binding.tvSubTitle1.setTextColor(colors.color2)
            // The placeholder colour shows behind the cover until the image loads.
            binding.thumbnailView.apply {
                findViewById<DrawableView>(R.id.thumbnail_imageview)?.run {
                    setPlaceholderImage(ColorDrawable(colors.color6))
                }
            }
        }

        /**
         * Listeners are set again on every bind because holders are reused for different entities.
         */
        private fun bindClickListeners(
            binding: FilmHomeListItemChasingBinding,
            entity: UnifiedChasingEntity,
            content: SignContentEntity,
            position: Int
        ) {
            // The report context is copied before it is attached to the content. The same copy is
            // passed on as the source page for the click handler.
            binding.rootLayout.setOnClickListener { view: View? ->
                entity.content?.let {
                    val reportContext = FilmChannelReportContext.copy(entity.reportContext)
                    it.reportContext = reportContext
                    it.contentCommonData = UnifiedCommonHelper.buildCommonReportData(entity)
                    ContentClickUtils.handleClick(itemContext.context, it, reportContext.sourcePageInfoEntity, true)
                }
            }
            // Long press is only offered for allowed link types and sources. The else branch
            // clears it, so a reused view does not keep a handler from an earlier item.
            if (SourceFilter.isAllowedSource(content.linkType,entity.content?.source)) {
                // Returns false when content is null, so the press is not consumed. Before the
                // pre-window opens, the parent card's background and icon-colour mode are copied
                // onto the content.
                binding.rootLayout.setOnLongClickListener {
                    entity.content?.let {
                        it.reportContext = FilmChannelReportContext.copy(entity.reportContext)
                        it.contentCommonData = UnifiedCommonHelper.buildCommonReportData(entity)
                        parentEntity.designThemeRes?.let { theme ->
                            it.videoBriefIntroBg = theme.backgroundColor
                        }
                        parentEntity.immerseColorEntity?.let { color ->
                            it.isNightModeColor = color.listIconColor
                        }
                        showPreWindow(entity,position)
                        true
                    } ?: false
                }
            } else {
                binding.rootLayout.setOnLongClickListener(null)
            }
        }
    }

    inner class ChasingItemMoreViewHolder(val binding: FilmHomeMoreBinding) :
        ChasingItemViewHolder(binding.root) {
        /**
         * Binds on every call, whatever the payloads. The click reports the position given at bind
         * time.
         */
        override fun bindPayloads(position: Int, payloads: List<Any?>) {
            bindArrowColor()
            binding.root.setOnClickListener { view: View? -> itemEventListener.onMoreClick(position) }
        }

        override fun onViewRecycled() {
        }

        /**
         * Both branches respect the system dark mode. In immerse mode, listIconColor can also
         * force the dark variant.
         */
        private fun bindArrowColor() {
            var isDarkMode =
                if (null != parentEntity.immerseColorEntity &&
                    parentEntity.immerseColorEntity!!.isListImmerseView
                ) {
                    parentEntity.immerseColorEntity!!.listIconColor ||
                        AppUtilsVideo.isDarkMode(
                        AppContextHolder.getInstance()
                            .context
                    )
                } else {
                    AppUtilsVideo.isDarkMode(AppContextHolder.getInstance().context)
                }
            val textColor: Int = if (isDarkMode) {
                ResourceUtils.getColor(R.color.longvideo_list_more_text_dark_color)
            } else {
                ResourceUtils.getColor(R.color.longvideo_list_more_text_color)
            }
            // A parent theme takes priority: the arrow and text both use theme.color2, and the
            // dark or day choice is not used. The drawable is set before it is tinted, and the
            // setColorFilter on the drawable applies to the image already set.
            if (null != parentEntity.designThemeRes) {
                val arrow = ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.longvideo_more_arrow
                )
                binding.ivArrow.setImageDrawable(arrow)
                val theme: DesignThemeRes = parentEntity.designThemeRes ?: return
                arrow?.setColorFilter(theme.color2, PorterDuff.Mode.SRC_IN)
                binding.tvMore.setTextColor(theme.color2)
            } else {
                setArrowState(isDarkMode, textColor)
            }
        }

        /**
         * Only the arrow resource changes between dark and day. Both arrow and text are tinted
         * with the colour picked in bindArrowColor.
         */
        private fun setArrowState(isDark: Boolean, textColor: Int) {
            if (isDark) {
                binding.ivArrow.setImageResource(R.drawable.longvideo_more_arrow)
                binding.ivArrow.setColorFilter(textColor)
                binding.tvMore.setTextColor(textColor)
            } else {
                binding.ivArrow.setImageResource(R.drawable.longvideo_more_arrow_day)
                binding.ivArrow.setColorFilter(textColor)
                binding.tvMore.setTextColor(textColor)
            }
        }
    }

    /**
     * Binds an ad through the item's own ad helper and listens for close events so the closed ad
     * can be removed from the list.
     */
    inner class ChasingItemAdViewHolder(val adView: AbsCaAdView<CaVideoTransAdInfo>) :
        ChasingItemViewHolder(adView) {
        /**
         * Kept so onViewRecycled can release the same helper the last bind used.
         */
        private var adHelper: ChasingCommercialAdHelper? = null
        var adInteractionListener: AdInteractionListener = object : AdInteractionListener() {
            override fun onAdShow(
                view: View,
                uniqueAd: UniqueAd,
                extras: Map<String, String>?
            ) {
            }

            override fun onAdClick(
                view: View,
                uniqueAd: UniqueAd,
                extras: Map<String, String>?
            ) {
            }

            // Acts only when the closed ad matches this holder's entity by ad UID. If the holder
            // is no longer bound, getItem gets a negative position and returns null. Removal is
            // followed by a full refresh, because the footer and later positions shift. The
            // dislike reason is then reported through the entity's list statistics.
            @SuppressLint("NotifyDataSetChanged")
            override fun onAdClose(
                view: View,
                uniqueAd: UniqueAd,
                closeType: Int,
                reason: String?,
                extras: Map<String, String>?
            ) {
                val entity = getItem(bindingAdapterPosition) ?: return
                if (entity.uniqueAd?.adUid == uniqueAd.adUid) {
                    items.removeAt(this@ChasingItemAdViewHolder.bindingAdapterPosition)
                    notifyDataSetChanged()
                    entity.reportContext.statistics
                        ?.castTo(ListStatBuilder::class.java)
                        ?.setDislikeReason(reason)
                        ?.reportCardClick()
                }
            }

            // Returns 0 without opening anything.
            override fun openAdvertorialH5(
                view: View,
                uniqueAd: UniqueAd,
                url: String?,
                params: Map<String, String>?
            ): Int {
                return 0
            }
        }

        /**
         * Returns early for anything that is not a chasing ad with trans ad info, leaving the ad
         * view untouched.
         */
        override fun bindPayloads(position: Int, payloads: List<Any?>) {
            val item = getItem(position) ?: return
            val content = item.content ?: return
            if (!content.isChasingAd) {
                return
            }
            val adInfo = content.transAdInfo ?: return
            val reportContext = item.reportContext
            // The list statistics are replaced by a builder filled with this ad's id, position and
            // ad fields. Its params are read just below.
            reportContext.statistics =
                reportContext.statistics.castTo(ListStatBuilder::class.java).fillAdParams(
                    adInfo.id,
                    "longvideo_listPageHistory",
                    position,
                    "heytapAd",
                    item.uniqueAd?.title,
                    item.uniqueAd?.subTitle,
                    "bigPicture",
                    item.uniqueAd?.action?.targetUrl,
                    item.uniqueAd?.action?.deeplinkUrl,
                    item.uniqueAd?.packageName,
                    item.uniqueAd?.action?.instantAppUrl
                )
            // Module ID, module position and last page ID default to "-1" when they are missing.
            item.uniqueAd?.apply {
                this.setTransparent(
                    AdStatUtil.buildStatTransparentMap(
                        adInfo.id,
                        this,
                        "longvideo_listPageHistory",
                        position,
                        reportContext.statistics.getParams()["moduleID"] ?: "-1",
                        reportContext.statistics.getParams()["modulePos"] ?: "-1",
                        StatisticsPageTracker.getLastPageId() ?: "-1",
                        0
                    )
                )
            }
            // Built from the item's trans ad info and unique ad. The renderer and ad UID are
            // attached further down, once the helper is known.
            val info = CaVideoTransAdInfo(
                adInfo.adPosId,
                adInfo.pos,
                0,
                adInfo.adModuleId,
                null,
                item.uniqueAd
            )
            adHelper = item.adHelper
            // Only themed items get an immersive config: a transparent background plus the same
            // title, subtitle and placeholder colours used for normal items.
            item.designThemeRes?.let {
                val immerseColorCfg = YoliAdImmerseColorCfg()
                immerseColorCfg.bkColor = Color.TRANSPARENT
                immerseColorCfg.titleColor = it.color1
                immerseColorCfg.subTitleColor = it.color2
                immerseColorCfg.imagePlaceHolderColor = it.color6
                immerseColorCfg.isImmerseView = true
                adHelper?.setImmersiveConfig(immerseColorCfg)
            }
            info.adRender = adHelper?.getAdSdkHelperRender()
            // An empty UID is used when the item has no unique ad.
            info.adUid = item.uniqueAd?.adUid ?: ""
            // Registered on every bind and removed in onViewRecycled. Both steps are needed so one
            // helper does not collect repeated listeners.
            adHelper?.addAdActionCallback(adInteractionListener)
            adView.setIsNeedPrepare(false)
            adView.bindView(
                info,
                YoliAdStatInfo(),
                null
            )
        }

        override fun onViewRecycled() {
            adHelper?.getAdSdkHelperRender()?.onViewRecycled()
            adHelper?.removeAdActionCallback(adInteractionListener)
        }
    }

    /**
     * Every view type returned by onCreateViewHolder extends this holder, so the adapter can call
     * bindPayloads and onViewRecycled without knowing the type.
     */
    abstract inner class ChasingItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        abstract fun bindPayloads(adapterPosition: Int, payloads: List<Any?>)
        abstract fun onViewRecycled()
    }

    /**
     * Receives the footer's position when it is clicked.
     */
    interface ItemEventListener {
        fun onMoreClick(position: Int)
    }
}
