/*
 * Supplies the footer row for the NO_MORE_DATA list item type. It inflates the shared
 * no-more-content layout into the parent without attaching it.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.ui.adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapter.AdapterCallbacks
import adapter.ViewHolderFactory
import com.heytap.yoli.component.databinding.StNoMoreContentLayoutFooterBinding
import com.heytap.yoli.plugin.searchvideo.findfilm.ui.adapter.IViewHolderListener
import com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.bean.CategoryResultItemEntity

/**
 * The listener parameter exists so HolderBuilderMappings can build this class through its
 * IViewHolderListener constructor.
 */
class NoMoreCategoryHolderBuilder(listener: IViewHolderListener?) : ViewHolderFactory {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = StNoMoreContentLayoutFooterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }

    /**
     * The footer shows no entity data, so binding and recycling leave the inflated layout
     * unchanged.
     */
    class ViewHolder(var binding: StNoMoreContentLayoutFooterBinding) :
        RecyclerView.ViewHolder(binding.root), AdapterCallbacks<CategoryResultItemEntity> {
        override fun onBindViewHolder(entity: CategoryResultItemEntity,
                                      position: Int) {}

        override fun onViewRecycled() {}
    }
}
