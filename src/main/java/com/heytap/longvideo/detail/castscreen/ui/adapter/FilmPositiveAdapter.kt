/*
 * Shows a list of episodes in a RecyclerView either as thumbnail cards or as numbered cells, with
 * one layout for all episode rows picked from episodeStyle through ListItemType.getType. An
 * optional trailing "no more" footer row is added after the episodes when isShowEnd is set; it
 * counts in itemCount and gets view type 4097. The list is held by the adapter and changed through
 * setData, addData and clearData, which send the matching change notifications. Binding colours
 * each row by its own colour, or else by its checked state, and passes row taps to
 * ItemClickListener; recycled rows have their image views cleared.
 */
package com.heytap.longvideo.detail.castscreen.ui.adapter

import com.heytap.longvideo.detail.R

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.AppContextHolder
import com.heytap.yoli.component.utils.ListUtils
import com.heytap.common.image.ImageManager
import com.heytap.common.image.widget.DrawableView
import com.heytap.longvideo.framework.adapter.NoMoreViewHolder
import com.heytap.longvideo.framework.databinding.FilmFrameworkLayoutNoMoreDataBinding
import com.heytap.longvideo.framework.databinding.FilmFrameworkListItemPositiveNumberPopwinBinding
import com.heytap.longvideo.framework.databinding.FilmFrameworkListItemVarietyThumbnailPopwinBinding
import com.heytap.longvideo.framework.utils.TextSpanUtils
import com.heytap.longvideo.framework.utils.ViewUtils
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.commoninterface.longvideo.bean.ListItemType
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.ScaleTouchHelper
import com.heytap.yoli.component.utils.StViewScaleUtils

class FilmPositiveAdapter(
    private var episodeStyle: String,
    private val showSubTitle: Boolean,
    private var itemClickListener: ItemClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list. Binders read rows through data with getOrNull, so an out-of-range position
     * binds nothing.
     */
    private val episodes: MutableList<EpisodeBean.EpisodesBean> = mutableListOf()
    /**
     * Footer switch. setIsShowEnd sends no notification, so a change appears only after the next
     * data notification or rebind.
     */
    private var isShowEnd = false
    /**
     * This holds a colour resource id, not a colour value. 0 means unset and leaves the layout's
     * own text colour.
     */
    private var noMoreTextColor: Int = 0
    /**
     * Resolved once from the application context at construction, so a later theme or
     * configuration change does not reach these three colours.
     */
    private val checkedColor = ResourceUtils.getColorFromContext(AppContextHolder.getInstance().appContext, R.color.common_item_card_title_checked_color)
    private val uncheckedColor = ResourceUtils.getColorFromContext(AppContextHolder.getInstance().appContext, R.color.base_ui_color_white)
    private val defaultBackgroundColor = ResourceUtils.getColorFromContext(AppContextHolder.getInstance().appContext, R.color.base_ui_card_defaultBackgroundColor)

    init {
        episodes.forEach {
            it.episodeStyle = episodeStyle
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NumberViewHolder -> {
                val data = data ?: return
                // The scale touch listener is attached before the range check, so even an
                // out-of-range holder gets press feedback.
                holder.binding.cvRoot.setOnTouchListener(ScaleTouchHelper.createTouchListener())
                if (position < 0 || position >= data.size) {
                    return
                }
                bindNumberItem(holder, position)
            }

            is ThumbnailViewHolder -> {
                val data = data ?: return
                if (position >= 0 && position < data.size) {
                    bindThumbnailItem(holder, position)
                }

                // The gray cover is hidden on every bind, including positions outside the data
                // range, so it is gone after any bind.
                val imgCover = holder.binding.ivImgGrayCover
                if (imgCover.visibility != View.GONE) {
                    imgCover.visibility = View.GONE
                }
            }

            is NoMoreViewHolder -> {
                if (noMoreTextColor != 0) {
                    holder.getBinding().noMoreDataTv.setTextColor(
                        ContextCompat.getColor(
                            holder.getBinding().root.context,
                            noMoreTextColor
                        )
                    )
                }
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Both lookups are by id and null-safe, so footer rows without these views are skipped;
        // ImageManager.clearView is called on whichever image views the row has.
        holder.itemView.findViewById<DrawableView>(R.id.iv_img)?.let {
            ImageManager.clearView(it)
        }

        holder.itemView.findViewById<ImageView>(R.id.iv_tag_view)?.let {
            ImageManager.clearView(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // 4097: view type of the "no more" footer
        return if (viewType == 4097 && isShowEnd) {
            NoMoreViewHolder(FilmFrameworkLayoutNoMoreDataBinding.inflate(inflater, parent, false))
        } else {
            createItemViewHolder(parent, viewType)
                ?: NoMoreViewHolder(FilmFrameworkLayoutNoMoreDataBinding.inflate(inflater, parent, false))
        }
    }

    private fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // View types are compared against ListItemType ordinals; any other value returns null.
            ListItemType.THUMBNAIL.ordinal ->
                ThumbnailViewHolder(FilmFrameworkListItemVarietyThumbnailPopwinBinding.inflate(inflater, parent, false))

            ListItemType.NUMBER.ordinal ->
                NumberViewHolder(FilmFrameworkListItemPositiveNumberPopwinBinding.inflate(inflater, parent, false))

            else -> null
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The last position is the footer when isShowEnd is on. With 3 episodes itemCount is 4, so
        // position 3 gives 4097 and positions 0 to 2 use the episode style.
        return if (position >= itemCount - 1 && isShowEnd) {
            4097
        } else {
            ListItemType.getType(episodeStyle)
        }
    }

    override fun getItemCount(): Int {
        // An empty list yields 0 even with isShowEnd, so the footer is not shown on an empty list.
        if (ListUtils.isEmpty(episodes)) {
            return 0
        }
        return if (isShowEnd) {
            episodes.size + 1
        } else {
            episodes.size
        }
    }

    fun setNoMoreTextColor(@ColorRes colorRes: Int) {
        noMoreTextColor = colorRes
    }

    fun setIsShowEnd(isShowEnd: Boolean) {
        this.isShowEnd = isShowEnd
    }

    fun setData(list: List<EpisodeBean.EpisodesBean>?) {
        // A null or empty list returns early and leaves the current episodes on screen; clearData
        // is the way to empty the adapter.
        if (list.isNullOrEmpty()) return
        val size = episodes.size
        episodes.clear()
        // Removal is notified with the old size before the insert, so the change is seen as a full
        // replace. For example, 5 old rows are removed, then 3 new rows are inserted at 0.
        notifyItemRangeRemoved(0, size)
        episodes.addAll(list)
        notifyItemRangeInserted(0, episodes.size)
    }

    val data: List<EpisodeBean.EpisodesBean>?
        /**
         * 获取数据集，可能大小为0
         *
         * @return 列表数据
         */
        get() = episodes

    fun addData(list: List<EpisodeBean.EpisodesBean>?) {
        if (list == null) {
            return
        }
        if (list.isEmpty()) {
            return
        }
        val old = episodes.size
        episodes.addAll(list)
        // Inserts at the old end. With isShowEnd on, the footer moves down below the new range.
        notifyItemRangeInserted(old, list.size)
    }

    /**
     * 清空数据
     */
    fun clearData() {
        episodes.clear()
        // A full refresh is used, which also drops the footer because itemCount falls to 0.
        notifyDataSetChanged()
    }

    private fun bindThumbnailItem(
        holder: ThumbnailViewHolder,
        position: Int
    ) {
        data?.getOrNull(position)?.let {
            holder.binding.ivImg.setImageUrl(it.horizontalIcon)
            holder.binding.tvTitle.text = it.title
            ImageManager.getInstance()
                .loadImage(holder.binding.ivTag, it.markCodeUrl)
            val episodeTitle = it.episodeTitle
            // Without subtitles, the episode title goes in the play-count line, which is hidden
            // when the title is empty. With subtitles, the title goes in the subtitle overlay and
            // the play-count line is hidden.
            if (!showSubTitle) { //副标题逻辑
                holder.binding.tvPlayCount.text = episodeTitle
                holder.binding.subTitleBg.visibility = View.GONE
                if (episodeTitle.isNullOrEmpty()) {
                    holder.binding.tvPlayCount.visibility = View.GONE
                } else {
                    holder.binding.tvPlayCount.visibility = View.VISIBLE
                }
            } else {
                holder.binding.subTitle.text = episodeTitle
                holder.binding.subTitleBg.visibility = View.VISIBLE
                holder.binding.tvPlayCount.visibility = View.GONE
            }

            // A non-zero colour on the episode overrides the checked state. With color 0 and
            // isCheck true the title gets checkedColor; with color 0 and isCheck false it gets
            // uncheckedColor.
            val color = if (it.color != 0) {
                it.color
            } else if (it.isCheck) {
                checkedColor
            } else {
                uncheckedColor
            }
            holder.binding.tvTitle
                .setTextColor(color)
            ViewUtils.setDefaultTouchListener(holder.binding.root)
            // Sets the title again after the plain assignment above, this time through
            // TextSpanUtils with the prefix flag false.
            TextSpanUtils.setTextWithPrefix(
                holder.binding.tvTitle,
                false,
                it.title
            )
            // The listener captures the position at bind time, so a tap reports the position this
            // row was last bound at.
            holder.binding.root.setOnClickListener { _ ->
                itemClickListener.onItemClick(position)
            }
        }
    }

    private fun bindNumberItem(holder: NumberViewHolder, position: Int) {
        data?.getOrNull(position)?.let { episode ->
            StViewScaleUtils.attachScaleTouchListeners(holder.binding.root)
            // The background follows the same rule as the text colour: a non-zero episode
            // background wins, else the default card colour is used.
            val background = if (episode.background != 0) {
                episode.background
            } else {
                defaultBackgroundColor
            }
            holder.binding.cvRoot.setCardBackgroundColor(background)
            val color = if (episode.color != 0) {
                episode.color
            } else if (episode.isCheck) {
                checkedColor
            } else {
                uncheckedColor
            }
            holder.binding.tvEpisode
                .setTextColor(color)
            ViewUtils.setDefaultTouchListener(holder.binding.root)
            ImageManager.getInstance()
                .loadImage(holder.binding.ivTag, episode.markCodeUrl)
            // The episode number is written in its toString form.
            holder.binding.tvEpisode.text = episode.episode.toString()
            holder.binding.root.setOnClickListener { _ ->
                itemClickListener.onItemClick(position)
            }
        }
    }

    /**
     * Callback for row taps. It receives the position the row was bound at, which is also its
     * index into data.
     */
    interface ItemClickListener {
        fun onItemClick(position: Int)
    }

    inner class ThumbnailViewHolder(val binding: FilmFrameworkListItemVarietyThumbnailPopwinBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class NumberViewHolder(val binding: FilmFrameworkListItemPositiveNumberPopwinBinding) :
        RecyclerView.ViewHolder(binding.root)
}
