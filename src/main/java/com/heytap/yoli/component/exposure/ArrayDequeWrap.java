/*
 * An ArrayDeque that sends a placeholder object to an attached RxJava emitter on each addFirst or
 * addLast, so a subscriber can tell when entries were added. Peeks and polls pass straight through
 * to the deque. Adds, peeks and polls all go through a logging hook that dumps the whole deque
 * when it is enabled. The emitter is set from outside, and until then adds signal nothing.
 */
package com.heytap.yoli.component.exposure;

import io.reactivex.ObservableEmitter;

import java.util.ArrayDeque;
import java.util.Iterator;

import app.common3.BuildFlags;
import app.log4.YoliLog;

public class ArrayDequeWrap<E> extends ArrayDeque<E> {
    private static final String TAG = "ExposureSlideWindow";
    private static final boolean PRINT_LOG = false;
    private ObservableEmitter<Object> emitter;

    /**
     * The emitted object carries no data; only the fact that something was emitted matters, and
     * with no emitter bound this does nothing.
     */
    private void dataAdd() {
        if (emitter != null) {
            emitter.onNext(new Object());
        }
    }

    @Override
    public void addFirst(E e) {
        super.addFirst(e);
        printElement(e, "addFirst");
        dataAdd();
    }

    @Override
    public void addLast(E e) {
        super.addLast(e);
        printElement(e, "addLast");
        dataAdd();
    }

    @Override
    public E peekFirst() {
        E e = super.peekFirst();
        printElement(e,"peekFirst");
        return e;
    }

    @Override
    public E peekLast() {
        E e = super.peekLast();
        printElement(e,"peekLast");
        return e;
    }

    @Override
    public E pollFirst() {
        E e = super.pollFirst();
        printElement(e, "pollFirst");
        return e;
    }

    @Override
    public E pollLast() {
        E e = super.pollLast();
        printElement(e, "pollLast");
        return e;
    }

    /**
     * Walks and logs the deque only when both the debug build flag and PRINT_LOG are true.
     */
    private void printElement( Object obj, String meth) {
        if(BuildFlags.isDebug && PRINT_LOG) {
            StringBuilder builder = new StringBuilder();
            Iterator<E> iter = iterator();
            while (iter.hasNext()) {
                E ele = iter.next();
                builder.append(ele);
            }
            YoliLog.verbose(TAG, "%s:(element:%s)%s", meth, obj, builder.toString());
        }
    }

    @Override
    public void clear() {
        super.clear();
    }

    /**
     * Emits a signal without adding an entry, so a caller can restart a downstream timer such as a
     * debounce.
     */
    public void mockEmitterMsg() {
        dataAdd();
    }

    public void setEmitter(ObservableEmitter<Object> emitter) {
        this.emitter = emitter;
    }
}
