/*
 * Serializable live-room descriptor; live-config matching compares only sid, ignoring name and
 * eid.
 */
package com.heytap.longvideo.protocols.activity.position

import java.io.Serializable

class Live : Serializable {
    //直播频道名称
    var name: String? = null

    /**
     * 直播频道编号
     */
    var sid: String? = null

    /**
     * 直播间编号
     */
    var eid: String? = null
}
