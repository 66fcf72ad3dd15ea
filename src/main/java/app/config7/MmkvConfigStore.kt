/*
 * Stores app settings in one MMKV instance named by CACHE_ID, opened in the init block right after
 * MMKV.initialize. Plain typed values use the caller's key as given. Server config entries and sid
 * entries are stored under the "config." and "sid." prefixes, so the same short key can exist in
 * both groups. Each write call batches its changes in one editor and finishes with apply(). String
 * reads return the default on an empty key or a caught exception, and getConfigs rebuilds the
 * config group by scanning every stored key.
 */
package app.config7

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import app.log4.YoliLog
import app.preference.ConfigStore
import com.tencent.mmkv.MMKV

class MmkvConfigStore(context: Context) : ConfigStore {
    private val mmkv: MMKV
    /**
     * Builds the stored name of a config entry, so "timeout" becomes "config.timeout"; getConfig,
     * setConfigs, removeKeys and getConfigs all rely on this prefix.
     */
    private fun configKey(key: String): String {
        return String.format("%s%s", CONFIG_PREFIX, key)
    }

    private fun sidKey(key: String): String {
        return String.format("%s%s", SID_PREFIX, key)
    }

    override fun setString(key: String, value: String?) {
        val editor = mmkv.edit()
        editor.putString(key, value)
        editor.apply()
    }

    /**
     * A null value is stored as false, so a later getBoolean returns false rather than the
     * caller's default.
     */
    override fun setBoolean(key: String, value: Boolean?) {
        val editor = mmkv.edit()
        editor.putBoolean(key, value ?: false)
        editor.apply()
    }

    override fun setFloat(key: String, value: Float?) {
        val editor = mmkv.edit()
        editor.putFloat(key, value ?: 0.0f)
        editor.apply()
    }

    override fun setInt(key: String, value: Int?) {
        val editor = mmkv.edit()
        editor.putInt(key, value ?: 0)
        editor.apply()
    }

    /**
     * The key is read without a prefix, so this sees only values written by setString, not those
     * from setConfigs or setSids.
     */
    override fun getString(key: String, defaultValue: String): String {
        var value: String = defaultValue
        if (!TextUtils.isEmpty(key)) {
            try {
                value = mmkv.getString(key, defaultValue) ?: defaultValue
            } catch (e: Exception) {
                YoliLog.error(TAG, "getStringValue, error : " + e.message)
            }
        }

        return value
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return mmkv.getBoolean(key, defaultValue)
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return mmkv.getInt(key, defaultValue)
    }

    override fun getFloat(key: String, defaultValue: Float): Float {
        return mmkv.getFloat(key, defaultValue)
    }

    /**
     * Map keys must be given without "config.", since the prefix is added here; all entries are
     * applied together.
     */
    override fun setConfigs(configs: Map<String, String>) {
        val editor = mmkv.edit()
        for ((key, value) in configs) {
            editor.putString(configKey(key), value)
        }
        editor.apply()
    }

    override fun setSids(sids: Map<String, String>) {
        val editor = mmkv.edit()
        for ((key, value) in sids) {
            editor.putString(sidKey(key), value)
        }
        editor.apply()
    }

    /**
     * Each key is removed from both the config and sid groups, so one call clears "config.k" and
     * "sid.k".
     */
    override fun removeKeys(keys: List<String>) {
        val editor = mmkv.edit()
        for (key in keys) {
            editor.remove(configKey(key))
            editor.remove(sidKey(key))
        }
        editor.apply()
    }

    /**
     * Only the text "true" in any letter case gives true: "TRUE" gives true, while "yes" or "1"
     * give false. A missing or empty stored value returns defaultValue.
     */
    override fun getConfigBoolean(key: String, defaultValue: Boolean): Boolean {
        var result = defaultValue
        if (!TextUtils.isEmpty(key)) {
            val value: String = getConfig(key, "")
            if (!TextUtils.isEmpty(value)) {
                result = TextUtils.equals(TRUE_VALUE, value.lowercase())
            }
        }

        return result
    }

    override fun getConfig(key: String, defaultValue: String): String {
        var value: String = defaultValue
        if (!TextUtils.isEmpty(key)) {
            try {
                value = mmkv.getString(configKey(key), defaultValue) ?: defaultValue
            } catch (e: Exception) {
                YoliLog.error(TAG, "getConfigValue, error : " + e.message)
            }
        }

        return value
    }

    override fun getSid(key: String, defaultValue: String): String {
        var value: String = defaultValue
        if (!TextUtils.isEmpty(key)) {
            try {
                value = mmkv.getString(sidKey(key), defaultValue) ?: defaultValue
            } catch (e: Exception) {
                YoliLog.error(TAG, "getSidValue, error : " + e.message)
            }
        }

        return value
    }

    /**
     * Stored "config.theme" comes back as "theme"; sid and plain entries are skipped, and the
     * result is an empty map when nothing matches.
     */
    override fun getConfigs(): Map<String, String> {
        val configs: MutableMap<String, String> = HashMap()
        val allKeys = mmkv.allKeys()
        if (allKeys != null) {
            for (key in allKeys) {
                if (key.startsWith(CONFIG_PREFIX)) {
                    try {
                        val newKey = key.replace(CONFIG_PREFIX, "")
                        val value: String = mmkv.getString(key, "") ?: ""
                        configs[newKey] = value
                    } catch (e: Exception) {
                        YoliLog.error(TAG, "getConfigs, error : " + e.message)
                    }
                }
            }
        }

        return configs as Map<String, String>
    }

    companion object {
        private const val TAG = "MmkvPreferenceStrategy"
        private const val CONFIG_PREFIX = "config."
        private const val SID_PREFIX = "sid."
        private const val TRUE_VALUE = "true"
        private const val CACHE_ID = "server_config"
    }

    /**
     * MMKV.initialize must run before mmkvWithID, and the mmkv field is assigned only here.
     */
    init {
        MMKV.initialize(context)
        mmkv = MMKV.mmkvWithID(CACHE_ID)
    }
}
