/*
 * Reads the TAP-APP-CONF-VER response header, in the same id:version form the request handler
 * sends, and tells CloudConfigCtrl about a version only when the id equals this handler's product
 * id.
 */
package com.heytap.okhttp.extension

import com.heytap.common.iinterface.IRspHeaderChain
import com.heytap.common.util.default
import com.heytap.nearx.cloudconfig.CloudConfigCtrl
import com.heytap.nearx.taphttp.core.HeyCenter

class ConfigVersionRspHandler(private val ctrl: CloudConfigCtrl,
                              private val center: HeyCenter,
                              private val productId: String
) :
        IRspHeaderChain {
    override fun handleRspHeader(url: String, headerGet: (String) -> String?) {

        headerGet("TAP-APP-CONF-VER")?.let {
            val splitList = it.split(":")

            // A value without a colon splits into one part and is ignored, and parts after the
            // second are dropped: "p1:5:x" gives id p1 and version 5.
            if (splitList.size >= 2) {
                val id = splitList.first()
                val version = splitList[1].toIntOrNull().default()
                if (id == productId) {
                    ctrl.notifyProductUpdated(version)
                }
            }
        }
    }
}
