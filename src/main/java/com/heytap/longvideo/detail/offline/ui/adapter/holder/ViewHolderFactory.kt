/*
 * Creates a row holder from its parent, its view type and a ScrollListener to hand to the holder.
 */
package com.heytap.longvideo.detail.offline.ui.adapter.holder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui2.ScrollListener

interface ViewHolderFactory {
    fun createViewHolder(parent: ViewGroup, viewType: Int, listener: ScrollListener): RecyclerView.ViewHolder
}
