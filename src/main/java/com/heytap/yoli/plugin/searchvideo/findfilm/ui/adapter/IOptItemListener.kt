/*
 * Option-tap callback; its default body does nothing.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.ui.adapter

interface IOptItemListener {
    fun clickOptItem(position: Int) {}
}
