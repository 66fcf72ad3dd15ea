package com.heytap.common.clientid

import android.content.Context
import android.content.SharedPreferences
import com.heytap.common.Logger
import java.util.UUID

/**
 * The client id of this install: made once (a random 32-hex-digit id), then kept in the given
 * preferences so it stays the same across starts. Without preferences it lasts for the process.
 */
object OpenIdHelper {

    private const val TAG = "OpenIdHelper"
    private const val KEY_CLIENT_ID = "client_id"

    @Volatile
    private var clientId: String? = null

    /** Loads (or makes and stores) the client id ahead of its first use. */
    @JvmStatic
    fun init(context: Context, preferences: SharedPreferences?, logger: Logger) {
        getClientId(context, preferences, logger)
    }

    @JvmStatic
    @Synchronized
    fun getClientId(context: Context, preferences: SharedPreferences?, logger: Logger): String? {
        clientId?.let { return it }
        val stored = preferences?.getString(KEY_CLIENT_ID, null)
        if (!stored.isNullOrBlank()) {
            clientId = stored
            return stored
        }
        val created = UUID.randomUUID().toString().replace("-", "")
        preferences?.edit()?.putString(KEY_CLIENT_ID, created)?.apply()
        logger.d(TAG, "client id created")
        clientId = created
        return created
    }
}
