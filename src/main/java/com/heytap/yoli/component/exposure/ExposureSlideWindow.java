/*
 * Tracks which list positions have been scrolled through and reports each one to a listener once a
 * per-view-type filter judges it exposed. onRangeChanged passes the visible first/last range to
 * slide. slide queues newly revealed positions, each with the time it was queued, at either end of
 * a deque, then pops and reports visible entries from one end. Each addFirst/addLast also fires a
 * debounced signal, and after a second with no adds and no scroll the whole deque is scanned and
 * its visible entries reported. A set of reported positions keeps a position from being sent twice
 * until reset clears it.
 */
package com.heytap.yoli.component.exposure;

import android.annotation.SuppressLint;
import android.util.Pair;
import android.view.View;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.common3.BuildFlags;
import app.list.expose.ExposeFilter;
import app.list.expose.PositionRange;
import app.log4.YoliLog;

@SuppressLint("CheckResult")
public class ExposureSlideWindow {
    private static final String TAG = "ExposureSlideWindow";
    public static final int POLICY_TYPE_1 = 1;
    public static final int POLICY_TYPE_2 = 2;
    public static final int POLICY_TYPE_3 = 3;
    @IntDef({POLICY_TYPE_1, POLICY_TYPE_2, POLICY_TYPE_3})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PolicyType {
    }

    /**
     * The head holds the highest queued positions and the tail the lowest; for example, an empty
     * deque given range 3..7 becomes [7,6,5,4,3].
     */
    private final ArrayDequeWrap<Pair<Integer, Long>> exposureQueue = new ArrayDequeWrap<>();

    /**
     * Last range passed to slide; it stays (-1,-1) until the first call.
     */
    private final PositionRange slideRange = new PositionRange(-1, -1);

    /**
     * Positions already handed to the external listener; every reporting path goes through
     * internalCallback, which fills this set.
     */
    private final Set<Integer> exposedPositions = new HashSet<>();

    private final ExposureListener callback;
    private final ViewProvider viewProvider;
    private final RecyclerView recyclerView;

    /**
     * Time of the last onRangeChanged call; the debounce tick compares against it to hold off
     * reporting while scrolling continues.
     */
    private long lastScrollTime = 0;

    public interface ExposureListener {
        void onExposed(int position);
    }

    // 内部 callback，用于去重，把外部的这个包装一下
    private final ExposureSlideWindow.ExposureListener internalCallback = new ExposureSlideWindow.ExposureListener() {
        @Override
        public void onExposed(int position) {
            // 去重
            if (!exposedPositions.contains(position)) {
                // An exception from the external listener is printed and swallowed, so loops
                // reporting several positions keep going, and the position is still marked as
                // reported.
                try {
                    callback.onExposed(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                exposedPositions.add(position);
            } else {
                YoliLog.verbose(TAG, "dup exposure:%d", position);
            }
        }
    };

    public interface ViewProvider {
        View getView(int position);
        int getViewType(int position);
        ExposeFilter getExposePolicy(int viewType);
    }

    public ExposureSlideWindow(@NonNull ExposureListener callback,
                               ViewProvider viewProvider,
                               RecyclerView recyclerView) {
        this.callback = callback;
        this.viewProvider = viewProvider;
        this.recyclerView = recyclerView;

        // Subscribing here runs setEmitter at once and binds the deque's emitter; each add then
        // restarts a one-second debounce, and the resulting tick is delivered on the main thread.
        Observable.create(exposureQueue::setEmitter)
            .debounce(1L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(debounceConsumer);
    }

    /**
     * 遍历集合,上报曝光
     */
    private void reportExposures() {
        // Iterates without removing anything, so entries stay queued; repeated scans rely on the
        // reported-position set to avoid duplicates.
        for (Pair<Integer, Long> pair : exposureQueue) {
            if (isVisible(pair)) {
                internalCallback.onExposed(pair.first);
            }
        }
    }

    private boolean isVisible(Pair<Integer, Long> pair) {
        int position = pair.first;
        // Negative positions, such as -1 from an empty list, are never visible; otherwise the
        // filter for the position's view type decides from the pair, its view and the
        // RecyclerView.
        if (position >= 0) {
            int viewType = viewProvider.getViewType(position);
            View view = viewProvider.getView(position);
            return viewProvider.getExposePolicy(viewType).shouldExpose(pair, view, recyclerView);
        }
        return false;
    }

    private void onDebounceTick(Object o) throws Exception {
        // A scroll within the past 1000 ms skips the scan; re-emitting makes the debounce fire
        // again a second later, so the scan waits until scrolling has stopped.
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

    /**
     * Pops and reports from the head while the head entry is visible, whatever its position; it
     * stops at the first entry that is not visible or at an empty deque, leaving everything behind
     * it queued.
     */
    private void drainFirst(ExposureListener filter) {
        while (true) {
            Pair<Integer, Long> middleFirstValue = exposureQueue.peekFirst();
            if (middleFirstValue != null && isVisible(middleFirstValue)) {
                exposureQueue.pollFirst();
                filter.onExposed(middleFirstValue.first);
            } else {
                break;
            }
        }
    }

    /**
     * Mirror of drainFirst working from the tail, where the lowest positions sit.
     */
    private void drainLast(ExposureListener filter) {
        while (true) {
            Pair<Integer, Long> middleFirstValue = exposureQueue.peekLast();
            if (middleFirstValue != null && isVisible(middleFirstValue)) {
                exposureQueue.pollLast();
                filter.onExposed(middleFirstValue.first);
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

    private void slide(int newFirst, int newLast, ExposureListener filter) {
        logSlideInfo("in slide", slideRange);

        //队列空
        if (isQueueEmpty()) {
            // From an empty deque the whole range is queued, starting at 0 when newFirst is -1; a
            // (-1,-1) range queues nothing but is still stored, so the next call takes this branch
            // again.
            for (int i = Math.max(newFirst, 0); i <= newLast; i++) {
                exposureQueue.addFirst(new Pair<>(i, System.currentTimeMillis()));
            }
            //更新首、尾
            updateSlideRange(newFirst, newLast);
        } else {
            int originFirst = slideRange.getFirst();
            int originLast = slideRange.getLast();

            // Going from 3..7 to 5..9 queues 8 then 9 at the head; going from 3..7 to 1..9 also
            // queues 2 then 1 at the tail, since the second loop runs only when newFirst dropped;
            // shrinking to 4..6 lands here too but queues nothing.
            if ((newLast > originLast) || (newFirst > originFirst)) {
                //如果，新的最后比原来的最后大，或新的第一比旧的第一大，则 向上滑
                for (int i = 0; i < newLast - originLast; i++) {
                    exposureQueue.addFirst(new Pair<>(originLast + 1 + i, System.currentTimeMillis()));
                }
                for (int i = 0; i < originFirst - newFirst; i++) {
                    exposureQueue.addLast(new Pair<>(originFirst - 1 - i, System.currentTimeMillis()));
                }
                // Drains from the tail, reporting the lowest queued positions that the filter now
                // treats as visible.
                drainLast(filter);
                updateSlideRange(newFirst, newLast);
            } else if ((newLast < originLast) || (newFirst < originFirst)) {
                //否则，如果新的最后或新的第一比原来的小，则 向下滑
                for (int i = 0; i < originFirst - newFirst; i++) {
                    exposureQueue.addLast(new Pair<>(originFirst - 1 - i, System.currentTimeMillis()));
                }
                // This branch appends positions revealed above the old first to the tail (5..9 to
                // 3..7 appends 4 then 3), then drains from the head, where the highest positions
                // sit.
                drainFirst(filter);
                updateSlideRange(newFirst, newLast);
            } else {
                //范围未变
                drainLast(filter);
                // Both ends are drained even though the range is unchanged, so entries whose
                // visibility changed without a scroll still get reported.
                drainFirst(filter);
            }
        }
        logSlideInfo("out slide", slideRange);
    }

    /**
     * 重置
     */
    public void reset() {
        // Reports every visible queued entry before clearing, then forgets the reported positions
        // so a later pass may report them again.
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
        // Recording the time before sliding makes a pending debounce tick defer its scan while the
        // list moves.
        lastScrollTime = System.currentTimeMillis();
        slide(first, last, internalCallback);
    }

    private boolean isQueueEmpty() {
        return exposureQueue.isEmpty();
    }
}
