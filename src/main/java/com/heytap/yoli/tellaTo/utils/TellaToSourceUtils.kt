/*
 * Maps an item's play scene to an ad source name, and runs blocks only for drama data or items
 * whose provider is "zijieduanju".
 */
package com.heytap.yoli.tellaTo.utils

import adapteritem.ItemContext
import intercept.getPlayScene
import com.heytap.video.pb.pojo.common.TellaToInfo

fun ItemContext.resolveAdSource(): String? {
    return when (this.getPlayScene()) {
        "out_tellato_feed" -> "feedsAdOnOutTellaTo"
        "inner_tellato_feed" -> "feedsAdOnInnerTellaTo"
        else -> null
    }
}

fun TellaToInfo?.runIfZijieDrama(block: (TellaToInfo) -> Unit) {
    // A null receiver skips the block silently.
    if (this == null) return
    if (this.source == "zijieduanju") {
        block(this)
    }
}

fun ItemContext?.runIfZijieDramaItem(block: (ItemContext) -> Unit) {
    if (this == null) return
    if (this.getPageProvider() == "zijieduanju") {
        block(this)
    }
}
