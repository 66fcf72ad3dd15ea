/*
 * Writes log messages, with a level filter and an optional hook that can take messages over. Each
 * public level method first drops the call if the configured level is above that level. It then
 * offers the message to the hook, if one is set. Only error then writes to android.util.Log.
 * Messages are built from a format string and vararg arguments, and a trailing Throwable among the
 * arguments becomes an appended stack trace.
 */
package tap.http.log

import android.util.Log
import com.heytap.common.LogLevel
import java.util.Arrays
import java.util.Locale

class TapHttpLogger @JvmOverloads constructor(logLevel: LogLevel = LogLevel.LEVEL_WARNING) {

    /**
     * Stays null until setLogHook is called, and each call replaces the previous hook. No method
     * clears it, so a set hook keeps seeing messages.
     */
    private var logHook: LogHook? = null
    /**
     * Minimum level that passes the gates. It defaults to LEVEL_WARNING through the constructor
     * and has no setter, so it is fixed for the object's lifetime.
     */
    private var level: LogLevel = logLevel

    /** Each method returns true when the hook has handled the message itself. */
    interface LogHook {
        /**
         * Callers pass the prefixed tag from tagFor, the raw format string and the unformatted
         * arguments, so the hook must do its own formatting.
         */
        fun v(tag: String, format: String, error: Throwable? = null, vararg obj: Any): Boolean
        fun d(tag: String, format: String, error: Throwable? = null, vararg obj: Any): Boolean
        fun i(tag: String, format: String, error: Throwable? = null, vararg obj: Any): Boolean
        fun w(tag: String, format: String, error: Throwable? = null, vararg obj: Any): Boolean
        fun e(tag: String, format: String, error: Throwable? = null, vararg obj: Any): Boolean
    }

    fun setLogHook(logHook: LogHook) {
        this.logHook = logHook
    }

    /**
     * Builds the final text. With format "id=%d" and args (5, ex), the trailing Throwable is split
     * off and the result is "id=5" followed by two spaces and ex's stack trace.
     */
    private fun formatMessage(format: String?, vararg args: Any): String {
        val throwable = extractThrowable(*args)
        // Removes the trailing Throwable so it is not handed to String.format as an extra
        // argument.
        val messageArgs = if (throwable == null) args else Arrays.copyOf(args, args.size - 1)
        var msg: String? = format
        // With no arguments, the format is returned as-is, so a literal "%d" survives unformatted.
        if (messageArgs.isNotEmpty() && format != null) {
            try {
                // Locale.US keeps number formatting the same whatever the device locale is.
                msg = String.format(Locale.US, format, *messageArgs)
            } catch (e: Throwable) {
                // Any formatting failure, such as a count or type mismatch, yields an empty
                // message rather than propagating.
                msg = ""
            }
        }
        msg = msg ?: ""
        if (throwable != null) msg += "  " + Log.getStackTraceString(throwable)
        return msg
    }

    private fun extractThrowable(vararg args: Any?): Throwable? {
        var throwable: Throwable? = null
        if (args.isNotEmpty()) {
            val lastArg = args[args.size - 1]
            if (lastArg is Throwable) {
                throwable = lastArg
            }
        }
        return throwable
    }

    /**
     * A null or empty tag gives "TapHttp", and "Net" gives "TapHttp.Net".
     */
    private fun tagFor(tag: String?): String {
        return if (tag.isNullOrEmpty()) DEFAULT_TAG else DEFAULT_TAG_PREFIX + tag
    }

    fun verbose(tag: String, format: String, throwable: Throwable? = null, vararg obj: Any) {
        // Relies on LogLevel's ordering: the call is dropped whenever the configured level is
        // above verbose.
        if (level > LogLevel.LEVEL_VERBOSE) return
        // A missing hook, or a hook returning false, lets the call fall through to the default
        // handling below.
        if (logHook?.v(tagFor(tag), format, throwable, *obj) == true) return
        // The message is only built here; nothing is written at this level
        tagFor(tag)
        formatMessage(format, *obj)
    }

    fun debug(tag: String, format: String, throwable: Throwable? = null, vararg obj: Any) {
        if (level > LogLevel.LEVEL_DEBUG) return
        if (logHook?.d(tagFor(tag), format, throwable, *obj) == true) return
        // The message is only built here; nothing is written at this level
        tagFor(tag)
        formatMessage(format, *obj)
    }

    fun info(tag: String, format: String, throwable: Throwable? = null, vararg obj: Any) {
        if (level > LogLevel.LEVEL_INFO) return
        if (logHook?.i(tagFor(tag), format, throwable, *obj) == true) return
        // The message is only built here; nothing is written at this level
        tagFor(tag)
        formatMessage(format, *obj)
    }

    fun warning(tag: String, format: String, throwable: Throwable? = null, vararg obj: Any) {
        if (level > LogLevel.LEVEL_WARNING) return
        if (logHook?.w(tagFor(tag), format, throwable, *obj) == true) return
        // The message is only built here; nothing is written at this level
        tagFor(tag)
        formatMessage(format, *obj)
    }

    fun error(tag: String, format: String, throwable: Throwable? = null, vararg obj: Any) {
        if (level > LogLevel.LEVEL_ERROR) return
        if (logHook?.e(tagFor(tag), format, throwable, *obj) == true) return
        // The explicit throwable goes to Log.e as its own argument, independent of any trailing
        // Throwable in obj that formatMessage appends to the text.
        android.util.Log.e(tagFor(tag), formatMessage(format, *obj), throwable)
    }

    companion object {
        private var DEFAULT_TAG = "TapHttp"
        private var DEFAULT_TAG_PREFIX = "TapHttp."
    }
}
