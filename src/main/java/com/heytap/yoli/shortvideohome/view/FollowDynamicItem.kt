/*
 * Shows a follow-feed card with a horizontal strip of authors taken from a
 * UnifiedSlideTopicEntity. The strip is cut to detailCount entries, and a synthetic "more" entry
 * of type 8 is added when there are more authors than that. onCreateViewHolder sets up the strip's
 * layout, spacing, LiveDataBus observers and exposure tracking. onBindViewHolder decides whether
 * the entity changed and rebuilds the display list. topicItems keeps the full author list while
 * authorAdapter holds the shortened list, and both are kept in step by taps and the three event
 * observers.
 */
package com.heytap.yoli.shortvideohome.view

import android.graphics.Rect
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.AppContextHolder
import app.log4.YoliLog
import com.alibaba.android.arouter.launcher.ARouter
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.common.utils.getPx
import com.heytap.config.business.AbTestConfigManager
import com.heytap.video.unified.biz.entity.UnifiedSlideTopicEntity
import com.heytap.yoli.commoninterface.shortvideo.utils.getSourcePageInfo
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SlideTopicStyle.SlideTopicItem
import com.heytap.yoli.component.exposure.ExposureSlideWindowNew
import com.heytap.yoli.component.exposure.RecyclerExposureHelperNew
import com.heytap.yoli.component.jump.deeplink.CommonDeeplink
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.utils.ClickThrottle
import com.heytap.yoli.component.view.CustomLinearSmoothScroller
import com.heytap.yoli.shortvideohome.R
import com.heytap.yoli.shortvideohome.databinding.YoliMaintabListFollowDynamicItemBinding
import constants3.EventKeys
import adapteritem.AdapterItem
import adapteritem.InflatedView

class FollowDynamicItem : AdapterItem<UnifiedSlideTopicEntity, FollowDynamicViewHolder>() {

    /**
     * Entity bound last; clearUpdateFlag edits the item list inside this entity rather than
     * topicItems.
     */
    private var slideTopicEntity: UnifiedSlideTopicEntity? = null

    /**
     * Full author list, rebuilt from the entity on refresh or replaced by the refresh event; its
     * indices match the display list for the first detailCount entries.
     */
    private var topicItems: ArrayList<SlideTopicItem>? = null

    /** 作者信息是否已通过刷新事件加载 */
    private var authorInfoLoaded: Boolean = false

    /** 列表中直接展示的作者数量 */
    private var detailCount: Int = 0

    /** 作者列表 */
    private var authorRecyclerView: RecyclerView? = null

    /** 作者列表的Adapter */
    private val authorAdapter: AuthorInfoAdapter by lazy {
        // Created lazily with itemContext on first use and reused for every bind of this item.
        AuthorInfoAdapter(itemContext)
    }

    /** 作者列表的曝光 */
    private var exposureHelper: RecyclerExposureHelperNew? = null

    /** 依附窗口不足1秒就移除时，不调用 authorAdapter 的 onPause */
    private var lastAttachTime: Long = 0

    override fun getItemViewHolderClass(): Class<out FollowDynamicViewHolder> {
        return viewHolderClass
    }

    /**
     * Inflated with attachToParent false, since the RecyclerView attaches the row itself.
     */
    override fun inflate(parent: ViewGroup): InflatedView {
        val binding =
            YoliMaintabListFollowDynamicItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return InflatedView(binding)
    }

    override fun onBindViewHolder(holder: FollowDynamicViewHolder, position: Int) {
        // Returns early without touching the adapter when no entity exists at this position.
        slideTopicEntity = getInfo(position) ?: return
        // 是否刷新
        var refresh = true
        // A rebind counts as unchanged only when the adapter already holds an equal entity with
        // the same refreshCount; any other case rebuilds topicItems and resets scroll and
        // exposure.
        if (authorAdapter.topicEntity == slideTopicEntity) {
            if (authorAdapter.topicEntity?.reportInfo?.refreshCount == slideTopicEntity?.reportInfo?.refreshCount) {
                refresh = false
            }
        }
        authorAdapter.topicEntity = slideTopicEntity
        slideTopicEntity?.slideTopicStyle?.let { slideTopicStyle ->
            slideTopicStyle.slideTopicItems?.let {
                // topicItems is rebuilt when it has not been filled yet or when the entity
                // changed, so a plain rebind keeps the flags set on the existing items.
                if (topicItems == null || refresh) {
                    topicItems = arrayListOf()
                    topicItems!!.addAll(it)
                }
                // The elvis binds tighter than <=, so a missing ext or detailCount of zero or less
                // shows every item: with 7 items and no ext, detailCount becomes 7 and no "more"
                // entry is added.
                detailCount = if (slideTopicStyle.ext?.detailCount ?: 0 <= 0) {
                    it.size
                } else {
                    slideTopicStyle.ext.detailCount
                }
                if (refresh) {
                    authorInfoLoaded = false
                    // 重置列表
                    holder.getBinding4().authorRecyclerView.scrollToPosition(0)
                    exposureHelper?.reset()
                    holder.getBinding4().authorRecyclerView.postDelayed({
                        resumeExposeHelper()
                    }, 1000)
                }
            }
        }
        // Logs the lifecycle state at error level on every bind.
        val state = itemContext.lifecycleOwner.lifecycle.currentState
        YoliLog.error(
            "Event_Follow_State",
            "onBindViewHolder: $state"
        )
        topicItems?.let { items ->
            authorAdapter.slideTopicItems = (
                if (items.size > detailCount) {
                    // Example: 10 items with detailCount 5 give the adapter 6 entries, namely
                    // items 0 to 4 plus the "more" entry.
                    buildListWithMore(detailCount, items) as MutableList<SlideTopicItem>
                } else {
                    ArrayList(items)
                }
            )
        }
        // The listener is replaced on every bind; the throttle drops taps that come too fast, and
        // type 8 marks the synthetic "more" entry.
        authorAdapter.setOnAuthorInfoClickListener(object :
            AuthorInfoAdapter.OnAuthorInfoClickListener {
            override fun onItemClick(view: View, position: Int) {
                YoliLog.debug(TAG, "onAuthorInfoClick position: $position")
                if (ClickThrottle.isClickTooFast()) return
                val slideTopicItem = authorAdapter.getItemAt(position)
                if (slideTopicItem.type == 8) {
                    openFollowPage()
                } else {
                    openAuthorCard(position)
                }
            }
        })
        // 标记已曝光
        slideTopicEntity?.let { exposedEntity ->
            markEntityExposed(exposedEntity)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): FollowDynamicViewHolder {
        val viewHolder = super.onCreateViewHolder(parent, position)
        authorRecyclerView = viewHolder.getBinding4().authorRecyclerView
        val recyclerView = viewHolder.getBinding4().authorRecyclerView
        // Horizontal layout; scrollToAuthor casts the layout manager back to LinearLayoutManager,
        // so it has to stay one.
        recyclerView.layoutManager = LinearLayoutManager(parent.context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        recyclerView.adapter = authorAdapter
        // Outer edges get 12 or 20 depending on the A/B edge style, and inner sides get half of 8,
        // so two neighbours sit 4 + 4 = 8 apart; a single item only takes the first-item branch.
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {

            private val itemSpaceLeft =
                getPx(if (AbTestConfigManager.isNoEdgeStyle()) 12f else 20f)
            private val itemSpaceLeft1 = getPx(8f)

            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(view)
                if (position == 0) {
                    outRect.left = itemSpaceLeft
                    outRect.right = itemSpaceLeft1 / 2
                } else if (position == authorAdapter.itemCount - 1) {
                    outRect.left = itemSpaceLeft1 / 2
                    outRect.right = itemSpaceLeft
                } else {
                    outRect.left = itemSpaceLeft1 / 2
                    outRect.right = itemSpaceLeft1 / 2
                }
            }
        })

        // The observers are tied to itemContext's lifecycleOwner and are registered again on each
        // view holder creation.
        observeEvents()
        initExposureHelper(viewHolder.getBinding4())
        return viewHolder
    }

    /**
     * The helper is created once and stays bound to the first strip it was given.
     */
    private fun initExposureHelper(binding: YoliMaintabListFollowDynamicItemBinding) {
        if (exposureHelper == null) {
            exposureHelper = RecyclerExposureHelperNew(
                binding.authorRecyclerView,
                exposeListener,
                RecyclerExposureHelperNew.createDefaultViewProvider(),
                false,
                true
            )
        }
    }

    private fun observeEvents() {
        LiveDataBus.get().with("event_refresh_author_info", EventKeys.TopicSwitchState::class.java)
            .observe(itemContext.lifecycleOwner, refreshAuthorObserver)
        LiveDataBus.get()
            .with("event_update_author_position", EventKeys.IndexHolder::class.java)
            .observe(itemContext.lifecycleOwner, updatePositionObserver)
        LiveDataBus.get()
            .with("event_follow", EventKeys.StatusMessage::class.java)
            .observe(itemContext.lifecycleOwner, followObserver)
    }

    /**
     * Requires detailCount to be at most items.size or subList throws; callers only call it when
     * items.size is larger.
     */
    private fun buildListWithMore(
        detailCount: Int,
        items: ArrayList<SlideTopicItem>
    ): List<SlideTopicItem> {
        val list = ArrayList<SlideTopicItem>(items.subList(0, detailCount))
        val moreItem = SlideTopicItem()
        moreItem.type = 8
        moreItem.title = AppContextHolder.getInstance().getContext().getString(R.string.watch_more)
        list.add(moreItem)
        return list
    }

    override fun onViewAttachedToWindow(holder: FollowDynamicViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Stores the attach time so that a detach within one second skips onPause.
        lastAttachTime = System.currentTimeMillis()
        // The whole strip is rebound on every attach to show flags changed while it was off
        // screen.
        authorAdapter.notifyDataSetChanged()
    }

    override fun onViewDetachedToWindow(holder: FollowDynamicViewHolder) {
        super.onViewDetachedToWindow(holder)
        // Example: attached at t and detached at t+800 ms skips the call; detached at t+1500 ms
        // pauses the adapter.
        if (System.currentTimeMillis() - lastAttachTime > 1000) {
            authorAdapter.onPause(itemContext.lifecycleOwner)
        }
    }

    /**
     * 打开关注详情页
     */
    private fun openFollowPage() {
        // SourcePageInfo holds no business type, channel or page index: the position is kept.
        val sourcePageInfo = SourcePageInfo(
            position = 0,
        )
        val params = mutableMapOf<String, Any?>(
            "source_pageinfo" to sourcePageInfo
        )
        // Opens the follow page by deeplink, passing the source page info under "source_pageinfo".
        JumpHelper.openDeeplink(
            "yoli://yoli.com/mine_tab_yoli/follow",
            itemContext.activity,
            CommonDeeplink.Builder().setParams(params)
        )
    }

    /**
     * 曝光
     */
    private val exposeListener =
        ExposureSlideWindowNew.ExposureListenerNew { position: Int, itemInfo: Pair<Int, Long> ->
            markExposed(position, itemInfo)
        }

    /**
     * Sets the entity's exposed flag only once; later binds leave it as it is.
     */
    private fun markEntityExposed(entity: UnifiedSlideTopicEntity) {
        if (!entity.reportInfo.exposed) {
            entity.reportInfo.exposed = true
        }
    }

    /**
     * Negative positions from the exposure helper are ignored; each adapter item is marked exposed
     * at most once.
     */
    private fun markExposed(position: Int, itemInfo: Pair<Int, Long>) {
        if (position < 0) return
        val slideTopicItem = authorAdapter.getItemAt(position)
        if (slideTopicItem.hasExpose) return
        slideTopicItem.hasExpose = true
    }

    /**
     * Only reached for real authors, because the type 8 entry goes to openFollowPage, so position
     * indexes topicItems directly.
     */
    private fun openAuthorCard(position: Int) {
        val authorInfo = authorAdapter.getItemAt(position)
        topicItems?.get(position)?.hasUpdate = false
        authorAdapter.setItemHasUpdate(position, false)
        //打开列表页
        val sourcePageInfo = getSourcePageInfo(itemContext)?.let {
            SourcePageInfo.from(it, "7005", authorInfo.id).apply {
                this.position = position
            }
        } ?: SourcePageInfo(
            "7005",
            authorInfo.id,
            "video",
            "",
            0,
            "-1",
            position
        )
        // After a refresh event has loaded authors, every exposure flag is cleared before the list
        // is passed on.
        if (authorInfoLoaded) {
            resetExposeFlags()
        }
        // The target page gets the full topicItems list, not the shortened one, plus detailCount
        // and authorInfoLoaded so it can tell how much was shown here.
        ARouter.getInstance().build("/dynamicFollow/author_card_list").withSerializable("authorInfos", topicItems)
            .withInt("authorPosition", position).withInt("authorDetailCount", detailCount)
            .withBoolean("authorInfoLoaded", authorInfoLoaded)
            .withSerializable("source_pageinfo", sourcePageInfo)
            .navigation(itemContext.context)
        // Also clears the flag in the entity's own list, so a later refresh rebuilt from the
        // entity does not show the update again.
        clearUpdateFlag(position)
    }

    private val viewHolderClass: Class<out FollowDynamicViewHolder> =
        FollowDynamicViewHolder::class.java

    /**
     * In position mode it clears one author's update mark, and touches the adapter only when that
     * author is among the first detailCount shown. In list mode it replaces the whole list and
     * marks authors as loaded.
     */
    private val refreshAuthorObserver =
        Observer<EventKeys.TopicSwitchState> { eventRefreshAuthorInfo ->
            if (eventRefreshAuthorInfo.isPosition) {
                // 清除更新标记
                topicItems?.get(eventRefreshAuthorInfo.position)?.hasUpdate = false
                // Example: with detailCount 5, positions 0 to 4 are on screen, so position 5 or
                // more only updates topicItems.
                if (eventRefreshAuthorInfo.position <= detailCount - 1) {
                    authorAdapter.setItemHasUpdate(eventRefreshAuthorInfo.position, false)
                    clearUpdateFlag(eventRefreshAuthorInfo.position)
                }
            } else {
                // 更新列表
                eventRefreshAuthorInfo.items?.let { items ->
                    val listItems = ArrayList(items)
                    // 将曝光数据 复制过去
                    syncExposeState(listItems, detailCount)
                    // ArrayList(items) copies references only, so the exposure flags copied onto
                    // listItems are also seen by the items passed to buildListWithMore below.
                    this@FollowDynamicItem.topicItems = listItems
                    this.authorAdapter.slideTopicItems = (
                        if (items.size > detailCount) {
                            buildListWithMore(detailCount, items) as MutableList<SlideTopicItem>
                        } else {
                            ArrayList(items).apply {
                                // 将曝光数据 复制过去
                                syncExposeState(this, detailCount)
                            }
                        }
                    )
                    authorInfoLoaded = true
                }
            }
        }

    /**
     * Selection is always cleared. Scrolling happens only for an index inside [0, detailCount):
     * with detailCount 5, index 5, the "more" slot, returns without scrolling.
     */
    private val updatePositionObserver = Observer<EventKeys.IndexHolder> { event ->
        clearSelection()
        if (topicItems == null || event.index < 0 || event.index >= detailCount) return@Observer
        resetExposeFlags()
        scrollToAuthor(event.index)
    }

    private fun clearSelection() {
        topicItems?.forEach { it.isSelected = false }
    }

    private fun resetExposeFlags() {
        topicItems?.forEach { it.hasExpose = false }
    }

    /**
     * Passes the follow result's message and success flag to the adapter, which updates the
     * matching author.
     */
    private val followObserver =
        Observer<EventKeys.StatusMessage> { eventFollow ->
            authorAdapter.updateFollowStatus(eventFollow.message, eventFollow.success)
        }

    /**
     * Works on the entity's list, not topicItems; positions past its end are ignored, and a null
     * entry is skipped.
     */
    private fun clearUpdateFlag(position: Int) {
        slideTopicEntity?.slideTopicStyle?.slideTopicItems?.let { slideTopicItems ->
            if (position >= slideTopicItems.size) return
            slideTopicItems[position]?.hasUpdate = false
        }
    }

    private fun scrollToAuthor(position: Int) {
        // Does nothing until onCreateViewHolder has stored the strip.
        val recyclerView = authorRecyclerView ?: return
        val lm = recyclerView.layoutManager as LinearLayoutManager
        val smoothScroller = CustomLinearSmoothScroller(itemContext.context)
        smoothScroller.targetPosition = position
        lm.startSmoothScroll(smoothScroller)
    }

    private fun resumeExposeHelper() {
        // Makes the exposure helper check the visible items again, used after a reset or rebuild.
        exposureHelper?.refresh()
    }

    private fun syncExposeState(listItems: ArrayList<SlideTopicItem>, size: Int) {
        if (size < 0) return
        // Only indices present in all three bounds are copied: size 5, 3 new items and 6 adapter
        // entries copy indices 0 to 2.
        for (index in 0 until minOf(size, listItems.size, authorAdapter.itemCount)) {
            listItems[index].hasExpose = authorAdapter.getItemAt(index).hasExpose
        }
    }

    companion object {
        const val TAG = "FollowDynamicItem"
    }
}
