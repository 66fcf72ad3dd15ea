/*
 * Supplies the end-of-list footer row for the film sheet: the factory inflates a footer layout and
 * wraps it in a holder whose bind and recycle do nothing.
 */
package com.heytap.yoli.plugin.searchvideo.filmsheet.adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import adapter.AdapterCallbacks
import adapter.ViewHolderFactory

import com.heytap.yoli.component.databinding.StNoMoreContentLayoutFooterBinding
import com.heytap.yoli.plugin.searchvideo.filmsheet.webservice.bean.FilmSheetBean

/**
 * Takes an IViewHolderListener so that the reflective lookup in HolderBuilderMappings finds its
 * constructor; the listener is passed to the holder, which does not store it.
 */
class NoMoreHolderBuilder(private val listener: IViewHolderListener) : ViewHolderFactory {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val footerBinding = StNoMoreContentLayoutFooterBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(footerBinding, listener)
    }

    class ViewHolder(var binding: StNoMoreContentLayoutFooterBinding, listener: IViewHolderListener) :
        RecyclerView.ViewHolder(binding.root), AdapterCallbacks<FilmSheetBean> {

        override fun onBindViewHolder(entity: FilmSheetBean, position: Int) {
        }

        override fun onViewRecycled() {
        }
    }
}
