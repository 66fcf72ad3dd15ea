/*
 * Holds the keys and fixed values that RelayProxyImpl uses to build a relay payload: each DataKey
 * entry supplies the string key written into the sent key-value list, and the companion constants
 * give deep links, the channel send type, the ready status and the payload type.
 */
package com.heytap.longvideo.detail.relay

class RelayConstants {

    enum class DataKey(val key: String){
        LINK_VALUE("linkValue"), VIDEO_EID("videoEid"),  PLAY_SOURCE("playSource"),
        VIDEO_PLAY_TIME("videoPlayTime"), VIDEO_PLAY_SPEED("videoPlaySpeed"), SHOW_SPLASH_AD("showSplashAd"),
        OPEN_FROM("openFrom"),  RELAY_PKG_NAME("Relay_Base_Key_Pkg_Name"), RELAY_PAYLOAD_TYPE("Relay_Base_Key_Payload_Type"),
        RELAY_DP_HEADER("Application_Relay_Dp_Header")
    }

    companion object {
        const val VIDEO_DETAIL_LINK = "yoli://yoli.com.light/yoli/longvideo/videodetail"
        const val MAIN_LINK = "yoli://yoli.com.light/yoli/main/longvideo"
        const val OPEN_FROM_CONTINUE = "continue"
        const val SEND_TYPE_DATA = 1
        /**
         * Compared with the payload type reported by the relay service; only this value causes
         * data to be sent.
         */
        const val STATUS_READY = 8
        const val PAYLOAD_TYPE_DP = 6
    }
}
