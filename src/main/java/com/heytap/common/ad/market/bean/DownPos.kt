/*
 * Download position tag; moduleStr reads "n-detail-1" when posSetted is true, else "n-detail".
 */
package com.heytap.common.ad.market.bean

enum class DownPos(private val module: String) {
    N_DETAIL("n-detail");

    private var posSetted:Boolean = false
    internal var pos:Int = 1

    val moduleStr:String
        get() = if(posSetted) "$module-$pos" else module

}
