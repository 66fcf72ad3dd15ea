/*
 * Forwards log calls to the logger returned by ContextManager.getThirdLogger() and prefixes tags
 * with PRE_TAG. Nothing is logged when that logger is null or the message is null. Every method
 * catches both Exception and Error, so a logging call never throws into its caller. Most methods
 * report their own failures through printStackTrace.
 */
package com.sohu.valsaro.sdk.util;

import com.sohu.sohuvideo.sdk.config.ContextManager;

import java.io.PrintWriter;
import java.io.StringWriter;

public class LogManager {

    private static String TAG = "SOHU_LogManager";
    private static final String PRE_TAG = "SOHU_";

    public static void d(String tag, String msg) {
        try {
            if (msg != null && null != ContextManager.getThirdLogger()) {
                ContextManager.getThirdLogger().d(PRE_TAG + tag, msg);
            }
        } catch (Exception ex) {
            printStackTrace(ex);
        } catch (Error e) {
            printStackTrace(e);
        }
    }

    /**
     * Logs only the exception's toString, with no stack frames; the three-argument e includes the
     * trace.
     */
    public static void e(String tag, Exception msg) {
        try {
            if (msg != null) {
                msg.toString();
                if (null != ContextManager.getThirdLogger()) {
                    ContextManager.getThirdLogger().e(PRE_TAG + tag, msg.toString());
                }
            }
        } catch (Exception ex) {
            printStackTrace(ex);
        } catch (Error e) {
            printStackTrace(e);
        }
    }

    /**
     * Uses PRE_TAG alone as the tag.
     */
    public static void i(String msg) {
        try {
            if (msg != null && null != ContextManager.getThirdLogger()) {
                ContextManager.getThirdLogger().i(PRE_TAG, msg);
            }
        } catch (Exception ex) {
            printStackTrace(ex);
        } catch (Error e) {
            printStackTrace(e);
        }
    }

    /**
     * Logs only tx.toString(), without stack frames.
     */
    public static void printStackTrace(Throwable tx) {
        try {
            if (tx != null) {
                e(TAG, tx.toString());
            }
            if (ContextManager.getThirdLogger() != null) {
                ContextManager.getThirdLogger().e(TAG, tx.toString());
            }
        } catch (IllegalArgumentException e) {
            e(TAG, tx.toString());
        } catch (Exception e) {
            e(TAG, tx.toString());
        } catch (Error e) {
            e(TAG, tx.toString());
        }
    }

    public static void v(String tag, String msg) {
        // The null check wraps the whole body, so a null msg returns before the logger is looked
        // up.
        if (msg != null) {
            try {
                StringBuilder value = new StringBuilder();
                value.append(PRE_TAG).append(tag);
                if (null != ContextManager.getThirdLogger()) {
                    ContextManager.getThirdLogger().v(PRE_TAG + tag, msg);
                }
            } catch (Exception ex) {
                printStackTrace(ex);
            } catch (Error e) {
                printStackTrace(e);
            }
        }
    }

    public static void w(String tag, String msg) {
        try {
            if (msg != null && null != ContextManager.getThirdLogger()) {
                ContextManager.getThirdLogger().w(PRE_TAG + tag, msg);
            }
        } catch (Exception ex) {
            printStackTrace(ex);
        } catch (Error e) {
            printStackTrace(e);
        }
    }

    public static void i(String tag, String msg) {
        try {
            if (msg != null && null != ContextManager.getThirdLogger()) {
                ContextManager.getThirdLogger().i(PRE_TAG + tag, msg);
            }
        } catch (Exception ex) {
            printStackTrace(ex);
        } catch (Error e) {
            printStackTrace(e);
        }
    }

    /**
     * This overload does not call printStackTrace on failure. printStackTrace calls this method,
     * so doing so could recurse while the logger keeps failing.
     */
    public static void e(String tag, String msg) {
        try {
            if (msg != null && null != ContextManager.getThirdLogger()) {
                ContextManager.getThirdLogger().e(PRE_TAG + tag, msg);
            }
        } catch (Exception ex) {
            // the logger itself failed; drop the message
        } catch (Error e) {
            // the logger itself failed; drop the message
        }
    }

    /**
     * The Throwable's stack trace, when given, is appended to msg.
     */
    public static void e(String tag, String msg, Throwable tx) {
        try {
            if (msg != null && null != ContextManager.getThirdLogger()) {
                // When tx is null only msg is logged; otherwise the full stack trace follows msg
                // on a new line.
                String text = tx == null ? msg : msg + "\n" + getStackTraceString(tx);
                ContextManager.getThirdLogger().e(PRE_TAG + tag, text);
            }
        } catch (Exception ex) {
            printStackTrace(ex);
        } catch (Error e) {
            printStackTrace(e);
        }
    }

    private static String getStackTraceString(Throwable tx) {
        // A PrintWriter over a StringWriter captures printStackTrace output, including any causes,
        // as one in-memory string.
        StringWriter sw = new StringWriter();
        tx.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }
}
