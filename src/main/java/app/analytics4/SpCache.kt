/*
 * Caches strings and JsonEntity objects in a private SharedPreferences file, each saved as a JSON
 * string that carries an expire_ts field. The put methods turn a lifetime in milliseconds into an
 * absolute epoch-millisecond deadline, or keep -1 for no expiry. The get methods check that
 * deadline, delete stale entries when they read them, and return null for a missing, expired or
 * unreadable value.
 */
package app.analytics4

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import org.json.JSONObject

internal class SpCache(applicationContext: Application, spName: String) {
    /**
     * Nullable, so every read and write below quietly does nothing if this is null.
     */
    var prefs: SharedPreferences? = PreferenceUtils.getSharedPreferences(applicationContext, spName, Context.MODE_PRIVATE)

    fun getString(key: String): String? {
        return try {
            val value = prefs?.getString(key, null)
            value?.let {
                val entry = JSONObject(value)
                // optLong gives 0 when expire_ts is absent, so an entry without it counts as
                // expired.
                val expireTs = entry.optLong("expire_ts")
                // expire_ts of -1 never expires; expired entries are removed on read
                if (expireTs != -1L && (expireTs <= 0 || System.currentTimeMillis() >= expireTs)) {
                    prefs?.edit()?.remove(key)?.apply()
                } else {
                    return entry.optString("data")
                }
            }
            // Reached when the key is absent, or when the entry was expired and has just been
            // removed.
            null
        } catch (ignore: Throwable) {
            // Malformed JSON or any other failure reads as a cache miss.
            null
        }
    }

    fun <T : JsonEntity> getObject(key: String, clazz: Class<T>): T? {
        return try {
            val value = prefs?.getString(key, null)
            value?.let {
                val entry = JSONObject(value)
                val expireTs = entry.optLong("expire_ts")
                if (expireTs != -1L && (expireTs <= 0 || System.currentTimeMillis() >= expireTs)) {
                    prefs?.edit()?.remove(key)?.apply()
                } else {
                    return JsonEntity.fromJson(
                        entry,
                        clazz
                    )
                }
            }
            null
        } catch (ignore: Throwable) {
            null
        }
    }

    fun putString(key: String, data: String?, expire: Long) {
        val value = JSONObject()
        value.put("data", data)
        // Example: an expire of 60000 at time T stores T+60000, while an expire of 0 stores the
        // current time, which the next read treats as already expired.
        value.put("expire_ts", if (expire == -1L) -1L else (System.currentTimeMillis() + expire))
        prefs?.edit()?.putString(key, value.toString())?.apply()
    }

    fun putObject(key: String, data: JsonEntity, expire: Long) {
        val value = data.toJson()
        // The deadline goes into the entity's own JSON, so any expire_ts field the entity wrote is
        // replaced.
        value.put("expire_ts", if (expire == -1L) -1L else (System.currentTimeMillis() + expire))
        prefs?.edit()?.putString(key, value.toString())?.apply()
    }
}
