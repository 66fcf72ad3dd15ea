package com.heytap.yoli.component.utils

import android.content.Context
import app.AppContextHolder
import com.heytap.browser.tools.util.HeytapIdUtil
import java.util.UUID

/**
 * The device identifiers the app reports: its own install UUID (made once and kept in private
 * preferences), and the OUID/DUID of the system's open-ID service when it answers.
 */
object DeviceIdProvider {

    private const val PREF_NAME = "device_id_provider"
    private const val KEY_UUID = "uuid"

    @Volatile
    private var uuid: String? = null

    /** The install UUID, e.g. "0f8fad5b-d9cb-469f-a165-70867728950e"; the same until data is cleared. */
    @JvmStatic
    fun getUuid(): String {
        uuid?.let { return it }
        synchronized(this) {
            uuid?.let { return it }
            val context = AppContextHolder.getInstance().appContext
            val prefs = context?.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            val stored = prefs?.getString(KEY_UUID, null)
            val value = if (stored.isNullOrEmpty()) {
                UUID.randomUUID().toString().also { prefs?.edit()?.putString(KEY_UUID, it)?.apply() }
            } else {
                stored
            }
            uuid = value
            return value
        }
    }

    /** Same as [getUuid]. */
    @JvmStatic
    fun getDeviceUUID(): String = getUuid()

    /** The install UUID as 32 hex digits, without the dashes. */
    @JvmStatic
    fun getDeviceId(): String = getUuid().replace("-", "")

    /** The open-ID OUID, or "" while the service has none (it is fetched in the background). */
    @JvmStatic
    fun getOuid(): String = heytapId(HeytapIdUtil.OUID)

    /** The open-ID DUID, or "" while the service has none. */
    @JvmStatic
    fun getDuid(): String = heytapId(HeytapIdUtil.DUID)

    private fun heytapId(type: Int): String {
        val context = AppContextHolder.getInstance().appContext ?: return ""
        return try {
            HeytapIdUtil.getHeytapId(context, type) ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}
