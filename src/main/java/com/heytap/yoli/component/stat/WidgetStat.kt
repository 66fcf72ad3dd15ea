package com.heytap.yoli.component.stat

import app.stat.StatisticsPageTracker

/**
 * Statistics of the home-screen widget (shortcut) prompt of the video pages: the prompt shown
 * (with whether the shortcut got created) and the prompt acted on, in the shortcut category
 * 10018. The page comes from the page tracker when the builder is set up ([initialize]).
 */
class WidgetStat : StatReporter2(), StatisticsPageTracker.PageMarker {

    /** Attaches the page the prompt shows on, and the page that one was opened from. */
    fun initialize(): WidgetStat {
        putParam("pageID", StatisticsPageTracker.getLastPageId() ?: "-1")
        putParam("spageID", StatisticsPageTracker.getParentPageId() ?: "-1")
        return this
    }

    /** The same as [initialize]: the builder is ready for the prompt events of this page. */
    fun report(): WidgetStat = initialize()

    /** The prompt: how often it was shown, where ([source], [channel]). */
    fun setDialogParams(showTimes: String?, source: String? = "-1", channel: String? = "-1"): WidgetStat {
        putParam("showTimes", showTimes ?: "-1")
        putParam("source", source ?: "-1")
        putParam("channel", channel ?: "-1")
        return this
    }

    /** The prompt as [setDialogParams], and whether the shortcut now exists ("1") or not ("0"). */
    fun setWidgetInfo(showTimes: String?, isCreated: String?, source: String?, channel: String?): WidgetStat {
        setDialogParams(showTimes, source, channel)
        putParam("isCreated", isCreated ?: "-1")
        return this
    }

    fun reportWidgetShow() = report(CATEGORY, EVENT_WIDGET_SHOW)

    fun reportWidgetClick() = report(CATEGORY, EVENT_WIDGET_CLICK)

    companion object {
        const val CATEGORY = "10018"
        const val EVENT_WIDGET_SHOW = "widgetDialogShow"
        const val EVENT_WIDGET_CLICK = "widgetDialogClick"
    }
}
