/*
 * Tracks where the app was opened from and a session id used when reporting launches.
 * setCurrentFrom updates currentFrom, and promoteCurrentFrom copies it into previousFrom and
 * builds a new session id. The session id is built lazily on the first read of sessionId from the
 * device id and the current time. resetSessionId empties it so the next read builds another one.
 * Reads and writes of the session id hold the object's lock.
 */
package app.launch

import app.AppContextHolder
import app.common3.BuildFlags
import app.log4.YoliLog
import com.heytap.yoli.component.launch.OpenFrom
import com.heytap.yoli.component.utils.DeviceIdUtils
import java.util.Locale

/**
 * 获取启动app参数.
 */
object LaunchParamsUtil {

    private const val TAG = "LaunchParamsUtil"

    /**
     * Both fields start with the home entry value, so isFromHome is true until setCurrentFrom
     * stores something else.
     */
    private var previousFrom = OpenFrom.BOOT_FROM_HOME.from

    private var currentFrom = OpenFrom.BOOT_FROM_HOME.from

    val sessionId: String
        get() {
            synchronized(this) {
                if (mSessionId.isEmpty()) {
                    generateSessionId()
                }
                return mSessionId
            }
        }

    private var currentMsgId: String = ""

    val msgId: String get() = currentMsgId

    private var mSessionId: String = ""

    private fun generateSessionId() {
        synchronized(this) {
            // The id is the device id, a dash, then the epoch milliseconds. Locale.US keeps the
            // number in ASCII digits.
            mSessionId = String.format(Locale.US,"%s-%d",
                DeviceIdUtils.getDeviceId(AppContextHolder.getInstance().getContext()),
                System.currentTimeMillis()
            )
        }
    }

    /**
     * 获取当前 From 参数.
     */
    fun getCurrentFrom(): String {
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "getRealOpenFrom: realOpenFrom = $currentFrom")
        }
        return this.currentFrom
    }

    /**
     * 提升当前 From 参数为之前 From 参数，并返回之前的 From 参数.
     */
    fun promoteCurrentFrom(): String {
        // After this assignment both fields hold the same value, so returning currentFrom also
        // returns the previous value.
        previousFrom = currentFrom
        // 同时刷新 sessionId
        generateSessionId()
        return this.currentFrom
    }

    /**
     * 设置当前 From 参数.
     */
    fun setCurrentFrom(from: String) {
        YoliLog.debug(TAG, "from = $from")
        this.currentFrom = from
    }

    /**
     * 获取之前的 From 参数.
     */
    fun getPreviousFrom(): String {
        return this.previousFrom
    }

    /**
     * 是否从主页面跳转进来的.
     */
    fun isFromHome(): Boolean {
        return currentFrom == OpenFrom.BOOT_FROM_HOME.from
    }

    /**
     * 重置sessionId.
     */
    fun resetSessionId() {
        // This write is under the lock, and the next sessionId read builds a fresh id.
        synchronized(this) {
            mSessionId = ""
        }
    }

    /**
     * 设置msgId.
     */
    fun setMsgId(msgId: String){
        currentMsgId = msgId
    }
}
