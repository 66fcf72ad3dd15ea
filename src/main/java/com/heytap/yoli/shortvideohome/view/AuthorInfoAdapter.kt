/*
 * Feeds a RecyclerView of followed-author tiles from slideTopicItems and reports exposure and
 * click statistics for them. Binding reads slideTopicItems and topicEntity, so both should be set
 * before the list lays out. topicEntity also supplies strategyId and requestId to every report.
 * Exposure events arrive through the listener registered in init, which builds one report per
 * exposed item, while clicks report from the listener set during bind. updateFollowStatus and
 * setItemHasUpdate change the shared item objects in place and refresh only the affected row,
 * whereas replacing slideTopicItems refreshes the whole list.
 */
package com.heytap.yoli.shortvideohome.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.heytap.browser.video.common.databinding.YoliVideocomAuthorInfoBinding
import com.heytap.common.image.ImageManager
import com.heytap.video.unified.biz.entity.UnifiedSlideTopicEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter.ExposureFilter
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter.ExposureItem
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter.ExposureListener
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SlideTopicStyle.SlideTopicItem
import com.heytap.yoli.component.utils.StViewScaleUtils
import com.heytap.yoli.component.utils.isValidIndex
import feeds.stat.FeedsStatisticsHelper
import adapteritem.ItemContext

import java.util.ArrayList
import java.util.LinkedHashMap

class AuthorInfoAdapter(val itemContext: ItemContext) :
    AbsExposedAdapter<SlideTopicItem, AuthorInfoViewHolder>(itemContext.lifecycleOwner) {

    /**
     * Reassigning triggers a full refresh only when isSameList reports a difference. An equal list
     * keeps the old reference, so in-place changes to items need notifyItemChanged instead.
     */
    var slideTopicItems: List<SlideTopicItem> = ArrayList()
        set(value) {
            if (!FeedsStatisticsHelper.isSameList(
                    field,
                    value
                )
            ) {
                field = value
                notifyDataSetChanged()
            }
        }

    var topicEntity: UnifiedSlideTopicEntity? = null

    private var authorInfoClickListener: OnAuthorInfoClickListener? = null

    init {
        // These set the adapter's default exposure time and out-percent thresholds. Every item
        // that meets them then reaches the listener below, because AllowAllPredicate accepts all
        // items.
        setDefaultExposureTime(1000)
        setDefaultOutPercent(0.01f)
        setExposureFunc(ExposureListener { items ->
            for (skTopicItemExposureItem in items) {
                val skTopicItem = skTopicItemExposureItem.item
                val position = skTopicItemExposureItem.adapterPosition
                val id = skTopicItem.id
                val title = skTopicItem.title
                FeedsStatisticsHelper.buildExposureStatistics(
                    moduleName = "top_follow",
                    position = position,
                    strategyId = topicEntity?.strategyId,
                    itemId = id,
                    itemTitle = title
                ).mergeExtras(
                    LinkedHashMap<String, String?>().apply {
                        // startTime falls back to the current clock when the tracked start is 0,
                        // whereas showTime below reports the raw value, so an untracked start
                        // yields showTime "0".
                        put(
                            "startTime", (
                                    skTopicItemExposureItem.startTimeMillis
                                        .takeIf { it != 0L }
                                        ?: System.currentTimeMillis()
                                    ).toString()
                        )
                        put("following", if (skTopicItem.followStatus) "1" else "0")
                        put("showTime", skTopicItemExposureItem.startTimeMillis.toString())
                        // A null or empty requestId is reported as "-1".
                        put(
                            "requestId", topicEntity?.reportInfo
                                ?.requestId?.takeUnless { it.isEmpty() } ?: "-1"
                        )
                    }
                ).reportExposure()
            }
        }, AllowAllPredicate())
    }

    fun updateFollowStatus(publisherID: String, followStatus: Boolean) {
        for ((index, itemDTO) in slideTopicItems.withIndex()) {
            // Only the first item whose id matches and whose status differs is updated. For
            // example, with ids [a, b, a] and the first a already following,
            // updateFollowStatus("a", true) skips index 0 and refreshes index 2.
            if (itemDTO.id == publisherID && itemDTO.followStatus != followStatus) {
                itemDTO.followStatus = followStatus
                notifyItemChanged(index)
                break
            }
        }
    }

    fun setItemHasUpdate(position: Int, hasUpdate: Boolean) {
        // Out-of-range positions are ignored silently.
        if (position >= 0 && position < slideTopicItems.size) {
            slideTopicItems[position].hasUpdate = hasUpdate
            notifyItemChanged(position)
        }
    }

    fun setOnAuthorInfoClickListener(listener: OnAuthorInfoClickListener) {
        this.authorInfoClickListener = listener
    }

    override fun getItem(position: Int): SlideTopicItem? {
        // Returns null for an invalid index, whereas getItemAt throws.
        return if (slideTopicItems.isValidIndex(position)) {
            slideTopicItems[position]
        } else null
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Because the listener is dropped here, a caller must set it again after the adapter is
        // reattached, or clicks will only report statistics.
        authorInfoClickListener = null
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AuthorInfoViewHolder {
        return AuthorInfoViewHolder(
            YoliVideocomAuthorInfoBinding.inflate(LayoutInflater.from(parent.context))
        ).apply {
            // Scale touch listeners are attached once per holder, not on every bind.
            StViewScaleUtils.attachScaleTouchListeners(binding.root)
        }
    }

    override fun onBindViewHolder(holder: AuthorInfoViewHolder, position: Int) {
        holder.slideTopicEntity = topicEntity
        val item = slideTopicItems[position]
        holder.binding.authorName.text = item.title
        // A null or empty URL clears the view through ImageManager and shows a fixed drawable,
        // with type 8 choosing the topic background instead of the default avatar.
        if (item.imageUrl.isNullOrEmpty()) {
            ImageManager.clearView(holder.binding.authorHead)
            if (item.type == 8) {
                holder.binding.authorHead.setImageResource(R.drawable.yoli_videocom_ic_topic_item_bg)
            } else {
                holder.binding.authorHead.setImageResource(R.drawable.yoli_videocom_author_default_img_avatar_search_xue_ban)
            }
        } else {
            // The tag records the item last bound to this view, set at the end of bind. A recycled
            // view tagged with a different item is cleared before the new URL is loaded.
            val cacheTag = holder.binding.authorHead.getTag(R.id.imageTag)
            if (cacheTag != null && cacheTag != item) {
                ImageManager.clearView(holder.binding.authorHead)
            }
            ImageManager.getInstance().loadImage(
                holder.binding.authorHead, item.imageUrl,
                R.drawable.yoli_videocom_author_default_img_avatar_search_xue_ban,
                R.drawable.yoli_videocom_author_default_img_avatar_search_xue_ban
            )
        }
        if (item.hasUpdate) {
            holder.binding.headBgView.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the view's space in the layout.
            holder.binding.headBgView.visibility = View.INVISIBLE
        }
        // The listener uses the position captured at bind time. The external callback runs first,
        // then the click report, and getItemAt throws if that position is no longer in the list.
        holder.binding.root.setOnClickListener { v: View? ->
            if (authorInfoClickListener != null) {
                authorInfoClickListener!!.onItemClick(holder.binding.root, position)
            }
            val itemClick = getItemAt(position)
            val id = itemClick.id
            val title = itemClick.title

            FeedsStatisticsHelper.buildClickStatistics(
                moduleName = "top_follow",
                position = position,
                clickArea = "followee",
                strategyId = topicEntity?.strategyId,
                itemId = id,
                itemTitle = title
            ).mergeExtras(
                LinkedHashMap<String, String?>().apply {
                    put("following", if (itemClick.followStatus) "1" else "0")
                    put(
                        "requestId", topicEntity?.reportInfo
                            ?.requestId?.takeUnless { it.isEmpty() } ?: "-1"
                    )
                }
            ).reportClick()
        }
        holder.binding.authorHead.setTag(R.id.imageTag, item)
    }

    override fun getItemCount(): Int {
        return slideTopicItems.size
    }

    fun getItemAt(position: Int): SlideTopicItem {
        return slideTopicItems[position]
    }

    interface OnAuthorInfoClickListener {
        fun onItemClick(view: View, position: Int)
    }

    /**
     * 默认返回true的过滤器
     */
    internal class AllowAllPredicate : ExposureFilter<SlideTopicItem> {
        override fun predicate(item: ExposureItem<SlideTopicItem>): Boolean {
            return true
        }
    }
}
