/*
 * Binds a DownloadGroupItem to a downloaded-list row and forwards taps to a ScrollListener. bind
 * sets every view: titles, the thumbnail from badge, checkbox visibility by edit mode, a
 * folded-stack look for groups, checkbox state and the red dot. bindWithPayloads refreshes only
 * the checkbox state, the checkbox visibility or the red dot, each for its matching key. Click
 * handlers are set once in init and read the adapter position at tap time, so they stay correct
 * across rebinds.
 */
package com.heytap.longvideo.detail.offline.ui.adapter.holder

import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.heytap.common.utils.getPx
import com.heytap.longvideo.detail.databinding.FilmDetailOfflineItemDownloadedBinding
import com.heytap.longvideo.detail.offline.ui.adapter.FilmDownloadAdapter
import download.item.DownloadGroupItem
import ui2.ScrollListener

/**
 * listener is a var, so it can be swapped or cleared after creation; the handlers read it on each
 * tap, and null makes taps do nothing.
 */
open class MineDownloadedItemViewHolder(
    val binding: FilmDetailOfflineItemDownloadedBinding,
    var listener: ScrollListener?
) : RecyclerView.ViewHolder(binding.root), EntityBinder<DownloadGroupItem> {

    init {
        binding.root.setOnClickListener {
            // bindingAdapterPosition is NO_POSITION while the row is being removed or its position
            // is pending, so such taps report nothing instead of -1.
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

    private fun setRedDotVisible(visible: Boolean) {
        with(binding) {
            // Skips the write when the view is already in the wanted state; a view left INVISIBLE
            // matches neither target and is rewritten.
            if (dvRedDot.visibility == if (visible) View.VISIBLE else View.GONE) {
                return
            }
            dvRedDot.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    override fun bind(data: DownloadGroupItem, pos: Int, showEditMode: Boolean) {
        binding.apply {
            tvTitle.text = data.mainTitle
            tvSubTitle.text = data.subTitle
            tvSubTitleSoncdePart.text = data.subTitleSecondPart
            thumbnailCard.setImageUrl(data.badge)

            if (showEditMode) {
                checkBox.visibility = View.VISIBLE
            } else {
                checkBox.visibility = View.GONE
            }

            val params = thumbnailCard.layoutParams as RelativeLayout.LayoutParams
            // With quantity 2 or more the card shrinks to 58 with a top margin of 12, ending at
            // 70, the same bottom as the single card: height 70, no margin. This leaves room above
            // for the two fold views.
            if (data.quantity > 1) {
                foldOne.visibility = View.VISIBLE
                foldTwo.visibility = View.VISIBLE
                params.height = 58.getPx()
                params.topMargin = 12.getPx()
                thumbnailCard.layoutParams = params
            } else {
                foldOne.visibility = View.GONE
                foldTwo.visibility = View.GONE
                params.height = 70.getPx()
                params.topMargin = 0
                thumbnailCard.layoutParams = params
            }
            checkBox.isChecked = data.isSelected
            setRedDotVisible(data.isChecked)
        }
    }

    override fun bindWithPayloads(data: DownloadGroupItem, pos: Int, showEditMode: Boolean, payloads: List<Any>) {
        payloads.forEach {
            // Payloads are matched by equality; unknown ones are skipped, and pos is unused.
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
                OfflineHolderKeys.RED_DOT_KEY -> {
                    setRedDotVisible(data.isChecked)
                }
            }
        }
    }
}
