/*
 * Holds constants shared by the ad code: a key string, an ad prefix, local error codes with
 * messages, the source names used in reports and the aggregation channel codes.
 */
package com.heytap.common.ad.constants

object YoliAdConstants {
    const val ACROSS_FIRE_R_KEY = "com.heytap.mid_kit.common.view.AcrossFireR"

    const val AD_PREFIX = "~ad~";

    /**
     * 默认错误码
     */
    enum class LocalErrorCode(val code: Int, val msg: String) {
        /**
         * Local codes run from -10085 down to -10091, one per failure kind, each paired with a
         * short message.
         */
        INIT(-10085, "init error"),
        EMPTY_RESULT(-10086, "empty result"),
        TIME_OUT(-10087, "time out"),
        ERROR_TYPE(-10088, "error_type"),
        DATA_INVALID(-10089, "data invalid"),
        ERROR_PARAM(-10090, "error param"),
        MOB_REWARD_PLAY_ERROR(-10091, "mob reward play error");
    }


    /**
     * 上报数据的 adSource
     */
    enum class StatAdSource(val desc: String) {
        //第三者广告
        TT("PangleAd"),

        //Yoli广告  自有流量
        YOLI("heytapAd")
        ;
    }

    /**
     * 广告聚合通道
     */
    enum class AdSource(val code: Int, val desc: String) {
        //广告聚合-自有广告
        ACS(0, "acs"),

        //CA广告
        CA(3, "ca"),

        //第三者广告
        TT(1, "tt"),
        MOB(2, "mob")
    }

    const val TYPE_REWARD_COUNT = 32


}
