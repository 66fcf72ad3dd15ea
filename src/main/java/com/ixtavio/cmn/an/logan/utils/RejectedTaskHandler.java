/*
 * Reports each task that a ThreadPoolExecutor refuses to LogState.onTaskRejected() instead of
 * throwing. This handler does not run the refused Runnable.
 */
package com.ixtavio.cmn.an.logan.utils;

import com.ixtavio.cmn.an.logan.apiimpl.LogState;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Task可拒绝处理类
 */
public class RejectedTaskHandler implements RejectedExecutionHandler {
    @Override
    public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
        LogState.onTaskRejected();
    }
}
