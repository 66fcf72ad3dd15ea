package com.heytap.common.ad.constants

/**
 * Each constant carries a fixed integer result code, so reordering the entries keeps their codes
 * but changes ordinal().
 */
enum class TrackClickResult(val result: Int) {

    OTHER(0), //other
    TARGET_URL(1), //goto target
    DEEP_LINK(2), //goto deeplink

    OPEN_APP_MAIN(3), //open application main activity
    OPEN_INSTANT_APP(4), //open application instant

    MARKET_DOWNLOAD(5), // goto market
    DOWNLOAD(6), // download app

    WX_APPLET(7), // open wx applet

}
