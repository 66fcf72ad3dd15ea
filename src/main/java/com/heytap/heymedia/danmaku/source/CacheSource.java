/*
 * Serves danmaku by time from a bounded blocking queue that a DanmakuLoader fills one time window
 * at a time. The public methods take microseconds, pass them through Utils.usToMs, and delegate to
 * millisecond versions. open builds a fresh DanmakuQueue and starts its first load at the start
 * time. The loader callback enqueues items in order and advances endTime. Each read drains the
 * queue within [from, to] and then moves currReadTime, and that move is what may start the next
 * window's load. seekTo keeps the queue if the target is already covered and otherwise reopens it,
 * while close releases the queue, which cancels the loader and wakes any blocked offer or poll.
 */
package com.heytap.heymedia.danmaku.source;

import androidx.annotation.NonNull;

import com.heytap.browser.common.log.Log;
import com.heytap.heymedia.danmaku.Danmaku;
import com.heytap.heymedia.danmaku.Source;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * 带缓存队列的弹幕源
 * <p>
 * 结果码: 0 成功, -1 超时, -2 结束, -3 中断, -4 未打开
 */
public class CacheSource implements Source {
    private static final String TAG = "HeyMedia-Source";

    /**
     * Capacity of the inner blocking queue: once this many items are waiting unread, the loader
     * callback's offer blocks.
     */
    private static final int DEFAULT_MAX_SIZE = 1000;

    /**
     * one open, one queue
     */
    private volatile DanmakuQueue queue = null;

    /**
     * Set by innerOpen and cleared by innerClose; while false, innerRead returns -4.
     */
    private volatile boolean isOpened = false;

    @NonNull
    private final DanmakuLoader loader;
    private final int maxSize;

    public CacheSource(@NonNull DanmakuLoader loader) {
        this(loader, DEFAULT_MAX_SIZE);
    }

    public CacheSource(@NonNull DanmakuLoader loader, int maxSize) {
        this.loader = loader;
        this.maxSize = maxSize;
    }

    /**
     * Releasing the queue cancels the loader and makes blocked offer or poll calls throw
     * InterruptedException, so a waiting read returns -3. With no queue, this only clears the
     * flag; it always returns 0.
     */
    private int innerClose() {
        isOpened = false;
        DanmakuQueue queue = this.queue;
        if (queue != null) {
            queue.release();
        }
        this.queue = null;
        return 0;
    }

    /**
     * The old queue is released first, so only one loader stream ever feeds the field. The first
     * load starts before the new queue is published, so reads see null and return -4 until that
     * assignment.
     */
    private int innerOpen(long startTime) {
        if (queue != null) {
            innerClose();
        }
        isOpened = true;

        DanmakuQueue q = new DanmakuQueue(loader, startTime, maxSize);
        q.maybeLoadNext();

        queue = q;
        return 0;
    }


    /**
     * Arguments are validated first, then the end-of-data check, so a closed source still returns
     * -2 for a beginTime past loader.maxTime instead of -4.
     */
    private int innerRead(long beginTime, long untilTime, int count, long timeoutMillis, List<Danmaku> out) {
        // check
        if (beginTime < 0 || untilTime < 0 || beginTime > untilTime) {
            throw new IllegalArgumentException("beginTime < 0 || untilTime < 0 || beginTime > untilTime");
        }
        Objects.requireNonNull(out, "out==null");

        // check below must after assert args true
        long maxTime = loader.maxTime();
        if (beginTime > maxTime) {
            Log.w(TAG, "%s: read eof. beginTime=%d, maxTime=%d", getTag(), beginTime, maxTime);
            return -2;
        }
        if (!isOpened) {
            Log.w(TAG, "%s: read not open.", getTag());
            return -4;
        }
        DanmakuQueue queue = this.queue;
        if (queue == null) {
            return -4;
        }
        // Covers a read that races with close after this reference was taken.
        if (queue.isReleased) {
            return -3;
        }

        return queue.read(beginTime, untilTime, count, timeoutMillis, out);
    }

    /**
     * Example with currReadTime 10000 and loaded or loading end 20000: seeking to 18000 keeps the
     * queue and returns 0, and the next read drops items before its from; seeking to 5000 reopens
     * at 5000, discarding what was buffered. After close the queue is null and this returns -4.
     */
    private int innerSeekTo(long seekTime) {
        if (seekTime < 0) {
            throw new IllegalArgumentException("seekTime < 0");
        }
        Log.i(TAG, "%s: seek to: %d ms", getTag(), seekTime);

        DanmakuQueue queue = this.queue;
        if (queue == null) {
            // not open
            return -4;
        }

        // 不在已读到已加载的区间内时重新打开
        if (!queue.contains(seekTime)) {
            innerClose();
            return innerOpen(seekTime);
        }

        return 0;
    }

    /**
     * Returns 0 only once the last read position has passed loader.maxTime; with no queue, or
     * before the first read, it reports 1.
     */
    @Override
    public int available() {
        final DanmakuQueue queue = this.queue;
        if (queue == null) {
            return 1;
        }

        long currReadTime = queue.currReadTime;
        if (currReadTime == -1) {
            // first read
            return 1;
        }

        long mt = loader.maxTime();
        return (currReadTime > mt) ? 0 : 1;
    }

    @Override
    public int read(long beginTime, long untilTime, int count, long timeoutMicros, List<Danmaku> out) {
        return innerRead(
                Utils.usToMs(beginTime),
                Utils.usToMs(untilTime),
                count,
                Utils.usToMs(timeoutMicros),
                out
        );
    }

    @Override
    public int close() {
        return innerClose();
    }

    @Override
    public String getTag() {
        return loader.getTag();
    }

    @Override
    public int open(long startTimeMicros) {
        return innerOpen(Utils.usToMs(startTimeMicros));
    }

    @Override
    public int seekTo(long seekTimeMicros) {
        return innerSeekTo(Utils.usToMs(seekTimeMicros));
    }

    public static class DanmakuQueue {
        /**
         * In seconds, used by the loader callback's offer. If the queue stays full this long, the
         * load ends with code -1, and endTime stays at the last item enqueued.
         */
        private static final int ENQUEUE_WAITING_TIME = 5;      // 5s

        private final long startTime;

        @NonNull
        private final DanmakuLoader loader;

        @NonNull
        private final SimpleBlockingQueue<Danmaku> innerQueue;

        /**
         * 已入队区间的结束时间 (ms)。
         */
        private volatile long endTime = -1;

        /**
         * NEW: -1, runtime: >= 0
         */
        private volatile long currReadTime = -1; // ms

        private volatile boolean isReleased = false;

        /**
         * 是否已进行首次加载
         */
        private volatile boolean firstLoad = false;

        /**
         * The end of the window currently being loaded, or -1 when no load is in flight. A
         * successful load also copies this value into endTime.
         */
        private volatile long loadingTime = -1;

        @NonNull
        private final DanmakuLoader.Callback loadCallback;

        /**
         * Items already polled but not yet returned, for example ones past `to` or held back by
         * the count limit. The next read serves them first.
         */
        @NonNull
        private final List<Danmaku> danmakuCache = new ArrayList<>(0);

        private DanmakuQueue(@NonNull DanmakuLoader loader, long startTime, int maxSize) {
            this.startTime = startTime;
            this.loader = loader;
            this.innerQueue = new SimpleBlockingQueue<>(maxSize);

            // Example for window 0..10000 with items at 200 and 9500: with code 0, endTime becomes
            // 10000, so the whole window counts as enqueued; with a nonzero code it stays at 9500.
            // If nothing was enqueued, i is -1 and onLoadEnd keeps the previous endTime.
            loadCallback = (result, resultCode) -> {
                if (isReleased || resultCode == -3 || result == null) {
                    return;
                }

                long i = -1; // temp time
                if (result.size() > 0) {
                    for (Danmaku dm : result) {
                        if (isReleased) {
                            return;
                        }

                        try {
                            if (innerQueue.offer(dm, ENQUEUE_WAITING_TIME, TimeUnit.SECONDS)) {
                                i = dm.timestampMs;
                                endTime = i;
                            } else { // TIMEOUT
                                onLoadEnd(-1, i);
                                return;
                            }
                        } catch (InterruptedException e) {
                            onLoadEnd(-3, i);
                            Log.e(TAG, "%s: ERROR_INTERRUPTED, %s", loader.getTag(), e.getMessage());
                            return;
                        }
                    }
                }

                // i != -1 -> data
                onLoadEnd(resultCode, resultCode == 0 ? loadingTime : i);
            };
        }

        /**
         * time 是否在当前读取位置到已加载（或加载中）的结束时间之间
         */
        private boolean contains(long time) {
            long currReadTime = this.currReadTime;

            // A fresh queue (currReadTime -1) accepts any time from startTime up to the loaded or
            // loading end, so a seek before startTime reopens.
            return time >= (currReadTime == -1 ? startTime : currReadTime) && time <= timeToLoad();
        }

        /**
         * do load
         */
        private void load(long from) {
            if (isReleased) return;

            long to = from + loader.getLoadTimeInterval();
            // loadingTime is set before load() is called, so a callback that runs synchronously
            // can reset it to -1.
            loadingTime = to;
            loader.load(from, to, loadCallback);
            Log.i(TAG, "%s: loading from %d ms to %d ms\n", loader.getTag(), from, to);
        }

        /**
         * 加载下一段弹幕内容。
         */
        private void maybeLoadNext() {
            // Only innerOpen and setCurrReadTime call this, so after the first window a new load
            // starts only once a read finishes. Example with interval 10000: endTime 20000 and
            // currReadTime 18500 leave 1500, which is under 2000, so it loads from 20001. While
            // endTime is still -1, the difference is negative and the load starts at 0.
            if (isReleased) return;

            if (!firstLoad) {
                // 首次加载初始区间
                firstLoad = true;
                load(startTime);
                return;
            }

            long to = endTime;
            if (loadingTime == -1) {
                // 当前没有在加载中的. 距离 endTime 接近才加载
                if (to - currReadTime < loader.getLoadTimeInterval() / 5) {
                    load(to + 1);
                }
            }
        }

        /**
         * @param time : -1 时保留上一次结束时间
         */
        private void onLoadEnd(int resultCode, long time) {
            // Clearing loadingTime is what allows maybeLoadNext to start another window.
            if (isReleased) return;

            if (time != -1) {
                this.endTime = time;
            }
            this.loadingTime = -1;

            Log.i(TAG, "%s: load finished, code=%d. curr queue=[%d, %d], size=%d\n", loader.getTag(), resultCode, currReadTime, endTime, innerQueue.size());
        }

        /**
         * 排队。读取 from - to 区间的弹幕
         *
         * @param from        ms 时间范围起始位置
         * @param to          ms 结束位置
         * @param count       数量。-1 不做数量限制
         * @param timeoutMs   读取等待超时 ms。区间已全部入队时不等待
         * @param resultInOut in-out param
         */
        private int read(long from, long to, int count, long timeoutMs, List<Danmaku> resultInOut) {
            // Cached items earlier than from are dropped, and those within [from, to] are returned
            // before anything is polled from the queue.
            Log.v(TAG, "%s: read, from:%d, to:%d, count:%d, timeout:%d", loader.getTag(), from, to, count, timeoutMs);

            int resultType = 0;
            long currPos = from;

            // remove cached valid
            List<Danmaku> remove = new ArrayList<>(0);
            for (Danmaku dm : danmakuCache) {
                long time = dm.timestampMs;
                if (time < from) {
                    remove.add(dm);
                } else if (time <= to) {
                    remove.add(dm);
                    resultInOut.add(dm);
                }
            }
            danmakuCache.removeAll(remove);
            remove.clear();

            while (true) {
                // When `forever` holds, poll gets -1, which SimpleBlockingQueue treats as no wait.
                // An empty queue then ends the read at once with 0, and only a window that is not
                // fully enqueued waits timeoutMs and may return -1.
                boolean forever = to <= endTime;
                Danmaku dm = null;
                try {
                    dm = innerQueue.poll(forever ? -1 : timeoutMs, TimeUnit.MILLISECONDS);
                    if (dm != null) {
                        // Each polled item is cached first and removed from the cache only once it
                        // is returned or dropped, so an item that stops the loop is kept for the
                        // next read.
                        danmakuCache.add(dm);
                    }
                } catch (InterruptedException e) {
                    Log.e(TAG, "%s: ERROR_INTERRUPTED. %s", loader.getTag(), e.getMessage());

                    resultType = -3;
                    break;
                }

                if (isReleased) {
                    resultType = -3;
                    break;
                }

                if (dm == null) {
                    if (forever) {
                        // 区间已全部入队，没必要等待
                        resultType = 0;
                    } else {
                        // timeout
                        resultType = -1;
                    }
                    break;
                }

                // dm != null
                currPos = dm.timestampMs;

                // check pos
                if (from != -1 && currPos < from) {
                    danmakuCache.remove(dm);
                    // drop, 清理缓存
                    continue;
                }

                if (to != -1 && currPos > to) {
                    // 等到足够，不多返回
                    resultType = 0;
                    break;
                }

                // The count limit applies only to items stamped exactly `to`; earlier items are
                // always added. Example with count 2: once two items are collected, a third item
                // at `to` stays cached for the next read.
                if (to != -1 && currPos == to && count != -1 && resultInOut.size() >= count) {
                    // ==to时，count显示，下次还有，相等忽略
                    // ==from时，count不显示，下次还有，相等无所谓
                    resultType = 0;
                    break;
                }

                resultInOut.add(dm);
                danmakuCache.remove(dm);
            }

            // On success the position jumps to `to`; on timeout or interrupt it becomes the last
            // polled timestamp, or from if nothing was polled. setCurrReadTime then may trigger
            // the next load.
            switch (resultType) {
                case 0:
                    setCurrReadTime(to);
                    Log.v(TAG, "%s: read success. size=%d, curr pos=%d", loader.getTag(), resultInOut.size(), currReadTime);
                    break;
                case -1:
                    setCurrReadTime(currPos);
                    Log.v(TAG, "%s: read TIMEOUT! size=%d, curr pos=%d", loader.getTag(), resultInOut.size(), currReadTime);
                    break;
                case -3:
                    setCurrReadTime(currPos);
                    Log.v(TAG, "%s: read INTERRUPTED!", loader.getTag());
                    break;
                default:
                    // no-op
            }

            return resultType;
        }

        /**
         * Repeated calls return early. The inner queue's release clears the pending items and
         * wakes every waiter.
         */
        private void release() {
            if (isReleased) return;

            Log.i(TAG, "%s: release", loader.getTag());
            isReleased = true;
            this.loader.cancel();
            this.innerQueue.release();
        }

        /**
         * Ignoring -1 means the position never returns to the NEW state once set.
         */
        private void setCurrReadTime(long time) {
            if (time == -1) {
                return;
            }
            currReadTime = time;
            maybeLoadNext();
        }

        /**
         * The furthest time covered, counting a window still being loaded, so contains accepts
         * seeks into it.
         */
        private long timeToLoad() {
            long i = endTime;
            return loadingTime != -1 ? Math.max(i, loadingTime) : i;
        }

        private int size() {
            return innerQueue.size();
        }
    }
}
