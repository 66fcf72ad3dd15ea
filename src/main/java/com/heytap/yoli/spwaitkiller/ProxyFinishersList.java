/*
 * Same scheme over a LinkedList: add and remove reach the wrapped list, while isEmpty is always
 * true and poll always null, so draining this list yields nothing.
 */
package com.heytap.yoli.spwaitkiller;

import androidx.annotation.Nullable;

import app.log4.YoliLog;

import java.util.LinkedList;

public class ProxyFinishersList<T> extends LinkedList<T> {
    private final LinkedList<T> sFinishers;

    public ProxyFinishersList(LinkedList<T> sFinishers) {
        this.sFinishers = sFinishers;
    }

    @Override
    public boolean add(T obj) {
        return sFinishers.add(obj);
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Nullable
    @Override
    public T poll() {
        // Logs only when SpWaitKillerControl reports enabled; the null result does not depend on
        // it.
        if (SpWaitKillerControl.Companion.getEnabled()) {
            YoliLog.debug("SpWaitKiller", "ProxyFinishersList poll return null");
        }
        return null;
    }

    @Override
    public boolean remove(@Nullable Object o) {
        return sFinishers.remove(o);
    }
}
