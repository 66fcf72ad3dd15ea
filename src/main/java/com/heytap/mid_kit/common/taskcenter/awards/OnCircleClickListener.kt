/*
 * Callback that receives the URL when a circle is clicked.
 */
package com.heytap.mid_kit.common.taskcenter.awards

interface OnCircleClickListener {
    fun onCircleClick(url: String?)
}
