/*
 * Maps tab type strings to TabType entries. Most entries have their own type string. The three
 * long-channel entries share "longchannel" and differ only by typeValue, so findTabType needs both
 * strings for them, while isHomeOrVideoType checks the type string alone.
 */
package com.heytap.yoli.commoninterface.app.constant

class TabTypeHelper {
    /**
     * typeValue defaults to an empty string and is set only for the long-channel entries, so type
     * alone does not identify an entry.
     */
    enum class TabType(type: String, typeValue: String = "") {
        HOME_PAGE("homepage"),
        SMALL_VIDEO("smallvideo"),
        IMMERSIVE_SMALL_VIDEO("immersive_smallvideo"),
        ELLATIA("ellatiaSDK"),
        MY_ENTRY("myentry"),
        H5("h5"),
        DEEPLINK("deeplink"),
        LOCALVIDEO("localvideo"),
        INTERNAL_DEEPLIN("internal_deeplink"),
        LONG_VIDEO("longvideo"),
        FREE_CHANNEL_SV("freeChannelSv"),
        FREE_CHANNEL_LV("freeChannelLv"),
        LONG_CHANNEL("longchannel", "pa_child001"),
        LONG_CHANNEL_VIP("longchannel", "pa_000003"),
        LONG_CHANNEL_MGTV("longchannel", "pa_000004"),
        ;

        val type: String
        val typeValue: String

        init {
            this.type = type
            this.typeValue = typeValue
        }
    }

    companion object {

        /**
         * The thirteen strings checked are every distinct type in TabType, so this is true exactly
         * for the strings that findTabType maps to a non-null entry, and false for anything else,
         * including an empty string.
         */
        fun isHomeOrVideoType(type: String): Boolean {
            if (type == TabType.HOME_PAGE.type
                    || type == TabType.FREE_CHANNEL_SV.type
                    || type == TabType.MY_ENTRY.type
                    || type == TabType.ELLATIA.type
                    || type == TabType.H5.type
                    || type == TabType.LOCALVIDEO.type
                    || type == TabType.DEEPLINK.type
                    || type == TabType.INTERNAL_DEEPLIN.type
                    || type == TabType.LONG_VIDEO.type
                    || type == TabType.LONG_CHANNEL.type
                    || type == TabType.FREE_CHANNEL_LV.type
                    || type == TabType.SMALL_VIDEO.type
                    || type == TabType.IMMERSIVE_SMALL_VIDEO.type
            ) {
                return true
            }
            return false
        }

        /**
         * Matching is exact and case-sensitive, and an unrecognised type gives null.
         */
        fun findTabType(type: String, typeValue: String? = ""): TabType? {
            return when (type) {
                TabType.HOME_PAGE.type -> TabType.HOME_PAGE
                TabType.SMALL_VIDEO.type -> TabType.SMALL_VIDEO
                TabType.IMMERSIVE_SMALL_VIDEO.type -> TabType.IMMERSIVE_SMALL_VIDEO
                TabType.ELLATIA.type -> TabType.ELLATIA
                TabType.MY_ENTRY.type -> TabType.MY_ENTRY
                TabType.H5.type -> TabType.H5
                TabType.DEEPLINK.type -> TabType.DEEPLINK
                TabType.LOCALVIDEO.type -> TabType.LOCALVIDEO
                TabType.INTERNAL_DEEPLIN.type -> TabType.INTERNAL_DEEPLIN
                TabType.LONG_VIDEO.type -> TabType.LONG_VIDEO
                TabType.FREE_CHANNEL_SV.type -> TabType.FREE_CHANNEL_SV
                TabType.FREE_CHANNEL_LV.type -> TabType.FREE_CHANNEL_LV
                // For "longchannel" the typeValue picks the entry: "pa_child001" gives
                // LONG_CHANNEL, "pa_000004" gives LONG_CHANNEL_MGTV, and any other value,
                // including null and the default empty string, falls through to LONG_CHANNEL_VIP.
                TabType.LONG_CHANNEL.type -> {
                    if (typeValue == TabType.LONG_CHANNEL.typeValue) {
                        TabType.LONG_CHANNEL
                    } else if (typeValue == TabType.LONG_CHANNEL_MGTV.typeValue) {
                        TabType.LONG_CHANNEL_MGTV
                    } else {
                        TabType.LONG_CHANNEL_VIP
                    }
                }
                else -> null
            }
        }
    }
}
