package com.heytap.yoli.pip

import app.stat.StatisticsPageTracker
import com.heytap.yoli.component.stat.StatReporter2

class PipStatReporter : StatReporter2(), StatisticsPageTracker.PageMarker {
    fun reportPipEvent() {
        // Reports one PiP event with fixed identifiers and both flags false.
        reportEvent("99999", "22029901", false, false)
    }

    /**
     * Reports with the exposure flag set first; the last flag (send at once) has no separate path
     * here, every report is handed to the statistics sink when made.
     */
    private fun reportEvent(category: String, eventId: String, exposed: Boolean, sendNow: Boolean) {
        setExposed(exposed)
        reportEvent(category, eventId)
    }
}
