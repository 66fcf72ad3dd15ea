/*
 * Builds and sends the stat events for a VIP purchase entry. setVipEntrance fills the module,
 * page, entrance and VIP-type params, storing "-1" for any missing value. reportClick and
 * reportShowTime then send their events from those params. reportShowTime first stores the show
 * time; reportEvent can then report a one-time module exposure on a separate ModuleExposureStat
 * before sending the event on this object. Entrance and page params should therefore be set before
 * either report call.
 */
package com.heytap.yoli.component.stat

import app.launch.LaunchParamsUtil
import app.stat.StatisticsPageTracker

class VipPurchaseStat : StatReporter2(), StatisticsPageTracker.PageMarker {
    /**
     * Missing, empty and the literal text "null" all become "-1", so the exposure never carries an
     * unset show time.
     */
    private fun getShowTime(): String {
        return getParamMap()["showTime"]?.takeIf { it.isNotEmpty() && it != "null" }
            ?: "-1"
    }

    // report 为 true 时额外上报一次模块曝光，为 false 时只上报事件
    private fun reportEvent(report: Boolean = true,pageId: String, eventId: String) {

        if (report) {
            // The exposure is built on a new reporter and only reads this object's params; its
            // module type comes from this object's moduleType.
            StatReporter2().setModuleInfo(getParamMap()["moduleType"])
                .toStat(ModuleExposureStat::class.java)
                .setBaseInfo(showTime = getShowTime())
                .let { stat ->
                    if (isCarryPageInfo()) {
                        stat.putParam(
                            "pageID",
                            getParamMap()["pageID"]
                        )
                        stat.putParam("pageConfigureID", getParamMap()["pageConfigureID"])
                        stat.putParam("pageValue", getParamMap()["pageValue"])
                        stat.putParam("pageStrategyID", getParamMap()["pageStrategyID"])
                        stat.putParam("spageID", getParamMap()["spageID"])
                        stat.putParam("spageConfigureID", getParamMap()["spageConfigureID"])
                        stat.putParam("spageValue", getParamMap()["spageValue"])
                        stat.putParam("spackStrategyID", getParamMap()["spackStrategyID"])
                        stat.putParam("smoduleType", getParamMap()["smoduleType"])
                        stat.putParam("smodulePos", getParamMap()["smodulePos"])
                        stat.putParam("smoduleID", getParamMap()["smoduleID"])
                        stat.putParam("smoduleTitle", getParamMap()["smoduleTitle"])
                        stat.putParam("stemplateID", getParamMap()["stemplateID"])
                        stat.putParam("sposition", getParamMap()["sposition"])
                        stat.setCarryPageInfo(true)
                    }
                    stat
                }
                .reportModuleOnce()
        }

        // Sent whether or not the exposure was reported.
        sendEvent(pageId, eventId)
    }

    @JvmOverloads
    fun setVipEntrance(
        moduleType: String? = "-1",
        pageValue: String? = "-1",
        vipType: String? = "-1",
        from: String? = null,
        fromSuffix: String? = null
    ): VipPurchaseStat {
        return this.apply {
            // Null or empty values are stored as "-1".
            setModuleInfo(moduleType.takeUnless { it.isNullOrEmpty() } ?: "-1")
            setPageInfo(pageValue = pageValue.takeUnless { it.isNullOrEmpty() }
                ?: "-1")
            putParam("vipEntrance", buildVipEntrance(from, fromSuffix))
            putParam("vipType", vipType.takeUnless { it.isNullOrEmpty() }
                ?: "-1")
        }
    }

    @JvmOverloads
    fun buildVipEntrance(
        from: String?,
        fromSuffix: String?
    ): String {
        // For example, from "home", fromSuffix "banner" and session id S give
        // "newpurchase_home_banner_S". A blank suffix drops its segment, and a blank from gives
        // "-1" with no session id.
        return if (from.isNullOrBlank()) {
            "-1"
        } else {
            StringBuilder().apply {
                append("newpurchase_")
                append(from)
                if (!fromSuffix.isNullOrBlank()) {
                    append('_').append(fromSuffix)
                }
                append('_').append(LaunchParamsUtil.sessionId)
            }.toString()
        }
    }

    @JvmOverloads
    fun reportClick(report: Boolean = true) {
        if (report) {
            // The page tracker records a click only when report is true; the event below is always
            // sent.
            StatisticsPageTracker.click(getParamMap()["moduleType"])
        }
        sendEvent(
            "10010",
            "22121011"
        )
    }

    @JvmOverloads
    fun reportShowTime(
        showTime: String? = "-1",
        report: Boolean = true
    ) {
        // A null or empty show time is stored as "-1", which getShowTime also returns for it.
        putParam(
            "showTime",
            showTime?.takeIf { it.isNotEmpty() } ?: "-1"
        )
        reportEvent(
            report,
            "10010",
            "22121010"
        )
    }
}
