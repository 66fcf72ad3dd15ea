/*
 * Base event that carries an optional EventDataProvider, falling back to a provider with fixed
 * placeholder id and category and empty params.
 */
package app.event4

/**
 * 事件基类，可设置EventDataProvider
 *
 */
open class BaseEvent(){

    var dataProviderImpl: EventDataProvider? = null
        /**
         * The setter gets another JVM name so it does not clash with the explicit
         * setDataProviderImpl method.
         */
        @JvmName("assignDataProviderImpl") set

    fun setDataProviderImpl(provider: EventDataProvider?) {
        dataProviderImpl = provider
    }

    fun getEventDataProvider(): EventDataProvider {
        // When none is set, a new default provider is built on each call and is not stored.
        return if (null != dataProviderImpl) dataProviderImpl!! else DefaultDataProvider()
    }

    /**
     * 默认的EventDataProvider
     */
    class DefaultDataProvider : EventDataProvider {
        override fun getEventId(): String {
            return "no_id"
        }

        override fun toParams(bundle: EventData): Map<String, String> {
            return HashMap()
        }

        override fun getCategory(): String {
            return "no_category"
        }
    }
}
