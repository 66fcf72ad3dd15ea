/*
 * Feeds a list of film cards that seems endless: the item count is the real list size plus 5000,
 * and every adapter position maps back into the data as position modulo size. Entries with status
 * -1 get the default card layout and all others the content layout, whose binding comes from an
 * async pre-inflation cache when one is ready. updateDataList diffs the old and new lists along
 * with the old and new issue numbers, then stores the new issue. Each bind passes the holder
 * whether its card belongs to the current issue, plus the current and expanded positions.
 * refreshPosition moves currentPosition and rebinds up to five positions around it.
 */
package com.heytap.yoli.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import app.common3.BuildFlags
import app.log4.YoliLog

import com.heytap.yoli.data.entity.SelectedFilmCardEntity
import com.heytap.yoli.selectedfilm.databinding.ItemSelectedFilmCardContentBinding
import com.heytap.yoli.selectedfilm.databinding.ItemSelectedFilmCardDefaultBinding
import com.heytap.yoli.ui.fragment.SelectedFilmCardFragment
import com.heytap.yoli.ui.holder.BaseSelectedFilmCardViewHolder
import com.heytap.yoli.ui.holder.SelectedFilmContentCardHolder
import com.heytap.yoli.ui.holder.SelectedFilmDefaultCardViewHolder
import com.heytap.yoli.ui.holder.VisibilityListener
import com.heytap.yoli.utils.SelectedCardContentDiffCallback
import com.heytap.yoli.utils.perf.AsyncLayoutInflateExt

/**
 * 精选UI卡片适配器
 */
class SelectedFilmCardAdapter(
    private val mActivity: Activity,
    private val mSelectedFilmCardFragment: SelectedFilmCardFragment
) : RecyclerView.Adapter<BaseSelectedFilmCardViewHolder>() {

    companion object {
        const val TAG = "SelectedFilmCardAdapter"
        private const val CONTENT_VIEW_TYPE = 2
    }

    private var mDataList: ArrayList<SelectedFilmCardEntity> = ArrayList()
    /**
     * This is an adapter position, not an index into mDataList; it is handed to every bindView
     * call and centres the updateVisibleItems window.
     */
    private var currentPosition = 0

    private var expandedPosition = 0

    /**
     * This is the issue of the data now in mDataList. It is compared with each item's issue on
     * bind and given to the diff callback as the old issue.
     */
    private var currentIssue = 0L

    private var itemListener: VisibilityListener? = null

    override fun getItemCount(): Int {
        if (mDataList.size == 0){
            return 0
        }
        // Example: 3 cards give 5003 positions, and positions 0, 3, 6 and so on all show card 0.
        // An empty list returns 0, so no later modulo runs against a size of zero.
        return mDataList.size + 5000//允许无限上滑, 用来模拟无限滚动
    }

    // 0: 内容卡片, 1: 默认卡片(状态为-1或无数据)
    override fun getItemViewType(position: Int): Int {
        if (mDataList.size == 0){
            return 1
        }
        // Example: with 3 cards, position 7 gives realPos 1, so the view type follows the status
        // of card 1.
        val realPos = position % mDataList.size
        val itemData = mDataList[realPos]
        return when (itemData.status) {
            -1 -> {
                1
            }
            else -> {
                0
            }
        }
    }

    fun getItemAt(position: Int): SelectedFilmCardEntity?{
        // Unlike the other callers of the modulo, this one does no empty check, so it needs a
        // non-empty mDataList; position % 0 throws ArithmeticException.
        val realPos = position % mDataList.size
        return mDataList[realPos]
    }

    override fun onBindViewHolder(holder: BaseSelectedFilmCardViewHolder, position: Int) {
        if (mDataList.size == 0){
            return
        }
        val realPos = position % mDataList.size
        val itemData = mDataList[realPos]
        if (BuildFlags.isDebug) {
            YoliLog.debug(
                TAG,
                "onBindViewHolder position:$position realPos:$realPos itemData:$itemData visibility:${holder.contentView?.visibility} currentPosition:$currentPosition isFirstExpanded:${mSelectedFilmCardFragment.isFirstExpanded()}"
            )
        }
        YoliLog.debug(
            TAG,
            "onBindViewHolder.itemView:${holder.itemView}"
        )
        // Until setItemListener has run, bindView is skipped and the holder keeps its previous
        // content; only the visibility step below still runs.
        itemListener?.run {
            holder.bindView(itemData,
                itemData.issue == currentIssue,
                position,
                currentPosition,
                expandedPosition,
                this)
        }
        // Content visibility follows the fragment's first-expanded state on every bind.
        // isInvisible hides the view but keeps its space in the layout.
        if (mSelectedFilmCardFragment.isFirstExpanded()) {
            holder.contentView?.isVisible = true
        } else {
            holder.contentView?.isInvisible = true
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseSelectedFilmCardViewHolder {
        YoliLog.debug(TAG,
            "onCreateViewHolder:$viewType isFirstExpanded:${mSelectedFilmCardFragment.isFirstExpanded()}")
        // View type 0 from getItemViewType means a content card; anything else gets the default
        // card.
        return if (viewType == 0){
            YoliLog.debug(TAG, "getViewBinding start.")
            // CONTENT_VIEW_TYPE (2) is the key passed to the async inflate helper, not an adapter
            // view type. A cached binding gets full-size FrameLayout params here, while the
            // fallback inflate below takes its params from parent.
            var binding = AsyncLayoutInflateExt.getInstance(mActivity).getViewBinding(CONTENT_VIEW_TYPE) as ItemSelectedFilmCardContentBinding?
            binding?.root?.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            YoliLog.debug(TAG, "getViewBinding end.binding:$binding")
            // If the cache has nothing ready, the binding is inflated synchronously, so a content
            // holder is always built.
            if (binding == null) {
                binding =
                    ItemSelectedFilmCardContentBinding.inflate(LayoutInflater.from(parent.context),
                        parent,
                        false)
            }
            binding.bgSelectedFimItemPlay.setContext(mActivity)
            val holder =
                SelectedFilmContentCardHolder(mActivity,
                    binding= binding)
            YoliLog.debug(
                TAG,
                "onCreateViewHolder.itemView:${holder.itemView}"
            )
            holder
        }else{
            val binding =
                ItemSelectedFilmCardDefaultBinding.inflate(LayoutInflater.from(parent.context),
                    parent,
                    false)
            SelectedFilmDefaultCardViewHolder(binding)
        }
    }

    fun updateDataList(list: List<SelectedFilmCardEntity>, issue: Long) {
        // Each new entry is copied with copy(), so mDataList holds its own instances rather than
        // the caller's. The old list is snapshotted into a new list before anything changes.
        val deepCopyNewList: List<SelectedFilmCardEntity> = list.map {
            it.copy()
        }
        val deepCopyOldList: MutableList<SelectedFilmCardEntity> =
            mDataList.toMutableList()
        YoliLog.debug(TAG,
            "updateDataList.newList: ${deepCopyNewList.map { it.title }}")
        val diffUtil = SelectedCardContentDiffCallback(deepCopyOldList,
            deepCopyNewList,
            currentIssue,
            issue)
        // The diff is computed before mDataList and currentIssue change, so the callback compares
        // the old list and issue with the new ones. dispatchUpdatesTo runs last, after the adapter
        // already holds the new data.
        val diffResult = DiffUtil.calculateDiff(diffUtil)
        mDataList.clear()
        mDataList.addAll(deepCopyNewList)
        currentIssue = issue

        diffResult.dispatchUpdatesTo(this)
    }

    fun refreshPosition(position: Int) {
        // Asking for the position that is already current does nothing, which avoids a needless
        // rebind.
        if (this.currentPosition == position) {
            return
        }
        setCurrentPosition(position)
        updateVisibleItems(position = position)
    }

    fun updateVisibleItems(position: Int) {
        // The window spans at most two positions on each side, clamped to the range 0 to
        // itemCount-1. Example: position 1 with 5003 items gives start 0 and end 3, so 4 items
        // rebind.
        var positionStart = position - 2
        if (positionStart < 0) {
            positionStart = 0
        }
        val endPosition = position + 2
        val end = if (endPosition >= itemCount) {
            itemCount - 1
        } else {
            endPosition
        }
        // This local itemCount shadows the adapter property; the property was already read above
        // to clamp end.
        val itemCount = end - positionStart + 1
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG,
                "updateVisibleItems: positionStart = $positionStart, itemCount = $itemCount")
        }
        notifyItemRangeChanged(positionStart, itemCount)
    }

    /**
     * Needs a non-empty mDataList; on an empty list the index is -1 and get throws, even though
     * the return type is nullable.
     */
    fun getLastItem(): SelectedFilmCardEntity? = mDataList[mDataList.size - 1]

    fun setItemListener(listener: VisibilityListener) {
        this.itemListener = listener
    }

    /**
     * Only stores the value; holders see it at their next bind, since no notify is sent here.
     */
    fun setExpandedPosition(position: Int) {
        this.expandedPosition = position
    }

    /**
     * Only stores the value, unlike refreshPosition, which also rebinds the visible window.
     */
    fun setCurrentPosition(position: Int) {
        currentPosition = position
    }
}
