/*
 * Exposes an on/off app setting whose state is kept in two integer keys, read and written through
 * Values on the application's content resolver. Each key is read once, on first use, and cached in
 * a nullable field; later reads return the cache. Writes go through setSwitchOpen. On API 26 and
 * above it posts SwitchUpdateTask to a background executor. That task stores the value, refreshes
 * the cache and, when opening, also sets the launcher key to SWITCH_ON. Below API 26 nothing is
 * written, and isSwitchEnabled and isSwitchClosed both report false.
 */
package appsettings

import android.content.Context
import app.AppContextHolder
import app.common3.BuildFlags
import app.log4.YoliLog
import app.pref.PrefsHelper
import providers.ProviderSettings.Values
import app.task3.NamedTask
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.yoli.commoninterface.videoguide.provide.connector.IAppSettingsService
import com.heytap.yoli.component.utils.OsVersionUtils

/**
 * 负责App设置页相关逻辑
 */

@Route(path = "/appsettings/service")
class AppSettingsService : IAppSettingsService {
    companion object {
        const val LOG_TAG = "AppSettingsServiceImpl"
        const val KEY_COM_HEYTAP_YOLI = "key_com_heytap_yoli"
        const val KEY_YOLI_LAUNCHER_STATUS = "key_yoli_launcher_status"
        /**
         * SWITCH_UNSET is the default passed to every read, so it means the key was never written;
         * SWITCH_ON and SWITCH_OFF are the only values this class writes.
         */
        const val SWITCH_UNSET = -1
        const val SWITCH_ON = 1
        const val SWITCH_OFF = 0
    }

    /**
     * Null means the key has not been read yet; once filled, the value changes only through
     * SwitchUpdateTask or markLauncherStarted.
     */
    private var launcherStatus: Int? = null
    private var switchState: Int? = null

    override fun init(context: Context) {
    }

    override fun openSwitch() {
        setSwitchOpen(true)
    }

    override fun closeSwitch() {
        setSwitchOpen(false)
    }

    /**
     * After the first read the cached value is returned even if the stored setting changes
     * elsewhere.
     */
    private fun getSettingValue(): Int {
        if (switchState == null) {
            switchState = Values.getInt(
                AppContextHolder.instance.application.contentResolver,
                KEY_COM_HEYTAP_YOLI, SWITCH_UNSET
            )
        }
        return switchState as Int
    }

    private fun getLauncherStatus(): Int {
        if (launcherStatus == null) {
            launcherStatus = Values.getInt(
                AppContextHolder.instance.application.contentResolver,
                KEY_YOLI_LAUNCHER_STATUS, SWITCH_UNSET
            )
        }
        return launcherStatus as Int
    }

    private fun markLauncherStarted() {
        Values.putInt(
            AppContextHolder.instance.application.contentResolver,
            KEY_YOLI_LAUNCHER_STATUS,
            SWITCH_ON
        )
        launcherStatus = SWITCH_ON
    }

    /**
     * Returns true whenever isSwitchClosed is false. When it is true (stored SWITCH_ON or unset),
     * the result is false unless the launcher key is SWITCH_ON, and then it is true only while
     * privacyAgreeVersion is null or empty.
     */
    override fun isSwitchOpen(): Boolean {
        val actionChecked = isSwitchClosed()
        if (actionChecked) {
            if (getLauncherStatus() != SWITCH_ON) {
                return false
            } else {
                return PrefsHelper.privacyAgreeVersion.isNullOrEmpty()
            }
        }
        return true
    }

    /**
     * Only fills caches that are still null; values already cached are kept, not re-read.
     */
    override fun resetSwitch() {
        getSettingValue()
        getLauncherStatus()
    }

    override fun setSwitchOpen(isOpen: Boolean) {
        if (OsVersionUtils.isAtLeastApi26()) {
            if (BuildFlags.isDebug) YoliLog.debug(LOG_TAG, "onCheckedChanged setting.set:${isOpen}")
            // The write runs off the calling thread, so a read right after this call can still see
            // the old cached value.
            AppExecutors.runOnBackground(SwitchUpdateTask(isOpen))
        } else if (BuildFlags.isDebug) {
            YoliLog.debug(LOG_TAG, "onCheckedChanged osVersion less than 13")
        }
    }

    private inner class SwitchUpdateTask(
        private val isOpen: Boolean
    ) : NamedTask("appSetting") {

        /**
         * Opening also marks the launcher status, so later isSwitchOpen calls take the branch that
         * checks privacyAgreeVersion.
         */
        override fun execute() {
            Values.putInt(
                AppContextHolder.instance.application.contentResolver,
                KEY_COM_HEYTAP_YOLI, if (isOpen) SWITCH_ON else SWITCH_OFF
            )
            switchState = if (isOpen) SWITCH_ON else SWITCH_OFF
            if (isOpen) {
                markLauncherStarted()
            }
        }
    }

    override fun isSwitchEnabled(): Boolean {
        return if (OsVersionUtils.isAtLeastApi26()) {
            val value = getSettingValue()
            if (BuildFlags.isDebug) YoliLog.debug(LOG_TAG, "isChecked setting.get:${value}")
            // 未设置过时默认打开
            if (value == SWITCH_UNSET) {
                setSwitchOpen(true)
                true
            } else {
                value == SWITCH_ON
            }
        } else {
            if (BuildFlags.isDebug) YoliLog.debug(LOG_TAG, "isSettingChecked osVersion less than 13")
            false
        }
    }

    /**
     * Same reads, default handling and result as isSwitchEnabled; only the log text differs.
     */
    override fun isSwitchClosed(): Boolean {
        return if (OsVersionUtils.isAtLeastApi26()) {
            val value = getSettingValue()
            if (BuildFlags.isDebug) YoliLog.debug(LOG_TAG, "isActionChecked action.get:${value}")
            // 未设置过时默认打开
            if (value == SWITCH_UNSET) {
                setSwitchOpen(true)
                true
            } else {
                value == SWITCH_ON
            }
        } else {
            if (BuildFlags.isDebug) YoliLog.debug(LOG_TAG, "isActionChecked osVersion less than 13")
            false
        }
    }
}
