/*
 * Builds and binds a feed card that shows a title above a horizontal row of inner items, with an
 * optional favorite control and an optional title deep link. The constructor's numeric type picks
 * one of three layout styles. That style chooses the inflated binding and is pushed into each
 * ViewHolder right after creation, before any bind. onCreateViewHolder also gives the holder's
 * inner RecyclerView a horizontal layout manager, the shared decoration, and a FilmListAdapter
 * whose exposure callback reports each exposed entity. On bind, the ViewHolder sets the favorite
 * views, cover, colors, inner list and deep link, and hands the entity to DrawerClickListener,
 * which handles favorite toggling and card clicks. Favorite state is mirrored into
 * FilmSheetCollectionCache, so the view can be resynced when the fragment is shown again.
 */
package com.heytap.yoli.longvideo.datalist.ui.adapter.holder

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garberex.appcompat.snackbar.COUISnackBar
import com.heytap.common.image.ImageManager
import com.heytap.common.image.widget.DrawableView
import com.heytap.common.utils.getDp
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.longvideo.framework.utils.PlayRecordUtils
import com.heytap.longvideo.framework.utils.ToastUtils
import com.heytap.longvideo.framework.utils.ViewUtils
import com.heytap.longvideo.framework.utils.recyclerview.RecyclerViewLayoutManagers
import com.heytap.longvideo.framework.widget.HorizontalLoadMoreArrowView
import com.heytap.longvideo.framework.widget.SupportHorizontalPullLoadView
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedSlideDrawerEntity
import com.heytap.video.unified.utils.UnifiedCommonHelper
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.commoninterface.search.provide.connector.ISearchService
import com.heytap.yoli.component.extendskt.findActivity
import com.heytap.yoli.component.extendskt.setSingleLine2
import com.heytap.yoli.component.jump.deeplink.CommonDeeplink
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.ClickThrottle
import com.heytap.yoli.component.utils.ScreenUtils3
import com.heytap.yoli.longvideo.datalist.R
import com.heytap.yoli.longvideo.datalist.databinding.ChannelHoriSlideDrawerWithFavoriteStarBinding
import com.heytap.yoli.longvideo.datalist.databinding.FilmHomeListSlideDrawerModuleBinding
import com.heytap.yoli.longvideo.datalist.ui.adapter.FilmListAdapter
import com.heytap.yoli.longvideo.datalist.utils.BoolIntConverter
import com.heytap.yoli.longvideo.datalist.utils.ContentClickUtils
import com.heytap.yoli.longvideo.datalist.utils.CoverImageSizeHelper
import com.heytap.yoli.longvideo.datalist.utils.RecyclerViewUtils
import com.heytap.yoli.longvideo.datalist.viewmodel.FilmSheetCollectionCache
import com.heytap.yoli.longvideo.datalist.widget.SupportMoreNearRecyclerView

import app.AppContextHolder
import app.feed.FeedAdapter
import app.feed.entity.castTo
import app.series.SeriesCollectReporter
import app.service.ServiceRouter
import app.statreport.FilmEventReportUtil
import com.heytap.yoli.component.utils.ListUtils
import adapteritem.InflatedView
import adapteritem.ItemContext
import adapteritem.WindowAttachListener
import ui.image.ImageLoader2
import ui.image.ImageUrls
import theme.ThemeSettings

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.jvm.internal.Ref

class SlideDrawerHolderBuilder(private val type: Int) :
    FeedAdapter<UnifiedSlideDrawerEntity, SlideDrawerHolderBuilder.ViewHolder>() {

    /**
     * Layout variants. Only NEW_SHEET_DRAWER inflates the favorite-star binding, and only
     * OLD_SHEET_DRAWER loads the cover image and always uses dark colors.
     */
    enum class LayoutStyle {
        OLD_SHEET_DRAWER,
        NEW_SHEET_DRAWER,
        THEME_CARD
    }

    /**
     * Maps the constructor type to a style: 58 gives THEME_CARD, 57 gives NEW_SHEET_DRAWER, and
     * any other value, for example 0, falls back to OLD_SHEET_DRAWER.
     */
    private fun resolveLayoutStyle(): LayoutStyle {
        return when (type) {
            58 -> LayoutStyle.THEME_CARD
            57 -> LayoutStyle.NEW_SHEET_DRAWER
            else -> LayoutStyle.OLD_SHEET_DRAWER
        }
    }

    /**
     * The tag lives in the companion, so setTag changes it for every builder instance in the
     * process, not just one.
     */
    companion object {
        private var tag = "SlideDrawerHolderBuilder"

        fun getTag(): String {
            return tag
        }

        fun setTag(str: String) {
            tag = str
        }
    }

    /**
     * Applied to each inner RecyclerView by setupRecycler when a holder is created, so reassigning
     * it affects only holders created afterwards.
     */
    var decoration: RecyclerView.ItemDecoration = SlideDrawerDecoration()

    /**
     * Passes 0.01f as the default out percent and registers a callback that receives exposed items
     * in batches; the same holder-independent SlideDrawerExposureFunc is passed alongside it.
     */
    private fun setupExposure(adapter: FilmListAdapter) {
        adapter.setDefaultOutPercent(0.01f)
            .setDefaultOutPercent(0.01f)
            .setExposureFunc({ exposureItems: List<AbsExposedAdapter.ExposureItem<DrareVanContentEntity>> ->
                for (exposureItem in exposureItems) {
                    val exposureTime = exposureItem.startTimeMillis
                    // Items whose payload does not cast to UnifiedSlideDrawerEntity are skipped
                    // with continue, so one mismatched item does not stop reporting of the rest of
                    // the batch.
                    val entity =
                        exposureItem.item.castTo(
                            UnifiedSlideDrawerEntity::class.java
                        ) ?: continue
                    reportExposure(entity, exposureTime)
                }
            }, SlideDrawerExposureFunc())
    }

    /**
     * Runs once per holder, at creation. Holders whose layout has no recycler view get no layout
     * manager or adapter, and bindInnerList then does nothing for them.
     */
    private fun setupRecycler(viewHolder: ViewHolder) {
        if (viewHolder.getRecyclerView() != null) {
            viewHolder.getRecyclerView()
                ?.setLayoutManager(
                    RecyclerViewLayoutManagers.orientedLinearFactory(
                        LinearLayoutManager.HORIZONTAL,
                        false
                    ).create(viewHolder.getRecyclerView())
                )
            RecyclerViewUtils.replaceItemDecoration(viewHolder.getRecyclerView(), decoration)
            // Each holder gets its own FilmListAdapter, and exposure is configured before the
            // adapter is attached, so the callback is already in place when the first data
            // arrives.
            val adapter = FilmListAdapter(itemContext.clone())
            setupExposure(adapter)
            viewHolder.getRecyclerView()?.setAdapter(adapter)
        }
    }

    /**
     * Rebuilds a SourcePageInfoEntity from the entity's report context. When the source page info
     * is null, the page id falls back to an empty string and pre becomes null; numeric positions
     * are stringified, so position 3 becomes "3". The exposure start time, issued reason, playlist
     * code and transparent data are then added to the common params before the exposure is sent.
     */
    private fun reportExposure(
        entity: UnifiedSlideDrawerEntity,
        exposureTime: Long
    ) {
        val assignmentAttachReportContext = entity.reportContext
        val sourcePageInfoEntity = assignmentAttachReportContext.getSourcePageInfoEntity()
        val sourcePageInfoEntityForReport = SourcePageInfoEntity(
            sourcePageInfoEntity?.getPageId() ?: "",
            assignmentAttachReportContext.getModulePosition().toString(),
            assignmentAttachReportContext.getModuleType(),
            assignmentAttachReportContext.getModuleId(),
            assignmentAttachReportContext.getPosition().toString(),
            sourcePageInfoEntity?.getPre()
        )
        sourcePageInfoEntityForReport.setModuleTitle(assignmentAttachReportContext.getModuleTitle())
        val params = UnifiedCommonHelper.buildReportParams(entity, null)
        params["showTime"] = exposureTime.toString()
        params["issuedReason"] = entity.issuedReason
        params["playlistCode"] = entity.playListCode
        params["algTransparent"] = entity.transparent
        FilmEventReportUtil.reportContentExposure(sourcePageInfoEntityForReport, params)
    }

    /**
     * Only NEW_SHEET_DRAWER uses the favorite-star binding; OLD_SHEET_DRAWER and THEME_CARD share
     * the module binding. Views missing from a layout come back null from findViewById, which the
     * holder's nullable fields absorb.
     */
    override fun inflate(parent: ViewGroup): InflatedView {
        val inflater = LayoutInflater.from(parent.context)
        val binding = if (resolveLayoutStyle() == LayoutStyle.NEW_SHEET_DRAWER) {
            ChannelHoriSlideDrawerWithFavoriteStarBinding.inflate(inflater, parent, false)
        } else {
            FilmHomeListSlideDrawerModuleBinding.inflate(inflater, parent, false)
        }
        return InflatedView(binding)
    }

    /**
     * The style must be set before setupRecycler and before any bind, because bind, isSheetEntity
     * and preloadSheetHeadImg all read it; until then the holder reports OLD_SHEET_DRAWER.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        holder.setLayoutStyle(resolveLayoutStyle())
        setupRecycler(holder)
        return holder
    }

    override fun getItemViewHolderClass(): Class<ViewHolder> {
        return ViewHolder::class.java
    }

    /**
     * getInfo may yield null, and bind returns early in that case, so the holder keeps showing
     * whatever it held before.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getInfo(position))
    }

    /**
     * Lets the holder clear its cover image before the view is reused for another position.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        holder.onViewRecycled()
    }

    /**
     * Looks up its views once, at construction. Every view field is nullable because the two
     * bindings do not contain the same views. It also implements WindowAttachListener, so it can
     * pause the inner adapter on detach or when the fragment is hidden.
     */
    class ViewHolder(
        pInflated: InflatedView,
        adapter: AbsMultiItemTypeAdapter<UnifiedSlideDrawerEntity, ViewHolder>
    ) : AbsHomeStaggeredViewHolder(pInflated, adapter), WindowAttachListener {

        /**
         * A raw numeric id is used instead of an R field. The lookup yields null when the inflated
         * layout lacks the view.
         */
        private var recyclerView: SupportMoreNearRecyclerView? = itemView.findViewById(2131364097)

        private var container: ViewGroup? = itemView.findViewById(2131365096)

        private var pullLoadView: SupportHorizontalPullLoadView? = itemView.findViewById(2131365190)

        private var titleView: TextView? = itemView.findViewById(2131366769)
        private var linkIcon: ImageView? = itemView.findViewById(2131363813)
        private var loadMoreArrow: HorizontalLoadMoreArrowView? = itemView.findViewById(2131364400)
        /**
         * Created in init and shared by the container, the favorite text and icon, and the
         * pull-to-load trigger. Its entity is only set when the bound entity has a title deep
         * link.
         */
        private val clickListener: DrawerClickListener
        /**
         * The last bound entity, read later by preloadSheetHeadImg and onFragmentHiddenChanged.
         */
        private var entity: UnifiedSlideDrawerEntity? = null
        private val coverView: DrawableView? = itemView.findViewById(R.id.drawable_view)
        private var favoriteText: TextView? = itemView.findViewById(R.id.txt_favorite)
        private var favoriteIcon: ImageView? = itemView.findViewById(R.id.ic_favorite)
        /**
         * Stays at this default until onCreateViewHolder calls setLayoutStyle.
         */
        private var layoutStyle: LayoutStyle = LayoutStyle.OLD_SHEET_DRAWER
        private var designTheme: DesignThemeRes? = null

        fun getRecyclerView(): SupportMoreNearRecyclerView? {
            return recyclerView
        }

        fun setRecyclerView(recyclerView: SupportMoreNearRecyclerView?) {
            this.recyclerView = recyclerView
        }

        fun getContainer(): ViewGroup? {
            return container
        }

        fun setContainer(container: ViewGroup?) {
            this.container = container
        }

        fun getPullLoadView(): SupportHorizontalPullLoadView? {
            return pullLoadView
        }

        fun setPullLoadView(pullLoadView: SupportHorizontalPullLoadView?) {
            this.pullLoadView = pullLoadView
        }

        fun getTitleView(): TextView? {
            return titleView
        }

        fun setTitleView(titleView: TextView?) {
            this.titleView = titleView
        }

        fun getLayoutStyle(): LayoutStyle {
            return layoutStyle
        }

        /**
         * updateFavoriteViews runs first, because it may null the favorite fields that
         * applyDarkMode later colors. The cover URL gets resize parameters using a factor derived
         * from the item type, and is loaded only in the old layout.
         */
        fun bind(entity: UnifiedSlideDrawerEntity?) {
            if (entity == null) return
            this.entity = entity
            updateFavoriteViews(entity)
            designTheme = entity.designThemeRes
            val coverImgSize = CoverImageSizeHelper.getCoverSizeFactor(entity.itemType)
            val layoutImg = entity.layoutImgUrl
            val thumbnail = ImageUrls.appendResizeParams(entity.imageSwitch, 8, layoutImg, coverImgSize)
            if (layoutStyle == LayoutStyle.OLD_SHEET_DRAWER) {
                ImageLoader2.loadImageNoStatic(coverView, thumbnail)
            }

            applyDarkMode(entity)

            titleView?.text = entity.layoutTitle

            // For sheet entities, the server's favoriteStatus is converted to a boolean, shown,
            // and written to the cache under operationPositionLinkValue. That lets
            // onFragmentHiddenChanged resync the view from the same key later.
            if (isSheetEntity(entity)) {
                val favoriteStatus = entity.pageElementEntity.favoriteStatus
                val isFavorite = BoolIntConverter.toBoolean(favoriteStatus)
                clickListener.updateFavoriteView(isFavorite)
                FilmSheetCollectionCache.setAlbumCollected(entity.operationPositionLinkValue, isFavorite)
            }

            // The inner list, deep link and head-image preload come after the favorite and theme
            // setup; preloadSheetHeadImg reads the entity and layoutStyle fields set above.
            bindInnerList(entity.innerList)
            bindDeepLink(entity)
            preloadSheetHeadImg()
        }

        /**
         * A recycled holder may have had these fields nulled by an earlier non-sheet bind, so the
         * sheet branch looks them up again before showing them. The other branch hides and nulls
         * them, which makes applyDarkMode skip their colors. DrawerClickListener keeps its own
         * references, found at construction, and these changes do not touch them.
         */
        private fun updateFavoriteViews(entity: UnifiedSlideDrawerEntity) {
            if (isSheetEntity(entity)) {
                favoriteText = itemView.findViewById(R.id.txt_favorite)
                favoriteIcon = itemView.findViewById(R.id.ic_favorite)
                favoriteIcon?.visibility = View.VISIBLE
                favoriteText?.visibility = View.VISIBLE
            } else {
                favoriteIcon?.visibility = View.GONE
                favoriteText?.visibility = View.GONE
                favoriteText = null
                favoriteIcon = null
            }
        }

        /**
         * Nothing happens when there is no recycler, when the list is null or empty, or when no
         * adapter is attached; in those cases the previously shown items stay in place.
         */
        private fun bindInnerList(innerList: List<UnifiedSlideDrawerEntity>?) {
            if (recyclerView != null && !ListUtils.isEmpty(innerList)) {
                if (recyclerView?.adapter != null) {
                    val adapter = recyclerView?.adapter as? FilmListAdapter
                    // Only the new sheet layout marks the recycler with this fixed tag value.
                    if (layoutStyle == LayoutStyle.NEW_SHEET_DRAWER) {
                        recyclerView?.tag = 2131952639
                    }
                    adapter?.setDataList(innerList!!)
                    // Returns a recycled holder to the first item instead of keeping the scroll
                    // offset from its previous binding.
                    recyclerView?.scrollToPosition(0)
                }
            }
        }

        /**
         * Without a title deep link, the recycler is told to intercept events, the container's
         * touch listener is cleared, the link icon is hidden, and the click listener's entity is
         * null, so a card click returns early. With a deep link, the container's scale effect is
         * disabled, the icon is shown, and the entity is handed to the listener.
         */
        private fun bindDeepLink(entity: UnifiedSlideDrawerEntity) {
            recyclerView?.setInterceptEvent(TextUtils.isEmpty(entity.titleDeepLink))
            container?.let { c ->
                if (TextUtils.isEmpty(entity.titleDeepLink)) {
                    c.setOnTouchListener(null)
                } else {
                    ViewUtils.disableScale(c)
                }
            }
            linkIcon?.visibility = if (TextUtils.isEmpty(entity.titleDeepLink)) View.GONE else View.VISIBLE
            clickListener.setEntity(if (TextUtils.isEmpty(entity.titleDeepLink)) null else entity)
        }

        /**
         * Only sheet entities are recolored. The old layout is always treated as dark; the other
         * styles follow ThemeSettings. For example, NEW_SHEET_DRAWER in a light theme gets
         * primary_text and the light link icon. Backgrounds are cleared before the image resource
         * is set.
         */
        private fun applyDarkMode(entity: UnifiedSlideDrawerEntity) {
            if (!isSheetEntity(entity)) return

            val isDarkMode = layoutStyle == LayoutStyle.OLD_SHEET_DRAWER ||
                    ThemeSettings.getInstance(itemView.context).isDarkMode()
            loadMoreArrow?.updateForDarkModeChange(isDarkMode)

            if (isDarkMode) {
                titleView?.setTextColor(itemView.context.getColor(R.color.night_primary_text))
                favoriteText?.setTextColor(itemView.context.getColor(R.color.night_primary_text))
                favoriteIcon?.background = null
                favoriteIcon?.setImageResource(R.drawable.ic_action_favorite_night)
                linkIcon?.background = null
                linkIcon?.setImageResource(R.drawable.ic_drawer_link_dark)
            } else {
                titleView?.setTextColor(itemView.context.getColor(R.color.primary_text))
                favoriteText?.setTextColor(itemView.context.getColor(R.color.primary_text))
                favoriteIcon?.background = null
                favoriteIcon?.setImageResource(R.drawable.ic_action_favorite)
                linkIcon?.background = null
                linkIcon?.setImageResource(R.drawable.ic_drawer_link_light)
            }
        }

        /**
         * True only in the two sheet-drawer styles, never for THEME_CARD, and only when the deep
         * link contains "sheetview". A null entity or a null link gives false.
         */
        private fun isSheetEntity(entity: UnifiedSlideDrawerEntity?): Boolean {
            return (layoutStyle == LayoutStyle.OLD_SHEET_DRAWER || layoutStyle == LayoutStyle.NEW_SHEET_DRAWER) &&
                    entity?.titleDeepLink?.contains("sheetview") == true
        }

        /**
         * Only new-layout sheet entities with no cached head images trigger a preload. It is
         * launched in the fragment activity's lifecycle scope, so it is tied to that activity's
         * lifecycle.
         */
        private fun preloadSheetHeadImg() {
            if (layoutStyle != LayoutStyle.NEW_SHEET_DRAWER || !isSheetEntity(entity)) return
            if (FilmSheetCollectionCache.getFilmSheetHeadImages(entity?.operationPositionLinkValue) != null) return

            val fragmentActivity = itemContext.fragmentActivity
            fragmentActivity.lifecycleScope.launch {
                // The entity is read again inside the coroutine, so the preload uses whatever
                // entity is bound at the time the coroutine runs.
                val slideDrawerEntity = entity
                if (slideDrawerEntity != null) {
                    val operationPositionLinkValue = slideDrawerEntity.operationPositionLinkValue
                    if (operationPositionLinkValue != null) {
                        ServiceRouter.getService(ISearchService::class.java)
                            .preProduceFilmSheetHeadImgs(operationPositionLinkValue, slideDrawerEntity.firstHorizontalCover)
                    }
                }
            }
        }

        /**
         * Does nothing when there is no recycler or its adapter is not a FilmListAdapter;
         * otherwise it pauses the adapter with the item's lifecycle owner.
         */
        private fun pauseAdapter() {
            val adapter = recyclerView?.adapter
            if (adapter is FilmListAdapter) {
                adapter.onPause(itemContext.lifecycleOwner)
            }
        }

        fun onViewRecycled() {
            // Clears the cover image from the view before the holder is reused.
            ImageManager.clearView(coverView)
        }

        override fun onAttachedToWindow() {

        }

        /**
         * Pauses the inner adapter whenever the card leaves the window.
         */
        override fun onDetachedFromWindow() {
            pauseAdapter()
        }

        /**
         * When hidden, the inner adapter is paused and nothing else happens. When shown again, the
         * favorite view is resynced from the cache, but only if the listener's entity is a sheet
         * entity; that entity is null when there is no deep link. For example, if the album was
         * collected on another screen, the cache returns true, the view shows the collected state,
         * and favoriteStatus is set to toInt(true), so the next toggle starts from the right
         * value.
         */
        override fun onFragmentHiddenChanged(hidden: Boolean) {
            if (hidden) {
                pauseAdapter()
                return
            }

            val contentEntity = entity ?: return
            val linkValue = contentEntity.operationPositionLinkValue ?: return
            if (!isSheetEntity(clickListener.getEntity())) return

            val isCollected = FilmSheetCollectionCache.isAlbumCollected(linkValue)
            clickListener.updateFavoriteView(isCollected)

            clickListener.getEntity()?.pageElementEntity?.favoriteStatus =
                BoolIntConverter.toInt(isCollected)
        }

        /**
         * Pulling past the threshold acts like tapping the card. It stops the pull animation, then
         * calls onClick with the container; since the container's id is not a favorite id, the
         * card-click branch runs. The percent is not used.
         */
        private fun createPullListener(): SupportHorizontalPullLoadView.OnPullListenerAdapter {
            return object : SupportHorizontalPullLoadView.OnPullListenerAdapter() {
                override fun onTriggered(percent: Int) {
                    pullLoadView?.stop()
                    container?.let { clickListener.onClick(it) }
                }
            }
        }

        fun setLayoutStyle(style: LayoutStyle) {
            layoutStyle = style
        }

        /**
         * init runs after the field initializers, so the views are already looked up. In layouts
         * without favorite views, those fields are null and no listener is attached to them.
         */
        init {
            clickListener = DrawerClickListener(itemView, itemContext)

            container?.setOnClickListener(clickListener)
            favoriteText?.setOnClickListener(clickListener)
            favoriteIcon?.setOnClickListener(clickListener)
            pullLoadView?.setNeedArrowAnimator(true)

            pullLoadView?.addOnPullListenerAdapter(createPullListener())
        }

        /**
         * One instance per holder. It picks between favorite toggling and the card click by the
         * clicked view's id. It finds its own favorite views once, at construction, from the same
         * root view.
         */
        class DrawerClickListener : View.OnClickListener {
            private var titleText: TextView? = null
            private var icon: ImageView? = null
            /**
             * Assigned only when the collect tip is shown; showFavoriteTips checks isInitialized
             * before dismissing it.
             */
            private lateinit var snackBar: COUISnackBar
            /**
             * Set by bindDeepLink; it is null when the bound entity has no title deep link, which
             * makes both click paths return early.
             */
            private var entity: UnifiedSlideDrawerEntity? = null
            private val context: ItemContext
            private val rootView: View

            constructor(root: View, context: ItemContext) {
                this.rootView = root
                this.context = context
                titleText = root.findViewById(R.id.txt_favorite)
                icon = root.findViewById(R.id.ic_favorite)
            }

            fun getContext(): ItemContext {
                return context
            }

            fun getRootView(): View {
                return rootView
            }

            fun getEntity(): UnifiedSlideDrawerEntity? {
                return entity
            }

            fun setEntity(entity: UnifiedSlideDrawerEntity?) {
                this.entity = entity
            }

            fun updateEntity(entity: UnifiedSlideDrawerEntity?) {
                this.entity = entity
            }

            /**
             * The favorite path checks, in order: a 500 ms click throttle, network availability (a
             * toast when offline), and a valid login session. If the session is invalid it prompts
             * for login, casting the view's context to Activity, and stops without toggling.
             */
            override fun onClick(view: View) {
                val id = view.id
                if (id == R.id.ic_favorite || id == R.id.txt_favorite) {
                    // favorite icon or text
                    if (ClickThrottle.isWithinInterval(500)) return

                    if (!NetworkUtils.isNetworkAvailable()) {
                        ToastUtils.showToast(R.string.yoli_long_video_net_error)
                        return
                    }

                    if (!ServiceRouter.getService(IUniformLoginService::class.java).isSessionValid()) {
                        ServiceRouter.getService(IUniformLoginService::class.java)
                            .isLoginRequired(view.context as Activity)
                        return
                    }

                    // The toggle runs in the hosting activity's lifecycle scope. The entity and
                    // its link value are read when the coroutine starts, and it gives up if either
                    // is null.
                    val activity = (view.context.findActivity() as ComponentActivity).lifecycleScope
                    activity.launch {
                        val mEntity = entity ?: return@launch
                        val code = mEntity.operationPositionLinkValue ?: return@launch
                        val isFavorite = BoolIntConverter.toBoolean(mEntity.pageElementEntity.favoriteStatus)
                        // Requests the opposite of the current status. Only on success is the
                        // local favoriteStatus flipped, a play record saved under the title, and a
                        // tip shown; on failure the UI is left unchanged.
                        val isCollected = updateFavoriteStatus(mEntity, code, !isFavorite)
                        if (isCollected) {
                            val isFavorite2 = !isFavorite
                            val entity2 = mEntity
                            entity2.pageElementEntity?.favoriteStatus = BoolIntConverter.toInt(isFavorite2)
                            val playRecord = mEntity.layoutTitle
                            if (playRecord != null) {
                                PlayRecordUtils.saveUserPlayRecord(playRecord, null)
                            }

                            // The holder may have been rebound to another entity while the request
                            // ran, so the view is updated only if it still shows the entity that
                            // was toggled.
                            if (getEntity() === mEntity) updateFavoriteView(isFavorite2)
                            showFavoriteTips(view, isFavorite2, mEntity)
                        }
                    }
                    return
                }

                // drawer item click
                val pEntity = entity ?: return
                // The card click needs both the content and its report context; otherwise it is
                // ignored.
                val contentEntity = pEntity.content ?: return
                if (contentEntity.reportContext == null) return

                // For waterfall-flow drawers, the module type is overwritten on both the content
                // and its report context before reporting and navigation, and this change persists
                // on the shared objects.
                if (pEntity.relatedDrawerType == "sheet_card_waterfall_flow") {
                    contentEntity.moduleType = "alg_no_bgd_horizontal_series_list"
                    contentEntity.reportContext.moduleType = "alg_no_bgd_horizontal_series_list"
                }

                val listEntityContext = contentEntity.reportContext
                // The button name comes from a string resource looked up by raw id, and it is used
                // as both buttonName and buttonText in reportClick.
                val buttonName = AppContextHolder.getInstance().appContext.getString(2131886978)
                reportClick(pEntity, buttonName)
                ContentClickUtils.handleClick(view.context, contentEntity, listEntityContext.getSourcePageInfoEntity(), false)
            }

            /**
             * Dismisses any earlier snack bar and cancels any toast, so only the new message
             * shows. Collecting shows a 3000 ms snack bar raised by 110 dp plus the navigation bar
             * height; its action jumps to the collection page with a filmSheet tab parameter.
             * Uncollecting shows a plain toast instead.
             */
            private fun showFavoriteTips(view: View, isFavorite: Boolean, entity: UnifiedSlideDrawerEntity?) {
                if (this::snackBar.isInitialized) snackBar.dismiss()
                ToastUtils.cancelToast()
                if (isFavorite) {
                    val bottom = 110.getDp() + ScreenUtils3.getCurrentNavigationBarHeight(context.fragmentActivity)
                    snackBar = COUISnackBar.make(view.rootView, view.context.getString(R.string.sheet_collect_tips), 3000, bottom)
                    snackBar.setSingleLine2(1)
                    snackBar.setOnAction(R.string.hot_sub_set_btn_go_check) { rootView ->
                        val a = CommonDeeplink.Builder().params(mutableMapOf("tab" to "filmSheet"))
                        JumpHelper.jump("yoli://yoli.com/mine_tab_yoli/collect", view.context, a)
                    }
                    snackBar.show()
                } else {
                    ToastUtils.showText(view.context.getString(R.string.sheet_cancel_collect_tips))
                }
            }

            /**
             * Sends the request on Dispatchers.IO. The callback writes the success flag and
             * request id into Ref holders, and they are read after withContext returns; if the
             * callback has not run by then, they keep their initial values. The returned flag
             * drives the UI update in onClick.
             */
            private suspend fun updateFavoriteStatus(entity: UnifiedSlideDrawerEntity, code: String, isFavorite: Boolean): Boolean {
                val isCollected = Ref.BooleanRef()
                val requestId = Ref.ObjectRef<String>().apply { element = "" }
                withContext(Dispatchers.IO) {
                    LongVideoNetworkHelper.getInstance().favoriteStatusRequest(isFavorite, code) { isSuccess: Boolean, reqId: String ->
                        isCollected.element = isSuccess
                        requestId.element = reqId
                    }
                }

                val params = UnifiedCommonHelper.buildReportParams(entity, null)
                params.put("issuedReason", entity.issuedReason)
                params.put("playlistCode", entity.playListCode)
                params.put("algTransparent", entity.transparent)
                // The button text reported depends on whether the request succeeded, not on the
                // direction of the toggle.
                params.put("buttonText", if (!isCollected.element)
                    context.activity.getString(2131886976)
                else context.activity.getString(R.string.sheet_collect_created_tip)
                )
                params.put("clipFrom", "-1")

                // Like the click path, waterfall-flow drawers overwrite the module type on the
                // report context and its source page info before reporting.
                if (entity.relatedDrawerType == "sheet_card_waterfall_flow") {
                    entity.reportContext.moduleType = "alg_no_bgd_horizontal_series_list"
                    entity.reportContext.sourcePageInfoEntity?.moduleType = "alg_no_bgd_horizontal_series_list"
                }

                val sourcePageInfoEntity = entity.reportContext.getSourcePageInfoEntity()
                if (sourcePageInfoEntity != null) {
                    // The report is sent only when a source page info exists, and it receives the
                    // negated result of the request together with the request id.
                    SeriesCollectReporter.reportCollectChange(!isCollected.element, sourcePageInfoEntity, requestId.element, params as Map<String, String>)
                }

                return isCollected.element
            }

            /**
             * Collected: the text is dimmed to 0.3 alpha, uses the collected label, and the icon
             * becomes INVISIBLE, which keeps its layout space. Not collected: full alpha, the
             * uncollected label, and a visible icon.
             */
            fun updateFavoriteView(isFavorite: Boolean) {
                if (isFavorite) {
                    titleText?.alpha = 0.3f
                    titleText?.setText(R.string.hot_drama_page_collect_text)
                    icon?.visibility = View.INVISIBLE
                } else {
                    titleText?.alpha = 1f
                    titleText?.setText(R.string.hot_drama_page_uncollect_text)
                    icon?.visibility = View.VISIBLE
                }
            }

            /**
             * Reports a head-area click with clipFrom "-1". DPlink is added only when a deep link
             * exists. For waterfall-flow drawers, the module-type override is applied to the
             * params, the report context and its source page info before the source page info is
             * read for the report.
             */
            private fun reportClick(entity: UnifiedSlideDrawerEntity, buttonName: String) {
                val params = UnifiedCommonHelper.buildReportParams(entity, null)
                params["buttonName"] = buttonName
                params["buttonText"] = buttonName
                params["positionType"] = "head_area"
                params["issuedReason"] = entity.issuedReason
                params["playlistCode"] = entity.playListCode
                params["algTransparent"] = entity.transparent
                params["clipFrom"] = "-1"
                if (!TextUtils.isEmpty(entity.titleDeepLink)) {
                    params["DPlink"] = entity.titleDeepLink
                }

                val listEntityContext = entity.reportContext
                if (entity.relatedDrawerType == "sheet_card_waterfall_flow") {
                    params["moduleType"] = "alg_no_bgd_horizontal_series_list"
                    listEntityContext.moduleType = "alg_no_bgd_horizontal_series_list"
                    listEntityContext.getSourcePageInfoEntity()?.setModuleType("alg_no_bgd_horizontal_series_list")
                }

                val sourcePageInfoEntity = listEntityContext.sourcePageInfoEntity
                FilmEventReportUtil.reportNonContentClickWithState(
                    AppContextHolder.getInstance().appContext,
                    sourcePageInfoEntity, params, true
                )
            }
        }
    }
}
