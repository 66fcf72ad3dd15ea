/*
 * Creates and binds RecyclerView rows for a category's option entries. Each row is a checkable
 * item whose text and checked state come from an OptionItemEntity.ChildEntity. A check change is
 * not stored in the entity here; it is reported by position to the optional IOptItemListener.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.ui.adapter.holder

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapter.AdapterCallbacks
import adapter.ViewHolderFactory
import com.heytap.yoli.component.extendskt.getMediumTypeface
import com.heytap.yoli.plugin.searchvideo.databinding.YoliSearchvideoFilmCategoryOptionChildBinding
import com.heytap.yoli.plugin.searchvideo.findfilm.ui.adapter.IOptItemListener
import com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.bean.OptionItemEntity

/**
 * Holder builder for the option items of a category.
 */
class CategoryOptionItemBuilder(private val optItemListener: IOptItemListener?) :
    ViewHolderFactory {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = YoliSearchvideoFilmCategoryOptionChildBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: YoliSearchvideoFilmCategoryOptionChildBinding) :
        RecyclerView.ViewHolder(binding.root), AdapterCallbacks<OptionItemEntity.ChildEntity?> {
        /**
         * A null entity leaves the row showing whatever it was last bound with.
         */
        override fun onBindViewHolder(pEntity: OptionItemEntity.ChildEntity?, position: Int) {
            if (pEntity == null) {
                return
            }
            binding.tabItemCb.text = pEntity.name
            // The old listener is removed first, so restoring isChecked from the entity, as on a
            // recycled row, does not report a click.
            binding.tabItemCb.setOnCheckedChangeListener(null)
            binding.tabItemCb.isChecked = pEntity.isChecked
            // Checked options use the medium typeface and unchecked ones the normal typeface.
            binding.tabItemCb.typeface = if(binding.tabItemCb.isChecked) getMediumTypeface() else Typeface.defaultFromStyle(Typeface.NORMAL)

            // Reports the position this row was bound with, not the adapter position at the time
            // of the change.
            binding.tabItemCb.setOnCheckedChangeListener { _, _ ->
                optItemListener?.clickOptItem(position)
            }
        }

        override fun onViewRecycled() {

        }
    }
}
