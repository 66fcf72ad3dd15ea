/*
 * Builds list, feed and ad statistics. Chained setters write page, module, video, ad, refresh and
 * preload fields through putParam, and each report method sends what has been gathered under a
 * fixed group and event code, mostly group 10008. resetStat, or its alias reset, clears both the
 * parameter map and the exposure flag. Note that setAdLocations and fillAdParams both write the
 * same adLocation key.
 */
package com.heytap.yoli.component.stat

import android.text.TextUtils
import app.stat.StatisticsPageTracker

class ListStatBuilder: StatReporter2(), StatisticsPageTracker.PageMarker {

    /**
     * Joins the locations with commas. An empty string never counts as the first entry, so ("",
     * "a", "b") gives "a,b" while ("a", "", "b") gives "a,,b". Passing no locations stores an
     * empty string.
     */
    fun setAdLocations(vararg locations: String): ListStatBuilder {
        var result = ""
        locations.forEach {
            if(TextUtils.isEmpty(result)){
                result = it
            }else{
                result += ",$it"
            }
        }
        putParam("adLocation", result)
        return this
    }

    @JvmOverloads
    fun setModuleInfo(
        type: String? = "-1",
        pos: Int? = null,
        moduleId: String? = "-1",
        title: String? = "-1",
        strategyId: String? = "-1",
    ): ListStatBuilder {
        // pos is converted with toString. A null pos is passed as null, because the safe call
        // skips toString.
        putParam("moduleType", type)
        putParam("modulePos", pos?.toString())
        putParam("moduleID", moduleId)
        putParam("moduleTitle", title)
        putParam("templateID", strategyId)
        return this
    }

    fun setVideoInfo(
        docId: String? = "-1",
        docName: String? = "-1",
        vidSource: String? = "-1",
        devId: String? = "-1"
    ): ListStatBuilder {
        // Writes the same keys as setPageVideoInfo except the last one. Here devId goes to
        // vidDevID; in setPageVideoInfo, pageId goes to pageID.
        putParam("vidDocID", docId)
        putParam("title", docName)
        putParam("vidSource", vidSource)
        putParam("vidDevID", devId)
        return this
    }

    fun setPageVideoInfo(
        docId: String? = "-1",
        docName: String? = "-1",
        vidSource: String? = "-1",
        pageId: String? = "-1"
    ): ListStatBuilder {
        putParam("vidDocID", docId)
        putParam("title", docName)
        putParam("vidSource", vidSource)
        putParam("pageID", pageId)
        return this
    }

    fun setFilterReason(reasonCode: Int? = -1): ListStatBuilder {
        // A null reasonCode writes nothing, so any earlier reasonForFilter stays in place. The
        // default of -1 writes "-1".
        reasonCode?.let {
            putParam("reasonForFilter", reasonCode.toString())
        }
        return this
    }

    fun setRefreshTime(
        refreshId: String? = "-1",
        refreshTime: String? = "-1"
    ): ListStatBuilder {
        // The id is stored through setRefreshId, and the time is stored as text exactly as given.
        setRefreshId(refreshId)
        putParam("refreshTime", refreshTime)
        return this
    }

    fun reportRecommendExposure() {
        report("10008", "20230102")
    }

    fun reportHomeExposure() {
        report("10001", "20230107")
    }

    /** The ad request report: the home exposure of the ad locations asked for. */
    fun reportAdRequest() = reportHomeExposure()

    /**
     * Delegates to withRequestId but returns ListStatBuilder, so a chain can continue with this
     * type's setters.
     */
    override fun setRequestId(requestId: String?): ListStatBuilder {
        withRequestId(requestId)
        return this
    }

    fun reportSubscribeExposure() {
        // The exposure flag is set before report so that this event carries it. resetStat is the
        // method that sets the flag back to false.
        setExposed(true)
        report("10008", "23030801")
    }

    fun reportCardClick() {
        report("10008", "20210110")
    }

    fun reportPageEntry() {
        report("10008", "23050802")
    }

    fun reportPageExit() {
        report("10008", "23050801")
    }

    fun fillAdParams(
        adId: String? = "-1",
        adLocation: String? = "-1",
        position: Int? = null,
        adSource: String? = "-1",
        adTitle: String? = "-1",
        advertiser: String? = "-1",
        adType: String? = "-1",
        adLinkH5: String? = "-1",
        adLinkDeepLink: String? = "-1",
        adLinkPackage: String? = "-1",
        adLinkInstantLink: String? = "-1",
        filterInstalledApp: String? = "-1"
    ): ListStatBuilder {
        // position is stored as text, or as null when null. adLocation is the same key that
        // setAdLocations writes.
        putParam("adId", adId)
        putParam("adLocation", adLocation)
        putParam("position", position?.toString())
        putParam("adSource", adSource)
        putParam("adTitle", adTitle)
        putParam("advertiser", advertiser)
        putParam("adType", adType)
        putParam("adLinkH5", adLinkH5)
        putParam("adLinkDeepLink", adLinkDeepLink)
        putParam("adLinkPackage", adLinkPackage)
        putParam("adLinkInstantLink", adLinkInstantLink)
        putParam("filterInstalledApp", filterInstalledApp)
        return this
    }

    /** [fillAdParams] under the names the ad repos pass. */
    fun setAdInfo(
        adId: String? = "-1",
        adPos: String? = "-1",
        adPosition: Int? = null,
        adSource: String? = "-1",
        adCw: String? = "-1",
        brandName: String? = "-1",
        adBtnType: String? = "-1",
        targetUrl: String? = "-1",
        deeplinkUrl: String? = "-1",
        pkgName: String? = "-1",
        instantAppLinkUrl: String? = "-1"
    ): ListStatBuilder = fillAdParams(
        adId, adPos, adPosition, adSource, adCw, brandName, adBtnType, targetUrl, deeplinkUrl, pkgName,
        instantAppLinkUrl
    )

    /** [fillAdParams] under the names of the feed's ad reports; sspId marks the report's scope (all or filtered ads). */
    fun fillAdParams(
        contentId: String? = "-1", scene: String? = "-1", source: String? = "-1", title: String? = "-1",
        sspTitleInfo: String? = "-1", adType: String? = "-1", url: String? = "-1", deepLink: String? = "-1",
        pkgName: String? = "-1", instantLink: String? = "-1", sspId: String? = "-1", position: Int? = null
    ): ListStatBuilder = fillAdParams(
        contentId, scene, position, source, title, sspTitleInfo, adType, url, deepLink, pkgName, instantLink, sspId
    )

    /** Clears the parameters gathered so far, so the next request reports afresh. */
    fun resetStat() {
        // Both the map and the exposure flag are cleared. A flag set by reportSubscribeExposure
        // therefore does not carry into the next report.
        getParamMap().clear()
        setExposed(false)
    }

    fun setCardType(cardType: String?): ListStatBuilder {
        putParam("cardType", cardType)
        return this
    }

    /** The exposure of the ad set with [setAdInfo]: the same event as [reportRecommendExposure]. */
    fun reportAdExposure() = reportRecommendExposure()

    /** The page fields: the page, where it was entered from, and the previous page and module. */
    fun setPageParams(pageId: String?, pageSrc: String?, prePage: String?, preModule: String?): ListStatBuilder {
        // pageSrc, prePage and preModule are stored under the keys sourcePage, spageID and
        // smoduleID, not under their parameter names. ContentStatBuilder's module exposure copies
        // spageID and smoduleID into its module stat.
        putParam("pageID", pageId)
        putParam("sourcePage", pageSrc)
        putParam("spageID", prePage)
        putParam("smoduleID", preModule)
        return this
    }

    /** The same as [resetStat]. */
    fun reset() = resetStat()

    fun addParam(key: String, value: Any?): ListStatBuilder {
        putParam(key, value)
        return this
    }

    /** Attaches the page being tracked now (see [prepare]) to the parameters gathered so far. */
    fun build(): ListStatBuilder {
        prepare()
        return this
    }

    /** [fillAdParams] under the names of the ad's own fields. */
    fun withAdInfo(
        adId: String?, from: String?, position: Int?, dataType: String?, adTitle: String?,
        adSubTitle: String?, picType: String?, targetUrl: String?, dplUrl: String?, pkg: String?,
        instantUrl: String?
    ): ListStatBuilder = fillAdParams(
        adId, from, position, dataType, adTitle, adSubTitle, picType, targetUrl, dplUrl, pkg, instantUrl
    )

    /** [setVideoInfo] of the video the ad is shown with. */
    fun withAdExtra(vid: String?, title: String?, vidSource: String?): ListStatBuilder =
        setVideoInfo(vid, title, vidSource)

    override fun setPageId(pageId: String?):ListStatBuilder {
        putParam("pageID", pageId)
        return this
    }

    /**
     * The preload fields of the feed request (who preloads, its ad report parameters, its
     * priority and slot), kept for the ad reports that follow.
     */
    fun setPreloadParams(provider: String?, adReportParams: String?, priority: String?, salotId: String?): ListStatBuilder {
        putParam("provider", provider)
        putParam("adReportParams", adReportParams)
        putParam("priority", priority)
        putParam("salotId", salotId)
        return this
    }

    fun setDislikeReason(reason: String? = "-1"):ListStatBuilder {
        putParam("dislikeReason", reason)
        return this
    }

    /**
     * refreshTime.toString() has no safe call, so a null Int becomes the text "null" and the
     * default becomes "-1". setRefreshTime then stores that text unchanged.
     */
    @JvmOverloads
    fun setRefreshTimeValue(
        refreshId: String? = "-1",
        refreshTime: Int? = -1
    ): ListStatBuilder
     = setRefreshTime(refreshId,refreshTime.toString())

}
