/*
 * Installs itself as the process-wide default uncaught-exception handler, records each crash's
 * stack trace as an exception record with count 1 and the current time, then passes the crash to
 * the default handler that existed when it was constructed.
 */
package app.statistics;

import android.content.Context;
import android.text.TextUtils;

import statsagent.ExceptionAgent;

import statsbean.ExceptionBean;

import statsutil.StatsLog;

import java.io.PrintWriter;
import java.io.StringWriter;

public class StatisticsExceptionHandler implements Thread.UncaughtExceptionHandler {
    private Context context = null;
    private Thread.UncaughtExceptionHandler defaultHandler = null;
    private static final String tag = "StatisticsExceptionHand";

    /**
     * The previous default handler is captured here, so a handler installed between construction
     * and register() is not chained.
     */
    public StatisticsExceptionHandler(Context context) {
        this.context = context.getApplicationContext();
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    /**
     * Returns null only when printing the trace throws, in which case the caller records nothing.
     */
    private String stackTraceToString(Throwable throwable) {
        StringWriter mStringWriter = new StringWriter();
        PrintWriter mPrintWriter = new PrintWriter(mStringWriter);
        try {
            throwable.printStackTrace(mPrintWriter);
            return mStringWriter.toString();
        } catch (Exception e) {
            StatsLog.error(tag, () -> e.toString());
        } finally {
            mPrintWriter.close();
        }
        return null;
    }

    public void register() {
        // Skips installing when the captured previous handler is this same object, which would
        // otherwise make the handler chain to itself.
        if (this == defaultHandler) {
            return;
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        StatsLog.debug(tag, () -> getExceptionDescription());
        String desp = stackTraceToString(e);
        long currentTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(desp)) {
            ExceptionBean errorCode = new ExceptionBean(context);
            errorCode.setCount(1);
            errorCode.setEventTime(currentTime);
            errorCode.setException(desp);
            ExceptionAgent.recordException(context, errorCode);
        }

        // Chaining lets the previously installed handler still run after the exception is
        // recorded.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        }
    }

    private static String getExceptionDescription() {
        return "StatisticsExceptionHandler: get the uncaughtException.";
    }
}
