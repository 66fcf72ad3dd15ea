/*
 * Backs a RecyclerView list of collected film sheets from its own list of entities, and can add
 * one footer row after the last entity when showEnd is set. Callers add pages with addData, switch
 * between normal and select mode with updateItemViewMode, and toggle, select all, read or delete
 * selected entries. Selection lives on each entity's isSelected flag, so counts and ids come from
 * scanning dataList. Binding loads the cover with Glide, shows the title, the count and an
 * invalid-state tag, and narrows the content area for the checkbox in select mode. Taps go to
 * onItemClickListener according to the mode, and each bind starts a background head-image
 * pre-production unless the cache already holds the images.
 */
package com.heytap.yoli.plugin.mine.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.heytap.browser.video.common.databinding.YoliVideocomItemCollectFilmSheetBinding
import com.heytap.common.utils.getDp
import com.heytap.unified.comment.base.common.utils.DimenUtils
import com.heytap.video.unified.biz.entity.UnifiedCollectFilmSheetEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter
import com.heytap.yoli.commoninterface.search.provide.connector.ISearchService
import com.heytap.yoli.component.utils.ListUtils
import com.heytap.yoli.longvideo.datalist.viewmodel.FilmSheetCollectionCache
import app.service.ServiceRouter
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CollectFilmSheetAdapter(
    context: Context?,
    lifecycleOwner: LifecycleOwner
) : AbsExposedAdapter<UnifiedCollectFilmSheetEntity, RecyclerView.ViewHolder>(lifecycleOwner),
    ICollectAdapter {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * When true, getItemCount reports one extra row past the data, which isEndItem treats as the
     * footer; setShowEnd notifies on change, a direct assignment does not.
     */
    var showEnd: Boolean = false

    private val dataList: MutableList<UnifiedCollectFilmSheetEntity> = mutableListOf()

    /**
     * 视图模式
     * @see TormeFenSelectMode.SELECT_MODE
     * @see TormeFenSelectMode.NORMAL_MODE
     */
    private var mode: Int = TormeFenSelectMode.NORMAL_MODE

    /**
     * Set only by selectAll and read by addData, so a user's select-all carries into the refresh
     * flag even when no loaded item is selected.
     */
    private var isUserSelectAll = false

    var onItemClickListener: OnItemClickListener? = null

    /**
     * Snapshot taken at the start of each addData call, before the list changes, and returned by
     * suggestRefreshSelectChange.
     */
    private var refreshSelectStatus = false

    override fun getDataListSize(): Int = dataList.size

    /**
     * Example: five entities with showEnd true give six rows, row 5 being the footer.
     */
    override fun getItemCount(): Int = if (showEnd) dataList.size + 1 else dataList.size

    override fun getItemViewType(position: Int): Int {
        return if (isEndItem(position)) ITEM_TYPE_END else ITEM_TYPE_NORMAL
    }

    /**
     * Returns null for out-of-range positions, including the footer position, instead of throwing.
     */
    override fun getItem(position: Int): UnifiedCollectFilmSheetEntity? {
        if (!ListUtils.isValidIndex(dataList, position)) {
            return null
        }
        return dataList [position]
    }

    /**
     * itemCount already includes the footer, so its last index itemCount - 1 equals dataList.size;
     * with showEnd false this is always false.
     */
    private fun isEndItem(position: Int) = showEnd && position >= itemCount - 1

    @SuppressLint("NotifyDataSetChanged")
    fun addData(entityList: List<UnifiedCollectFilmSheetEntity>, isRefresh: Boolean) {
        // && binds tighter than ||, so this reads isUserSelectAll || (isSelectMode() &&
        // hasSelectedItem()), checked against the list before the new page is added.
        refreshSelectStatus = isUserSelectAll || isSelectMode() && hasSelectedItem()
        // An empty list is replaced even when isRefresh is false, so the first page always takes
        // the full-reset branch.
        if (dataList.isEmpty() || isRefresh) {
            dataList.clear()
            dataList.addAll(entityList)
            notifyDataSetChanged()
        } else {
            dataList.addAll(entityList)
            // Example: with 20 items present and 10 appended, dataList.size is 30 and the
            // insertion is reported at index 20 for 10 items.
            notifyItemRangeInserted(dataList.size - entityList.size, entityList.size)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setShowEnd(show: Boolean, autoNotify: Boolean) {
        // Skips both the write and the notification when the value is unchanged.
        if (showEnd != show) {
            showEnd = show
            if (autoNotify) {
                notifyDataSetChanged()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun noData() {
        // Clears and notifies only when there is something to remove; showEnd is left as it is, so
        // the footer row can stay.
        if (dataList.isNotEmpty()) {
            dataList.clear()
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (ITEM_TYPE_END == viewType) {
            // footer layout
            val view = inflater.inflate(2131559608, parent, false)
            val layoutParams = view.layoutParams
            // The safe cast means that if the inflated params are not margin params, the 64dp
            // bottom margin is skipped and the params are reassigned unchanged.
            val marginLayoutParams = layoutParams as? ViewGroup.MarginLayoutParams
            marginLayoutParams?.apply {
                bottomMargin = DimenUtils.dp2px(view.context, 64f)
            }
            view.layoutParams = layoutParams
            NoDataMoreItemViewHolder(view)
        } else {
            val binding = YoliVideocomItemCollectFilmSheetBinding.inflate(inflater, parent, false)
            CollectItemViewHolder(binding)
        }
    }

    override fun getSelectCount(): Int {
        return dataList.count {
            it.isSelected
        }
    }

    override fun isSelectAll(): Boolean {
        // Compared with dataList.size, so an empty list counts as all selected (0 == 0).
        return getSelectCount() == dataList.size
    }

    override fun isSelectMode(): Boolean {
        return mode == TormeFenSelectMode.SELECT_MODE
    }

    override fun isHaveSelectData(): Boolean {
        return hasSelectedItem()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun updateItemViewMode(mode: Int) {
        this.mode = mode
        dataList.forEach {
            it.isSelected = false
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun selectAll(isSelectAll: Boolean) {
        isUserSelectAll = isSelectAll
        dataList.forEach {
            it.isSelected = isSelectAll
        }
        notifyDataSetChanged()
    }

    private fun showOrHideDownStatus(
        mBinding: YoliVideocomItemCollectFilmSheetBinding, show: Boolean
    ) {
        if (show) {
            mBinding.itemRemove.visibility = View.VISIBLE
            mBinding.tvTag.visibility = View.VISIBLE
        } else {
            mBinding.itemRemove.visibility = View.GONE
            mBinding.tvTag.visibility = View.GONE

        }
    }

    /**
     * Footer rows carry no data and return early; every other position is cast to
     * CollectItemViewHolder, matching onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (isEndItem(position)) {
            return
        }
        holder as CollectItemViewHolder
        val binding = holder.binding
        val itemData = dataList [position]
        val drawable = itemData.getIcon()
        // Glide is scoped to the item view, shows the vertical placeholder while loading,
        // center-crops and rounds the corners by 8dp, and shows a transparent drawable on failure.
        Glide.with(binding.root)
            .load(drawable)
            .placeholder(
                com.heytap.browser.video.common.R.drawable.yoli_videocomm_placehoder_vertical
            )
            .transform(
                CenterCrop(),
                RoundedCorners(8.getDp())
            )
            .error(ColorDrawable(Color.TRANSPARENT)).into(binding.thumbnailView)
        binding.tvFilmSheetTitle.text = itemData.title
        // film sheet program count format string
        binding.tvFilmSheetCount.text =
            String.format(holder.binding.root.context.getString(2131886312), itemData.programCount)
        // A null status is passed to isInvalid as 0.
        showOrHideDownStatus(binding, itemData.isInvalid(itemData.status ?: 0))

        // Width is 153dp in select mode, leaving room for the checkbox, and 191dp otherwise; both
        // branches set it because holders are reused across modes.
        val layoutParams: ViewGroup.LayoutParams = binding.contentContainer.layoutParams
        if (isSelectMode()) {
            binding.checkBox.visibility = View.VISIBLE
            binding.checkBox.isChecked = itemData.isSelected
            layoutParams.width = 153.getDp()
        } else {
            binding.checkBox.visibility = View.GONE
            layoutParams.width = 191.getDp()
        }
        binding.contentContainer.layoutParams = layoutParams

        // The listener captures this bind's itemData and position; the adapter itself never
        // changes selection on a tap, only switchItemViewState and selectAll do.
        holder.binding.root.setOnClickListener {
            if (isSelectMode()) {
                onItemClickListener?.onItemSelected(itemData)
            } else {
                onItemClickListener?.onItemClick(itemData, position)
            }
        }

        // Runs on every bind, but returns at once when the cache already holds images for this
        // targetId.
        preLoadFilmSheetHeadImg(itemData)
    }

    /**
     * 预合成合集头图
     */
    private fun preLoadFilmSheetHeadImg(itemData: UnifiedCollectFilmSheetEntity?) {
        itemData ?: return
        if (itemData.run { FilmSheetCollectionCache.getFilmSheetHeadImages(targetId) } != null) {
            return
        }

        // GlobalScope is independent of lifecycleOwner, so the service call is not cancelled with
        // the list; the service is looked up inside the coroutine.
        GlobalScope.launch {
            itemData.run {
                val service = ServiceRouter.getService(ISearchService::class.java)
                service.preProduceFilmSheetHeadImgs(targetId, horizontalIcon)
            }
        }
    }

    /**
     * Stops at the first selected entity, unlike getSelectCount, which scans the whole list.
     */
    private fun hasSelectedItem(): Boolean {
        dataList.forEach {
            if (it.isSelected) {
                return true
            }
        }
        return false
    }

    /**
     * Flips isSelected on the first entity with the same targetId and rebinds only that row; if no
     * entity matches, nothing changes.
     */
    fun switchItemViewState(data: UnifiedCollectFilmSheetEntity) {
        val count = dataList.size
        for (i in 0 until  count) {
            val item = dataList [i]
            if (item.targetId == data.targetId) {
                item.isSelected = !item.isSelected
                notifyItemChanged(i)
                break
            }
        }
    }

    /**
     * 返回已选item targetIds
     */
    fun getSelectSids(): Array<String> {
        // Ids are collected in list order.
        val deleteIds = arrayListOf<String>()
        val iterator = dataList.iterator()
        while (iterator.hasNext()) {
            val data = iterator.next()
            if (data.isSelected) {
                deleteIds.add(data.targetId)
            }
        }
        return deleteIds.toTypedArray()
    }

    /**
     * 删除已收藏于标记列表里的数据
     */
    fun updateDeleteFilmSheet() {
        // Selected items are copied first, so removing from dataList does not disturb the loop;
        // each removal is reported at its current index, which shifts as earlier items go.
        val selected = dataList.filter { it.isSelected }
        selected.forEach { data ->
            val index = dataList.indexOf(data)
            if (index != -1) {
                dataList.remove(data)
                FilmSheetCollectionCache.setAlbumCollected(data.targetId,false)
                notifyItemRemoved(index)
                notifyItemRangeChanged(index, dataList.size)
            }
        }
    }

    /**
     * 删除指定数据
     */
    fun deleteItem(targetId: String) : UnifiedCollectFilmSheetEntity? {
        // Only the first matching entity is removed and returned, even if several share the
        // targetId; null means nothing matched and nothing was notified.
        val deleteItem = mutableListOf<UnifiedCollectFilmSheetEntity>()
        dataList.forEach {
            if (it.targetId == targetId) {
                deleteItem.add(it)
            }
        }
        return if (deleteItem.isNotEmpty()) {
            val index = dataList.indexOf(deleteItem[0])
            dataList.removeAt(index)
            notifyItemRemoved(index)
            notifyItemRangeChanged(index, dataList.size)
            deleteItem[0]
        } else {
            null
        }
    }

    /**
     * 建议刷新
     */
    fun suggestRefreshSelectChange() = refreshSelectStatus

    class CollectItemViewHolder(
        val binding: YoliVideocomItemCollectFilmSheetBinding
    ) : RecyclerView.ViewHolder(binding.root)

    // 没有更多视图
    class NoDataMoreItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * onItemClick fires in normal mode with the bound position, and onItemSelected fires in select
     * mode.
     */
    interface OnItemClickListener {
        fun onItemClick(itemData: UnifiedCollectFilmSheetEntity?, position: Int)
        fun onItemSelected(itemData: UnifiedCollectFilmSheetEntity?)

    }

    /**
     * These view types are local to this adapter and separate from the values in
     * TormeFenItemViewType.
     */
    companion object {

        // 数据
        private const val ITEM_TYPE_NORMAL = 0

        // 没有更多
        private const val ITEM_TYPE_END = 1

    }

}
