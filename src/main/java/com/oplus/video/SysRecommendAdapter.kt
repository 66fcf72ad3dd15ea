/*
 * Feeds a RecyclerView of local-video recommendations from the private list mDataList and picks a
 * holder type from each item's viewType. The holder types are info cards (horizontal, ad-end or
 * vertical layouts), two kinds of "more" link, a title row, and a unified row that hosts a nested
 * adapter obtained from ILocalWidgetService. Binding goes through the payload overload of
 * onBindViewHolder into each holder's bind, and recycling goes into the holder's onViewRecycled.
 * Exposure reporting, set up in init, and click reporting both choose a page id from the global
 * play control panel's player state. The adapter must be attached to a RecyclerView before
 * removeFirstUnified or the callUnified methods can reach live holders, and itemContext must be
 * set before unified rows bind.
 */
package com.oplus.video

import android.graphics.Rect
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.MainThread
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
import com.garberex.component.responsiveui.window.WindowWidthSizeClass
import com.heytap.common.image.widget.DrawableView
import com.heytap.common.utils.getDp
import com.heytap.common.utils.updateMargin
import com.heytap.longvideo.framework.utils.ClickThrottle
import com.heytap.longvideo.list.pb.PbLocalVideoListV2
import com.heytap.longvideo.protocols.home.ILocalWidgetService
import com.heytap.player.strategynew.PlayerStrategyUtils
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.shortvideo.utils.getPageId
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.extendskt.setMediumTypeface
import com.heytap.yoli.component.extendskt.setRegularTypefaceByFamily
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.component.utils.CoverImageSizeFactor
import com.heytap.yoli.component.utils.DarkModeUtils
import com.heytap.yoli.component.utils.ListUtils
import com.heytap.yoli.component.utils.ResourceUtils
import com.oplus.localvideo.bean.SysAdapterItemInfo
import com.oplus.localvideo.utils.ViewRippleHelper
import com.oplus.localvideo.utils.resolveUIModel
import com.oplus.sysvideoplayer.databinding.SysLocalItemTitleBinding
import com.oplus.sysvideoplayer.databinding.SysLocalListItemBinding
import com.oplus.sysvideoplayer.databinding.SysMoreRecommendItemBinding
import com.oplus.sysvideoplayer.databinding.SysRecommendHorizontalAdEndItemBinding
import com.oplus.sysvideoplayer.databinding.SysRecommendHorizontalItemBinding
import com.oplus.sysvideoplayer.databinding.SysRecommendMoreItemBinding
import com.oplus.sysvideoplayer.databinding.SysRecommendVerticalItemBinding
import com.oplus.video.utils.bindText
import adapteritem.ItemContext
import app.AppContextHolder
import app.common3.BuildFlags
import app.log4.YoliLog
import app.service.ServiceRouter
import scrolling.ScrollableListController
import ui.image.ImageLoader2
import ui.image.ImageUrls

/**
 * [SysRecommendAdapter] 推荐适配器
 */
class SysRecommendAdapter(
    context: FragmentActivity,
    val recommendType: RecommendType,
    var isShowAdEnd: Boolean = false
) : AbsExposedAdapter<SysAdapterItemInfo, SysRecommendAdapter.ItemHolder>(context) {
    /**
     * Kept so that margin code can query the window width size class and the nested list can build
     * its LinearLayoutManager.
     */
    private var activity: FragmentActivity = context

    /**
     * The unified-list and title types, 12 and 6, have no constant here and are compared as raw
     * ints throughout the adapter.
     */
    companion object {
        const val VIEW_TYPE_ITEM = 1
        const val VIEW_TYPE_ITEM_MORE = 2
        const val VIEW_TYPE_STICKY = 3
        const val VIEW_TYPE_FOOT_MORE = 4
    }

    // 12：统一内容列表，6：推荐标题
    private fun isSelectableViewType(viewType: Int): Boolean = viewType == VIEW_TYPE_ITEM
            || viewType == 12
            || viewType == 6

    /**
     * Used by both the GridLayoutManager span lookup and the staggered-grid LayoutParams, so these
     * rows fill a whole row in either layout; VIEW_TYPE_ITEM and VIEW_TYPE_ITEM_MORE take one
     * span.
     */
    private fun isFullSpanViewType(viewType: Int): Boolean = viewType == VIEW_TYPE_STICKY
            || viewType == VIEW_TYPE_FOOT_MORE
            || viewType == 12
            || viewType == 6

    /**
     * Decides which layout onCreateViewHolder inflates for plain items and which branch
     * ChasingItemInfoViewHolder.bind runs.
     */
    enum class RecommendType(val value: Int) {
        HORIZONTAL(0), VERTICAL(1)
    }

    /**
     * Sole source of adapter positions; every mutation below is followed by a matching notify call
     * so RecyclerView positions stay in step.
     */
    private val mDataList: MutableList<SysAdapterItemInfo> = ArrayList()
    /**
     * Shared by the exposure callback and unified entity exposure; each exposure call sets the
     * drawer item immediately before reporting.
     */
    private var reporter: LocalVideoStatistics = LocalVideoStatistics()

    /**
     * Set in onAttachedToRecyclerView and cleared on detach; while null, every holder lookup
     * returns null.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Required by UnifiedViewHolder.bind; while it is null, unified rows create no nested adapter.
     */
    var itemContext: ItemContext? = null

    /**
     * Passes 1000 ms and 0.01f to the base exposure tracker before registering the listener and
     * filter.
     */
    init {
        setDefaultExposureTime(1000L)
        setDefaultOutPercent(0.01f)
        setExposureFunc(object : AbsExposedAdapter.ExposureListener<SysAdapterItemInfo> {
            override fun exposureItems(items: List<AbsExposedAdapter.ExposureItem<SysAdapterItemInfo>>) {
                // A missing panel or player passes a null state to isEndPlayState, which decides
                // between the end-play and play page ids.
                val pageId = if (PlayerStrategyUtils.isEndPlayState(PlayControlPanel.globalSysPlayControlPanel?.getPlayer()?.state)) {
                    "local_video_end_play"
                }else{
                    "local_video_play"
                }
                // Each exposed item in the batch is reported through reportFeedClick with its own
                // template ID, position type and position.
                for (item in items) {
                    reporter.setDrawerItem(item.item2.recommendInfo)
                        .reportFeedClick(
                            pageId,
                            item.item2.templateID,
                            item.item2.positionType,
                            item.item2.position
                        )
                }
            }
        }, object : AbsExposedAdapter.ExposureFilter<SysAdapterItemInfo> {
            // Accepts every item, so every exposure the base class detects reaches exposureItems.
            override fun predicate(item: AbsExposedAdapter.ExposureItem<SysAdapterItemInfo>): Boolean {
                return true
            }
        })
    }

    /**
     * Reports a click on a row. A position outside the list still reports, with a null template ID
     * and drawer item. A fresh LocalVideoStatistics is used, so the shared reporter's drawer item
     * is left as it was.
     */
    private fun reportItemClick(clickArea: String, position: Int) {
        val pageId = if (PlayerStrategyUtils.isEndPlayState(PlayControlPanel.globalSysPlayControlPanel?.getPlayer()?.state)) {
            "local_video_end_play"
        } else {
            "local_video_play"
        }
        var recommendInfo: PbLocalVideoListV2.DrawerItemVO? = null
        var templateID: String? = null

        // Half-open range: with 3 items, only positions 0, 1 and 2 read data.
        if (position in 0..<mDataList.size) {
            templateID = mDataList[position].templateID
            recommendInfo = mDataList[position].recommendInfo
        }

        LocalVideoStatistics()
            .setDrawerItem(recommendInfo)
            .reportClickLink(
                pageId,
                templateID,
                clickArea,
                position
            )
    }

    /**
     * The dark-mode URL is used only when dark mode is on and darkImgUrl has text. Otherwise
     * imgUrl is used. The chosen URL goes with the gif and webp URLs into
     * ImageUrls.resolveImageUrl at half size, and staticImgUrl is passed separately.
     */
    private fun loadCoverImage(view: DrawableView, vo: PbLocalVideoListV2.DrawerItemVO) {
        val context = AppContextHolder.getInstance().appContext
        // 深色模式下优先使用深色封面
        val url = if (DarkModeUtils.isDarkMode(context) && vo.darkImgUrl.hasText()) vo.darkImgUrl else vo.imgUrl
        ImageLoader2.loadImageWithStaticUrl(
            view,
            ImageUrls.resolveImageUrl(vo.imageSwitch, 4, url, vo.gifUrl, vo.dynamicWebpUrl, CoverImageSizeFactor.HALF),
            vo.staticImgUrl
        )
    }

    /**
     * Content of type "movie" gets 12sp medium text. Anything else, including a null vo, gets 10sp
     * regular text. Each case takes its own resource color.
     */
    private fun TextView.applyTextStyle(vo: PbLocalVideoListV2.DrawerItemVO?) {
        if (vo?.contentType == "movie") {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            setMediumTypeface()
            setTextColor(ResourceUtils.getColor(2131102790))
        } else {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            setRegularTypefaceByFamily()
            setTextColor(ResourceUtils.getColor(2131101878))
        }
    }

    /**
     * Declared as a fun interface so that callers can pass a Kotlin lambda.
     */
    fun interface OnItemMoreClickListener {
        fun onMoreClick()
    }

    /**
     * 追剧推荐标题更多事件回调
     */
    private var onItemMoreClickListener: OnItemMoreClickListener? = null

    /**
     * Passing null removes the listener; both "more" holders then only report the click.
     */
    fun setOnItemMoreClickListener(listener: OnItemMoreClickListener?) {
        onItemMoreClickListener = listener
    }

    /**
     * Base for every holder; the adapter calls bind from onBindViewHolder and onViewRecycled from
     * its own recycle callback.
     */
    abstract class ItemHolder(binding: ViewBinding) :

        RecyclerView.ViewHolder(binding.root) {
        /**
         * 绑定数据，在[onCreateViewHolder]返回创建View实例之后执行数据绑定
         *
         * @param position 位置
         * @param payloads 负载列表
         */
        abstract fun bind(position: Int, payloads: List<Any>)

        abstract fun onViewRecycled()
    }

    /**
     * Type 6 counts as selectable, so getItem returns its data. A null or empty title hides the
     * layout, but the text is still assigned.
     */
    inner class TitleViewHolder(val binding: SysLocalItemTitleBinding) : ItemHolder(binding) {


        override fun bind(position: Int, payloads: List<Any>) {
            val sysAdapterItemInfo = getItem(position)
            val recommendTitle = sysAdapterItemInfo?.recommendTitle
            if (recommendTitle.isNullOrEmpty()) {
                binding.sysRecommendTitleLayout.visibility = View.GONE
            } else {
                binding.sysRecommendTitleLayout.visibility = View.VISIBLE
            }
            binding.sysRecommendListTitle.text = recommendTitle
        }

        override fun onViewRecycled() {
        }
    }

    // 用于暂存被删除的项
    data class TempUnifiedItem(val index: Int, val item: SysAdapterItemInfo)

    /**
     * 找到实体数据，从列表中删除，并返回数据对象。
     *
     * @return 被删除并保存到的临时项，如果找不到指定类型的项则返回 null
     * @see restoreItem
     */
    fun removeFirstUnified(): TempUnifiedItem? {
        /**
         * Only the first type-12 row is removed, even if there are several.
         */
        var index = mDataList.indexOfFirst { it.viewType == 12 }
        if (index < 0) return null
        /**
         * The holder is released while its adapter position still equals index, before the data
         * shifts.
         */
        val item = mDataList[index]
        // 先释放 ViewHolder
        findViewHolderAt(index)?.let { if (it is UnifiedViewHolder) it.releaseFocus() }
        // 再更新数据全局
        mDataList.removeAt(index)
        /**
         * Removing from mDataList first keeps getItemCount consistent with this notification.
         */
        notifyItemRemoved(index)
        /**
         * The original index is returned so that restoreItem can reinsert the item at the same
         * place.
         */
        return TempUnifiedItem(index, item)
    }

    /**
     * A null temp is ignored. An index equal to the size appends the item. A larger index skips
     * the restore: an item removed at 2 is not restored if only one item remains.
     */
    fun restoreItem(temp: TempUnifiedItem?) {
        temp?.let {
            if (it.index <= mDataList.size) {
                mDataList.add(it.index, it.item)
                notifyItemInserted(it.index)
            }
        }
    }

    /**
     * 推荐内容项实体对象
     */
    inner class ChasingItemInfoViewHolder(val binding: ViewBinding) :
        ItemHolder(binding) {
        /**
         * Reads mDataList directly. A null recommendInfo returns before any view or click binding.
         */
        override fun bind(position: Int, payloads: List<Any>) {

            val sysAdapterItemInfo = mDataList[position]
            val recommendInfo = sysAdapterItemInfo.recommendInfo ?: return

            // The horizontal branch switches on the concrete binding, because onCreateViewHolder
            // inflates the ad-end or regular layout depending on isShowAdEnd at creation time.
            if (recommendType == RecommendType.HORIZONTAL) {
                when (binding) {
                    is SysRecommendHorizontalItemBinding -> {
                        ImageLoader2.loadUrl(
                            binding.thumbnailView.getThumbnailImageView(),
                            recommendInfo.imgUrl
                        )
                        bindText(
                            binding.thumbnailView.getVipTagView(),
                            recommendInfo.markCodeUrl
                        )
                        binding.recommendTitleTv.text = recommendInfo.title
                        binding.recommendDescribeTv.text = recommendInfo.recommendInfo
                        binding.thumbnailView.getVideoDescribeView()?.text = recommendInfo.showMsg
                        binding.thumbnailView.getVideoDescribeView()?.applyTextStyle(recommendInfo)

                        // Only VIEW_TYPE_ITEM rows get the position-based start margin; the ad-end
                        // layout never does.
                        if (getItemViewType(position) == VIEW_TYPE_ITEM) {
                            updateMarginForPosition(binding.root, position)
                        }
                    }

                    is SysRecommendHorizontalAdEndItemBinding -> {
                        // The ad-end view receives the whole item info, and onViewRecycled
                        // releases it.
                        binding.itemView.setData(mDataList[position])
                    }
                }
            } else if (binding is SysRecommendVerticalItemBinding) {
                ImageLoader2.loadUrl(
                    binding.thumbnailView.getThumbnailImageView(),
                    recommendInfo.imgUrl
                )
                bindText(
                    binding.thumbnailView.getVipTagView(),
                    recommendInfo.markCodeUrl
                )
                binding.recommendTitleTv.text = recommendInfo.title
                binding.recommendDescribeTv.text = recommendInfo.recommendInfo
                binding.thumbnailView.getVideoDescribeView()?.text = recommendInfo.showMsg
                binding.thumbnailView.getVideoDescribeView()?.applyTextStyle(recommendInfo)
            }

            // The listener captures this bind's position and recommendInfo, so a later shift
            // without a rebind reports the old position.
            binding.root.setOnClickListener { v ->
                onChasingItemClick(recommendInfo, this@SysRecommendAdapter, position, this, v)
            }
        }

        override fun onViewRecycled() {
            when (binding) {
                is SysRecommendHorizontalAdEndItemBinding -> {
                    binding.itemView.release()
                }
            }
        }

        private fun onChasingItemClick(
            recommendInfo: PbLocalVideoListV2.DrawerItemVO,
            adapter: SysRecommendAdapter,
            position: Int,
            holder: ChasingItemInfoViewHolder,
            v: View?
        ) {
            // Rapid repeat clicks are dropped before the jump and before reporting.
            var isFastClick = ClickThrottle.isRapidClick()
            if (isFastClick) {
                YoliLog.debug("ExposedAdapter", "isFastClick")
                return
            }
            // Without a deep link there is no navigation, but the click is still reported as
            // "content_list".
            recommendInfo.deepLink?.let {
                JumpHelper.jump(it, holder.binding.root.context)
            }
            adapter.reportItemClick("content_list", position)
        }
    }


    /**
     * 追剧点击查看更多实体对象
     */
    inner class ChasingItemMoreViewHolder(val binding: ViewBinding) :
        ItemHolder(binding) {
        /**
         * The margin is 32dp when the window width class is Expanded and 8dp otherwise. Left, top
         * and bottom come from the current margin params, or 0 if the params are not margin
         * params. The computed value goes in the third slot.
         */
        override fun bind(position: Int, payloads: List<Any>) {
            binding.root.run {
                var margin: Int
                when (activity.resolveUIModel().windowSizeClass().windowWidthSizeClass) {
                    WindowWidthSizeClass.Expanded -> {
                        margin = 32.getDp()
                    }

                    else -> {
                        margin = 8.getDp()
                    }
                }
                val layoutParams = layoutParams as? ViewGroup.MarginLayoutParams
                updateMargin(
                    layoutParams?.leftMargin ?: 0,
                    layoutParams?.topMargin ?: 0,
                    margin,
                    layoutParams?.bottomMargin ?: 0
                )
                setOnClickListener { v ->
                    onMoreClick(this@SysRecommendAdapter, position, v)
                }
            }
        }

        /**
         * Notifies the listener first, then reports "icon_more" with the bound position.
         */
        private fun onMoreClick(adapter: SysRecommendAdapter, position: Int, v: View?) {
            adapter.onItemMoreClickListener?.onMoreClick()
            adapter.reportItemClick("icon_more", position)
        }

        override fun onViewRecycled() {
        }
    }


    /**
     * 推荐查看更多实体对象
     */
    inner class FootItemMoreViewHolder(val binding: ViewBinding) :
        ItemHolder(binding) {
        /**
         * Same click behaviour as the chasing "more" row; the scale effect is reapplied on every
         * bind.
         */
        override fun bind(position: Int, payloads: List<Any>) {
            binding.root.setOnClickListener { v -> onMoreClick(this@SysRecommendAdapter, position, v) }
            ViewRippleHelper().applyScaleEffect(binding.root, false)
        }

        private fun onMoreClick(adapter: SysRecommendAdapter, position: Int, v: View?) {
            adapter.onItemMoreClickListener?.onMoreClick()
            adapter.reportItemClick("icon_more", position)
        }

        override fun onViewRecycled() {
        }
    }


    /**
     * 统一内容列表实体对象
     */
    inner class UnifiedViewHolder(val binding: SysLocalListItemBinding) :
        ItemHolder(binding) {

        /**
         * A new nested adapter is created on each bind; reportVisibleItems reads entities back
         * from it by position.
         */
        private var adapter: AbsMultiItemTypeAdapter<DrareVanContentEntity, out AbsMultiItemTypeAdapter.ViewHolder>? =
            null
        /**
         * Entity indices not yet reported. Each one is removed once reported, so an entity is
         * reported at most once per bind.
         */
        private val visibleIndices = mutableListOf<Int>()
        private var exposureHelper: ScrollableListController? = null

        /**
         * A null entity list returns before the pending indices are reset. With a null itemContext
         * the indices are filled, but no adapter or exposure helper is created.
         */
        override fun bind(position: Int, payloads: List<Any>) {
            if (BuildFlags.isDebug) {
                YoliLog.debug("ExposedAdapter", "onBindViewHolder ${position} " + this)
            }
            val entityLs =
                mDataList[position].drareVanContentEntityLs ?: return
            visibleIndices.clear()
            visibleIndices.addAll(entityLs.indices)
            val itemContext = itemContext
            if (itemContext == null) return
            val service = ServiceRouter.of(ILocalWidgetService::class.java)
            binding.unifiedList.run {
                // setNewList receives a mutable copy, so the nested adapter never shares the
                // item's own list.
                this@UnifiedViewHolder.adapter = service.createAdapter(itemContext).apply {
                    setNewList(entityLs.toMutableList())
                }
                setAdapter(this@UnifiedViewHolder.adapter)
                layoutManager =
                    LinearLayoutManager(
                        activity,
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                // The presenter is built for the nested list; reportVisibleItems attaches it
                // later.
                exposureHelper = service.createPresenter(itemContext, binding.unifiedList)
            }
            // The preview-window show time is reported on every bind, stamped with the current
            // time.
            reportPreviewWindow()
        }

        /**
         * 上报单个内容项的曝光
         */
        private fun reportEntityExposure(position: Int, feedsEntity: DrareVanContentEntity?) {
            if (feedsEntity == null) {
                YoliLog.warn("ExposedAdapter", "entity is null")
                return
            }
            val pageId = itemContext?.getPageId()
            reporter.reportEndPreviewShow(position, feedsEntity, pageId)
        }

        /**
         * Walks the pending indices and reports each one whose holder is laid out and has any
         * on-screen area, then drops it. With 5 entities and rows 0 to 2 visible, 0, 1 and 2 are
         * reported and 3 and 4 wait for the next call.
         */
        fun reportVisibleItems() {
            exposureHelper?.attachRecyclerView(binding.unifiedList)

            // A list iterator is used so that indices can be removed while walking the list.
            val iterator = visibleIndices.listIterator()
            while (iterator.hasNext()) {
                val pos = iterator.next()
                val holder =
                    binding.unifiedList.findViewHolderForAdapterPosition(pos) ?: continue
                val rect = Rect()
                // getGlobalVisibleRect returns false when no part of the view is visible; such
                // rows stay pending.
                if (!holder.itemView.getGlobalVisibleRect(rect)) continue
                // If the nested adapter is missing or returns null, only a warning is logged, yet
                // the index is still removed below.
                reportEntityExposure(pos, adapter?.getItem(pos))
                iterator.remove()
            }
        }

        /**
         * Called from removeFirstUnified before the row leaves the list: it clears nested focus
         * and re-enables the exposure helper.
         */
        fun releaseFocus() {
            binding.unifiedList.clearFocus()
            exposureHelper?.setEnabled(true)
        }

        /**
         * Clears pending indices and scroll listeners and destroys the helper; the next bind
         * builds a new one.
         */
        override fun onViewRecycled() {
            if (BuildFlags.isDebug) {
                YoliLog.debug("ExposedAdapter", "onViewRecycled ${bindingAdapterPosition} " + this)
            }
            visibleIndices.clear()
            binding.unifiedList.clearOnScrollListeners()
            exposureHelper?.destroy()
            exposureHelper = null
        }

        /**
         * Uses a fresh statistics object instead of the shared reporter.
         */
        private fun reportPreviewWindow() {
            val key = "local_video_end_preview_window"
            LocalVideoStatistics().reportShowTime(key, System.currentTimeMillis())
        }

        /**
         * Resets the helper's exposure state; it does nothing if the row never bound with an
         * itemContext.
         */
        fun pauseExposure() {
            exposureHelper?.reset()
        }
    }

    /**
     * The special types are checked first. Every other type, including VIEW_TYPE_ITEM and
     * VIEW_TYPE_STICKY, becomes an info card. Because isShowAdEnd is read here, changing it
     * affects only holders created later.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == VIEW_TYPE_ITEM_MORE) {
            val viewBinding = SysMoreRecommendItemBinding.inflate(inflater, parent, false)
            return ChasingItemMoreViewHolder(viewBinding)
        }

        if (viewType == VIEW_TYPE_FOOT_MORE) {
            val viewBinding = SysRecommendMoreItemBinding.inflate(inflater, parent, false)
            return FootItemMoreViewHolder(viewBinding)
        }
        if (viewType == 6) {
            return TitleViewHolder(SysLocalItemTitleBinding.inflate(inflater, parent, false))
        }
        if (viewType == 12) {
            return UnifiedViewHolder(SysLocalListItemBinding.inflate(inflater, parent, false))
        }

        val bindingItem: ViewBinding
        if (recommendType == RecommendType.HORIZONTAL) {
            val viewBinding =
                if (isShowAdEnd) SysRecommendHorizontalAdEndItemBinding.inflate(
                    inflater,
                    parent,
                    false
                ) else SysRecommendHorizontalItemBinding.inflate(inflater, parent, false)
            bindingItem = viewBinding
        } else {
            val viewBinding = SysRecommendVerticalItemBinding.inflate(inflater, parent, false)
            bindingItem = viewBinding
        }
        return ChasingItemInfoViewHolder(bindingItem)
    }

    /**
     * An out-of-range position falls back to VIEW_TYPE_ITEM.
     */
    override fun getItemViewType(position: Int): Int {
        return if (ListUtils.isValidIndex(mDataList, position))
            mDataList[position].viewType
        else
            VIEW_TYPE_ITEM
    }

    /**
     * Left empty because RecyclerView routes binding through the payload overload below.
     */
    override fun onBindViewHolder(holder: ItemHolder, position: Int) {}

    /**
     * The base class runs its exposure bookkeeping before the holder binds its own data.
     */
    override fun onBindViewHolder(holder: ItemHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        holder.bind(position, payloads)
    }

    /**
     * An empty list sends no notification; otherwise the old size is captured before clearing so
     * that the removed range is correct.
     */
    @MainThread
    fun clearAll() {
        if (!mDataList.isEmpty()) {
            val size = mDataList.size
            mDataList.clear()
            notifyItemRangeRemoved(0, size)
        }
    }

    /**
     * Only staggered-grid params carry isFullSpan; grids use the span lookup installed on attach.
     */
    override fun onViewAttachedToWindow(holder: ItemHolder) {
        super.onViewAttachedToWindow(holder)
        val lp = holder.itemView.layoutParams
        if (lp is StaggeredGridLayoutManager.LayoutParams) {
            lp.isFullSpan = isFullSpanViewType(holder.itemViewType)
        }
    }

    /**
     * The base class runs first, then the holder releases its own resources.
     */
    override fun onViewRecycled(holder: ItemHolder) {
        super.onViewRecycled(holder)
        holder.onViewRecycled()
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    /**
     * Returns the backing list itself, so callers see later changes.
     */
    fun getData(): List<SysAdapterItemInfo> {
        return mDataList
    }

    /**
     * 设置列表数据
     * @param dataList List<SysAdapterItemInfo>
     */
    fun setData(dataList: List<SysAdapterItemInfo>) {
        // An empty input is ignored, so setData cannot clear the list; clearAll does that.
        if (dataList.isNullOrEmpty()) return
        if (mDataList.isEmpty()) {
            mDataList.addAll(dataList)
            // The first fill notifies a changed range covering all new items.
            notifyItemRangeChanged(0, mDataList.size)
        } else {
            // 计算 diff 结果
            val diffResult =
                DiffUtil.calculateDiff(SysLocalVideoListDiffUtilCallbackExt(mDataList, dataList))
            mDataList.clear()
            mDataList.addAll(dataList)
            // 更新到界面
            diffResult.dispatchUpdatesTo(this)
        }
    }

    /**
     * The span lookup is installed only if a layout manager exists at attach time. With spanCount
     * 3, full-span rows take 3 spans and the others take 1.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        val lm = recyclerView.layoutManager ?: return
        if (lm is GridLayoutManager) {
            lm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val viewType = getItemViewType(position)
                    return if (isFullSpanViewType(viewType)) lm.spanCount else 1
                }
            }
        }
    }

    /**
     * Dropping the reference makes later holder lookups return null.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    /**
     * A negative position, such as indexOfFirst's -1, returns null; a row not currently laid out
     * also yields null.
     */
    private fun findViewHolderAt(position: Int): ItemHolder? {
        if (position < 0) return null
        return recyclerView?.findViewHolderForAdapterPosition(position) as? ItemHolder
    }

    /**
     * Matches only the first item that satisfies the predicate.
     */
    private fun findViewHolder(predicate: (SysAdapterItemInfo) -> Boolean): ItemHolder? {
        return findViewHolderAt(mDataList.indexOfFirst(predicate))
    }

    /**
     * The margin is 16dp for Compact, 24dp for Medium and 40dp for wider windows. Only position 0
     * gets it as its start margin, so the first card is inset and later cards get 0.
     */
    private fun updateMarginForPosition(view: View, position: Int){
        val model = activity.resolveUIModel()
        val marginEnd =  when (model.windowSizeClass().windowWidthSizeClass) {
            WindowWidthSizeClass.Compact -> 16.getDp()
            WindowWidthSizeClass.Medium -> 24.getDp()
            else -> 40.getDp()
        }
        val startMargin = if (position == 0) marginEnd else 0
        view.updateMargin(startMargin)
    }

    /**
     * Returns null for in-range items of non-selectable types, such as the "more", sticky and
     * footer rows.
     */
    override fun getItem(position: Int): SysAdapterItemInfo? {
        if (ListUtils.isValidIndex(mDataList, position)) {
            val info = mDataList[position]
            if (isSelectableViewType(info.viewType)) {
                return info
            }
        }
        return null
    }

    /**
     * Reaches the first unified row only if its holder is currently laid out; otherwise nothing is
     * reported.
     */
    fun callUnifiedRecycleViewIdle() {
        // 更新内容列表曝光
        val vh = findViewHolder { it.viewType == 12 } as? UnifiedViewHolder
        vh?.reportVisibleItems()
    }

    /**
     * Resets exposure on the first unified row, if its holder is attached.
     */
    fun callUnifiedRecycleViewPause() {
        // 重置内容列表曝光
        val vh = findViewHolder { it.viewType == 12 } as? UnifiedViewHolder
        vh?.pauseExposure()
    }
}
