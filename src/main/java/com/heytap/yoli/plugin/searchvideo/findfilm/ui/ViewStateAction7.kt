/*
 * A function object with no arguments whose invoke does nothing.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.ui

class ViewStateAction7 : () -> Unit {
    override fun invoke() {
    }
}
