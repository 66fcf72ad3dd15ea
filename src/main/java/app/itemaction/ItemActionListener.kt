package app.itemaction

import order.OrderItem

interface ItemActionListener {
    /**
     * Both callbacks default to no-ops so implementers override only what they need.
     */
    fun onItemClick(itemEntity: OrderItem) {
    }

    fun onItemExposure(itemEntity: OrderItem, position: Int) {
    }
}
