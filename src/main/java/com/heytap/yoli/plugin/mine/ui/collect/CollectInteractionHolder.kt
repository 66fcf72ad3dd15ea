/*
 * Pairs CheckRunnable with access to a CollectShortInteraction that may be absent.
 */
package com.heytap.yoli.plugin.mine.ui.collect

import com.heytap.yoli.plugin.mine.inf.CheckRunnable

interface CollectInteractionHolder : CheckRunnable {
    fun getCollectInteraction(): CollectShortInteraction?
}
