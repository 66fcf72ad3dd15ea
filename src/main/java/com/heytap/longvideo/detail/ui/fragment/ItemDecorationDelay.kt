/*
 * Suspends the caller for 100 ms without blocking its thread. It only waits and invalidates
 * nothing itself.
 */
package com.heytap.longvideo.detail.ui.fragment

import kotlinx.coroutines.delay

internal suspend fun delayBeforeInvalidate() = delay(100L)
