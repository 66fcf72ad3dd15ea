/*
 * Callbacks for order item clicks and exposures; both have empty defaults, so implementers
 * override only what they need.
 */
package app.itemaction

import com.heytap.yoli.payhistory.model.OrderItem

interface ItemActionListener {
    fun onItemClick(itemEntity: OrderItem) {
    }

    fun onItemExposure(itemEntity: OrderItem, position: Int) {
    }
}
