package bridge

import com.oplus.common.Logger

/** The oplus cloud config's current logger, for the parts that have no controller at hand. */
object LogBridge {
    @Volatile
    var logger: Logger? = null
        private set

    @JvmStatic
    fun setLogger(logger: Logger) {
        this.logger = logger
    }
}
