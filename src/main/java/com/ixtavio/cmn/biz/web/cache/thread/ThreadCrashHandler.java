/*
 * Eagerly created singleton uncaught-exception handler that logs the crashing thread and the
 * throwable as an error, then passes the crash on to a delegate handler when one is held.
 */
package com.ixtavio.cmn.biz.web.cache.thread;

import com.ixtavio.cmn.an.logan.LogTool;

public class ThreadCrashHandler implements Thread.UncaughtExceptionHandler {
    private static ThreadCrashHandler instance = new ThreadCrashHandler();

    private Thread.UncaughtExceptionHandler defaultHandler;

    private ThreadCrashHandler() {
    }

    public static ThreadCrashHandler getInstance() {
        return instance;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // A null thread is logged as "null", so the handler itself does not fail.
        LogTool.e("ThreadCrashHandler","thread="+(thread!=null?thread.toString():"null"),throwable);
        if(defaultHandler!= null){
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
