/*
 * Helpers for the logging package: copying a file through a 4 KB buffer, rendering a Throwable's
 * stack trace as text, and formatting timestamps. Stack traces normally go through printStackTrace
 * on a PrintWriter. When any throwable in the cause chain is a StackOverflowError, a bounded
 * manual printer caps both the cause depth and the frames printed at each level. Dates use the
 * patterns yyyyMMdd and yyyyMMdd_HHmmssSSS with the Chinese locale.
 */
package com.heytap.browser.common.log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The lazily created formatters are shared statics guarded by the class lock.
 */
public final class LogUtil {
    private static SimpleDateFormat DATE_FORMAT;
    private static SimpleDateFormat FULL_FORMAT;
    private static final int STACK_MAX_LINE = 200;

    /**
     * Both streams are closed in finally even if opening the second one fails; errors from closing
     * are ignored.
     */
    public static void copy(File src, File dst) throws IOException {
        FileInputStream srcStream = null;
        FileOutputStream dstStream = null;
        try {
            srcStream = new FileInputStream(src);
            dstStream = new FileOutputStream(dst);
            copy(srcStream, dstStream);
        } finally {
            closeQuietly(srcStream);
            closeQuietly(dstStream);
        }
    }

    private static SimpleDateFormat dateFormat() {
        if (DATE_FORMAT == null) {
            DATE_FORMAT = new SimpleDateFormat("yyyyMMdd", Locale.CHINESE);
        }
        return DATE_FORMAT;
    }

    private static SimpleDateFormat fullFormat() {
        if (FULL_FORMAT == null) {
            FULL_FORMAT = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINESE);
        }
        return FULL_FORMAT;
    }

    /**
     * A null throwable gives an empty string. If printing fails, the result stays null.
     */
    public static String getStackTrace(Throwable th) {
        String result = null;
        if (th == null) {
            return "";
        }
        if (isStackOverFlow(th)) {
            // limit depth and line count for stack overflows
            StringBuilder sb = new StringBuilder();
            // A depth limit of 5 starting from 0 prints the throwable plus up to five causes, six
            // levels in all.
            printStackTrace(sb, (String) null, th, 5, 0);
            return sb.toString();
        }
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        try {
            th.printStackTrace(printWriter);
            result = stringWriter.toString();
        } catch (Throwable ignored) {
        }
        printWriter.close();
        return result;
    }

    /**
     * Returns true if this throwable or any throwable in its cause chain is a StackOverflowError.
     */
    private static boolean isStackOverFlow(Throwable th) {
        if (th == null) {
            return false;
        }
        return th instanceof StackOverflowError ? true : isStackOverFlow(th.getCause());
    }

    /**
     * Each level prints the prefix, the message (a null message appends "null"), then at most the
     * last 200 frames. For example, with 1000 frames it prints indexes 800 through 999.
     */
    private static void printStackTrace(StringBuilder sb, String prefix, Throwable th, int maxDepth, int depth) {
        if (th != null && depth <= maxDepth) {
            if (prefix != null && prefix.length() > 0) {
                sb.append(prefix);
            }
            sb.append(th.getMessage());
            sb.append("\n");
            StackTraceElement[] stackTrace = th.getStackTrace();
            if (stackTrace != null && stackTrace.length > 0) {
                int length = stackTrace.length;
                int count = stackTrace.length <= 200 ? stackTrace.length : 200;
                for (int index = length - count; index < length; index++) {
                    sb.append("\tat ");
                    sb.append(stackTrace[index]);
                    sb.append("\n");
                }
            }
            printStackTrace(sb, "Caused by: ", th.getCause(), maxDepth, depth + 1);
        }
    }

    /**
     * Reads until read returns -1; the caller owns both streams and closes them.
     */
    private static void copy(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buf = new byte[4096];
        while (true) {
            int nRead = inputStream.read(buf, 0, buf.length);
            if (nRead != -1) {
                outputStream.write(buf, 0, nRead);
            } else {
                return;
            }
        }
    }

    /**
     * Null is allowed, and any Throwable from close is swallowed.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * The formatter sets no time zone, so output uses the device's default time zone.
     */
    public static synchronized String formatDate(long millis) {
        return dateFormat().format(new Date(millis));
    }

    public static synchronized String formatDateFull(long millis) {
        return fullFormat().format(new Date(millis));
    }
}
