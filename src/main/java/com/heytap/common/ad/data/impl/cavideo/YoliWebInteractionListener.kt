/*
 * Answers the CA SDK's deep link and share requests with fixed operation codes set at
 * construction, without opening the link or share itself.
 */
package com.heytap.common.ad.data.impl.cavideo

import android.content.Context

import com.ixtavio.feed.api.params.WebInteractionListener

class YoliWebInteractionListener(
    var deeplinkOperationType: Int,
    var shareOperationType: Int
):WebInteractionListener() {

    override fun openDeeplink(
        context: Context,
        deeplink: String,
        deeplinkOpenFlag: Int,
        transparentMap: MutableMap<String, String>?
    ): Int {
        return deeplinkOperationType
    }

    override fun openShare(
        context: Context,
        shareData: ShareData,
        updateShareButton: Int,
        buttonStatus: Int,
        transparentMap: MutableMap<String, String>?
    ): Int {
        return shareOperationType
    }

}
