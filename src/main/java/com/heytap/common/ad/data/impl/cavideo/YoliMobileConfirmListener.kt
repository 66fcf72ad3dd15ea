/*
 * Answers the CA SDK's mobile-network check by always allowing mobile data, and logs the user's
 * confirm choice in debug builds only.
 */
package com.heytap.common.ad.data.impl.cavideo

import app.common3.BuildFlags
import app.log4.YoliLog

import com.ixtavio.feed.api.params.MobileConfirmListener

class YoliMobileConfirmListener : MobileConfirmListener() {

    override fun onUserCheckAction(allow: Boolean, checked: Boolean) {
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "onUserCheckAction: allow = $allow, checked = $checked")
        }
    }

    /**
     * No prompt result or setting is consulted.
     */
    override fun isMobileAllowed(): Boolean {
        return true
    }

    companion object {
        private const val TAG = "YoliMobileConfirmListener"
    }
}
