/*
 * Binds a DownloadGroupItem to a downloading-list row and forwards root and checkbox taps to a
 * ScrollListener as onPageSelected and onTabSelected with the adapter position. bind sets the
 * title, both subtitle parts, checkbox visibility and state, and a fixed default thumbnail.
 * bindWithPayloads refreshes just the checkbox state, the checkbox visibility or the two subtitle
 * parts, each for its matching key. Unlike the downloaded row it keeps no red-dot or fold state,
 * so RED_DOT_KEY payloads are ignored.
 */
package com.heytap.longvideo.detail.offline.ui.adapter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.heytap.longvideo.detail.R
import com.heytap.longvideo.detail.databinding.FilmDetailOfflineItemDownloadingBinding
import com.heytap.longvideo.detail.offline.ui.adapter.FilmDownloadAdapter
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.utils.ResourceUtils
import download.item.DownloadGroupItem
import ui2.ScrollListener

/**
 * listener is a plain constructor parameter captured by the init handlers, so it cannot be
 * replaced after creation; null makes taps do nothing.
 */
open class MineDownloadingItemViewHolder(
    val binding: FilmDetailOfflineItemDownloadingBinding,
    listener: ScrollListener?
) : RecyclerView.ViewHolder(binding.root), EntityBinder<DownloadGroupItem> {

    init {
        binding.root.setOnClickListener {
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                listener?.onPageSelected(bindingAdapterPosition)
            }
        }
        binding.checkBox.setOnClickListener {
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                listener?.onTabSelected(bindingAdapterPosition)
            }
        }
    }

    override fun bind(data: DownloadGroupItem, pos: Int, showEditMode: Boolean) {
        binding.apply {
            tvTitle.text = data.mainTitle
            // Blank subtitles clear the previous text, so a recycled holder shows no text from
            // another item when the new one has none.
            if (data.subTitle.hasText()) {
                tvSubTitle.text = data.subTitle
            } else {
                tvSubTitle.text = ""
            }
            if (data.subTitleSecondPart.hasText()) {
                downloadingSubTitlePart2.text = data.subTitleSecondPart
            } else {
                downloadingSubTitlePart2.text = ""
            }

            if (showEditMode) {
                checkBox.visibility = View.VISIBLE
            } else {
                checkBox.visibility = View.GONE
            }
            checkBox.isChecked = data.isSelected

            // The thumbnail is always reset to st_default_image and never taken from data, which
            // also clears any image a recycled holder showed.
            thumbnailCard.setImageDrawable(ResourceUtils.getDrawableById(R.mipmap.st_default_image))
        }
    }

    /**
     * Payloads are compared by equality and unknown keys are skipped; pos is unused.
     */
    override fun bindWithPayloads(data: DownloadGroupItem, pos: Int, showEditMode: Boolean, payloads: List<Any>) {
        payloads.forEach {
            val keys = FilmDownloadAdapter
            when (it) {
                keys.selectStateKey -> {
                    binding.checkBox.isChecked = data.isSelected
                }
                keys.viewModeKey -> {
                    if (showEditMode) {
                        binding.checkBox.visibility = View.VISIBLE
                    } else {
                        binding.checkBox.visibility = View.GONE
                    }
                }
                // Repeats bind's blank-subtitle rule, so a partial update and a full bind give the
                // same text.
                OfflineHolderKeys.SUB_TITLE_KEY -> {
                    if (data.subTitle.hasText()) {
                        binding.tvSubTitle.text = data.subTitle
                    } else {
                        binding.tvSubTitle.text = ""
                    }
                    if (data.subTitleSecondPart.hasText()) {
                        binding.downloadingSubTitlePart2.text = data.subTitleSecondPart
                    } else {
                        binding.downloadingSubTitlePart2.text = ""
                    }
                }
            }
        }
    }
}
