/*
 * The host's public config, set through AdInterface.init and exposing one enable flag.
 */
package com.heytap.common.ad.api

interface PubConfigInter {
    fun aldaNorEnabled() : Boolean  //贴片广告开启状态
}
