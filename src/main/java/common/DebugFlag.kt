package common

import app.common3.BuildFlags

/** Whether debug logging is on: the build's debug flag. */
object DebugFlag {

    @JvmStatic
    val DEBUG: Boolean
        get() = BuildFlags.isDebug
}
