/*
 * Plain serializable holder of three int colors for background, title and subtitle; each starts at
 * zero.
 */
package com.heytap.yoli.commoninterface.bean

import java.io.Serializable

class ImmersedColorCfg : Serializable {
    var bkColor = 0
    var titleColor = 0
    var subTitleColor = 0

    override fun toString(): String {
        // Digits are not zero-padded, so 0x00FF00 prints as 0xff00.
        return String.format(
            "immerseColorCfg: bk=0x%s, title=0x%s, subTitle=0x%s",
            Integer.toHexString(bkColor), Integer.toHexString(titleColor),
            Integer.toHexString(subTitleColor)
        )
    }

}
