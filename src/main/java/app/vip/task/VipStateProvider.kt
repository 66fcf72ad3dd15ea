/*
 * Exposes a single boolean query for whether VIP is active.
 */
package app.vip.task

interface VipStateProvider {

    fun isVipActive(): Boolean
}
