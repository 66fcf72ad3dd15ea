/*
 * Callback through which the tab adapter hands over a container to be filled with an ad view.
 */
package com.heytap.yoli.maintabact

import android.view.ViewGroup

interface AdViewCallback {
    fun attachAdView(container: ViewGroup)
}
