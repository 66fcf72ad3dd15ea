/*
 * Shows a single-choice list of options, each with a title, an optional subtitle, a radio button
 * and a divider. setData copies the options and seeds a position-to-checked map from each option's
 * isEnabled. A tap on an unchecked row first tells the callback the position and select type. It
 * then clears every entry, checks the tapped one and redraws all rows. A tap on the row that is
 * already checked does nothing.
 */
package com.heytap.yoli.mine.setting.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.heytap.yoli.plugin.mine.databinding.YoliMineactlibActivityAutoPlaySettingItemBinding
import app.danmaku.filter.DanmakuFilterOption as AutoPlaySettingInfo

class AutoPlaySettingAdapter(val callback: AutoPlayCallback) :
    RecyclerView.Adapter<AutoPlayViewHolder>() {
    private val settingInfos = ArrayList<AutoPlaySettingInfo>()
    /**
     * Checked state per row index; a missing key reads as unchecked because both bind and click
     * test for == true.
     */
    private val checkedStates = HashMap<Int, Boolean>()
    private var selectedPosition = 0;
    private fun onItemClick(
        checkedPosition: Int,
        settingInfo: AutoPlaySettingInfo,
        view: View
    ) {
        if (checkedStates[checkedPosition] == true) {
            return
        }
        // The callback runs before the map changes, so at that moment the old row is still marked
        // checked.
        callback.onItemSelected(checkedPosition, settingInfo.selectType)
        // Clears every key and sets the new one, so exactly one true entry remains.
        for (key in checkedStates.keys) {
            checkedStates[key] = false
        }
        checkedStates[checkedPosition] = true
        selectedPosition = checkedPosition
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: AutoPlayViewHolder, position: Int) {
        val info = settingInfos[position]
        holder.binding.autoItemTitle.text = info.label
        // Null and empty hints both hide the subtitle; the visibility checks only skip redundant
        // writes.
        if (info.hint.isNullOrEmpty()){
            if (holder.binding.autoItemSubtitle.visibility != View.GONE){
                holder.binding.autoItemSubtitle.visibility = View.GONE
            }
        }else{
            holder.binding.autoItemSubtitle.text = info.hint
            if (holder.binding.autoItemSubtitle.visibility != View.VISIBLE){
                holder.binding.autoItemSubtitle.visibility = View.VISIBLE
            }
        }

        if (checkedStates[position] == true) {
            selectedPosition = position
            holder.binding.autoItemRadio.isChecked = true
        } else {
            holder.binding.autoItemRadio.isChecked = false
        }
        // The last row hides its divider; other rows show it.
        if (position == itemCount - 1) {
            if (holder.binding.dividingLine.visibility != View.GONE) {
                holder.binding.dividingLine.visibility = View.GONE
            }
        } else if (holder.binding.dividingLine.visibility != View.VISIBLE) {
            holder.binding.dividingLine.visibility = View.VISIBLE
        }

        // Passes the option bound to this row, so the callback gets its select type without
        // another lookup.
        holder.binding.root.setOnClickListener { view: View ->
            onItemClick(
                position,
                info,
                view
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AutoPlayViewHolder {
        val binding =
            YoliMineactlibActivityAutoPlaySettingItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return AutoPlayViewHolder(binding.root, binding)
    }

    override fun getItemCount(): Int {
        return settingInfos.size
    }

    fun setData(list: ArrayList<AutoPlaySettingInfo>) {
        settingInfos.clear()
        settingInfos.addAll(list)
        // Keys follow list order: with three options whose isEnabled is false, true, false, the
        // map becomes 0 false, 1 true, 2 false, so row 1 starts checked. If several options are
        // enabled, they all show checked until the first tap clears the rest. Nothing is notified
        // here.
        var index = 0;
        for (item in settingInfos){
            checkedStates[index] = item.isEnabled
            index++;
        }
    }
}
