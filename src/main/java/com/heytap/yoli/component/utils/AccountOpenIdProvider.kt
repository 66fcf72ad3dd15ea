package com.heytap.yoli.component.utils

import android.content.Context
import app.AppContextHolder
import com.heytap.browser.tools.util.HeytapIdUtil
import java.util.UUID

/**
 * The device's open ids (OUID, DUID, GUID) as the id SDK reports them, plus two ids kept by the
 * app itself: a random uuid and a stand-in duid for when the real one is not available.
 */
object AccountOpenIdProvider {

    private const val PREF_NAME = "account_open_id"
    private const val KEY_UUID = "uuid"
    private const val KEY_FAKE_DUID = "fake_duid"

    private fun context(): Context? = AppContextHolder.getInstance().getAppContext()

    private fun heytapId(type: Int): String {
        val context = context() ?: return ""
        return try {
            HeytapIdUtil.getHeytapId(context, type) ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    private fun storedId(key: String): String {
        val context = context() ?: return ""
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        prefs.getString(key, null)?.let { return it }
        val id = UUID.randomUUID().toString().replace("-", "")
        prefs.edit().putString(key, id).apply()
        return id
    }

    @JvmStatic
    val ouid: String
        get() = heytapId(HeytapIdUtil.OUID)

    @JvmStatic
    @JvmName("ouidFn")
    fun getOuid(): String = ouid

    @JvmStatic
    val duid: String
        get() = heytapId(HeytapIdUtil.DUID)

    @JvmStatic
    @JvmName("duidFn")
    fun getDuid(): String = duid

    @JvmStatic
    fun getGuid(): String = heytapId(HeytapIdUtil.GUID)

    @JvmStatic
    fun getOuidStatus(): String {
        val context = context() ?: return ""
        return try {
            HeytapIdUtil.getOUIDStatusByHeytapId(context) ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /** The open id of this device for the app: its OUID. */
    @JvmStatic
    fun getOpenId(): String = ouid

    @JvmStatic
    fun getOpenID(): String = ouid

    /** The advertising id is not read on this build. */
    @JvmStatic
    fun oaId(): String = ""

    /** A random id made once and kept. */
    @JvmStatic
    fun getUuid(): String = storedId(KEY_UUID)

    /** The real DUID, or a random one made once and kept when the SDK has none. */
    @JvmStatic
    fun fakeDuid(): String = duid.ifEmpty { storedId(KEY_FAKE_DUID) }

    @JvmStatic
    fun getFakeDuid(): String = fakeDuid()
}
