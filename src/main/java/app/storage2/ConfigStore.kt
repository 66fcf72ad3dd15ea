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
}
