/*
 * reportEntrance() only stores the module, VIP type and entrance params, while
 * reportDefaultEntrance() sends one fixed event.
 */
package vip.stat

import app.stat.StatisticsPageTracker
import com.heytap.yoli.component.stat.StatReporter2

class VipEntranceStat : StatReporter2(), StatisticsPageTracker.PageMarker {
    fun reportEntrance(moduleType: String? = "-1", vipType: String? = "-1", vipEntrance: String) {
        putParam("moduleType", moduleType)
        putParam("vipType", vipType)
        putParam("vipEntrance", vipEntrance)
    }
    fun reportDefaultEntrance() {
        sendEvent("10010", "22121011")
    }
}
