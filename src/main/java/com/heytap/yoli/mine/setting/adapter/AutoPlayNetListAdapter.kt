/*
 * Shows a single-choice list of plain text rows, each with a title, a radio button and a divider.
 * The host fills the rows with setItems, marks one with setSelectedPosition and gets taps through
 * the listener. The adapter never moves the selection itself, so a tap only reaches the host,
 * which must call setSelectedPosition to move the check.
 */
package com.heytap.yoli.mine.setting.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.heytap.yoli.plugin.mine.databinding.YoliMineactlibActivityAutoNetSettingItemBinding

class AutoPlayNetListAdapter : RecyclerView.Adapter<AutoPlayNetViewHolder>() {
    private val items: MutableList<String> = ArrayList()
    /**
     * Index whose radio is checked; it starts at 0, so the first row is checked until the host
     * says otherwise, and a value outside the list checks no row.
     */
    private var selectedPosition = 0
    private var listener: AutoPlayNetClickListener? = null

    private fun onItemClick(itemPosition: Int, view: View) {
        listener?.onItemClick(itemPosition)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: AutoPlayNetViewHolder, position: Int) {
        val info = items[position]
        holder.binding.autoItemTitle.text = info
        // The last row hides its divider; every other row shows it.
        if (position == itemCount - 1) {
            if (holder.binding.dividingLine.visibility != View.GONE) {
                holder.binding.dividingLine.visibility = View.GONE
            }
        } else {
            holder.binding.dividingLine.visibility = View.VISIBLE
        }
        holder.binding.autoItemRadio.isChecked = selectedPosition == position
        // The click reports the position captured at bind time, not a fresh adapter position.
        holder.binding.root.setOnClickListener { view: View ->
            onItemClick(
                position,
                view
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AutoPlayNetViewHolder {
        val binding = YoliMineactlibActivityAutoNetSettingItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AutoPlayNetViewHolder(binding.root, binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Returns null instead of throwing for an index outside the list.
     */
    fun getItem(position: Int): String? {
        return items.getOrNull(position)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
        notifyDataSetChanged()
    }

    /**
     * Replaces the contents without any notify call, so rows redraw only after a later notify such
     * as setSelectedPosition.
     */
    fun setItems(newItems: List<String>) {
        this.items.clear()
        this.items.addAll(newItems)
    }

    fun setListener(autoPlayClickListener: AutoPlayNetClickListener?) {
        this.listener = autoPlayClickListener
    }
}
