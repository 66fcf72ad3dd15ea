/*
 * Ad kinds, each carrying an int code.
 */
package com.heytap.common.ad.bean

enum class AdType(val type: Int) {
    /**
     * Codes are not contiguous (1, 2, 3, 7), so use type rather than ordinal.
     */
    LINK(1),
    APP(2),
    INSTANT_APP(3),
    WX_APPLET(7),
    ;
}
