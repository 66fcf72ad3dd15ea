/*
 * Binds one finished download to a list row: title, an optional episode title on the thumbnail, a
 * size and resolution subtitle, a watch-progress or new-status line, the red dot, the channel
 * badge and the pay tag. Taps on the row and on the check box go to the ScrollListener as adapter
 * positions, so the adapter decides what a tap or a selection toggle means. A full bind sets every
 * view. bindWithPayloads refreshes only the selection, the edit-mode check box or the red dot, so
 * a recycled holder needs a full bind first.
 */
package com.heytap.longvideo.detail.offline.ui.adapter.holder

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.AppContextHolder
import app.log4.YoliLog
import com.heytap.common.image.ImageManager
import com.heytap.longvideo.database.download.entity.FilmDownloadChannel
import com.heytap.longvideo.database.download.entity.FilmDownloadEntity
import com.heytap.longvideo.detail.R
import com.heytap.longvideo.detail.databinding.FilmDetailOfflineDownloadedItemBinding
import com.heytap.longvideo.detail.offline.ui.adapter.FilmDownloadAdapter
import com.heytap.longvideo.detail.offline.utils.FileSizeUtils
import com.heytap.longvideo.detail.utils.LegibilityUtils
import com.heytap.yoli.commoninterface.longvideo.bean.ListItemType
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.SeparatorSpanHelper
import download.item.FilmDownloadItem
import ui2.ScrollListener

open class DownloadedPageItemViewHolder(
    val mBinding: FilmDetailOfflineDownloadedItemBinding,
    var listener: ScrollListener?
) :
    RecyclerView.ViewHolder(mBinding.root),
    EntityBinder<FilmDownloadItem> {
    /**
     * Context of the root view, used by bind to look up the status strings.
     */
    private val context = mBinding.root.context

    init {
        mBinding.root.setOnClickListener {
            onItemClick(it)
        }

        mBinding.checkBox.setOnClickListener {
            onCheckBoxClick(it)
        }
    }

    private fun onItemClick(view: View) {
        // NO_POSITION occurs while the holder is being removed or before layout, and forwarding it
        // would hand the listener an index that matches no item.
        if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
            listener?.onPageSelected(bindingAdapterPosition)
        }
    }

    private fun onCheckBoxClick(view: View) {
        if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
            listener?.onTabSelected(bindingAdapterPosition)
        }
    }

    /**
     * GONE, not INVISIBLE, so the check box takes no space when edit mode is off.
     */
    private fun setCheckBoxVisible(isVisible: Boolean) {
        if (isVisible) {
            mBinding.checkBox.visibility = View.VISIBLE
        } else {
            mBinding.checkBox.visibility = View.GONE
        }
    }

    private fun setRedDotVisible(isVisible: Boolean) {
        // Each early return skips the assignment when the dot is already in the wanted state.
        if (isVisible && mBinding.dvRedDot.visibility == View.VISIBLE) return
        if (!isVisible && mBinding.dvRedDot.visibility == View.GONE) return
        mBinding.dvRedDot.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Gives watch progress as a whole percent: second * 100 / duration, capped at 100. For
     * example, second 45 and duration 180 give 25, and second 200 with duration 180 gives 111.1,
     * which is capped to 100. bind calls it only when duration is nonzero.
     */
    private fun calculateProgressPercent(entity: FilmDownloadEntity): Int {
        YoliLog.info("sumSecond", "sumSecond second:" + entity.second + " duration:" + entity.duration)
        val percent = entity.second * 100f / entity.duration
        return if (percent > 100) 100 else percent.toInt()
    }

    override fun bind(entity: FilmDownloadItem, position: Int, isEditMode: Boolean) {
        val filmDownloadEntity = entity.entity
        mBinding.tvTitle.text = filmDownloadEntity.title

        // When episodeStyle is null, the image title is cleared.
        mBinding.tvImgTitle.text = ""
        // Only the thumbnail style shows the episode title over the image; every other style
        // clears it.
        filmDownloadEntity.episodeStyle?.let {
            if (ListItemType.THUMBNAIL.ordinal == ListItemType.getType(it)) {
                mBinding.tvImgTitle.text = filmDownloadEntity.episodeTitle
            } else {
                mBinding.tvImgTitle.text = ""
            }
        }

        setCheckedState(entity)
        setCheckBoxVisible(isEditMode)

        ImageManager.getInstance().loadImage(mBinding.thumbnailCard.getThumbnailImageView(), filmDownloadEntity.horizontalIcon)
        val downloadInfo = filmDownloadEntity.filmDownloadTaskInfo
        // Size and resolution joined by a full-width bar, which is passed on to highlightSeparator
        // together with a grey colour.
        val firstSubTitle = FileSizeUtils.formatSize(downloadInfo.totalSize) + "｜" + LegibilityUtils.getLegibilityStr2(filmDownloadEntity.resolution)
        // A red-dot item, or one with zero duration, shows the new status instead of a percent,
        // which also keeps calculateProgressPercent from dividing by zero.
        val secondSubTitle = if (filmDownloadEntity.redDotStatus || filmDownloadEntity.duration == 0) {
            context.getString(R.string.user_cache_status_new)
        } else {
            context.getString(R.string.user_cache_paly_history) + " " + calculateProgressPercent(filmDownloadEntity) + "%"
        }
        mBinding.tvSubTitle.text = SeparatorSpanHelper.highlightSeparator(firstSubTitle, ResourceUtils.getColor(R.color.st_color_898989))
        mBinding.tvProgress.text = secondSubTitle
        setRedDotVisible(filmDownloadEntity.redDotStatus)

        // 设置power logo tag
        if (FilmDownloadChannel.MG == filmDownloadEntity.filmDownloadChannel) { // MG渠道下载视频显示power标签
            // Only MG, FS and SH set a badge drawable; for any other channel the drawable is left
            // as it was, and whether it shows is decided below.
            mBinding.thumbnailCard.getVipTagView()?.let {
                it.setImageDrawable(ContextCompat.getDrawable(AppContextHolder.getInstance().getAppContext(), R.drawable.ic_video_powered_icon))
            }
        } else if (FilmDownloadChannel.FS == filmDownloadEntity.filmDownloadChannel || FilmDownloadChannel.SH == filmDownloadEntity.filmDownloadChannel) {
            mBinding.thumbnailCard.getVipTagView()?.let {
                it.setImageDrawable(ContextCompat.getDrawable(AppContextHolder.getInstance().getAppContext(), R.drawable.ic_video_powered_icon_1))
            }
        }
        // 按付费状态显示标签
        if (filmDownloadEntity.downloadPayStatus == 1) { // vip
            // Pay status 1 shows the tag and any other value hides it, whatever channel drawable
            // was set above.
            mBinding.thumbnailCard.getVipTagView()?.setVisibility(View.VISIBLE)
        } else {
            mBinding.thumbnailCard.getVipTagView()?.setVisibility(View.GONE)
        }
    }

    /**
     * Partial rebind: each known key updates only its own view, unknown payloads are ignored, and
     * several keys are applied in list order.
     */
    override fun bindWithPayloads(entity: FilmDownloadItem, position: Int, isEditMode: Boolean, payloads: List<Any>) {
        for (payload in payloads) {
            when (payload) {
                FilmDownloadAdapter.keys.selectStateKey -> {
                    setCheckedState(entity)
                }
                FilmDownloadAdapter.keys.viewModeKey -> {
                    setCheckBoxVisible(isEditMode)
                }
                "red_dot" -> {
                    setRedDotVisible(entity.entity.redDotStatus)
                }
            }
        }
    }

    /**
     * A null item leaves the box unchecked.
     */
    private fun setCheckedState(d: FilmDownloadItem?) {
        mBinding.checkBox.isChecked = d != null && d.isSelected
    }
}
