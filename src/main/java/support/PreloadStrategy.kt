package support

import android.content.Context

/** What the oplus cloud config's data side calls back on its controller. */
interface PreloadStrategy {
    fun onConfigItemChecked(configType: Int, configId: String, version: Int)
    fun onUnexpectedException(msg: String, throwable: Throwable)
    fun recordCustomEvent(context: Context, categoryId: String, eventId: String, map: Map<String, String>)
}
