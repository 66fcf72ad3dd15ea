/*
 * Static logging helpers that pass each call to the logger held by the bridge manager's
 * configuration, prefixing the tag. A null tag becomes the word null after the prefix, and every
 * call does nothing when no logger is configured.
 */
package com.heytap.unified.jsapi_framework.core

class JsApiLog {
    companion object {
        private const val LOG_PREFIX = "UnifiedJsApiLog_"

        /**
         * Read once, on first use of any helper, which creates the manager singleton if it does
         * not exist yet.
         */
        private val logger: Logger2? = UnifiedJsBridgeManager.instance.logger

         fun debug(tag: String?, message: String?, vararg args: Any?) {
            // args is passed with the spread operator, so the logger receives the individual
            // values, not a single array argument.
            logger?.d(LOG_PREFIX + tag, message, *args)
        }

         fun error(tag: String?, message: String?, vararg args: Any?) {
            logger?.e(LOG_PREFIX + tag, message, *args)
        }

         fun info(tag: String?, message: String?, vararg args: Any?) {
            logger?.i(LOG_PREFIX + tag, message, *args)
        }

       fun verbose(tag: String?, message: String?, vararg args: Any?) {
            logger?.v(LOG_PREFIX + tag, message, *args)
        }

         fun warn(tag: String?, message: String?, vararg args: Any?) {
            logger?.w(LOG_PREFIX + tag, message, *args)
        }
    }
}
