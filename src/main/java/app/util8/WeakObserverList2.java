package app.util8;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 以弱引用保存监听者的队列
 */
public class WeakObserverList2<T> implements Iterable<T> {

    private final CopyOnWriteArrayList<WeakReference<T>> observers = new CopyOnWriteArrayList<>();

    private synchronized Iterator<T> snapshot() {
        List<T> objects = new ArrayList<>();

        for (WeakReference<T> weakObserver : observers) {
            T obj = weakObserver.get();

            if (obj != null) {
                objects.add(obj);
            } else {
                observers.remove(weakObserver);
            }
        }

        return objects.iterator();
    }

    /**
     * Adds an observer to the list if it is not already in the list.
     */
    public synchronized boolean add(T obj) {
        if (obj == null) {
            return false;
        }

        boolean exist = false;

        for (WeakReference<T> weakObserver : observers) {
            T observer = weakObserver.get();

            if (observer == null) {
                observers.remove(weakObserver);
            } else if (observer == obj) {
                exist = true;
            }
        }

        if (!exist) {
            observers.add(new WeakReference<>(obj));

            return true;
        } else {
            return false;
        }
    }

    /**
     * Removes an observer from the list if it is in the list.
     */
    public synchronized boolean remove(T obj) {
        if (obj == null) {
            return false;
        }

        boolean exist = false;

        for (WeakReference<T> weakObserver : observers) {
            T observer = weakObserver.get();

            if (observer == null) {
                observers.remove(weakObserver);
            } else if (observer == obj) {
                exist = true;

                observers.remove(weakObserver);
            }
        }

        return exist;
    }

    public synchronized void clear() {
        observers.clear();
    }

    public synchronized boolean isEmpty() {
        return observers.isEmpty();
    }

    @Override
    public Iterator<T> iterator() {
        return snapshot();
    }
}
