package com.heytap.unifiedcomment.webservice

/**
 * The parameters of one comment request, in the order they were added. The services send
 * [params] as a query map or a form field map.
 */
class UnifiedRequestParam {

    val params: MutableMap<String?, Any?> = LinkedHashMap()

    /** Adds or replaces the value under [key]. */
    fun addParam(key: String, value: Any?): UnifiedRequestParam {
        params[key] = value
        return this
    }

    fun getParam(key: String): Any? = params[key]

    fun removeParam(key: String): UnifiedRequestParam {
        params.remove(key)
        return this
    }

    fun containsParam(key: String): Boolean = params.containsKey(key)

    override fun toString(): String = "UnifiedRequestParam$params"
}
