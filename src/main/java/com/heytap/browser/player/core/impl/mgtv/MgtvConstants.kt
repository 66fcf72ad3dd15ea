/*
 * Holds two string code constants in a companion object for shared use.
 */
package com.heytap.browser.player.core.impl.mgtv

interface MgtvConstants {
    companion object {
        const val PRIMARY_CODE = "010100"
        const val SECONDARY_CODE = "040100"

    }


}
