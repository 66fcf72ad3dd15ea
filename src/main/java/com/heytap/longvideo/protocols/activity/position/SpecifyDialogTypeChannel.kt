/*
 * Channel subclass adding a nullable dialog config type.
 */
package com.heytap.longvideo.protocols.activity.position

/**
 * 特殊dialog配置不同的频道
 */
class SpecifyDialogTypeChannel: Channel() {
    var dialogConfigType:Int? = null
}
