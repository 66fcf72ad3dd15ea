/*
 * Looks up the service through ARouter by its route on each call and casts the result to the
 * service interface.
 */
package com.heytap.yoli.plugin.searchvideo.fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.heytap.longvideo.protocols.cast.telvenex.ITelveNexService

object TelveNexServiceProvider : (() -> ITelveNexService) {
    override fun invoke(): ITelveNexService {
        return ARouter.getInstance().build("/telvenex/service/catch_video").navigation() as ITelveNexService
    }
}
