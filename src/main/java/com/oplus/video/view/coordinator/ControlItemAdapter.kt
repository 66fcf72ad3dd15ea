/*
 * Binds a list of ControlItemData to vertical icon-and-text item views and reports clicks with the
 * clicked item and its view. setData replaces the whole list, and each holder resolves its item by
 * adapter position when clicked.
 */
package com.oplus.video.view.coordinator

import com.oplus.video.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.oplus.localvideo.utils.ViewRippleHelper
import com.oplus.sysvideoplayer.databinding.SysImgTextVerticalItemBinding

class ControlItemAdapter : RecyclerView.Adapter<ControlItemAdapter.ItemViewHolder>() {

    /**
     * Receives the clicked item and view; clicks are dropped while it is null.
     */
    var itemClickListener: ((data: ControlItemData, view: View) -> Unit)? = null
    private val items = ArrayList<ControlItemData>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // The lambda indexes items at click time, so a click after setData reports the current
        // item at that position.
        return ItemViewHolder(
            SysImgTextVerticalItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ) { position, view ->
            itemClickListener?.invoke(items[position], view)
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size

    /**
     * Copies the given list, so later changes to it do not reach the adapter; every row rebinds
     * afterwards.
     */
    fun setData(data: List<ControlItemData>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    inner class ItemViewHolder(
        val binding: SysImgTextVerticalItemBinding,
        block: (position: Int, view: View) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener { view ->
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    block.invoke(bindingAdapterPosition, view)
                }
            }
        }

        fun bind(data: ControlItemData) {
            // A new ViewRippleHelper applies the scale effect on every bind, including rebinds of
            // recycled views.
            ViewRippleHelper().applyScaleEffect(binding.root, false)

            binding.root.isEnabled = data.enabled
            binding.ivIcon.setImageResource(data.getCurrentImgRes())
            binding.tvText.setText(data.textRes)
            // Disabled items get the disabled color, matching the disabled icon from
            // getCurrentImgRes.
            binding.tvText.setTextColor(binding.tvText.resources.getColor(if (data.enabled) R.color.video_top_text_color else R.color.vdp_disable_color, null))
        }
    }
}
