/*
 * A variant of the scroll-exposure tracker whose listener also receives the queued position/time
 * pair, with deduplication and the one-second debounced rescan each switched on by a constructor
 * flag. onRangeChanged passes the visible range to slide. slide queues newly revealed positions at
 * the deque's ends and pops visible entries only while they lie past the bound given to the drain.
 * Without debounce no emitter is bound, so the full rescan happens only in reset. With
 * deduplication off, each drain or rescan can report the same position again.
 */
package com.heytap.yoli.component.exposure;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.View;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import app.common3.BuildFlags;
import app.list.expose.ExposeFilter;
import app.list.expose.PositionRange;
import app.log4.YoliLog;

@SuppressLint("CheckResult")
public class ExposureSlideWindowNew {
    private static final String TAG = "ExposureSlideWindowNew";
    public static final int POLICY_TYPE_1 = 1;
    public static final int POLICY_TYPE_2 = 2;
    public static final int POLICY_TYPE_3 = 3;

    @IntDef({POLICY_TYPE_1, POLICY_TYPE_2, POLICY_TYPE_3})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PolicyType {
    }

    /**
     * Same layout as the older window: the head holds the highest queued positions and the tail
     * the lowest, each paired with the time it was queued.
     */
    private ArrayDequeWrap<Pair<Integer, Long>> exposureQueue = new ArrayDequeWrap<>();

    private PositionRange slideRange = new PositionRange(-1, -1);

    private Set<Integer> exposedPositions = new HashSet<>();

    private ExposureListenerNew callback;
    private ViewProviderNew viewProvider;
    private RecyclerView recyclerView;

    private long lastScrollTime = 0;

    public interface ExposureListenerNew {
        void onExposed(int position, @NotNull Pair<Integer, Long> item);
    }

    /**
     * When false, internalCallback forwards every call and the reported-position set stays empty.
     */
    private boolean dedupeEnabled;

    // 内部 callback，用于去重，把外部的这个包装一下
    private ExposureListenerNew internalCallback = new ExposureListenerNew() {
        @Override
        public void onExposed(int position, @NonNull Pair<Integer, Long> item) {
            if (dedupeEnabled) {
                if (!exposedPositions.contains(position)) {
                    // Listener exceptions are printed and swallowed so a drain keeps going; the
                    // position is marked as reported even when the call threw.
                    try {
                        callback.onExposed(position, item);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    exposedPositions.add(position);
                } else {
                    YoliLog.verbose(TAG, "dup exposure:%d", position);
                }
            } else {
                try {
                    callback.onExposed(position, item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    public interface ViewProviderNew {
        View getView(int position);

        int getViewType(int position);

        ExposeFilter getExposePolicy(int viewType);
    }

    public ExposureSlideWindowNew(@NonNull ExposureListenerNew callback, ViewProviderNew viewProvider, RecyclerView recyclerView, boolean dedupeEnabled, boolean debounce) {
        this.callback = callback;
        this.viewProvider = viewProvider;
        this.recyclerView = recyclerView;
        this.dedupeEnabled = dedupeEnabled;
        // Subscribing triggers bindEmitter; with debounce false the deque's emitter stays null and
        // adds signal nothing, so only reset scans the whole deque.
        if (debounce) {
            // The tick is observed on the main thread, not on the thread that debounce uses for
            // its timer.
            Observable.create(this::bindEmitter).debounce(1L, TimeUnit.SECONDS)
                    .observeOn(Schedulers.from(new Handler(Looper.getMainLooper())::post))
                    .subscribe(debounceConsumer);
        }
    }

    /**
     * 遍历集合,上报曝光
     */
    private void reportExposures() {
        // Scans without removing anything; with deduplication off, a position that is still queued
        // is reported again on every scan.
        for (Pair<Integer, Long> pair : exposureQueue) {
            if (isVisible(pair)) {
                internalCallback.onExposed(pair.first, pair);
            }
        }
    }

    private boolean isVisible(Pair<Integer, Long> pair) {
        int position = pair.first;
        // A negative position is never visible; otherwise the expose filter for the position's
        // view type decides from the pair, its view and the RecyclerView.
        if (position >= 0) {
            int viewType = viewProvider.getViewType(position);
            View view = viewProvider.getView(position);
            ExposeFilter exposeFilter = viewProvider.getExposePolicy(viewType);
            return exposeFilter.shouldExpose(pair, view, recyclerView);
        }
        return false;
    }

    private void onDebounceTick(Object o) throws Exception {
        // A scroll within the past 1000 ms defers the scan by re-emitting, which restarts the
        // one-second debounce.
        if (System.currentTimeMillis() - lastScrollTime > 1000) {
            reportExposures();
        } else {
            // 透传一个，确保下一次debounce能被触发
            exposureQueue.mockEmitterMsg();
        }
    }

    private Consumer debounceConsumer = this::onDebounceTick;

    /**
     * 打印集合信息
     *
     * @param method 调用的方法名
     */
    private void logSlideInfo(String method, PositionRange rang) {
        if (BuildFlags.isDebug) {
            StringBuilder builder = new StringBuilder();
            Iterator<Pair<Integer, Long>> iter = exposureQueue.iterator();
            while (iter.hasNext()) {
                Pair<Integer, Long> value = iter.next();
                builder.append("(")
                        .append(value.first)
                        .append(",")
                        .append(value.second)
                        .append(")");
            }
            YoliLog.verbose(TAG, "%s[info:(first%d,last%d)]----------------------%s",
                    method, rang.getFirst(), rang.getLast(), builder.toString());
        }
    }

    // 从first端移除并上报可见的元素，位置不大于newFirst时停止
    private void drainFirst(ExposureListenerNew filter, int newFirst) {
        while (true) {
            Pair<Integer, Long> middleFirstValue = exposureQueue.peekFirst();
            // For example, deque [9,8,7,6,5,4,3] with bound 7 pops and reports 9 and then 8 if
            // each is visible, then stops at 7; a 9 that is not visible stops the drain at once
            // and leaves 8 queued.
            if (middleFirstValue != null && middleFirstValue.first > newFirst) {
                if (BuildFlags.isDebug) {
                    YoliLog.verbose(TAG, "removeAllFirst, pos:%d", middleFirstValue.first);
                }
                if (isVisible(middleFirstValue)) {
                    exposureQueue.pollFirst();
                    filter.onExposed(middleFirstValue.first, middleFirstValue);
                } else {
                    break;
                }
            } else {
                break;
            }
        }
    }

    // 从last端移除并上报可见的元素，位置不小于newLast时停止
    private void drainLast(ExposureListenerNew filter, int newLast) {
        while (true) {
            Pair<Integer, Long> middleFirstValue = exposureQueue.peekLast();
            // For example, deque [9,8,7,6,5,4,3] with bound 5 pops and reports 3 and then 4 while
            // they are visible, then stops at 5 because it is not below the bound.
            if (middleFirstValue != null && middleFirstValue.first < newLast) {
                if (BuildFlags.isDebug) {
                    YoliLog.verbose(TAG, "removeAllLast, pos:%d", middleFirstValue.first);
                }
                if (isVisible(middleFirstValue)) {
                    exposureQueue.pollLast();
                    filter.onExposed(middleFirstValue.first, middleFirstValue);
                } else {
                    break;
                }
            } else {
                break;
            }
        }
    }

    private void updateSlideRange(int first, int last) {
        slideRange.setFirst(first);
        slideRange.setLast(last);
        YoliLog.verbose(TAG, "setInfo first:%d,last:%d", first, last);
    }

    private void slide(int newFirst, int newLast, ExposureListenerNew filter) {
        logSlideInfo("in slide", slideRange);

        //队列空
        if (isQueueEmpty()) {
            // Queues newFirst..newLast, starting at 0 when newFirst is negative; a (-1,-1) range
            // queues nothing but is still stored.
            for (int i = Math.max(newFirst, 0); i <= newLast; i++) {
                exposureQueue.addFirst(new Pair<>(i, System.currentTimeMillis()));
            }
            //更新首、尾
            updateSlideRange(newFirst, newLast);
        } else {
            int originFirst = slideRange.getFirst();
            int originLast = slideRange.getLast();

            // Going from 3..7 to 5..9 adds 8 then 9 at the head and, since newFirst rose, nothing
            // at the tail; going from 3..7 to 1..9 also appends 2 then 1.
            if ((newLast > originLast) || (newFirst > originFirst)) {
                //如果，新的最后比原来的最后大，或新的第一比旧的第一大，则 向上滑
                for (int i = 0; i < newLast - originLast; i++) {
                    exposureQueue.addFirst(new Pair<>(originLast + 1 + i, System.currentTimeMillis()));
                }
                for (int i = 0; i < originFirst - newFirst; i++) {
                    exposureQueue.addLast(new Pair<>(originFirst - 1 - i, System.currentTimeMillis()));
                }
                // The bound is newFirst, so only tail entries below the new first visible position
                // are popped and reported.
                drainLast(filter, newFirst);
                updateSlideRange(newFirst, newLast);
            } else if ((newLast < originLast) || (newFirst < originFirst)) {
                //否则，如果新的最后或新的第一比原来的小，则 向下滑
                for (int i = 0; i < originFirst - newFirst; i++) {
                    exposureQueue.addLast(new Pair<>(originFirst - 1 - i, System.currentTimeMillis()));
                }
                // The bound is newLast, so only head entries above the new last visible position
                // are popped; going from 5..9 to 3..7 appends 4 and 3, then drains 9 and 8 if they
                // are visible.
                drainFirst(filter, newLast);
                updateSlideRange(newFirst, newLast);
            }
        }
        // An unchanged range matches neither branch above, so the deque and the stored range are
        // left as they were.
        logSlideInfo("out slide", slideRange);
    }

    /**
     * 重置
     */
    public void reset() {
        // Reports all visible queued entries, then empties the deque, the range and the reported
        // set, so each position may be reported again afterwards.
        reportExposures();
        exposureQueue.clear();
        slideRange.reset();
        exposedPositions.clear();
    }

    /**
     * 指定recyclerView的范围,将列表滑过的范围加入计算
     *
     * @param first 可视列表的第一个元素
     * @param last  可视列表的最后一个元素
     */
    public void onRangeChanged(int first, int last) {
        // Stamped before slide so that a debounce tick arriving within the next second defers its
        // scan.
        lastScrollTime = System.currentTimeMillis();
        slide(first, last, internalCallback);
    }

    private boolean isQueueEmpty() {
        return exposureQueue.isEmpty();
    }

    private void bindEmitter(ObservableEmitter<Object> emitter) throws Exception {
        // Runs when the debounce chain in the constructor subscribes, handing the emitter to the
        // deque.
        exposureQueue.setEmitter(emitter);
    }
}
