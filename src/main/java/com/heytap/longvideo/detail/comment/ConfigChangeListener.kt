/*
 * Callback through which a configuration change is passed on to whoever registered it.
 */
package com.heytap.longvideo.detail.comment

import android.content.res.Configuration

interface ConfigChangeListener {
    fun onConfigChanged(newConfig: Configuration)
}
