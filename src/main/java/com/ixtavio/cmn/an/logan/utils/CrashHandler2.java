/*
 * A single shared uncaught-exception handler, reached through getInstance(). It passes each
 * uncaught exception on to defaultHandler when that field is non-null and otherwise does nothing.
 */
package com.ixtavio.cmn.an.logan.utils;

public class CrashHandler2 implements Thread.UncaughtExceptionHandler {

    private static CrashHandler2 sInstance = new CrashHandler2();
    private Thread.UncaughtExceptionHandler defaultHandler;

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        if (this.defaultHandler != null) {
            this.defaultHandler.uncaughtException(t, e);
        }

    }


    private CrashHandler2() {
    }

    public static CrashHandler2 getInstance() {
        return sInstance;
    }


}
