/*
 * Resolves TellaToModuleService through ServiceRouter on every invocation, exposed as a plain
 * function object.
 */
package com.heytap.yoli.tellaTo.detailfeed.feed.ui

import com.heytap.yoli.commoninterface.ellatia.controller.TellaToModuleService
import app.service.ServiceRouter

internal object TellaToModuleServiceLookup : () -> TellaToModuleService {
    override fun invoke(): TellaToModuleService =
        ServiceRouter.getService(TellaToModuleService::class.java)
}
