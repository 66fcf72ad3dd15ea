/*
 * Wraps a work list so that pending work is handed to another looper rather than reported or
 * copied out. isEmpty always reports true. From Android 12, size posts all queued items to the
 * handler, runs the processor and reports 0. Below Android 12, size gives the real count, and
 * clone is the call that posts the work and returns an empty list. add and clear go straight to
 * the wrapped list.
 */
package com.heytap.yoli.spwaitkiller;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import app.log4.YoliLog;

import java.util.LinkedList;

class ProxySWork<T> extends LinkedList<T> {
    private final LinkedList<T> proxy;
    private final Handler sHandler;
    private final AboveAndroid12Processor aboveOrEqualAndroid12Processor;

    public ProxySWork(LinkedList<T> proxy, Looper sWorkLooper, AboveAndroid12Processor aboveOrEqualAndroid12Processor) {
        this.proxy = proxy;
        sHandler = new Handler(sWorkLooper);
        this.aboveOrEqualAndroid12Processor = aboveOrEqualAndroid12Processor;
    }

    @Override
    public boolean add(T obj) {
        return proxy.add(obj);
    }

    @Override
    public boolean isEmpty() {
        if (SpWaitKillerControl.Companion.getEnabled()) {
            YoliLog.debug("SpWaitKiller", "ProxySWork.isEmpty return true");
        }
        return true;
    }

    @Override
    public int size() {
        int ret = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            delegateWork();
            aboveOrEqualAndroid12Processor.process();
        } else {
            ret = proxy.size();
        }

        if (SpWaitKillerControl.Companion.getEnabled()) {
            YoliLog.debug("SpWaitKiller", "ProxySWork.size = " + ret);
        }
        return ret;
    }

    @Override
    public void clear() {
        proxy.clear();
    }

    @NonNull
    @Override
    public Object clone() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            delegateWork();
            return new LinkedList<T>();
        } else {
            return proxy.clone();
        }
    }

    // 将待执行的任务转交到工作线程执行
    private void delegateWork() {
        int size = proxy.size();
        if (size == 0) return;
        if (SpWaitKillerControl.Companion.getEnabled()) {
            YoliLog.debug("SpWaitKiller", "ProxySWork.delegateWork, post to work thread, size = " + size);
        }
        // Copies and then clears before posting, so each item runs once on the looper thread and
        // later adds start a fresh batch. Every item must be a Runnable, or the posted loop throws
        // ClassCastException on that thread.
        @SuppressWarnings("unchecked") LinkedList<Runnable> list = (LinkedList<Runnable>) proxy.clone();
        proxy.clear();
        sHandler.post(() -> {
            for (Runnable r : list) {
                r.run();
            }
        });
    }

    public interface AboveAndroid12Processor {
        void process();
    }
}
