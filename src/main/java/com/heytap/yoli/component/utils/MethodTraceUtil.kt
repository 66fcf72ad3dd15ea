/*
 * In debug builds only, looks up a class by name through reflection and calls its static
 * fix14debugApp method with the given context. Any failure, such as the class not existing, is
 * caught and logged at info level instead of being thrown.
 */
package com.heytap.yoli.component.utils

import android.content.Context
import app.common3.BuildFlags
import app.log4.YoliLog

object MethodTraceUtil {
    private const val TAG = "MethodTraceUtil"

    @JvmStatic
    fun fixSlowDebugApp(context: Context) {
        if (BuildFlags.isDebug) {
            //对于Android 14 上运行debug版本卡的问题，通过反射调用wytrace的修复方法
            kotlin.runCatching {
                YoliLog.debug(TAG, "fixRunningSlowForDebugVersionInOS14")
                Class.forName("com.wy.lib.wytrace.ArtMethodTrace")
                    .getDeclaredMethod("fix14debugApp", Context::class.java)
                    .invoke(null, context)
            }.onFailure {
                YoliLog.info(
                    TAG,
                    "fixRunningSlowForDebugVersionInOS14 failed for wytrace is not implement"
                )
            }
        }
    }
}
