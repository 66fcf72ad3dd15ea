/*
 * Holds an inflated auto-play setting row with its view binding, so the adapter can set the title,
 * subtitle, radio and divider.
 */
package com.heytap.yoli.mine.setting.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.heytap.yoli.plugin.mine.databinding.YoliMineactlibActivityAutoPlaySettingItemBinding

class AutoPlayViewHolder(
    itemView: View,
    val binding: YoliMineactlibActivityAutoPlaySettingItemBinding
) : RecyclerView.ViewHolder(itemView)
