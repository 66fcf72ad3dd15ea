/*
 * Receives the position of a tapped row in the network list.
 */
package com.heytap.yoli.mine.setting.adapter

interface AutoPlayNetClickListener {
    fun onItemClick(position: Int)
}
