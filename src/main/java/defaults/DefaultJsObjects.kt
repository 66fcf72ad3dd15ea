package defaults

/**
 * The api objects every UnifiedJsBridgeObject registers when it is built. The app's js api
 * objects are page-specific and come in through JsBridgeInjector, so the framework itself adds
 * none by default.
 */
class DefaultJsObjects {
    fun defaultObjects(): List<Any> = emptyList()
}
