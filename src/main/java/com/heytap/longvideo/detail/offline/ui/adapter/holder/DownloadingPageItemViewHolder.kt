/*
 * Binds one unfinished download to a list row and keeps its progress button, status line and
 * subtitles in step with the task state. bind sets every view and calls updateProgress. That
 * method picks the status text, button state and button text for each FilmDownloadTaskStatus, on a
 * 0–1000 progress scale. The "sub_title" payload reruns only updateProgress, so progress updates
 * skip reloading the image. Taps on the row, check box and progress button go to the
 * ScrollListener with the adapter position, and in edit mode the check box takes the place of the
 * progress button.
 */
package com.heytap.longvideo.detail.offline.ui.adapter.holder

import android.annotation.SuppressLint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.AppContextHolder
import com.heytap.common.image.ImageManager
import com.heytap.common.utils.clickWithTrigger
import com.heytap.longvideo.database.download.entity.FilmDownloadChannel
import com.heytap.longvideo.database.download.entity.FilmDownloadTaskStatus
import com.heytap.longvideo.detail.R
import com.heytap.longvideo.detail.databinding.FilmDetailOfflineDownloadingItemBinding
import com.heytap.longvideo.detail.offline.ui.adapter.FilmDownloadAdapter
import com.heytap.longvideo.detail.offline.utils.FileSizeUtils
import com.heytap.longvideo.detail.offline.utils.PauseStatusUtils
import com.heytap.longvideo.detail.utils.LegibilityUtils
import com.heytap.longvideo.framework.utils.DimenUtils
import com.heytap.yoli.commoninterface.longvideo.bean.ListItemType
import download.item.DownloadingItem
import ui2.ScrollListener
import java.text.DecimalFormat

open class DownloadingPageItemViewHolder(
    val mBinding: FilmDetailOfflineDownloadingItemBinding,
    var listener: ScrollListener?
) :
    RecyclerView.ViewHolder(mBinding.root),
    EntityBinder<DownloadingItem> {

    init {
        mBinding.root.setOnClickListener {
            onItemClick(it)
        }

        mBinding.checkBox.setOnClickListener {
            onCheckBoxClick(it)
        }
        // A tap on the progress button is forwarded through onViewScrolled along with the button
        // view and the position, and only while the holder still has a valid position.
        mBinding.nearLoadProgress.clickWithTrigger {
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                listener?.onViewScrolled(it, bindingAdapterPosition)
            }
        }
    }

    private fun onItemClick(view: View) {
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
     * The check box and the progress button share one spot, and exactly one of them is visible at
     * a time.
     */
    private fun setCheckBoxVisible(isVisible: Boolean) {
        if (isVisible) {
            mBinding.nearLoadProgress.visibility = View.GONE
            mBinding.checkBox.visibility = View.VISIBLE
        } else {
            mBinding.nearLoadProgress.visibility = View.VISIBLE
            mBinding.checkBox.visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateProgress(d: DownloadingItem) {
        val entity = d.entity
        // Scale of 1000, so d.progress counts tenths of a percent.
        mBinding.nearLoadProgress.max = 1000
        val totalSize = entity.filmDownloadTaskInfo.totalSize
        val sizeText = FileSizeUtils.formatSize(totalSize)
        val resolution = LegibilityUtils.getLegibilityStr2(entity.resolution)
        mBinding.tvSubTitle.text = sizeText.toString()
        mBinding.tvSubTitlePart2.text = resolution.toString()
        when (entity.filmDownloadTaskStatus) {
            FilmDownloadTaskStatus.DOWNLOADING -> {
                // Shows d.downloadedSize formatted in KB with a /s suffix.
                mBinding.tvDownloadStatus.text = FileSizeUtils.formatSizeInKb(d.downloadedSize) + "/s"
                mBinding.nearLoadProgress.setState(1)
                val downloadInfo = entity.filmDownloadTaskInfo
                val decimalFormat = DecimalFormat("0.0%")
                // With total size 0 the text stays at 0.0%. Otherwise progress 456 gives 0.456,
                // which the 0.0% pattern shows as 45.6%.
                if (downloadInfo.totalSize == 0L) {
                    mBinding.nearLoadProgress.text = "0.0%"
                } else {
                    mBinding.nearLoadProgress.text = decimalFormat.format(d.progress / 1000f)
                }
            }
            FilmDownloadTaskStatus.PAUSE -> {
                mBinding.tvDownloadStatus.text = PauseStatusUtils.getPauseTip(entity)
                // Set here and again after the when, so the bar stays where the download stopped
                // under the continue label.
                mBinding.nearLoadProgress.progress = d.progress
                mBinding.nearLoadProgress.setState(2)
                mBinding.nearLoadProgress.setTextId(R.string.detail_offline_continue_text)
            }
            FilmDownloadTaskStatus.WAITING -> {
                mBinding.tvDownloadStatus.text = mBinding.root.context.getString(R.string.detail_offline_status_waiting)
                mBinding.nearLoadProgress.setState(1)
                mBinding.nearLoadProgress.setTextId(R.string.detail_offline_status_waiting)
                // Progress goes back to 0, and the return skips the final progress assignment, so
                // a waiting row never shows progress left over from its last bind.
                mBinding.nearLoadProgress.progress = 0
                DimenUtils.dp2px(mBinding.root.context, 12f)
                mBinding.nearLoadProgress.setDefaultTextSize(DimenUtils.dp2px(mBinding.root.context, 12f))
                return
            }
            FilmDownloadTaskStatus.FINISHED -> {
                mBinding.tvDownloadStatus.text = mBinding.root.context.getString(R.string.detail_offline_status_finished)
                mBinding.nearLoadProgress.setState(1)
            }
            FilmDownloadTaskStatus.FAILED -> {
                // 62xx报错提示空间不足，其余报错提示下载失败
                val failText = if (entity.errorCode == "62xx") {
                    R.string.detail_offline_status_failed_no_space
                } else {
                    R.string.detail_offline_status_failed
                }
                mBinding.tvDownloadStatus.text = mBinding.root.context.getString(failText)
                mBinding.nearLoadProgress.setState(1)
                mBinding.nearLoadProgress.setTextId(R.string.detail_offline_failed_text)
                // Like WAITING, the failed state resets progress and returns before the shared
                // tail, keeping its own 14dp text for the failed label.
                mBinding.nearLoadProgress.progress = 0
                mBinding.nearLoadProgress.setDefaultTextSize(DimenUtils.dp2px(mBinding.root.context, 14f))
                return
            }
            else -> {
            }
        }
        // Reached by DOWNLOADING, PAUSE, FINISHED and any other status.
        mBinding.nearLoadProgress.setDefaultTextSize(DimenUtils.dp2px(mBinding.root.context, 14f))
        mBinding.nearLoadProgress.progress = d.progress
    }

    override fun bind(entity: DownloadingItem, position: Int, isEditMode: Boolean) {
        val filmDownloadEntity = entity.entity
        val downloadInfo = filmDownloadEntity.filmDownloadTaskInfo

        // Max is set before updateProgress runs, so the bar uses the 1000 scale before any
        // progress value is applied.
        mBinding.nearLoadProgress.max = 1000
        updateProgress(entity)
        mBinding.tvTitle.text = filmDownloadEntity.title
        mBinding.tvImgTitle.text = ""

        // Only the thumbnail style shows the episode title over the image; every other style
        // leaves it empty.
        filmDownloadEntity.episodeStyle?.let {
            if (ListItemType.THUMBNAIL.ordinal == ListItemType.getType(it)) {
                mBinding.tvImgTitle.text = filmDownloadEntity.episodeTitle
            } else {
                mBinding.tvImgTitle.text = ""
            }
        }
        setCheckedState(entity)
        setCheckBoxVisible(isEditMode)

        // 设置power logo tag
        if (FilmDownloadChannel.MG == filmDownloadEntity.filmDownloadChannel) { // MG渠道下载视频显示power标签
            // Only MG, FS and SH set a badge drawable; for any other channel the drawable is left
            // unchanged.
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
            // Pay status 1 shows the tag and any other value hides it.
            mBinding.thumbnailCard.getVipTagView()?.setVisibility(View.VISIBLE)
        } else {
            mBinding.thumbnailCard.getVipTagView()?.setVisibility(View.GONE)
        }
        ImageManager.getInstance().loadImage(mBinding.thumbnailCard.getThumbnailImageView(), filmDownloadEntity.horizontalIcon)
    }

    /**
     * Partial rebind: "sub_title" refreshes progress and status only, the adapter keys update
     * selection or edit mode, and unknown payloads are ignored.
     */
    override fun bindWithPayloads(entity: DownloadingItem, position: Int, isEditMode: Boolean, payloads: List<Any>) {
        for (payload in payloads) {
            when (payload) {
                "sub_title" -> {
                    updateProgress(entity)
                }
                FilmDownloadAdapter.keys.selectStateKey -> {
                    setCheckedState(entity)
                }
                FilmDownloadAdapter.keys.viewModeKey -> {
                    setCheckBoxVisible(isEditMode)
                }
            }
        }
    }

    /**
     * A null item leaves the box unchecked.
     */
    private fun setCheckedState(d: DownloadingItem?) {
        mBinding.checkBox.isChecked = d != null && d.isSelected
    }
}
