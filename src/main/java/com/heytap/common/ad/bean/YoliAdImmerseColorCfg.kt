/*
 * Holds the colors and flags for an ad's immersive styling as mutable fields that default to 0 or
 * false.
 */
package com.heytap.common.ad.bean

import java.io.Serializable

class YoliAdImmerseColorCfg : Serializable {
    var bkColor = 0
    var isImmerseView: Boolean = false
    var titleColor = 0
    var subTitleColor = 0
    var iconColor = false
    var imagePlaceHolderColor = 0

    override fun toString(): String {
        // Only bk, title and subTitle are printed, as unpadded hex, so opaque white (-1) shows as
        // 0xffffffff; imagePlaceHolderColor is left out.
        return String.format("immerseColorCfg: bk=0x%s, title=0x%s, subTitle=0x%s, isImmerseView=$isImmerseView, iconColor=$iconColor",
                Integer.toHexString(bkColor),
                Integer.toHexString(titleColor),
                Integer.toHexString(subTitleColor)
                )
    }
}
