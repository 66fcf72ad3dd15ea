package com.heytap.heymedia.danmaku.source;

import java.util.LinkedList;
import java.util.Objects;
import java.util.Queue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * simple blocking queue.
 * <p>
 * 弹幕使用简易阻塞队列
 */
public class SimpleBlockingQueue<E> {
    private final ReentrantLock lock;

    private final Queue<E> q = new LinkedList<>();

    private final Condition notEmpty;

    private final Condition notFull;

    private final int capacity;

    private volatile boolean isRelease = false;

    public SimpleBlockingQueue(int capacity) {
        if (capacity <= 0) {
            throw new IllegalArgumentException("capacity <= 0");
        }
        this.capacity = capacity;
        this.lock = new ReentrantLock();
        this.notEmpty = this.lock.newCondition();
        this.notFull = this.lock.newCondition();
    }

    private void assertNotRelease() throws InterruptedException {
        if (isRelease) {
            throw new InterruptedException();
        }
    }

    /**
     * Caller must hold the lock; each removal wakes one waiting writer.
     */
    private E dequeue() {
        E x = this.q.poll();
        this.notFull.signal();
        return x;
    }

    private void enqueue(E x) {
        this.q.offer(x);
        this.notEmpty.signal();
    }

    /**
     * 添加元素，如果其没有空间可用，则将等待指定的等待时间（如果必要）
     *
     * @param timeout how long to wait before giving up, in units of
     *                {@code unit}
     * @param unit    a {@code TimeUnit} determining how to interpret the
     *                {@code timeout} parameter
     * @return {@code true} if successful, or {@code false} if
     * the specified waiting time elapses before space is available
     * @throws InterruptedException if interrupted while waiting or the queue is released
     * @throws NullPointerException if the specified element is null
     */
    public boolean offer(E e, long timeout, TimeUnit unit) throws InterruptedException {
        Objects.requireNonNull(e);
        long nanos = unit.toNanos(timeout);
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            // Re-checks release on every wakeup so a writer blocked on a full queue exits with
            // InterruptedException after release().
            while (this.capacity == this.q.size()) {
                assertNotRelease();

                // A non-positive timeout makes offer non-blocking when full.
                if (nanos <= 0) {
                    return false;
                }
                nanos = this.notFull.awaitNanos(nanos);
            }

            assertNotRelease();
            enqueue(e);
            return true;
        } finally {
            lock.unlock();
        }
    }

    /**
     * 获取但不移除头，或返回null如果此队列为空
     */
    public E peek() {
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            return this.q.peek();
        } finally {
            lock.unlock();
        }
    }

    /**
     * 获取并移除头，如果队列为空则等待指定时间（如果必要）。
     *
     * @param timeout how long to wait before giving up, in units of
     *                {@code unit}
     * @param unit    a {@code TimeUnit} determining how to interpret the
     *                {@code timeout} parameter
     * @return the head of this queue, or {@code null} if the
     * specified waiting time elapses before an element is available
     * @throws InterruptedException if interrupted while waiting or the queue is released
     */
    public E poll(long timeout, TimeUnit unit) throws InterruptedException {
        long nanos = unit.toNanos(timeout);
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            while (q.size() == 0) {
                assertNotRelease();
                // A negative timeout returns null immediately on an empty queue; CacheSource
                // relies on this for reads already fully enqueued.
                if (nanos <= 0) {
                    return null;
                }
                nanos = notEmpty.awaitNanos(nanos);
            }

            // A released queue is empty because release() clears it, so this check only matters
            // for the race after a wakeup.
            assertNotRelease();
            return dequeue();
        } finally {
            lock.unlock();
        }
    }

    public void release() {
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            // Clearing and flagging under the lock means no later offer or poll succeeds; both
            // then throw InterruptedException.
            this.q.clear();
            this.isRelease = true;
            // interrupt put
            this.notFull.signalAll();
            // interrupt take
            this.notEmpty.signalAll();
        } finally {
            lock.unlock();
        }
    }

    public int size() {
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            return this.q.size();
        } finally {
            lock.unlock();
        }
    }
}
