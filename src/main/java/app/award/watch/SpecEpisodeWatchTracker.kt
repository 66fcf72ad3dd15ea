/*
 * Measures how long each episode, keyed by sid, is played and reports that time to the award task
 * service. onStart stores a wall-clock start time, and onPause, onStop, onComplete and a repeated
 * onStart add the open segment to the sid's running total. onStop and onComplete then report a
 * positive total with sid and vid and set it back to zero, so each stretch is reported once.
 */
package app.award.watch

import app.log4.YoliLog
import app.service.ServiceRouter
import com.heytap.yoli.commoninterface.award.provide.connector.IAwardTaskService
import java.util.HashMap

class SpecEpisodeWatchTracker {
    private var sid: String? = null
    private var vid: String? = null

    // 单位：毫秒
    private val startTimes = HashMap<String?, Long>() // 每次播放的开始时间
    private val accumulatedDurations = HashMap<String?, Long>() // 每次播放的累计时长
    private val totalDurations = HashMap<String?, Long>()

    private var awardTaskService: IAwardTaskService? = null

    // 播放
    fun onStart() {
        val currentTime = System.currentTimeMillis()
        YoliLog.info(TAG, "sid : $sid ,onStart")
        // Closes any segment still open from an earlier onStart without a pause, so that time is
        // counted before the new start overwrites it.
        accumulateProgress(currentTime)
        resetTimers()
        storeStartTime(currentTime)
    }

    // 暂停
    fun onPause() {
        val currentTime = System.currentTimeMillis()
        accumulateProgress(currentTime)
        YoliLog.info(TAG, "onPause \uff1a sid : $sid ,mTotalPlayTime \uff1a " + getTotal())
        resetTimers()
    }

    fun onStop() {
        val currentTime = System.currentTimeMillis()
        accumulateProgress(currentTime)
        if (getTotal() > 0) {
            val awardTaskService = getAwardTaskService()
            awardTaskService?.reportTaskEvent(sid, vid, getTotal())
        }
        YoliLog.info(TAG, "onStop \uff1a sid : $sid ,mTotalPlayTime \uff1a " + getTotal())
        // The total is cleared whether or not a service was obtained, so the next play starts
        // counting from zero.
        storeTotal(0)
        resetTimers()
    }

    fun onComplete() {
        val currentTime = System.currentTimeMillis()
        accumulateProgress(currentTime)
        if (getTotal() > 0) {
            val awardTaskService = getAwardTaskService()
            awardTaskService?.reportTaskEvent(sid, vid, getTotal())
        }
        YoliLog.info(TAG, "onComplete \uff1a sid : $sid ,mTotalPlayTime \uff1a " + getTotal())
        storeTotal(0)
        resetTimers()
    }

    fun setSid(newSid: String) { sid = newSid }
    fun setVid(newVid: String) { vid = newVid }

    private fun accumulateProgress(currentTime: Long) {
        // A start time of 0 means no segment is open, so a second pause adds nothing. For example,
        // a start at 10_000 and a pause at 13_500 store 3_500 as the segment length and add it to
        // the total.
        if (getStartTime() > 0L) {
            val currentPlayDuration = currentTime - getStartTime()
            storeAccumulated(currentPlayDuration)
            storeTotal(getTotal()+ getAccumulated())
        }
    }

    private fun loadStartTime(): Long = startTimes[sid] ?: 0L

    private fun loadAccumulated(): Long = accumulatedDurations[sid] ?: 0L

    private fun loadTotal(): Long = totalDurations[sid] ?: 0L

    private fun resetTimers() {
        storeStartTime(0L)
        storeAccumulated(0L)
    }

    private fun storeStartTime(value: Long) { putStartTime(value) }

    private fun storeAccumulated(value: Long) { putAccumulated(value) }

    private fun storeTotal(value: Long) { putTotal(value) }

    private fun putStartTime(value: Long) {
        val currentSid = sid ?: return
        startTimes[currentSid] = value
    }

    private fun putAccumulated(value: Long) {
        val currentSid = sid ?: return
        accumulatedDurations[currentSid] = value
    }

    private fun putTotal(value: Long) {
        val currentSid = sid ?: return
        totalDurations[currentSid] = value
    }

    private fun getTotal(): Long = loadTotal()
    private fun getStartTime(): Long = loadStartTime()
    private fun getAccumulated(): Long = loadAccumulated()

    /**
     * The service is looked up once and cached. A null result is looked up again on the next
     * report.
     */
    private fun getAwardTaskService(): IAwardTaskService? {
        if (awardTaskService == null) {
            awardTaskService = ServiceRouter.getService(IAwardTaskService::class.java)
        }
        return awardTaskService
    }

    companion object {
        private const val TAG = "SpecEpisodeWatchTaskUtils"
    }
}
