/*
 * Fetches the home service from the service router on each call. The non-null cast throws if the
 * router yields null or another type.
 */
package com.heytap.yoli.plugin.detailfeed.feed.ui

import com.heytap.longvideo.protocols.home.IHomeService

import app.service.ServiceRouter

object HomeServiceHolder : () -> IHomeService {
    override fun invoke(): IHomeService = ServiceRouter.getService(IHomeService::class.java) as IHomeService
}
