/*
 * Message action kinds, each holding a string equal to its constant name.
 */
package com.heytap.mid_kit.common.message.sdk.bean

enum class ActionType constructor(val actionType: String){
    COMMENT("COMMENT"),
    UP("UP"),
    FOLLOW("FOLLOW"),
    NOTIFICATION("NOTIFICATION"),
    TIPS("TIPS")
}
