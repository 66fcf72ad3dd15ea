/*
 * Keeps weak references to items, so being in the list does not keep them alive. Each reference is
 * registered with a queue. purgeClearedReferences drains that queue to drop entries whose items
 * were collected, while getAliveItems only skips those entries.
 */
package com.renvivel.mgutil;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 弱引用列表
 *
 * @param <T> The class of weak references element to be held in it
 */
public class WeakRefList<T> {

    private final ReferenceQueue<T> referenceQueue = new ReferenceQueue<T>();
    private final List<Reference<T>> references = new LinkedList<Reference<T>>();

    /**
     * Returns a new list of strong references in insertion order. Holding that list keeps its
     * items from being collected.
     */
    public List<T> getAliveItems() {
        List<T> itemList = new ArrayList<T>();
        for (final Reference<T> item : this.references) {
            final T reference = item.get();
            if (reference == null) {
                continue;
            }
            itemList.add(reference);
        }
        return itemList;
    }

    /**
     * Polls until the queue is empty. Each queued reference is removed by identity, because
     * Reference does not override equals.
     */
    public void purgeClearedReferences() {
        do {
            Reference<? extends T> ref = this.referenceQueue.poll();
            if (ref != null) {
                this.references.remove(ref);
            } else {
                break;
            }
        } while (true);
    }

    public void clear() {
        purgeClearedReferences();
        this.references.clear();
    }

    /**
     * Compares by identity, so an equal but distinct object is added as a new entry. Returns true
     * both when the item is added and when it is already present, and false only for null.
     */
    public boolean addIfAbsent(T object) {
        if (object == null) {
            return false;
        }
        for (final Reference<T> item : this.references) {
            if (object == item.get()) {
                return true;
            }
        }
        Reference<T> ref = new WeakReference<T>(object, this.referenceQueue);
        return this.references.add(ref);
    }

}
