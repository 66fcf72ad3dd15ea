/*
 * Keeps one pending pause code per task id in a concurrent map. A code is stored when a task
 * pauses and is used up by the next read for that id.
 */
package film.download2

import app.log4.YoliLog
import java.util.concurrent.ConcurrentHashMap

class DownloadPauseCodeManager {

    private val pauseCodes = ConcurrentHashMap<String, String?>()

    fun addPauseTaskCode(taskId: String, code: String?) {
        YoliLog.info(TAG, "addPauseTaskCode taskId$taskId code:$code")
        // Empty ids are ignored, so they never take a slot.
        if (taskId.isEmpty()) return
        // ConcurrentHashMap rejects null values; a missing code means no stored code
        if (code == null) pauseCodes.remove(taskId) else pauseCodes[taskId] = code
    }

    fun getPauseTaskCode(taskId: String): String? {
        if (taskId.isEmpty()) return null
        val code = pauseCodes[taskId]
        // Reading then removing makes each code one-shot: a second call for the same id returns
        // null.
        if (taskId.isNotEmpty()) pauseCodes.remove(taskId)
        YoliLog.info(TAG, "getPauseTaskCode taskId$taskId code:$code")
        return code
    }

    private companion object {
        private const val TAG = "DownloadPauseCodeManager"
    }
}
