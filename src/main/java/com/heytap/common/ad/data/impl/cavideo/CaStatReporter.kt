/*
 * Receives the CA SDK's stat reports and forwards each to the listeners registered in
 * CaVideoDataProvider for the ad uid in its transparent map.
 */
package com.heytap.common.ad.data.impl.cavideo

import android.text.TextUtils

import app.log4.YoliLog

import com.ixtavio.feed.api.params.StatReporter

class CaStatReporter : StatReporter() {

    override fun report(
        type: Int,
        data: MutableMap<String, String>,
        transparentMap: MutableMap<String, String>?
    ) {
        if (transparentMap == null) {
            return
        }

        // Reports without a transparent map or an adUid entry reach no listener and are not
        // logged.
        val adUid = transparentMap["adUid"] ?: return

        for (key in CaVideoDataProvider.listeners.keys) {
            // The key is rebuilt from this ad uid and the stored listener, so only listeners
            // registered for this ad match.
            val statReporter = CaVideoDataProvider.listeners[key] as StatReporter?
            if (statReporter != null && TextUtils.equals(
                    CaVideoDataProvider.createListenerKey(
                        adUid,
                        statReporter
                    ), key
                )
            ) {
                statReporter.report(type, data, transparentMap)
            }
        }

        YoliLog.debug(
            "CaVideoDataProvider",
            "adReport  Type:$type $data  transparentMap data $transparentMap"
        )
    }

}
