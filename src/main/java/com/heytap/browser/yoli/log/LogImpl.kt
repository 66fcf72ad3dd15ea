/*
 * Sends each log call to the shared common Log class at the matching level and, when the upload
 * flag is true, also writes a formatted copy to a FeedbackHelper. Overloads without the flag pass
 * false, and overloads without a Throwable pass null, so all work ends in the flag-taking methods.
 * Those methods check the tag, log locally with the raw format and args, and only then build the
 * upload text through getLog, formatLog and getThrowableToLog. The only shared state is the cached
 * FeedbackHelper, fetched on the first upload.
 */
package com.heytap.browser.yoli.log

import app.AppContextHolder
import app.common3.BuildFlags
import com.customer.feedback.sdk.FeedbackHelper
import java.util.Locale

class LogImpl : ILog {
    /**
     * In debug builds a null tag throws before anything is logged. In release builds it passes,
     * and getLog then turns the upload entry into an empty string.
     */
    private fun checkLogTagIsNull(tag: String?) {
        if (tag == null && BuildFlags.isDebug) {
            throw RuntimeException("log tag is null, this should not happened!!!")
        }
    }

    /**
     * Takes no tag and no format args. A null message becomes an empty string both locally and in
     * the upload, which goes out at info level.
     */
    override fun p(isUploadNeed: Boolean, message: String?) {
        com.heytap.browser.common.log.Log.p(message ?: "")
        if (isUploadNeed) {
            getFeedbackHelper()?.run {
                fbLogI(message ?: "")
            }
        }
    }

    override fun p(msg: String) {
        p(false, msg)
    }

    override fun v(tag: String?, messageFormat: String?, vararg args: Any?) {
        v(false, tag, messageFormat, *args)
    }

    override fun w(tag: String?, messageFormat: String?, vararg args: Any?) {
        w(false, tag, messageFormat, *args)
    }

    /**
     * The local log gets the unformatted template and args. The upload copy passes a null
     * throwable, so formatLog may still take a trailing Throwable from args.
     */
    override fun d(isUploadNeed: Boolean, tag: String?, messageFormat: String?, vararg args: Any?) {
        checkLogTagIsNull(tag)
        com.heytap.browser.common.log.Log.d(tag, messageFormat, *args)
        if (isUploadNeed) {
            getFeedbackHelper()?.run {
                fbLogD(getLog(tag, null, messageFormat, *args))
            }
        }
    }

    override fun e(isUploadNeed: Boolean, tag: String?, messageFormat: String?, vararg args: Any?) {
        checkLogTagIsNull(tag)
        com.heytap.browser.common.log.Log.e(tag, messageFormat, *args)
        if (isUploadNeed) {
            getFeedbackHelper()?.run {
                fbLogE(getLog(tag, null, messageFormat, *args))
            }
        }
    }

    /**
     * The cast to Throwable? makes the call resolve to the overload with a Throwable parameter.
     * Without it, null could match messageFmt in this same signature.
     */
    override fun f(tag: String?, messageFmt: String?, vararg args: Any?) {
        f(tag, null as Throwable?, messageFmt, *args)
    }

    override fun f(isUploadNeed: Boolean, tag: String?, messageFmt: String?, vararg args: Any?) {
        f(isUploadNeed, tag, null as Throwable?, messageFmt, *args)
    }

    override fun i(isUploadNeed: Boolean, tag: String?, messageFormat: String?, vararg args: Any?) {
        checkLogTagIsNull(tag)
        com.heytap.browser.common.log.Log.i(tag, messageFormat, *args)
        if (isUploadNeed) {
            getFeedbackHelper()?.run {
                fbLogI(getLog(tag, null, messageFormat, *args))
            }
        }
    }

    override fun v(isUploadNeed: Boolean, tag: String?, messageFormat: String?, vararg args: Any?) {
        checkLogTagIsNull(tag)
        com.heytap.browser.common.log.Log.v(tag, messageFormat, *args)
        if (isUploadNeed) {
            getFeedbackHelper()?.run {
                fbLogV(getLog(tag,null, messageFormat, *args))
            }
        }
    }

    override fun w(isUploadNeed: Boolean, tag: String?, messageFormat: String?, vararg args: Any?) {
        checkLogTagIsNull(tag)
        com.heytap.browser.common.log.Log.w(tag, messageFormat, *args)
        if (isUploadNeed) {
            getFeedbackHelper()?.run {
                fbLogW(getLog(tag, null, messageFormat, *args))
            }
        }
    }

    override fun f(tag: String?, tr: Throwable?, messageFmt: String?, vararg args: Any?) {
        f(false, tag, tr, messageFmt, *args)
    }

    /**
     * Uploads from f go to the feedback log at error level, the same as e.
     */
    override fun f(isUploadNeed: Boolean, tag: String?, tr: Throwable?, messageFmt: String?, vararg args: Any?) {
        checkLogTagIsNull(tag)
        com.heytap.browser.common.log.Log.f(tag, tr, messageFmt, *args)
        if (isUploadNeed) {
            getFeedbackHelper()?.run {
                fbLogE(getLog(tag, tr, messageFmt, *args))
            }
        }
    }

    override fun d(isUploadNeed: Boolean, tag: String?, tr: Throwable?, messageFormat: String?, vararg args: Any?) {
        checkLogTagIsNull(tag)
        com.heytap.browser.common.log.Log.d(tag, tr, messageFormat, *args)
        if (isUploadNeed) {
            getFeedbackHelper()?.run {
                fbLogD(getLog(tag, tr, messageFormat, *args))
            }
        }
    }

    override fun e(isUploadNeed: Boolean, tag: String?, tr: Throwable?, messageFormat: String?, vararg args: Any?) {
        checkLogTagIsNull(tag)
        com.heytap.browser.common.log.Log.e(tag, tr, messageFormat, *args)
        if (isUploadNeed) {
            getFeedbackHelper()?.run {
                fbLogE(getLog(tag, tr, messageFormat, *args))
            }
        }
    }

    override fun i(isUploadNeed: Boolean, tag: String?, tr: Throwable?, messageFormat: String?, vararg args: Any?) {
        checkLogTagIsNull(tag)
        com.heytap.browser.common.log.Log.i(tag, tr, messageFormat, *args)
        if (isUploadNeed) {
            getFeedbackHelper()?.run {
                fbLogI(getLog(tag, tr, messageFormat, *args))
            }
        }
    }

    override fun v(isUploadNeed: Boolean, tag: String?, tr: Throwable?, messageFormat: String?, vararg args: Any?) {
        checkLogTagIsNull(tag)
        com.heytap.browser.common.log.Log.v(tag, tr, messageFormat, *args)
        if (isUploadNeed) {
            getFeedbackHelper()?.run {
                fbLogV(getLog(tag, tr, messageFormat, *args))
            }
        }
    }

    override fun w(isUploadNeed: Boolean, tag: String?, tr: Throwable?, messageFormat: String?, vararg args: Any?) {
        checkLogTagIsNull(tag)
        com.heytap.browser.common.log.Log.w(tag, tr, messageFormat, *args)
        if (isUploadNeed) {
            getFeedbackHelper()?.run {
                fbLogW(getLog(tag, tr, messageFormat, *args))
            }
        }
    }

    override fun d(tag: String?, messageFormat: String?, vararg args: Any?) {
        d(false, tag, messageFormat, *args)
    }

    override fun e(tag: String?, messageFormat: String?, vararg args: Any?) {
        e(false, tag, messageFormat, *args)
    }

    override fun i(tag: String?, messageFormat: String?, vararg args: Any?) {
        i(false, tag, messageFormat, *args)
    }

    override fun d(tag: String?, tr: Throwable?, messageFormat: String?, vararg args: Any?) {
        d(false, tag, tr, messageFormat, *args)
    }

    override fun e(tag: String?, tr: Throwable?, messageFormat: String?, vararg args: Any?) {
        e(false, tag, tr, messageFormat, *args)
    }

    override fun i(tag: String?, tr: Throwable?, messageFormat: String?, vararg args: Any?) {
        i(false, tag, tr, messageFormat, *args)
    }

    override fun v(tag: String?, tr: Throwable?, messageFormat: String?, vararg args: Any?) {
        v(false, tag, tr, messageFormat, *args)
    }

    override fun w(tag: String?, tr: Throwable?, messageFormat: String?, vararg args: Any?) {
        w(false, tag, tr, messageFormat, *args)
    }

    /**
     * The helper is fetched from the application context on first use and then reused. If
     * getInstance returns null, the next call asks again, and the ?.run at each call site skips
     * the upload.
     */
    private fun getFeedbackHelper(): FeedbackHelper? {
        if (sFeedback == null) {
            sFeedback = FeedbackHelper.getInstance(AppContextHolder.getInstance().application)
        }
        return sFeedback
    }

    /**
     * An explicit throwable takes priority. Only when it is null can a Throwable at the end of
     * args be used instead. That Throwable is then removed from the format args and added to the
     * text as a stack trace.
     */
    private fun formatLog(
        throwable: Throwable?,
        messageFormat: String?,
        vararg args: Any?
    ): String {
        //异常优先
        var t = throwable
        var formatArgs = args
        if (t == null) {
            // 特殊处理：找到最后一个Throwable参数
            t = getThrowableToLog(args)
            if (t != null) {
                // Drops the last element, the Throwable just found, so it is not consumed by a
                // format specifier. For example, "load %s failed" with args ["a.png", IOException]
                // formats with ["a.png"] only.
                formatArgs = args.copyOf(args.size - 1)
            }
        }

        var message = messageFormat
        // Formatting runs only when args remain. A template like "100%" with no args is kept as it
        // is and does not throw. If the Throwable was the only arg, the remaining args are empty
        // and the template is kept unchanged.
        if (!formatArgs.isNullOrEmpty() && messageFormat != null) {
            message = String.format(Locale.US, messageFormat, *formatArgs)
        }

        if (message == null) {
            message = ""
        }

        // Two spaces separate the message from the stack trace. For the example above, the text
        // becomes "load a.png failed  " followed by the trace.
        if (t != null) {
            message = message + "  " + android.util.Log.getStackTraceString(t)
        }
        return message
    }

    private fun getLog(
        tag: String?,
        throwable: Throwable?,
        messageFormat: String?,
        vararg args: Any?
    ): String {
        // A null tag yields "", so the formatted message is dropped from the upload rather than
        // sent without a tag. Otherwise the result is the tag, one space, then the formatted
        // message.
        return if (tag == null) {
            ""
        } else String.format(
            "%s %s",
            tag,
            formatLog(throwable, messageFormat, *args)
        )
    }

    /**
     * Only the last element is checked. A Throwable in any earlier position stays as an ordinary
     * format argument. Null or empty args give null.
     */
    private fun getThrowableToLog(args: Array<out Any?>?): Throwable? {
        var throwableToLog: Throwable? = null
        if (args != null && args.isNotEmpty()) {
            val lastParam = args[args.size - 1]
            if (lastParam is Throwable) {
                throwableToLog = lastParam
            }
        }
        return throwableToLog
    }

    /**
     * This is an instance field, so each LogImpl keeps its own cached helper.
     */
    private var sFeedback: FeedbackHelper? = null

}
