// Stand-in for the maker's UI widget library (com.garberex.appcompat): an item of a spring chain,
// which moves its views by springs as a list scrolls.
package com.garberex.appcompat.springchain.api

import android.view.View

interface IChainItem {
    var itemX: Int
    var itemY: Int
    var itemWidth: Int
    var itemHeight: Int
    var skipSpringChainCalc: Boolean

    fun setProxyView(proxyView: View)

    fun updateSpringX(x: Float)

    fun updateSpringY(y: Float)

    fun setItemSize(width: Int, height: Int)

    fun setItemXY(left: Int, top: Int)
}
