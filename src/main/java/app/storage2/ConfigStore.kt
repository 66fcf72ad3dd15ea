package app.storage2

/**
 * Config and sid entries are kept in separate key namespaces. The raw, boolean, int and float
 * accessors use the stored key exactly as given.
 */
interface ConfigStore {
    fun getConfig(key: String, defValue: String): String
    fun putRawString(key: String, value: String?)
    fun getRawString(key: String, defValue: String): String
    fun getConfigBoolean(key: String, defValue: Boolean): Boolean
    fun putBoolean(key: String, value: Boolean?)
    fun getBoolean(key: String, defValue: Boolean): Boolean
    fun putConfigs(configs: Map<String, String>)
    fun getAllConfigs(): MutableMap<String, String>
    fun removeKeys(keys: List<String>)

    fun getInt(key: String, defValue: Int): Int
    fun putInt(key: String, value: Int?)

    fun getFloat(key: String, defValue: Float): Float
    fun putFloat(key: String, value: Float?)

    fun getSid(key: String, defValue: String): String
    fun putSids(sids: Map<String, String>)

    // The same operations under the other names the config tasks and UnifiedServerConfig call.

    /** A raw value, as [getRawString]. */
    fun getString(key: String, defValue: String): String = getRawString(key, defValue)

    /** Stores a raw value, as [putRawString]. */
    fun putString(key: String, value: String?) = putRawString(key, value)

    /** Stores a raw value, as [putRawString]. */
    fun put(key: String, value: String?) = putRawString(key, value)

    /** A raw value, as [getRawString]. */
    fun getStoredString(key: String, defValue: String): String = getRawString(key, defValue)

    /** A config value, as [getConfig]. */
    fun getValue(key: String, defValue: String): String = getConfig(key, defValue)

    /** A config value, as [getConfig]. */
    fun getCachedString(key: String, defValue: String): String = getConfig(key, defValue)

    /** A config value read as a boolean, as [getConfigBoolean]. */
    fun getBooleanValue(key: String, defValue: Boolean): Boolean = getConfigBoolean(key, defValue)

    /** A sid value, as [getSid]. */
    fun getSidValue(key: String, defValue: String): String = getSid(key, defValue)

    /** Every config, as [getAllConfigs]. */
    fun getAll(): MutableMap<String, String> = getAllConfigs()

    /** Stores configs, as [putConfigs]. */
    fun putAll(configs: Map<String, String>) = putConfigs(configs)

    /** Stores configs, as [putConfigs]. */
    fun putAllValues(configs: Map<String, String>) = putConfigs(configs)

    /** Stores sids, as [putSids]. */
    fun putAllSids(sids: Map<String, String>) = putSids(sids)

    /** Removes configs and sids, as [removeKeys]. */
    fun remove(keys: List<String>) = removeKeys(keys)
}
