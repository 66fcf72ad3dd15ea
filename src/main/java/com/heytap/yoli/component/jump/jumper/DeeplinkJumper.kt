/*
 * Handles a deeplink request's backup url. An empty one is dropped. A non-http one is jumped to
 * again through jumpPathWithFallback. An http one opens the "/YoliH5/detail" route with the link
 * as its "url" extra.
 */
package com.heytap.yoli.component.jump.jumper

import android.net.Uri
import android.text.TextUtils
import com.heytap.yoli.component.jump.deeplink.DeeplinkHandler
import com.heytap.yoli.component.jump.deeplink.DeeplinkJumper as DeeplinkNavigator
import com.heytap.yoli.component.jump.deeplink.DeeplinkRequest
import net.norvilor.isHttpUrl

class DeeplinkJumper : DeeplinkHandler {

    override fun handle(deeplinkStrategy: DeeplinkRequest) {
        if (TextUtils.isEmpty(deeplinkStrategy.backUpUrl)) {
            return
        }
        if (!isHttpUrl(deeplinkStrategy.backUpUrl)) {
            jumpPathWithFallback(deeplinkStrategy.backUpUrl, deeplinkStrategy.context)
            return
        }

        DeeplinkNavigator.router.build(Uri.parse("/YoliH5/detail"))
            .withString("url", deeplinkStrategy.backUpUrl)
            .navigation(deeplinkStrategy.context)
    }

}
