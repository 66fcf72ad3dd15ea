package com.heytap.yoli.component.stat

import app.stat.ClipParams
import java.util.Locale

class BrightnessStatBuilder : StatReporter2(), ClipParams.ClipMarker {

    override fun setPageId(pageId: String?): BrightnessStatBuilder {
        putParam("pageID", pageId)
        return this
    }

    fun setBrightnessChange(type:String?,from: Float = 0f, to: Float = 0f): BrightnessStatBuilder {
        putParam("changeType", type)
        // The ratio is clamped to 0..1 and then scaled to a percentage with two decimals, e.g.
        // 0.456f gives "45.60" and 1.3f gives "100.00", always with a dot as decimal separator.
        putParam("startBrightness", String.format(Locale.US, "%.2f", from.checkMax() * 100))
        putParam("endBrightness", String.format(Locale.US, "%.2f", to.checkMax() * 100))
        return this
    }

    fun setWindowStatus(status: String?):BrightnessStatBuilder{
        putParam("windowStatus", status)
        return this
    }

    /** Clamps the brightness ratio to the range 0..1. */
    private fun Float.checkMax() = when {
        this > 1f -> 1f
        this < 0f -> 0f
        else -> this
    }

    fun reportBrightnessAdjust() = report("10002", "20222004")
}
