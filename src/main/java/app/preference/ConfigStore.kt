package app.preference

/**
 * The server-config store in the set/get form that MmkvConfigStore implements. It is an
 * [app.storage2.ConfigStore], so the config tasks and UnifiedServerConfig take it as such: each
 * put/raw member of that interface goes to the set/get member of the same meaning here.
 * Raw keys are used as given; configs and sids each live under their own key prefix.
 */
interface ConfigStore : app.storage2.ConfigStore {
    fun setString(key: String, value: String?)
    fun setBoolean(key: String, value: Boolean?)
    fun setFloat(key: String, value: Float?)
    fun setInt(key: String, value: Int?)

    /** A raw value. */
    override fun getString(key: String, defValue: String): String

    fun setConfigs(configs: Map<String, String>)
    fun setSids(sids: Map<String, String>)
    fun getConfigs(): Map<String, String>

    override fun putRawString(key: String, value: String?) = setString(key, value)

    override fun getRawString(key: String, defValue: String): String = getString(key, defValue)

    override fun putBoolean(key: String, value: Boolean?) = setBoolean(key, value)

    override fun putInt(key: String, value: Int?) = setInt(key, value)

    override fun putFloat(key: String, value: Float?) = setFloat(key, value)

    override fun putConfigs(configs: Map<String, String>) = setConfigs(configs)

    override fun putSids(sids: Map<String, String>) = setSids(sids)

    override fun getAllConfigs(): MutableMap<String, String> = HashMap(getConfigs())
}
