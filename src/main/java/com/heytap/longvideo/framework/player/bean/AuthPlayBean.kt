/*
 * Mutable entity holding a playback URL, integer definition and result fields, and an optional
 * definition list.
 */
package com.heytap.longvideo.framework.player.bean

import com.heytap.yoli.commoninterface.longvideo.bean.BaseEntity

class AuthPlayBean:BaseEntity() {
    var url:String=""
    var curDefinition=0
    var isTrySee=0
    var authResult=0
    var definitionList:ArrayList<Int>? =null
}
