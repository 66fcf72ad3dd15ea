/*
 * Forwards every log call to one replaceable Logger2 held in logImpl; until setLogImpl runs, calls
 * are dropped. The logX helpers and the long-named overrides all funnel into the five short
 * methods, and only those touch logImpl.
 */
package app.config9

object LogDispatcher: Logger2 {
    private var logImpl: Logger2? = null

    /**
     * Replaces any earlier implementation, so the last call wins.
     */
    fun setLogImpl(logImpl: Logger2) {
        this.logImpl = logImpl
    }

    /** The dispatcher itself, for callers that reach it as LogDispatcher.instance. */
    @JvmStatic
    val instance: LogDispatcher
        get() = this

    fun logDebug(tag: String, text: String) = d(tag, text)

    fun logError(tag: String, text: String) = e(tag, text)

    fun logInfo(tag: String, text: String) = i(tag, text)

    fun logVerbose(tag: String, text: String) = v(tag, text)

    fun logWarn(tag: String, text: String) = w(tag, text)

    override fun d(tag: String, text: String) {
        logImpl?.d(tag, text)
    }

    /**
     * Goes to this object's d, not to logImpl.debug, so an implementation that overrides only
     * debug is never reached through the dispatcher.
     */
    override fun debug(tag: String, text: String) {
        d(tag, text)
    }

    override fun e(tag: String, text: String) {
        logImpl?.e(tag, text)
    }

    override fun error(tag: String, text: String) {
        e(tag, text)
    }

    override fun i(tag: String, text: String) {
        logImpl?.i(tag, text)
    }

    override fun info(tag: String, text: String) {
        i(tag, text)
    }

    override fun v(tag: String, text: String) {
        logImpl?.v(tag, text)
    }

    override fun verbose(tag: String, text: String) {
        v(tag, text)
    }

    override fun w(tag: String, text: String) {
        logImpl?.w(tag, text)
    }

    override fun warn(tag: String, text: String) {
        w(tag, text)
    }

}
