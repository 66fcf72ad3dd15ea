/*
 * Cancellable task that also carries the keyword it was created for.
 */
package com.heytap.common.ad.mobad.raw

class KeywordRunnable(val keyword: String, runnable: Runnable) :
    BaseRunnable(runnable)
