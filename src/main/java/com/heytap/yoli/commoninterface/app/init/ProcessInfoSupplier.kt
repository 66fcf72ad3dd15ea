/*
 * Works out which app process the code is running in and maps it to a bit flag. getFullProcessName
 * fetches the full name from ProcessUtil2. getProcessName2 cuts that name to the part after the
 * first colon, or to "main" when there is no colon, and getProcessValue2 looks the short name up
 * in ProcessEnum. Each step caches its result in a field and retries only while that value is
 * still empty or unset. Callers such as LaunchChecker combine the flags into masks, and the
 * getters below return single flags for building them.
 */
package com.heytap.yoli.commoninterface.app.init

import app.log4.YoliLog
import com.heytap.yoli.component.utils.ProcessUtil2

/**
 * 进程相关信息获取实用类
 */
object ProcessInfoSupplier {
    private const val TAG: String = "ProcessInfoSupplier"

    private const val INVALID_PROCESS = -1
    private const val PROCESS_NONE = 0
    private const val PROCESS_FIRST = 1

    private val MAIN_VALUE = ProcessEnum.Main.processValue
    private val MEDIA_VALUE = ProcessEnum.Media.processValue
    private val PUSH_VALUE = ProcessEnum.PUSH.processValue
    private val DCS_VALUE = ProcessEnum.Dcs.processValue
    private val DCS_V2_VALUE = ProcessEnum.DcsV2.processValue
    private val PATCH_VALUE = ProcessEnum.Patch.processValue
    private val LEAKCANARY_VALUE = ProcessEnum.Leakcanary.processValue
    private val LOADER0_VALUE = ProcessEnum.Loader0.processValue
    private val LOADER1_VALUE = ProcessEnum.Loader1.processValue
    private val GUARD_SERVICE_VALUE = ProcessEnum.GuardService.processValue
    private val P0_VALUE = ProcessEnum.P0.processValue
    private val P1_VALUE = ProcessEnum.P1.processValue
    private val P2_VALUE = ProcessEnum.P2.processValue
    private val OAPM_VALUE = ProcessEnum.OAPM.processValue
    private val UNKNOWN_VALUE = ProcessEnum.UNKNOWN.processValue
    private val ALL_VALUE = ProcessEnum.ALL.processValue


    private val CDE_VALUE = ProcessEnum.CDE.processValue


    /**
     * Holds -1 until getProcessValue2 first runs; after that it holds a ProcessEnum value, with 0
     * meaning unknown.
     */
    private var currentProcessValue: Int = INVALID_PROCESS
    private var cachedProcessName: String = ""
    private var fullProcessName: String? = ""
    private var processName: String = ""


    /**
     * Every entry except UNKNOWN and ALL is a distinct single bit, so values can be OR-ed into
     * masks. ALL is Int.MAX_VALUE shr 1, which is 0x3FFFFFFF; it sets bits 0 to 29 and so covers
     * every single-bit entry up to DCC at bit 18.
     */
    enum class ProcessEnum(private val processName: String, val processValue: Int) {
        Main("main", 0x00000001),
        Media("media", 0x00000001 shl 1),
        Dcs("dcs", 0x00000001 shl 2),
        DcsV2("dcsV2", 0x00000001 shl 3),
        Patch("patch", 0x00000001 shl 4),
        Leakcanary("leakcanary", 0x00000001 shl 5),
        Loader0("loader0", 0x00000001 shl 6),
        Loader1("loader1", 0x00000001 shl 7),
        GuardService("GuardService", 0x00000001 shl 8),
        P0("p0", 0x00000001 shl 9),
        P1("p1", 0x00000001 shl 10),
        P2("p2", 0x00000001 shl 11),
        OAPM("oapm", 0x00000001 shl 12),
        PUSH("push", 0x00000001 shl 13),
        LOADING("loading", 0x00000001 shl 14), //loading页面单独拉起进程名
        UNKNOWN("unknown", 0),
        ALL("all_process", Int.MAX_VALUE shr 1),

        CDE("cde", 0x00000001 shl 15),

        GUIDE("guide", 0x00000001 shl 16), //老用户引导页面

        LELINKPS("lelinkps", 0x00000001 shl 17),


        DCC("dcc_push", 0x00000001 shl 18); //dcc push独立进程



        fun getProcessName(): String {
            return this.processName
        }
    }


    fun getProcessName2(): String {
        if (processName.isEmpty()) {
            val fullName = getFullProcessName()

            // For example, "pkg:media" gives "media" and a name with no colon gives "main". A null
            // full name leaves processName empty, so the next call tries again.
            processName = if (fullName != null) {
                val colonIndex = fullName.indexOf(':')
                val name = if (colonIndex == -1) {
                    ProcessEnum.Main.getProcessName()
                } else {
                    fullName.substring(colonIndex + 1)
                }
                name
            } else {
                ""
            }
        }
        return this.processName
    }

    fun getFullProcessName(): String? {
        if (this.fullProcessName.isNullOrEmpty()) {
            // Retried on every call while the result is null or empty, logging an error each time.
            this.fullProcessName = ProcessUtil2.getClassName()
            if (this.fullProcessName.isNullOrEmpty()) {
                YoliLog.error(TAG, "get process full name fail")
            }
        }
        return this.fullProcessName
    }

    /**
     * Never returns an empty string: an unresolved name is replaced by "unknown", and that
     * fallback is cached.
     */
    fun getSafeProcessName(): String {
        if (cachedProcessName.isEmpty()) {
            cachedProcessName = getProcessName2()
            if (cachedProcessName.isEmpty()) {
                cachedProcessName = ProcessEnum.UNKNOWN.getProcessName()
            }
        }

        return cachedProcessName
    }

    fun getProcessValue2(): Int {
        // A resolved positive value is returned without any further lookup and is never
        // recomputed.
        if (currentProcessValue > UNKNOWN_VALUE) {
            return currentProcessValue
        }

        // An unknown result (0) with a non-empty name is not looked up again. The name is matched
        // exactly and case-sensitively against ProcessEnum names: "media" gives 2, "GuardService"
        // gives 256, and no match leaves 0.
        if (currentProcessValue <= INVALID_PROCESS || processName.isEmpty()) {
            val currentProcessName = getProcessName2()
            currentProcessValue = ProcessEnum.UNKNOWN.processValue
            for (p in ProcessEnum.values()) {
                if (p.getProcessName() == currentProcessName) {
                    currentProcessValue = p.processValue
                    break
                }
            }
        }

        // Logged on every call while the process stays unknown, not only on the first lookup.
        if (currentProcessValue == UNKNOWN_VALUE) {
            YoliLog.error(
                TAG,
                "ProcessValue is unknown, this should not happen, please add you sub process name: $processName to ProcessEnum"
            )
        }

        return currentProcessValue
    }

    fun isCurrentProcess(processEnum: ProcessEnum): Boolean {
        return getProcessValue2() == processEnum.processValue
    }

    fun getCdeProcessValue(): Int {
        return CDE_VALUE
    }

    fun getOapmProcessValue(): Int {
        return OAPM_VALUE
    }

    fun getAllProcessValue(): Int {
        return ALL_VALUE
    }

    fun getDcsProcessValue(): Int {
        return DCS_VALUE
    }

    fun getDcsV2ProcessValue(): Int {
        return DCS_V2_VALUE
    }

    fun getGuardServiceProcessValue(): Int {
        return GUARD_SERVICE_VALUE
    }

    fun getLeakcanaryProcessValue(): Int {
        return LEAKCANARY_VALUE
    }

    fun getLoader0ProcessValue(): Int {
        return LOADER0_VALUE
    }

    fun getLoader1ProcessValue(): Int {
        return LOADER1_VALUE
    }

    fun getMainProcessValue(): Int {
        return MAIN_VALUE
    }

    fun getMediaProcessValue(): Int {
        return MEDIA_VALUE
    }

    fun getP0ProcessValue(): Int {
        return P0_VALUE
    }

    fun getP1ProcessValue(): Int {
        return P1_VALUE
    }

    fun getP2ProcessValue(): Int {
        return P2_VALUE
    }

    fun getPatchProcessValue(): Int {
        return PATCH_VALUE
    }

    fun getPushProcessValue(): Int {
        return PUSH_VALUE
    }

    fun getUnknownProcessValue(): Int {
        return UNKNOWN_VALUE
    }

    /**
     * Only the exact ALL value counts; a mask that merely includes several bits does not.
     */
    fun isAllProcess(processFlag: Int): Boolean {
        return processFlag == ALL_VALUE
    }

    /**
     * getProcessValue2 always leaves the value at 0 or above, so in practice this is true when no
     * short name could be resolved.
     */
    fun isProcessUnknownName(): Boolean {
        // 如果 currentProcess 未初始化或 processName 为空
        if (getProcessValue2() <= INVALID_PROCESS || getProcessName2().isEmpty()) {
            return true //未初始化
        }
        // 其他进程名
        return false
    }

    // 判断当前是否为未知进程
    fun isUnknownProcess(): Boolean {
        return getProcessValue2() == UNKNOWN_VALUE
    }

    fun isDccProcess(): Boolean {
        return getProcessValue2() == ProcessEnum.DCC.processValue
    }


    /**
     * 判断当前是否为主进程
     * return: 当前正处于[主进程], true 是
     */
    fun isMainProcess(): Boolean {
        return getProcessValue2() == MAIN_VALUE
    }
}
