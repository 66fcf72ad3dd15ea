/*
 * Supplies the home service by looking it up through ServiceRouter on every call.
 */
package com.heytap.yoli.tellaTo.detailfeed.feed.ui

import com.heytap.longvideo.protocols.home.IHomeService
import app.service.ServiceRouter

private object HomeServiceProvider : () -> IHomeService {
    override fun invoke(): IHomeService {
        return ServiceRouter.getService(IHomeService::class.java)
    }
}
