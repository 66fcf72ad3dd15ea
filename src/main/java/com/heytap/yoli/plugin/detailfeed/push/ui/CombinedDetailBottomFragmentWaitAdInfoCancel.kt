/*
 * A cancellation handler that clears the fragment's stored ad-info continuation, whatever the
 * cause.
 */
package com.heytap.yoli.plugin.detailfeed.push.ui

internal class CombinedDetailBottomFragmentWaitAdInfoCancel(private val fragment: CombinedDetailBottomFragment) :
    Function1<Throwable?, Unit> {

    override fun invoke(e: Throwable?) {
        fragment.waitAdInfoContinuation = null
    }
}
