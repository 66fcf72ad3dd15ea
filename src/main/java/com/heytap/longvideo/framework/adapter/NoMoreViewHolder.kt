/*
 * Gives a RecyclerView adapter a view holder for the no-more-data layout, identified by
 * NO_MORE_VIEW_TYPE, and returns that binding so its views can be filled.
 */
package com.heytap.longvideo.framework.adapter

import androidx.recyclerview.widget.RecyclerView
import com.heytap.longvideo.framework.databinding.FilmFrameworkLayoutNoMoreDataBinding

class NoMoreViewHolder(private val binding: FilmFrameworkLayoutNoMoreDataBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val NO_MORE_VIEW_TYPE = 0x1001;
    }

    fun getBinding(): FilmFrameworkLayoutNoMoreDataBinding {
        return binding;
    }
}
