/*
 * Live placement rule: type 0 accepts any live position, otherwise sids are compared.
 */
package com.heytap.longvideo.protocols.activity.position

import java.io.Serializable

class LiveConfig(
    //直播配置类型:1-指定直播配置;0-任意直播配置
    var type: Int? = 1,
    //直播信息，仅当直播配置类型为指定直播时填写
    var live: Live?
) : Serializable
