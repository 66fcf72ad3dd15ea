/*
 * Builds and binds program-type pay history rows showing poster, title, order id, validity time,
 * price and an optional gift tag. Tapping the whole row reports onItemExposure with the item and
 * position, while the copy button reports onItemClick with the item; both go to the same optional
 * listener.
 */
package com.heytap.yoli.payhistory.ui.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.heytap.longvideo.framework.utils.DateFormatUtils
import adapter.AdapterCallbacks
import adapter.ViewHolderFactory
import app.itemaction.ItemActionListener
import com.heytap.yoli.payhistory.model.OrderItem
import com.heytap.yoli.plugin.mine.R
import com.heytap.yoli.plugin.mine.databinding.YoliMinePayhistoryItemProgramBinding
import java.math.BigDecimal

class ProgramItemBuilder(private val itemListener: ItemActionListener?) : ViewHolderFactory {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = YoliMinePayhistoryItemProgramBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding, itemListener)
    }

    inner class ViewHolder(
        private val binding: YoliMinePayhistoryItemProgramBinding,
        private val itemListener: ItemActionListener?
    ) : RecyclerView.ViewHolder(binding.root), AdapterCallbacks<OrderItem> {

        override fun onBindViewHolder(data: OrderItem?, position: Int) {
            data?.let {
                // Reassigned on each bind so that the captured item and position belong to the
                // current binding.
                binding.root.setOnClickListener { view -> onItemClick(data, position, view) }
                // Both branches set the visibility, because a reused row may still show the tag
                // from an earlier item.
                if(data.hasTag()) {
                    binding.tvTag.isEnabled = false
                    binding.tvTag.text = binding.root.resources.getText(R.string.has_gift)
                    binding.tvTag.visibility = View.VISIBLE
                } else {
                    binding.tvTag.visibility = View.GONE
                }
                // validTime is multiplied by 1000 before formatting, e.g. 1700000000 becomes
                // 1700000000000.
                binding.tvValid.text = DateFormatUtils.format(it.validTime * 1000, "yyyy/MM/dd HH:mm")
                val price = it.price
                // Same rounding as the member row: 1990 becomes 19.90, shown as "¥ 19.9".
                val bigDecimal = BigDecimal(price * 0.01)
                val roundedValue = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toFloat()
                binding.tvPrice.text = "¥ $roundedValue"
                binding.tvCopy.setOnClickListener {
                    onCopyClick(data, it)
                }
                binding.ivPoster.setImageUrl(it.posterUrl)
                binding.tvName.text = it.title
                binding.tvOrder.text = it.orderId
            }
        }

        override fun onViewRecycled() {

        }

        /**
         * The tap on the row is passed to the listener as onItemExposure, not onItemClick.
         */
        private fun onItemClick(data: OrderItem, position: Int, view: View) {
            itemListener?.let {
                it.onItemExposure(data, position)
            }
        }

        /**
         * Does nothing when no listener was supplied.
         */
        private fun onCopyClick(data: OrderItem, view: View) {
            itemListener?.let {
                it.onItemClick(data)
            }
        }

    }
}
