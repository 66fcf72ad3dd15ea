package com.heytap.mid_kit.common.message.sdk.bean

/**
 * What a message's action was done on; each constant carries its wire string.
 */
enum class ObjectType constructor(val type: String) {
    RESOURCE("RESOURCE"),
    COMMENT("COMMENT"),
    REPLY("REPLY")
}
