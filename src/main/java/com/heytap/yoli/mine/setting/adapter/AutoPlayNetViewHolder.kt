/*
 * Holds an inflated network-setting row together with its view binding, so the adapter can reach
 * the title, radio and divider.
 */
package com.heytap.yoli.mine.setting.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.heytap.yoli.plugin.mine.databinding.YoliMineactlibActivityAutoNetSettingItemBinding

class AutoPlayNetViewHolder(itemView: View, val binding: YoliMineactlibActivityAutoNetSettingItemBinding) : RecyclerView.ViewHolder(itemView)
