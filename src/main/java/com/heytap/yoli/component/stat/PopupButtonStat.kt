package com.heytap.yoli.component.stat

import app.stat.StatisticsPageTracker

/**
 * Statistics of a popup (dialog, floating layer): its exposure (23011103), a button click
 * (23011104) and its closing (23011105), in the popup category 10011. The page the popup shows
 * on, and the page and module that page was opened from, are added from the page tracker unless
 * the caller set them.
 */
class PopupButtonStat : StatReporter2() {

    var title: String?
        get() = getParamMap()["title"]
        set(value) {
            putParam("title", value)
        }

    /** Free text about the business (e.g. the clicked button's text). */
    var businessExtras: String?
        get() = getParamMap()["businessExtras"]
        set(value) {
            putParam("businessExtras", value)
        }

    /** The text of the control that closed the popup. */
    var clickCloseContent: String?
        get() = getParamMap()["clickCloseContent"]
        set(value) {
            putParam("clickCloseContent", value)
        }

    fun setPositionType(positionType: String?): PopupButtonStat = apply { putParam("positionType", positionType) }

    fun setContent(content: String?): PopupButtonStat = apply { putParam("content", content) }

    fun setDialogRegion(dialogRegion: String?): PopupButtonStat = apply { putParam("dialogRegion", dialogRegion) }

    /** The picture, or the channel, the popup shows. */
    fun setPicture(picture: String?): PopupButtonStat = apply { putParam("picture", picture) }

    fun setModuleType(moduleType: String?): PopupButtonStat = apply { putParam("moduleType", moduleType) }

    fun setModuleID(moduleId: String?): PopupButtonStat = apply { putParam("moduleID", moduleId) }

    /** The deep link the popup leads to. */
    fun setDeepUrl(deepUrl: String?): PopupButtonStat = apply { putParam("goUrl", deepUrl) }

    fun setCloseType(closeType: String?): PopupButtonStat = apply { putParam("closeType", closeType) }

    fun setClickCloseName(clickCloseName: String?): PopupButtonStat = apply { clickCloseContent = clickCloseName }

    /** Text of the popup's close button. */
    fun setCloseButtonName(name: String?): PopupButtonStat = apply { putParam("closeButtonContent", name) }

    /** Text of the popup's other (keep/confirm) button. */
    fun setUncloseButtonName(name: String?): PopupButtonStat = apply { putParam("noCloseButtonContent", name) }

    fun setSid(sid: String?): PopupButtonStat = apply { putParam("sid", sid) }

    /** The video the popup is about: its content type, series id and video id. */
    fun setVideoParams(contentType: String?, sid: String?, vid: String?): PopupButtonStat = apply {
        putParam("contentType", contentType)
        if (sid != null) {
            putParam("sid", sid)
        }
        putParam("vid", vid)
    }

    /** [setVideoParams] on a detail page, with the id of the document at the top of the page. */
    fun setVideoDetailParams(contentType: String?, sid: String?, vid: String?, detailTopDocId: String?): PopupButtonStat =
        apply {
            setVideoParams(contentType, sid, vid)
            putParam("detailTopdocID", detailTopDocId)
        }

    fun addExtraParams(extras: Map<String, String>?): PopupButtonStat = apply { addExtras(extras) }

    /** The popup was shown. */
    fun reportPopupAction23011103() = reportPopup("23011103")

    /** A button of the popup was clicked. */
    fun reportPopupAction23011104() = reportPopup("23011104")

    /** The popup was closed. */
    fun reportPopupAction23011105() = reportPopup("23011105")

    private fun reportPopup(eventId: String) {
        val params = getParamMap()
        fun fill(key: String, value: String?) {
            if (params[key].isNullOrEmpty()) {
                putParam(key, value ?: DEFAULT_VALUE)
            }
        }
        fill("pageID", StatisticsPageTracker.getLastPageId())
        fill("spageID", StatisticsPageTracker.getParentPageId())
        fill("smoduleType", StatisticsPageTracker.getParentModuleType())
        fill("smodulePos", StatisticsPageTracker.getParentModulePos())
        report(CATEGORY_POPUP, eventId)
    }

    companion object {
        const val CATEGORY_POPUP = "10011"
        private const val DEFAULT_VALUE = "-1"
    }
}

/**
 * Fills the popup fields task and activity popups share: what was clicked (or won), the clicked
 * button's text when there is one, and the popup's extra data.
 */
fun PopupButtonStat.fillPopupStatistics(
    clickContent: String?,
    clickButtonContent: String?,
    extra: String?
): PopupButtonStat = apply {
    putParam("clickContent", clickContent ?: "-1")
    if (clickButtonContent != null) {
        putParam("clickButtonContent", clickButtonContent)
    }
    putParam("extra", extra ?: "-1")
}
