package com.heytap.yoli.component.stat

import android.util.Log

/**
 * Base of the statistics builders: a builder gathers the parameters of one event (putParam,
 * addExtras) and reports them under a category and event id. Reports go to [sink], which the
 * statistics SDK sets up; until then they are written to the log.
 */
open class StatReporter2 {

    private var paramMap: MutableMap<String, String?> = LinkedHashMap()
    private var exposed = false

    fun putParam(key: String, value: Any?): StatReporter2 {
        paramMap[key] = value?.toString()
        return this
    }

    fun getParamMap(): MutableMap<String, String?> = paramMap

    fun setParamMap(map: Map<String, String?>?) {
        paramMap = LinkedHashMap(map ?: emptyMap())
    }

    /** The parameters gathered so far (the same map as [getParamMap]). */
    fun getParamExtras(): MutableMap<String, String?> = paramMap

    fun addExtras(extras: Map<String, Any?>?): StatReporter2 {
        extras?.forEach { (key, value) -> paramMap[key] = value?.toString() }
        return this
    }

    fun setExposed(exposed: Boolean): StatReporter2 {
        this.exposed = exposed
        return this
    }

    fun isExposed(): Boolean = exposed

    fun setRefreshId(refreshId: String?): StatReporter2 = putParam("refreshID", refreshId)

    /** Reports the gathered parameters as the event [eventId] of the category [category]. */
    open fun report(category: String, eventId: String) {
        val params: Map<String, String> = paramMap.mapValues { it.value ?: "" }
        val target = sink
        if (target != null) {
            target.onEvent(category, eventId, params)
        } else {
            Log.d(TAG, "event $category/$eventId $params")
        }
    }

    fun reportEvent(category: String, eventId: String) = report(category, eventId)

    fun sendEvent(category: String, eventId: String) = report(category, eventId)

    /** A new builder of the given class carrying a copy of these parameters. */
    fun <T : StatReporter2> copyAs(clazz: Class<T>): T {
        val copy = clazz.getDeclaredConstructor().newInstance()
        copy.setParamMap(paramMap)
        return copy
    }

    /** This builder seen as the given subclass (it must be one). */
    fun <T : StatReporter2> asType(clazz: Class<T>): T = clazz.cast(this)!!

    fun <T : StatReporter2> getStat(clazz: Class<T>): T = asType(clazz)

    /** Where reports go. */
    fun interface Sink {
        fun onEvent(category: String, eventId: String, params: Map<String, String>)
    }

    companion object {
        private const val TAG = "StatReporter2"

        @JvmStatic
        var sink: Sink? = null
    }
}
