/*
 * Builds and binds member-type pay history rows that show title, order id, pay channel, pay time
 * and price. The copy button passes the row's OrderItem to the shared listener's onItemClick.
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
import com.heytap.yoli.plugin.mine.databinding.YoliMinePayhistoryItemMemberBinding
import java.math.BigDecimal

class MemberItemBuilder(private val itemListener: ItemActionListener?) : ViewHolderFactory {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = YoliMinePayhistoryItemMemberBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding, itemListener)
    }

    inner class ViewHolder(
        private val binding: YoliMinePayhistoryItemMemberBinding,
        private val itemListener: ItemActionListener?
    ) : RecyclerView.ViewHolder(binding.root), AdapterCallbacks<OrderItem> {

        /**
         * A null item leaves the row showing whatever it held from its previous binding.
         */
        override fun onBindViewHolder(data: OrderItem?, position: Int) {
            data?.let {
                binding.tvName.text = it.title
                binding.tvOrder.text = it.orderId
                binding.tvChannel.text = it.payChannel
                // payTime is formatted as given, without scaling.
                binding.tvDate.text = DateFormatUtils.format(
                    it.payTime, "yyyy/MM/dd HH:mm"
                )
                val price = it.price
                // The price is scaled by 0.01 and rounded half-up to two decimals; e.g. 1990
                // becomes 19.90, then 19.9 as a Float, shown as "¥ 19.9".
                val bigDecimal = BigDecimal(price * 0.01)
                val roundedValue = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toFloat()
                binding.tvPrice.text = "¥ $roundedValue"
                // The listener is set again on every bind, so a reused row always refers to its
                // current item.
                binding.tvCopy.setOnClickListener {
                    onCopyClick(data, it)
                }
            }
        }

        override fun onViewRecycled() {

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
