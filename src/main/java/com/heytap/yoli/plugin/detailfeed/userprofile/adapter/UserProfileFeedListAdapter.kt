/*
 * Backs a RecyclerView list of a profile's feed, mapping the single dataSource list plus one
 * trailing footer row onto view holders chosen by mediaType and entity kind. The caller fills
 * dataSource, then drives the footer through setEnableLoadMore or setLoadMoreFailure. Attaching
 * the last content row requests more through onLoadMore, and a footer click in the failure state
 * calls onRetry. Clicks, attach and detach are forwarded to the callback properties and reported
 * as statistics, while exposures go through the base class's exposure listener. Ad rows share one
 * lazily built renderer whose close callback removes the matching entry from dataSource and from
 * the list.
 */
package com.heytap.yoli.plugin.detailfeed.userprofile.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.heytap.common.ad.cavideo.CaAdInteractionListener
import com.heytap.common.ad.cavideo.CaAdViewRender
import com.heytap.common.ad.cavideo.view.CaAdView
import com.heytap.common.ad.manager.YoliAdManager
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.video.unified.biz.entity.UnifiedAdTransparentEntity
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.video.unified.biz.entity.switchRelationType
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter
import com.heytap.yoli.component.stat.send
import com.heytap.yoli.component.utils.ClickUtils
import com.heytap.yoli.component.utils.ListUtils
import com.heytap.yoli.plugin.detailfeed.R
import com.heytap.yoli.plugin.detailfeed.userprofile.viewholder.AuthorAdvertViewHolder
import com.heytap.yoli.plugin.detailfeed.userprofile.viewholder.AuthorBaseItemVideoHolder
import com.heytap.yoli.plugin.detailfeed.userprofile.viewholder.AuthorFooterViewHolder
import com.heytap.yoli.plugin.detailfeed.userprofile.viewholder.AuthorPlayAllViewHolder
import com.heytap.yoli.plugin.detailfeed.userprofile.viewholder.AuthorShortVideoHolder
import com.heytap.yoli.plugin.detailfeed.userprofile.viewholder.AuthorSmallVideoHolder
import com.ixtavio.feed.api.ad.UniqueAd
import constants3.EventKeys
import feeds.stat.FeedsStatisticsHelper
import com.heytap.video.unified.biz.utils.getPublisherInfo2
import app.common3.isAdOrTransparent
import app.task3.NamedTask
import java.lang.ref.WeakReference

/**
 * mediaType 0 turns position 0 into a play-all header and gives ad entries their own row type;
 * otherwise article rows use mediaType itself as their view type.
 */
class UserProfileFeedListAdapter(
    private val mediaType: Int,
    val rootInfo: DrareVanContentEntity?,
    lifecycleOwner: LifecycleOwner
) : AbsExposedAdapter<DrareVanContentEntity, AuthorBaseItemVideoHolder>(lifecycleOwner) {

    companion object {
        const val TAG = "UserProfileFeedListAdapter"
        const val STATE_LOADING = 0
        const val STATE_NO_MORE = 1
        const val STATE_LOAD_FAILURE = 2
    }

    /**
     * Read when binding the footer, when the footer is clicked and when the last row attaches;
     * STATE_NO_MORE is the only state that stops onLoadMore.
     */
    private var mFooterState = STATE_LOADING

    //全量feed dataSource
    val dataSource: ArrayList<DrareVanContentEntity> = ArrayList()
    /**
     * The callbacks default to no-ops, so the adapter can bind and report before the caller
     * assigns them.
     */
    var onLoadMore: (() -> Unit) = {}
    var onItemVideoClick: ((WeakReference<View>, Int) -> Unit) = { _, _ -> }
    var onRetry: (() -> Unit) = {}
    var onViewAttachToWindow: ((View, DrareVanContentEntity, Int) -> Unit) =
        { _, _, _ -> }
    var onViewDetachedToWindow: ((View, DrareVanContentEntity, Int) -> Unit) =
        { _, _, _ -> }


    private val adInteractionListener: CaAdInteractionListener by lazy {
        object : CaAdInteractionListener() {
            /**
             * Only the first ad entry whose ad uid matches is removed; if none matches, nothing
             * changes.
             */
            override fun onAdClose(view: View, uniqueAd: UniqueAd, code: Int, reason: String?, extras: Map<String, String>?) {
                val removeItem: DrareVanContentEntity? =
                    dataSource.find { it is UnifiedAdTransparentEntity && it.getAdUid() == uniqueAd.adUid }
                removeItem?.let {
                    // The index is taken before removal so notifyItemRemoved gets the row's old
                    // position; later rows, the footer included, shift up by one.
                    val index = dataSource.indexOf(it)
                    dataSource.remove(it)
                    notifyItemRemoved(index)
                }
            }
        }
    }

    /**
     * Built only when the first ad holder is created, which also creates the listener above.
     */
    private val adRender: CaAdViewRender by lazy {
        CaAdViewRender(adInteractionListener, "authorPageAdNativeKey", 10000)
    }

    init {
        setDefaultExposureTime(1000)
        setDefaultOutPercent(0.01f)
        setExposureFunc(object : AbsExposedAdapter.ExposureListener<DrareVanContentEntity> {
            override fun exposureItems(items: List<AbsExposedAdapter.ExposureItem<DrareVanContentEntity>>) {
                // Each exposed item is reported with a clone of its entity and the start time the
                // base class recorded.
                for (item in items) {
                    // the "play all" header at position 0 is not reported
                    if (mediaType == 0 && item.adapterPosition == 0) {
                        continue
                    }
                    FeedsStatisticsHelper.reportContentExposure(
                        item.item.clone(), item.adapterPosition, "content_list", null, null, null, item.startTimeMillis
                    )
                }
            }
        }, object : AbsExposedAdapter.ExposureFilter<DrareVanContentEntity> {
            // Every item passes the filter, so the listener decides alone what to skip.
            override fun predicate(item: AbsExposedAdapter.ExposureItem<DrareVanContentEntity>): Boolean = true
        })
    }

    //footer和空页面算一个，同时有footer或空页面需要补充一个
    override fun getItemCount(): Int = if (dataSource.isEmpty()) {
        0
    } else {
        dataSource.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // The footer check must come first because dataSource[dataSource.size] would throw.
        // Example with mediaType 0 and 3 items: position 0 gives 2, positions 1 and 2 give 3 for
        // ads, 0 for articles or 4 otherwise, and position 3 gives -1. With any other mediaType,
        // ads get no special type and any non-article entity gets 4.
        return when {
            position == dataSource.size -> {
                -1
            }
            mediaType == 0 && position == 0 -> {
                2
            }
            mediaType == 0 && isAdOrTransparent(dataSource[position].styleType) -> {
                3
            }
            dataSource[position] is UnifiedVideoArticleEntity -> {
                mediaType
            }
            else -> {
                4
            }
        }
    }

    /**
     * Returns null for the footer position or any out-of-range index, which lets the click handler
     * stop there.
     */
    override fun getItem(position: Int): DrareVanContentEntity? {
        if (!ListUtils.isValidIndex(dataSource, position)) {
            return null
        }
        return dataSource[position]
    }
    /**
     * 方法功能描述：事件使局部刷新数据
     * 类型为: UnifiedVideoArticleEntity
     * 需要更改点赞，评论数等数据
     * @param event 事件数据
     */
    fun refreshDataByEvent(event: Any) {
        if (dataSource.isEmpty()) {
            return
        }
        // A shallow copy, so the background loop iterates a list that later main-thread changes to
        // dataSource cannot alter, while still editing the same entity objects in place.
        val items = ArrayList(dataSource)
        AppExecutors.runOnBackground(object : NamedTask("UserProfileFeedListAdapter#refreshDataByEvent") {
            override fun execute() {
                // Each event kind is matched by a string against the article id or the publisher
                // id; empty strings never match, and non-article entities are skipped.
                items.indices.forEach {
                    val item = items[it]
                    if (item !is UnifiedVideoArticleEntity) {
                        return@forEach
                    }
                    if (event is EventKeys.TimedEvent) {
                        if (!TextUtils.isEmpty(event.name) && event.name == item.articleId) {
                            item.commentCount = event.time.toInt()
                        }
                    } else if (event is EventKeys.StatusMessage) {
                        if (!TextUtils.isEmpty(event.message) && event.message == item.publisherInfo.id) {
                            // Passes the entity's current relation type together with
                            // event.success and lets switchRelationType derive the new one.
                            item.switchRelationType(
                                item.relationType,
                                event.success
                            )
                        }
                    } else if (event is EventKeys.SelectedItem) {
                        if (!TextUtils.isEmpty(event.label) && event.label == item.articleId) {
                            // The count moves only when the like state flips, so a repeated event
                            // does not count twice. For example, isLike false with likeCnt 10 and
                            // selected true gives isLike true and likeCnt 11; the same event again
                            // changes nothing.
                            if (item.isLike != event.selected) {
                                item.isLike = event.selected
                                if (event.selected) {
                                    item.likeCnt += 1
                                } else {
                                    item.likeCnt -= 1
                                }
                            }
                        }
                    } else if (event is EventKeys.FlagText) {
                        if (!TextUtils.isEmpty(event.text) && event.text == item.articleId) {
                            item.isFavorite = event.enabled
                        }
                    }
                }
            }
        })
    }

    /**
     * 方法功能描述：设置footerview的状态，禁用之后会显示没有更多了（默认是加载中）
     * 类型为: Boolean
     * @param enableLoadMore true -> 状态变为STATE_LOADING，false -> 状态变为STATE_NO_MORE
     */
    fun setEnableLoadMore(enableLoadMore: Boolean) {
        mFooterState = if (enableLoadMore) {
            STATE_LOADING
        } else {
            STATE_NO_MORE
        }
        // The footer sits at position dataSource.size, so only that row is rebound.
        notifyItemChanged(dataSource.size)
    }

    /**
     * The footer then shows the failure state, and a tap on it calls onRetry.
     */
    fun setLoadMoreFailure() {
        mFooterState = STATE_LOAD_FAILURE
        notifyItemChanged(dataSource.size)
    }

    /**
     * Only footer and content holders are bound here; the play-all and empty holders receive no
     * data.
     */
    override fun onBindViewHolder(holder: AuthorBaseItemVideoHolder, position: Int) {
        when (holder) {
            is AuthorFooterViewHolder -> {
                holder.bind(mFooterState)
            }

            is AuthorSmallVideoHolder, is AuthorShortVideoHolder, is AuthorAdvertViewHolder -> {
                val item = dataSource[position]
                holder.bind(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AuthorBaseItemVideoHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            -1 -> {
                AuthorFooterViewHolder(inflater.inflate(R.layout.userprofile_feed_item_footer, parent, false))
            }

            2 -> {
                AuthorPlayAllViewHolder(inflater.inflate(R.layout.userprofile_play_all_layout, parent, false))
            }

            3 -> {
                // If the ad manager returns no view, a plain View stands in so a holder is still
                // created.
                val view = YoliAdManager.get().createAdView(parent.context, CaAdView::class.java, 3) ?: View(parent.context)
                AuthorAdvertViewHolder(view, adRender)
            }

            0 -> {
                AuthorShortVideoHolder(inflater.inflate(R.layout.user_profile_shortvideo_item_view, parent, false))
            }

            1 -> {
                AuthorSmallVideoHolder(inflater.inflate(R.layout.userprofile_feed_item_small_video, parent, false))
            }

            else -> {
                EmptyViewHolder(inflater.inflate(R.layout.emtpy_layout, parent, false))
            }
        }.apply {
            // The listener is set once per holder, so the position is read at click time through
            // adapterPosition; a holder with no position, such as one being removed, ignores the
            // click.
            itemView.setOnClickListener {
                if (ClickUtils.isClickTooFast()) return@setOnClickListener
                val position = this.adapterPosition
                if (position == RecyclerView.NO_POSITION) {
                    return@setOnClickListener
                }
                when (this) {
                    is AuthorFooterViewHolder -> {
                        // Footer taps do nothing unless the last load failed.
                        if (mFooterState == STATE_LOAD_FAILURE) {
                            onRetry()
                        }
                    }

                    else -> {
                        // The raw callback fires before the item lookup; the play-all row then
                        // sends a statistic built from rootInfo, and any other row reports a
                        // content click with a clone of its entity.
                        onItemVideoClick(WeakReference(it), position)
                        val dataItem = getItem(position) ?: return@setOnClickListener
                        if (this.itemViewType == 2) {
                            // 视频播放全部
                            FeedsStatisticsHelper.buildCommonStatistics(
                                authorInfoId = rootInfo?.getPublisherInfo2()?.id,
                                authorName = rootInfo?.getPublisherInfo2()?.name,
                                fromId = "list_video_card",
                                fromType = "video_play_all",
                                medialId = rootInfo?.strategyId,
                                positionInList = position,
                                pType = "shortVideo"
                            ).send()
                        } else {
                            FeedsStatisticsHelper.reportContentClick(
                                dataItem.clone(), position, "content_list", "list_video_card"
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onViewAttachedToWindow(holder: AuthorBaseItemVideoHolder) {
        super.onViewAttachedToWindow(holder)
        val position = holder.adapterPosition
        // Attaching the last content row, for example position 9 of 10 items, requests more data
        // unless no more is available; it fires again each time that row reattaches, including
        // after a failure.
        if (position == dataSource.size - 1 && mFooterState != STATE_NO_MORE) {
            onLoadMore()
        }
        // The range leaves out the footer, so the callbacks only ever get content entities; with
        // an empty dataSource the range 0..-1 is empty.
        if (position in (0..dataSource.size - 1)) {
            onViewAttachToWindow(holder.itemView, dataSource[position], position)
        }
    }

    override fun onViewDetachedFromWindow(holder: AuthorBaseItemVideoHolder) {
        super.onViewDetachedFromWindow(holder)
        val position = holder.adapterPosition
        // Uses the same range as attach, so attach and detach callbacks stay paired for content
        // rows.
        if (position in (0..dataSource.size - 1)) {
            onViewDetachedToWindow(holder.itemView, dataSource[position], position)
        }

    }

    override fun onViewRecycled(holder: AuthorBaseItemVideoHolder) {
        super.onViewRecycled(holder)
        // Passes the recycle on to the holder so it can release its own state.
        holder.onViewRecycled()
    }

    /**
     * Used for view types with no mapping; it shows the empty layout and is never bound.
     */
    class EmptyViewHolder(itemView: View) : AuthorBaseItemVideoHolder(itemView)
}
