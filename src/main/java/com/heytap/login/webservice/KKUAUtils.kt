/*
 * Builds and caches the KKUA v3 header string together with the elapsed-realtime stamp of when it
 * was built. getKKUAV3 serves the cached value. When the cache is empty, it builds one
 * synchronously or adopts a result left by the background task. Once the cached value is older
 * than intervalTimeout, getKKUAV3 schedules UpdateKKUATask, whose result waits in KKUATmpAsync
 * until the next call. A change to the age level or the buuid calls resetKKUA, which clears both
 * values and bumps a generation counter so that stale background results are dropped. All writes
 * to the cache pairs happen under lock.
 */
package com.heytap.login.webservice

import android.content.Context
import android.os.DeadSystemException
import android.os.SystemClock
import app.task3.NamedTask
import app.task3.UserAgent
import com.heytap.browser.common.log.Log
import com.heytap.browser.tools.util.BuuidUtil
import com.heytap.browser.tools.util.HeytapIdUtil
import com.heytap.login.LoginManager
import com.heytap.struct.webservice.executor.AppExecutors

object KKUAUtils {

    const val TAG = "KKUAUtils"

    private const val SETTTING = "setting_config"
    private const val KEY_BUUID = "buuid"

    /**
     * Both timeouts are in milliseconds, compared against SystemClock.elapsedRealtime: 180000 is 3
     * minutes and 300000 is 5 minutes.
     */
    const val MIN_TIMEOUT = 180000    //最小刷新时间
    const val DEFAULT_TIMEOUT = 300000 //默认刷新时间
    private var intervalTimeout = DEFAULT_TIMEOUT

    private fun checkSelfPermission(context: Context, permission: String?): Int {
        if (permission == null) {
            throw IllegalArgumentException("permission is null")
        }
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid())
    }

    /**
     * KKUA_V3 and the time it was generated
     */
    private var KKUA_V3: Pair<Long, String>? = null

    /**
     * KKUA_V3 generated in the background, not yet applied
     */
    internal var KKUATmpAsync: Pair<Long, String>? = null

    @Volatile
    internal var isUpdateKKUAAsyncIng = false

    /**
     * Incremented by resetKKUA so a background result built before the reset is discarded.
     */
    @Volatile
    private var kkuaGeneration = 0

    /**
     * Age level set through setAgeLevel, takes precedence over the account's one
     */
    private var businessAgeLevel: String? = null

    private var ageLevel: String? = null

    private var buuid: Long = -1L
    private val lock = Any()

    /**
     * The age level is derived from the login manager only when neither setAgeLevel nor
     * updateAgeLevel has already supplied one.
     */
    internal fun generateKKUA(context: Context): Pair<Long, String> {
        //更新buuid
        BuuidUtil.setBuuid(getBuuid(context))
        //防止业务做出修改
        if (businessAgeLevel == null && ageLevel == null) {
            ageLevel = getAgeLevel(LoginManager.instance.userAgeLevel)
            UserAgent.getInstance().setChannel(ageLevel)
        }
        return getKKBrowserUAV3(context)
    }

    private fun getKKBrowserUAV3(context: Context): Pair<Long, String> {
        // A stamp of -1 marks a result that getKKUAV3 will return but never cache. It is used when
        // HeytapIdUtil is not authorized or when encoding fails.
        val topTime = if (HeytapIdUtil.isAuthorize()) SystemClock.elapsedRealtime() else -1L
        return try {
            val header = UserAgent.getInstance().encodeV2(context)
            Pair(topTime, header)
        } catch (deadSystemException: DeadSystemException) {
            Log.e(TAG, "KKUA_V3 failed")
            Pair(-1L, "")
        }
    }

    @Suppress("unused")
    private fun removeImei(kkua: String): String {
        val parts = kkua.split(Regex("imei"))
        val kkua =
            parts.dropLastWhile { it.isEmpty() }.toTypedArray()
        return kkua[0] + "imei();" + kkua[1].substring(kkua[1].indexOf(";") + 1, kkua[1].length)
    }

    /**
     * 自动更新KKUA
     */
    fun autoUpdateKKUAAsync(context: Context) {
        KKUA_V3?.let {
            if (it.first + intervalTimeout < SystemClock.elapsedRealtime()) {
                Log.i(TAG, "autoUpdateKKUAAsync")
                updateKKUAAsync(context)
            }
        }
    }

    /**
     * This method loads the buuid from preferences without the lock that getBuuid uses. A stored
     * value that is missing reads as 0.
     */
    fun getAsyncBuuid(context: Context): Long {
        if (buuid == -1L) {
            buuid = context.getSharedPreferences(SETTTING, Context.MODE_MULTI_PROCESS).getLong(KEY_BUUID, 0)
        }
        return buuid
    }

    @Synchronized
    fun getBuuid(context: Context): Long {
        // The value is re-checked under lock, so concurrent first callers read preferences only
        // once.
        return if (buuid == -1L) {
            synchronized(lock) {
                if (buuid == -1L) {
                    buuid = context.getSharedPreferences(SETTTING, Context.MODE_MULTI_PROCESS).getLong(KEY_BUUID, 0)
                }
            }
            buuid
        } else {
            buuid
        }
    }

    fun getKKUAV3(context: Context): String? {
        // With no cached value, the pending background result is preferred and otherwise a header
        // is built on the calling thread. The string is returned even when its stamp of -1 keeps
        // it out of the cache.
        if (KKUA_V3 == null) {
            synchronized(lock) {
                KKUA_V3?.let {
                    return it.second
                }
                val kkuaLocal = KKUATmpAsync ?: generateKKUA(context)
                if (kkuaLocal.first != -1L) {
                    KKUA_V3 = kkuaLocal
                }
                KKUATmpAsync = null
                Log.i(TAG, "new KKUA_V3 -> $kkuaLocal ； ageLevel -> $ageLevel")
                return kkuaLocal.second
            }
        } else {
            synchronized(lock) {
                // The pending result replaces the cache only when its stamp is newer. A missing
                // pair counts as 0; for example, a cached value stamped 1000 is replaced by a
                // pending one stamped 5000.
                if ((KKUA_V3?.first ?: 0L) < (KKUATmpAsync?.first ?: 0L)) {
                    KKUA_V3 = KKUATmpAsync
                    Log.i(TAG, "refresh KKUA_V3 -> $KKUA_V3")
                }
                KKUATmpAsync = null
            }
            Log.d(TAG, "KKUA_V3 -> $KKUA_V3")
            // This call only schedules a background refresh, so the value returned now is still
            // the old one.
            autoUpdateKKUAAsync(context)
            return KKUA_V3?.second
        }
    }

    /**
     * Incrementing the generation makes an UpdateKKUATask that is already running discard its
     * result.
     */
    fun resetKKUA() {
        synchronized(lock) {
            KKUA_V3 = null
            KKUATmpAsync = null
            kkuaGeneration++
        }
    }

    fun setAgeLevel(ageLevel: String?) {
        // A business-supplied value overrides the account's level. Passing null also clears the
        // account-derived level, so generateKKUA derives it again on its next call.
        if (businessAgeLevel != ageLevel) {
            businessAgeLevel = ageLevel
            if (businessAgeLevel == null) {
                this.ageLevel = null
            }
            UserAgent.getInstance().setChannel(businessAgeLevel)
            resetKKUA()
        }
    }

    fun updateAgeLevel(ageLevel: String) {
        // Account updates are ignored while a business age level is set.
        if (businessAgeLevel != null) {
            return
        }
        Log.i(TAG, "updateAgeLevel -> $ageLevel")
        val structure = getAgeLevel(ageLevel)
        if (this.ageLevel != structure) {
            this.ageLevel = structure
            Log.i(TAG, "setAgeLevel -> $structure")
            UserAgent.getInstance().setChannel(this.ageLevel)
            resetKKUA()
        }
    }

    /**
     * Placeholder states collapse to "UNKNOWN". For example, "UN_LOGIN" becomes "UNKNOWN", while
     * any other value passes through unchanged.
     */
    private fun getAgeLevel(ageLevel: String): String {
        return when (ageLevel) {
            "", "UN_INIT", "UN_LOGIN", "ANONYMOUS" -> {
                "UNKNOWN"
            }
            else -> {
                ageLevel
            }
        }
    }

    fun updateBuuid(context: Context, newBuuid: Long) {
        // A zero or unchanged buuid is ignored. A new one is persisted and invalidates the cached
        // header.
        if (newBuuid == 0L || newBuuid == buuid) {
            return
        }
        synchronized(lock) {
            Log.i(TAG, "updateBuuid, old buuid = $buuid, new buuid = $newBuuid")
            buuid = newBuuid
            context.getSharedPreferences(SETTTING, Context.MODE_MULTI_PROCESS)
                .edit().putLong(KEY_BUUID, buuid).apply()
            resetKKUA()
        }
    }

    fun updateKKUAAsync(context: Context) {
        // This flag lets at most one background update be scheduled at a time. UpdateKKUATask
        // clears it when it finishes.
        if (isUpdateKKUAAsyncIng) {
            return
        }
        isUpdateKKUAAsyncIng = true
        AppExecutors.runOnBackground(UpdateKKUATask(context, "updateKKUA"))
    }

    fun setIntervalTimeout(interval: Int) {
        // Values at or below the minimum are raised to it. For example, 60000 becomes 180000,
        // while 240000 is kept.
        intervalTimeout = if (interval <= MIN_TIMEOUT) MIN_TIMEOUT else interval
    }

    class UpdateKKUATask(private val context: Context, name: String) : NamedTask(name) {
        override fun execute() {
            // The generation is captured before building, so a reset that happens during
            // generateKKUA causes the result to be discarded.
            val generation = kkuaGeneration
            val result = generateKKUA(context)
            synchronized(lock) {
                if (generation == kkuaGeneration) {
                    KKUATmpAsync = result
                }
            }
            isUpdateKKUAAsyncIng = false
        }
    }

}
