/*
 * Suspends until code holding the stored waitAdInfoContinuation resumes it; cancellation clears
 * the stored reference.
 */
package com.heytap.yoli.plugin.detailfeed.push.ui

import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun CombinedDetailBottomFragment.waitForAdInfo(): Unit =
    suspendCancellableCoroutine { continuation ->
        waitAdInfoContinuation = continuation
        continuation.invokeOnCancellation { waitAdInfoContinuation = null }
    }
