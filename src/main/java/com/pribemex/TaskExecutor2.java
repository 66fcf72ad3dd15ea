/*
 * Holds the main-thread executor taken from AppExecutors, and a nested holder class creates one
 * shared instance the first time it is used.
 */
package com.pribemex;

import com.platform.usercenter.basic.core.mvvm.AppExecutors;

import java.util.concurrent.Executor;

public class TaskExecutor2 {
    public final Executor mainExecutor;

    public TaskExecutor2() {
        mainExecutor = AppExecutors.getInstance().mainThread();
        // Return value is not used
        AppExecutors.getInstance().networkIO();
    }

    /**
     * The instance is created when this holder class is first initialized, which happens lazily
     * and only once.
     */
    public static class SingletonHolder {
        public static final TaskExecutor2 instance = new TaskExecutor2();
    }

}
