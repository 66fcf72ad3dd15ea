/*
 * Implements ConfigStore over one private SharedPreferences file. Config values are kept under
 * keys prefixed config. and sids under sid., so a config and a sid can share a name. Raw strings,
 * ints, floats and booleans use the key exactly as given. Every write stages its changes in an
 * editor and calls apply(), so reads in this process see them at once while the disk write
 * finishes in the background.
 */
package app.storage2

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import java.util.HashMap

class DefaultPersistentStrategy(context: Context) : ConfigStore {
    companion object {
        private const val PREFS_NAME = "server_config"
        /**
         * getAllConfigs relies on this prefix to pick config entries out of the whole file.
         */
        private const val CONFIG_PREFIX = "config."
        private const val SID_PREFIX = "sid."
        private const val TRUE_VALUE = "true"
    }

    private val prefs: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Passing null removes the key, as SharedPreferences does for putString.
     */
    override fun putRawString(key: String, value: String?) {
        prefs.edit().apply {
            putString(key, value)
            apply()
        }
    }

    override fun getConfig(key: String, defValue: String): String {
        // An empty key returns the default without reading the file; getRawString and getSid do
        // the same.
        if (TextUtils.isEmpty(key)) {
            return defValue
        }
        val realKey = configKey(key)
        return prefs.getString(realKey, defValue) ?: defValue
    }

    override fun putBoolean(key: String, value: Boolean?) {
        prefs.edit().apply {
            // A null value is stored as false; putFloat and putInt likewise store 0.
            putBoolean(key, value ?: false)
            apply()
        }
    }

    /**
     * Each key loses both its config. and its sid. entry in one batch, so removing a deletes
     * config.a and sid.a.
     */
    override fun removeKeys(keys: List<String>) {
        prefs.edit().apply {
            for (key in keys) {
                remove(configKey(key))
                remove(sidKey(key))
            }
            apply()
        }
    }

    override fun getRawString(key: String, defValue: String): String {
        if (TextUtils.isEmpty(key)) {
            return defValue
        }
        return prefs.getString(key, defValue) ?: defValue
    }

    override fun putFloat(key: String, value: Float?) {
        prefs.edit().apply {
            putFloat(key, value ?: 0f)
            apply()
        }
    }

    override fun getSid(key: String, defValue: String): String {
        if (TextUtils.isEmpty(key)) {
            return defValue
        }
        val realKey = sidKey(key)
        return prefs.getString(realKey, defValue) ?: defValue
    }

    override fun putConfigs(configs: Map<String, String>) {
        prefs.edit().apply {
            for (entry in configs.entries) {
                putString(configKey(entry.key), entry.value)
            }
            apply()
        }
    }

    override fun putSids(sids: Map<String, String>) {
        prefs.edit().apply {
            for (entry in sids) {
                putString(sidKey(entry.key), entry.value)
            }
            apply()
        }
    }

    /**
     * Scans every stored entry and keeps only config. ones with the prefix stripped, so
     * config.theme comes back as theme.
     */
    override fun getAllConfigs(): MutableMap<String, String> {
        val configs = HashMap<String, String>()
        val prefMap = prefs.all
        for ((key, _) in prefMap) {
            if (key.startsWith(CONFIG_PREFIX)) {
                val realKey = key.removePrefix(CONFIG_PREFIX)
                configs[realKey] = prefs.getString(key, "") ?: ""
            }
        }
        return configs
    }

    /**
     * An empty or missing config value gives defValue; otherwise only a case-insensitive true
     * counts, so TRUE gives true and yes gives false.
     */
    override fun getConfigBoolean(key: String, defValue: Boolean): Boolean {
        if (TextUtils.isEmpty(key)) {
            return defValue
        }
        val value = getConfig(key, "")
        if (TextUtils.isEmpty(value)) {
            return defValue
        }
        return TextUtils.equals(TRUE_VALUE, value.lowercase())
    }

    override fun putInt(key: String, value: Int?) {
        prefs.edit().apply {
            putInt(key, value?:0)
            apply()
        }
    }

    private fun configKey(key: String): String {
        return String.format("%s%s", CONFIG_PREFIX, key)
    }

    private fun sidKey(key: String): String {
        return String.format("%s%s", SID_PREFIX, key)
    }

    /**
     * Unlike the string getters, these use the key unprefixed and skip the empty-key check.
     */
    override fun getInt(key: String, defValue: Int): Int {
        return prefs.getInt(key, defValue)
    }

    override fun getFloat(key: String, defValue: Float): Float {
        return prefs.getFloat(key, defValue)
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        return prefs.getBoolean(key, defValue)
    }
}
