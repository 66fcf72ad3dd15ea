/*
 * ProgramConfig subclass adding a nullable dialog config type field.
 */
package com.heytap.longvideo.protocols.activity.position

/**
 * 专辑需要控制和默认dialog不一致
 */
class SpecifyTypeProgramConfig: ProgramConfig() {
    var dialogConfigType:Int? = null
}
