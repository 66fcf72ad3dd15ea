/*
 * Keeps observers through weak references, with no duplicates, so registering never keeps an
 * observer alive. Adding, deleting and iterating each purge references whose target was collected.
 * Iteration returns an iterator over a copied list of the live targets, so callers can change the
 * list while looping.
 */
package com.heytap.common.ad.cavideo.longdetail.common;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WeakObserverList<T> implements Iterable<T> {
    private final CopyOnWriteArrayList<WeakReference<T>> mDataList = new CopyOnWriteArrayList<>();

    private synchronized Iterator<T> getIterator() {
        List<T> values = new ArrayList<>();

        for (WeakReference<T> reference : mDataList) {
            T item = reference.get();

            if (item == null) {
                // Removing from a CopyOnWriteArrayList while looping over it is allowed, because
                // the loop reads a fixed snapshot.
                mDataList.remove(reference);
            } else {
                values.add(item);
            }
        }
        return values.iterator();
    }


    public synchronized boolean addObserver(T obj) {
        if (obj == null) {
            return false;
        }
        boolean isExist = false;

        for (WeakReference<T> reference : mDataList) {
            T item = reference.get();

            if (item == null) {
                mDataList.remove(reference);
            } else if (item == obj) {
                isExist = true;
            }
        }

        if (!isExist) {
            mDataList.add(new WeakReference<T>(obj));
            return true;
        }
        return false;
    }


    public synchronized void clear() {
        mDataList.clear();
    }


    public synchronized boolean delObserver(T obj) {
        if (obj == null) {
            return false;
        }
        boolean isExist = false;

        for (WeakReference<T> reference : mDataList) {
            T item = reference.get();

            if (item == null) {
                mDataList.remove(reference);
            } else if (item == obj) {
                isExist = true;
                // The loop continues after a match, so collected entries later in the list are
                // also purged.
                mDataList.remove(reference);
            }
        }
        return isExist;
    }


    public synchronized boolean isEmpty() {
        return mDataList.isEmpty();
    }


    public int size() {
        // Counts entries whose target may already be collected, so it can exceed the number of
        // items iteration yields.
        return mDataList.size();
    }


    @NonNull
    @Override
    public Iterator<T> iterator() {
        return getIterator();
    }
}
