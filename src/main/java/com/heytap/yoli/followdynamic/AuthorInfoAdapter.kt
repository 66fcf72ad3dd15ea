/*
 * Shows a list of SlideTopicItem entries as author avatars with names, styling each row by its
 * isSelected and hasUpdate flags. It reports a statistic for each item the base adapter marks as
 * exposed. The adapter holds one mutable list: setItems replaces it, while updateFollowStatus and
 * updateSelection change items in place and notify only the rows they touch. Clicks are passed on
 * by position to a listener that is dropped when the adapter is detached from its RecyclerView, so
 * it has to be set again after reattaching.
 */
package com.heytap.yoli.followdynamic

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.heytap.browser.video.common.databinding.YoliVideocomAuthorInfoBinding
import com.heytap.common.image.ImageManager
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SlideTopicStyle
import com.heytap.yoli.component.extendskt.setMediumTypeface
import com.heytap.yoli.component.extendskt.setRegularTypeface
import com.heytap.yoli.component.stat.StatReporter2
import com.heytap.yoli.component.utils.ListUtils
import com.heytap.yoli.component.utils.StViewScaleUtils
import feeds.stat.FeedsStatisticsHelper
import app.AppContextHolder

class AuthorInfoAdapter(
    private val lifecycleOwner: LifecycleOwner,
    fromId: String?
) : AbsExposedAdapter<SlideTopicStyle.SlideTopicItem, AuthorInfoAdapter.AuthorInfoViewHolder>(lifecycleOwner){
    private lateinit var items: MutableList<SlideTopicStyle.SlideTopicItem>

    private var clickListener: OnAuthorInfoClickListener? = null

    init {
        items = mutableListOf()
        this.setDefaultExposureTime(1000)
        this.setDefaultOutPercent(0.01f)
        this.setExposureFunc(object : ExposureListener<SlideTopicStyle.SlideTopicItem> {
            override fun exposureItems(items: List<ExposureItem<SlideTopicStyle.SlideTopicItem>>) {
                items.forEach { (_, item, adapterPosition, startTimeMillis) ->
                    val statistics = FeedsStatisticsHelper.fillCommonStatistics(
                        pageId = "top_follow",
                        pageName = null,
                        position = adapterPosition,
                        poolCode = item.id,
                        docID = item.title
                    )
                    val extras = mutableMapOf<String, String>().apply {
                        // When an exposure carries no start time (0), the current time is reported
                        // instead.
                        this["startTime"] = (if(startTimeMillis == 0L) System.currentTimeMillis() else startTimeMillis).toString()
                        // The follow state is sent as "1" or "0".
                        this["following"] = if(item.followStatus) "1" else "0"
                    }
                    val statReportData = statistics.mergeExtras(extras)
                    StatReporter2.reportContentExposure(statReportData, fromId = fromId)
                    statReportData.report()
                }
            }
        }, object : ExposureFilter<SlideTopicStyle.SlideTopicItem> {
            // Accepts every exposed item, so none is dropped before reporting.
            override fun predicate(exposureItem: ExposureItem<SlideTopicStyle.SlideTopicItem>): Boolean {
                return true
            }
        })
    }

    /**
     * Only rows whose id matches and whose state really differs are changed and redrawn, and such
     * a row is also marked selected. Every matching row is handled, not just the first, so two
     * items with the same id both update.
     */
    fun updateFollowStatus(publisherID: String, followStatus: Boolean) {
        items.forEachIndexed { index, slideTopicItem ->
            if (slideTopicItem.id == publisherID && slideTopicItem.followStatus != followStatus) {
                slideTopicItem.followStatus = followStatus
                slideTopicItem.isSelected = true
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Out-of-range positions return null here instead of throwing, unlike getItemAt.
     */
    override fun getItem(position: Int): SlideTopicStyle.SlideTopicItem? {
        if (!ListUtils.isValidIndex(items, position)) {
            return null
        }
        return items[position]
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        clickListener = null
    }

    override fun onBindViewHolder(holder: AuthorInfoViewHolder, position: Int) {
        // Indexes the list directly, relying on RecyclerView to pass a position below
        // getItemCount.
        val item = items[position]
        holder.mBinding.authorName.text = item.title

        if (item.imageUrl.isNullOrEmpty()) {
            ImageManager.clearView(holder.mBinding.authorHead)
            holder.mBinding.authorHead.setImageResource(R.drawable.yolivideocom_default_img)
        } else {
            // the view was last bound to another item, drop its pending image first
            val tagUrl = holder.mBinding.authorHead.getTag(R.id.author_head)
            // A null tag means this view has never been bound, so there is no earlier load to
            // clear.
            if (null != tagUrl && tagUrl != item) {
                ImageManager.clearView(holder.mBinding.authorHead)
            }
            ImageManager.getInstance().loadImage(holder.mBinding.authorHead, item.imageUrl,
                R.drawable.yolivideocom_default_img, R.drawable.yolivideocom_default_img)
        }

        // INVISIBLE keeps the ring's layout space, so the avatar does not shift when the flag
        // changes.
        if (item.hasUpdate) {
            holder.mBinding.headBgView.visibility = View.VISIBLE
        } else {
            holder.mBinding.headBgView.visibility = View.INVISIBLE
        }
        // Selected rows are drawn at full opacity with 14dip medium text, and other rows at 0.5
        // alpha with 12dip regular text.
        if (item.isSelected) {
            holder.mBinding.headBgView.alpha = 1f
            holder.mBinding.authorHead.alpha = 1f
            holder.mBinding.authorName.setTextColor(
                AppContextHolder.getInstance().getAppContext().resources.getColor(R.color.author_name_color))
            holder.mBinding.authorName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14F)
            holder.mBinding.authorName.setMediumTypeface()
        } else {
            holder.mBinding.headBgView.alpha = 0.5f
            holder.mBinding.authorHead.alpha = 0.5f
            holder.mBinding.authorName.setTextColor(
                AppContextHolder.getInstance().getAppContext().resources.getColor(R.color.author_name_unselected_color))
            holder.mBinding.authorName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12F)
            holder.mBinding.authorName.setRegularTypeface()
        }
        holder.mBinding.root.setOnClickListener {
            // The position is captured at bind time, so if rows move without a rebind, the
            // listener gets the position from the last bind.
            clickListener?.onItemClick(holder.mBinding.root, position)
        }
        // Saved after the load starts so the next bind of this view can tell whether it held a
        // different item.
        holder.mBinding.authorHead.setTag(R.id.author_head, item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AuthorInfoViewHolder {
        val binding = YoliVideocomAuthorInfoBinding.inflate(LayoutInflater.from(parent.context))
        StViewScaleUtils.attachScaleTouchListeners(arrayOf<View?>(binding.root) , false)
        return AuthorInfoViewHolder(binding)
    }

    fun setItems(value: MutableList<SlideTopicStyle.SlideTopicItem>) {
        // The list is replaced and fully redrawn only when the current one is empty or isSameList
        // reports a difference. The caller's list is kept by reference, so later changes to it
        // show through here.
        if (items.isEmpty() || FeedsStatisticsHelper.isSameList(items, value).not()) {
            items = value

            notifyDataSetChanged()
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    fun getItems(): MutableList<SlideTopicStyle.SlideTopicItem> = items

    /**
     * The old row is marked selected with hasUpdate cleared, and the new row is unmarked. For
     * example, updateSelection(2, 0) leaves item 2 with isSelected true and hasUpdate false, and
     * item 0 with isSelected false. A negative newPosition skips the second step.
     */
    fun updateSelection(oldPosition: Int, newPosition: Int) {
        if (oldPosition < items.size && !items[oldPosition].isSelected) {
            items[oldPosition].isSelected = true
            items[oldPosition].hasUpdate = false
            notifyItemChanged(oldPosition)
        }
        if (newPosition >= 0) {
            items[newPosition].let {
                it.isSelected = false
                notifyItemChanged(newPosition)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Throws on an invalid index, unlike getItem.
     */
    fun getItemAt(position: Int) = items[position]

    fun getLifecycleOwner() = lifecycleOwner

    class AuthorInfoViewHolder(binding: YoliVideocomAuthorInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val mBinding: YoliVideocomAuthorInfoBinding = binding
    }

    fun setOnAuthorInfoClickListener(listener: OnAuthorInfoClickListener) {
        this.clickListener = listener
    }

    interface OnAuthorInfoClickListener {
        fun onItemClick(view: View, position: Int)
    }
}
