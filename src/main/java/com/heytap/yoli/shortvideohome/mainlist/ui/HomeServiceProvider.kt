/*
 * Supplier that fetches IHomeService from ServiceRouter each time it is invoked.
 */
package com.heytap.yoli.shortvideohome.mainlist.ui

import app.service.ServiceRouter
import com.heytap.longvideo.protocols.home.IHomeService

object HomeServiceProvider : () -> IHomeService {
    override fun invoke(): IHomeService = ServiceRouter.getService(IHomeService::class.java)
}
