/*
 * Footer row for the end of the list; it holds no data binding.
 */
package com.heytap.yoli.payhistory.ui.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import com.heytap.yoli.component.databinding.StNoMoreContentLayoutFooterBinding

class NoMoreViewHolder(private val binding: StNoMoreContentLayoutFooterBinding): RecyclerView.ViewHolder(binding.root)
