package com.heytap.kernel.log;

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
 * Log utilities.
 */
public final class LogUtil2 {

    private static final int CHAR_BUFFER_SIZE = 200;

    /**
     * Created lazily and shared; SimpleDateFormat is not thread-safe, so it is only used while
     * holding the class lock.
     */
    private static SimpleDateFormat dateFormat;
    private static SimpleDateFormat timestampFormat;

    private static SimpleDateFormat getDateFormat() {
        if (dateFormat == null) {
            // Locale.CHINESE fixes the digits and calendar regardless of the device locale.
            dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINESE);
        }
        return dateFormat;
    }

    private static SimpleDateFormat getTimestampFormat() {
        if (timestampFormat == null) {
            timestampFormat = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINESE);
        }
        return timestampFormat;
    }

    /**
     * Formate {@link Date} to yyyyMMdd format
     *
     * @param timestamp timestamp representing the given date
     * @return yyyyMMdd format string
     */
    public static synchronized String formatDate(long timestamp) {
        return getDateFormat().format(new Date(timestamp));
    }

    /**
     * Formate {@link Date} to yyyyMMdd_HHmmssSSS format
     *
     * @param timestamp timestamp representing the given date
     * @return yyyyMMdd_HHmmssSSS format string
     */
    public static synchronized String formatTimestamp(long timestamp) {
        return getTimestampFormat().format(new Date(timestamp));
    }

    /**
     * Close a closeable, ignoring any error
     *
     * @param stream the stream to close
     */
    public static void closeQuietly(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (Throwable t) {
            }
        }
    }

    /**
     * Returns the stack trace string of a {@link Throwable}
     *
     * @param t the {@link Throwable} instance
     * @return the stack trace string, empty if {@code t} is null, null if printing the trace failed
     */
    public static String getStackTraceString(Throwable t) {
        if (t != null) {
            // A stack overflow trace can hold thousands of frames, so it is printed with at most 6
            // throwables in the cause chain (depths 0 to 5) and 200 frames each instead of through
            // printStackTrace.
            if (hasStackOverflow(t)) { // a stack overflow is printed in a simple bounded form
                StringBuilder builder = new StringBuilder();
                final int max_depth_to_trace = 5;
                appendThrowable(builder, null, t, max_depth_to_trace, 0);
                return builder.toString();
            }
            final StringWriter sw = new StringWriter();
            final PrintWriter pw = new PrintWriter(sw);
            try {
                t.printStackTrace(pw);
                return sw.toString();
            } catch (Throwable ignored) {
            } finally {
                pw.close();
            }
            // Reached only when printStackTrace threw, so null means printing failed, distinct
            // from "" for a null input.
            return null;
        }
        return "";
    }

    private static boolean hasStackOverflow(Throwable t) {
        if (t == null) {
            return false;
        }
        if (t instanceof StackOverflowError) {
            return true;
        }
        // Recurses down the cause chain; a cause cycle would recurse without end.
        return hasStackOverflow(t.getCause());
    }

    private static void appendThrowable(final StringBuilder builder, final String prefix, final Throwable t, final int max_depth, int depth) {
        // depth starts at 0 and stops after max_depth, so max_depth 5 prints up to 6 throwables.
        if (t == null || depth > max_depth) {
            return;
        }
        if (prefix != null && prefix.length() > 0) {
            builder.append(prefix);
        }
        // A null message is appended as the text "null"; the exception class name is not printed.
        builder.append(t.getMessage()).append("\n");
        StackTraceElement[] stackTrace = t.getStackTrace();
        if (null != stackTrace && stackTrace.length > 0) {
            int totalStackTrace = stackTrace.length;
            // Capped at 200 frames; with 350 frames, start = 150 and frames 150 to 349 are
            // printed.
            if (totalStackTrace > CHAR_BUFFER_SIZE) {
                totalStackTrace = CHAR_BUFFER_SIZE;
            }
            // only the last frames are kept
            int start = stackTrace.length - totalStackTrace;
            for (int index = start; index < stackTrace.length; index++) {
                builder.append("\tat ").append(stackTrace[index]).append("\n");
            }
        }
        appendThrowable(builder, "Caused by: ", t.getCause(), max_depth, depth + 1);
    }


    /**
     * Copy file
     *
     * @param source The source file to copy.
     * @param target The target file to copy to.
     * @throws IOException
     */
    public static void copyFile(final File source, final File target) throws IOException {
        InputStream input = null;
        OutputStream output = null;
        try {
            input = new FileInputStream(source);
            // If opening the target fails, the already opened input is still closed by the finally
            // block.
            output = new FileOutputStream(target);
            copyStream(input, output);
        } finally {
            closeQuietly(input);
            // Close errors are swallowed, so a failed final flush of output is not reported.
            closeQuietly(output);
        }
    }

    /**
     * Copy input stream to output stream.
     *
     * @param input  The input stream to read from.
     * @param output The output stream to write to.
     * @throws IOException
     */
    private static void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[4096];
        int length;
        while (true) {
            // read may return fewer bytes than requested; only length bytes are written each round
            // until -1 marks end of stream.
            length = input.read(buffer, 0, buffer.length);
            if (length == -1) {
                break;
            }
            output.write(buffer, 0, length);
        }
    }

}
