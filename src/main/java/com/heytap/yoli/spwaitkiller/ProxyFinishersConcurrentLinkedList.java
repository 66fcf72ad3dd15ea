/*
 * Wraps a queue so that additions and removals reach the wrapped queue, while isEmpty always
 * reports true and poll always returns null. Code that drains this object to wait on finishers
 * therefore finds none, yet registered finishers stay in the wrapped queue.
 */
package com.heytap.yoli.spwaitkiller;

import androidx.annotation.Nullable;

import app.log4.YoliLog;

import java.util.concurrent.ConcurrentLinkedQueue;

public class ProxyFinishersConcurrentLinkedList<T> extends ConcurrentLinkedQueue<T> {
    private final ConcurrentLinkedQueue<T> sPendingWorkFinishers;

    public ProxyFinishersConcurrentLinkedList(ConcurrentLinkedQueue<T> sPendingWorkFinishers) {
        this.sPendingWorkFinishers = sPendingWorkFinishers;
    }

    @Override
    public boolean add(T obj) {
        return sPendingWorkFinishers.add(obj);
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Nullable
    @Override
    public T poll() {
        if (SpWaitKillerControl.Companion.getEnabled()) {
            YoliLog.debug("SpWaitKiller", "ProxyFinishersConcurrentLinkedList poll return null");
        }
        return null;
    }

    @Override
    public boolean remove(@Nullable Object o) {
        return sPendingWorkFinishers.remove(o);
    }
}
