/*
 * Reports a chosen row's position and its select type to the host.
 */
package com.heytap.yoli.mine.setting.adapter

interface AutoPlayCallback {
    fun onItemSelected(position: Int, selectType: String)
}
