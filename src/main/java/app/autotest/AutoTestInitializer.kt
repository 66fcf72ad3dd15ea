/*
 * Registers a callback on EmptyListener that, once it fires, copies its isEnabled and isActive
 * flags into PrefsHelper's logcat-format and mix-feed test settings.
 */
package app.autotest

import android.content.Context
import logging.AppLog
import app.pref.PrefsHelper
import listener2.EmptyListener

const val TAG = "AutoTest"

fun load(context: Context) {
    AppLog.info(TAG, "load config for auto test")
    EmptyListener.setListener {
        AppLog.info(TAG, "config load done: set config")
        PrefsHelper.setLogcatFormatEnv(EmptyListener.isEnabled())
        PrefsHelper.setMixFeedTestEnv(EmptyListener.isActive())
    }
}
