/*
 * Creates and binds the checkable option chips of a tag card's sort options. Each chip shows an
 * option name and shows its checked state through the typeface. A change is reported through
 * IOptTagListener with the position the chip was bound at.
 */
package com.heytap.yoli.plugin.searchvideo.itemview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.LongVideoTagSortType
import com.heytap.yoli.component.extendskt.setMediumTypeface
import com.heytap.yoli.component.extendskt.setRegularTypefaceByFamily
import com.heytap.yoli.plugin.searchvideo.databinding.YoliSearchVideoTagChilldBinding
import adapter.AdapterCallbacks
import adapter.ViewHolderFactory

class TagCardOptionItemBuilder(
    private val optItemListener: IOptTagListener?
) : ViewHolderFactory {


    /**
     * Declared inner so the bind code can reach the builder's optItemListener.
     */
    inner class ViewHolder(
        private val binding: YoliSearchVideoTagChilldBinding,
    ) : RecyclerView.ViewHolder(binding.root),
        AdapterCallbacks<LongVideoTagSortType> {

        override fun onViewRecycled() {

        }

        override fun onBindViewHolder(
            info: LongVideoTagSortType?,
            position: Int,
        ) {
            info ?: return
            binding.tabItemCb.apply {
                text = info.name
                // The old listener is removed before isChecked is set. Restoring state from the
                // data therefore doesn't call clickOptItem with a recycled row's previous
                // position.
                setOnCheckedChangeListener(null)
                isChecked = info.isChecked
                if (isChecked) {
                    setMediumTypeface()
                } else {
                    setRegularTypefaceByFamily()
                }
                // Ignores the new checked value and reports only the position captured at bind
                // time; the listener decides what the change means.
                setOnCheckedChangeListener { _, _ ->
                    optItemListener?.clickOptItem(position)
                }
            }
        }
    }

    /**
     * The view type i is not used, so every row gets the same chip layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val binding = YoliSearchVideoTagChilldBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }
}
