/*
 * Holds the string keys and int codes shared by the guide dialog config: a prefix for building
 * stored config key names, feature keys, shown and hidden states, positions, vip type names and
 * type levels.
 */
package dialog.config

/**
 * 普通引导弹窗的所有key集合
 */
object DialogConfigKeys {

    const val DIALOG_CONFIG_PREFIX = "DialogConfig_"
    /**
     * Expands to "DialogConfig_PopPositionConfig".
     */
    const val POP_POSITION_CONFIG_KEY = "${DIALOG_CONFIG_PREFIX}PopPositionConfig"

    const val FREE_SIGN_KEY = "freeSign"
    const val VIP_GIFT_KEY = "privaRia"

    const val OPERATION_KEY = "operation"
    const val OPERATION_NOTICE_KEY = "operationNotice"
    const val VIP_GIFT_NOTICE_KEY = "privaRiaNotice"

    const val STATE_HIDDEN = 0
    const val STATE_SHOWN = 1

    const val POSITION_TOP = 0

    const val POSITION_BOTTOM = 1

    /**
     * This has the same value 1 as POSITION_BOTTOM, so a stored 1 alone does not tell the two
     * apart.
     */
    const val POSITION_FLOATING = 1
    const val POSITION_OVERLAY = 2

    const val VIDEO_VIP_TYPE = "video_vip"

    const val MONGO_VIDEO_VIP_TYPE = "mongo_video_vip"

    const val TYPE_NONE = 0

    const val TYPE_NORMAL = 1

    const val TYPE_PREMIUM = 2
}
