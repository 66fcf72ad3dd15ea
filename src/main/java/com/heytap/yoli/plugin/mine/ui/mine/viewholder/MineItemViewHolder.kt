/*
 * Holds a RecyclerView row's view binding and, when set, the BaseHolderBinding tied to that row.
 */
package com.heytap.yoli.plugin.mine.ui.mine.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class MineItemViewHolder(
    view: View,
    val binding: ViewBinding,
    var holderBinding: BaseHolderBinding? = null
) : RecyclerView.ViewHolder(view)
