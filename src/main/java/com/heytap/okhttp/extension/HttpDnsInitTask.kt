/*
 * Runs in the background, queued by initHeyCenter when HTTP DNS or external DNS is on. It resets
 * the DNS core's white list only if network access is permitted, then starts OpenIdHelper with the
 * preferences opened during init.
 */
package com.heytap.okhttp.extension

import android.content.SharedPreferences
import com.heytap.common.Logger
import com.heytap.common.clientid.OpenIdHelper
import com.heytap.common.util.NetAccessPermission
import com.heytap.httpdns.HttpDnsCore
import com.heytap.httpdns.HttpDnsDao
import com.heytap.nearx.taphttp.core.HeyCenter
import com.heytap.trace.AppTrace
import java.util.concurrent.ExecutorService

class HttpDnsInitTask(private val core: HttpDnsCore,
                      private val config: HeyConfig,
                      private val center: HeyCenter,
                      private val dao: HttpDnsDao,
                      private val preferences: SharedPreferences,
                      private val appTrace: AppTrace?,
                      private val service: ExecutorService,
                      private val logger: Logger
) : Runnable {

    override fun run() {
        if (NetAccessPermission.hasAccessNetPermission()) {
            core.resetWhiteList()
        }
        // OpenIdHelper setup runs whether or not network access is permitted.
        OpenIdHelper.init(config.context, preferences, logger)
    }
}
