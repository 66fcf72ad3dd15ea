/*
 * Reports which adapter positions of a RecyclerView with a LinearLayoutManager came into view and
 * which left view, through an ExposeCallback. A scroll listener added at construction shrinks the
 * stored exposed window [exposedFirst, exposedLast] to the part that stayed on screen during a
 * scroll. When scrolling goes idle, it reports the visible positions outside that window as new,
 * then stores the visible range as the window. The first onScrolled after exposure is enabled
 * resets all state and reports the whole visible range instead. exposeVisible and exposeEndVisible
 * report the visible range directly and leave the window alone.
 */
package app.list.expose;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ListExposeHelper {
    public static final String TAG = "f";

    private static final int DEFAULT_CAPACITY = 8;

    private final RecyclerView recyclerView;
    private final ExposeCallback callback;
    /**
     * True until the first onScrolled that runs while exposure is enabled; reset sets it back to
     * true.
     */
    private boolean initialExpose = true;
    /**
     * exposedFirst and exposedLast use -1 as "no window yet"; currentFirst and currentLast hold
     * the range seen by the latest onScrolled.
     */
    private int exposedFirst, exposedLast, currentFirst, currentLast;


    /**
     * These two lists are handed to the callback as they are and are cleared by the next dispatch
     * or reset, so a callback that keeps them must copy them.
     */
    private final List<Integer> exposedPositions = new ArrayList<>(DEFAULT_CAPACITY);
    private final List<Integer> exposeEndPositions = new ArrayList<>(DEFAULT_CAPACITY);

    private boolean exposeEnabled;

    public ListExposeHelper(@NonNull RecyclerView recyclerView, ExposeCallback callback) {
        this.recyclerView = recyclerView;
        this.callback = callback;
        init();
    }

    /**
     * The end list starts as the positions reported new by the previous dispatch; any of them
     * still visible are removed. Example: window 3..5, last new 6..8, now visible 5..9 gives new 9
     * and end list 6..8 minus 6..9, which is empty.
     */
    private void updateExposedRange(VisibleRange range) {
        exposeEndPositions.clear();
        exposeEndPositions.addAll(exposedPositions);
        exposedPositions.clear();

        // Starting at max(first, 0) skips the -1 that an empty list returns for both ends.
        for (int i = Math.max(range.first, 0); i <= range.last; i++) {
            //提交新曝光项
            if (i < exposedFirst || i > exposedLast) {
                exposedPositions.add(i);
            }
            //提交曝光结束项
            exposeEndPositions.remove((Integer) i);
        }
    }

    /**
     * The lists must be rebuilt before either notify, and new positions are reported before ended
     * ones.
     */
    private void dispatchRange(VisibleRange range, boolean hasSettled) {
        updateExposedRange(range);
        notifyExposed(hasSettled);
        notifyExposeEnd(hasSettled);
    }


    /**
     * Nothing is sent when the list is empty or no callback was given.
     */
    private void notifyExposed(boolean isNotifyImmediate) {
        if (exposedPositions.size() > 0 && callback != null) {
            callback.exposeCallBack(exposedPositions, isNotifyImmediate);
        }
    }

    private void notifyExposeEnd(boolean isNotifyImmediate) {
        if (exposeEndPositions.size() > 0 && callback != null) {
            callback.exposeEndCallBack(exposeEndPositions, isNotifyImmediate);
        }
    }


    /**
     * Throws if no layout manager is attached; any other manager type fails on the cast. An empty
     * list yields -1..-1, so the loops start at 0 and do nothing.
     */
    private VisibleRange getVisibleRange() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) {
            throw new IllegalStateException("ListExposeHelper：the layoutManager should not be null");
        }
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();

        return new VisibleRange(first, last);
    }

    private void init() {
        // Clearing state before the listener is attached means the first scroll event already sees
        // the -1 window.
        reset();
        addScrollListener();
    }


    /**
     * 将当前屏幕上可见项作为曝光项回调
     */
    public void exposeVisible() {
        // This reports every visible position, including ones already reported, and passes false
        // as the immediate flag.
        exposedPositions.clear();
        VisibleRange visibleRange = getVisibleRange();
        for (int i = Math.max(visibleRange.first, 0); i <= visibleRange.last; i++) {
            exposedPositions.add(i);
        }
        notifyExposed(false);
    }

    /**
     * 将当前屏幕上可见项作为曝光结束项回调
     */
    public void exposeEndVisible() {
        // Only the end list is rebuilt here; the exposed window and the exposed list keep their
        // values.
        exposeEndPositions.clear();
        VisibleRange visibleRange = getVisibleRange();
        for (int i = Math.max(visibleRange.first, 0); i <= visibleRange.last; i++) {
            exposeEndPositions.add(i);
        }
        notifyExposeEnd(false);
    }

    /**
     * 重置曝光，并且立即触发曝光
     */
    public void reExpose() {
        // With the window reset to -1..-1, every visible position counts as new. The window itself
        // stays at -1 until the next onScrolled sets it.
        reset();
        dispatchRange(getVisibleRange(), false);
    }

    /**
     * 重置曝光状态
     */
    public void reset() {
        initialExpose = true;
        exposedFirst = -1;
        exposedLast = -1;
        this.exposedPositions.clear();
        this.exposeEndPositions.clear();
    }


    private void addScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Idle is the only state that triggers a report, so a scroll that goes on without
                // stopping adds up into one comparison.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    VisibleRange range = currentVisibleRange(ListExposeHelper.this);
                    applyExpose(ListExposeHelper.this, range, true);
                    // The window is stored after the dispatch, because updateExposedRange must
                    // compare against the old window.
                    ListExposeHelper.this.exposedFirst = range.first;
                    ListExposeHelper.this.exposedLast = range.last;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // RecyclerView also calls onScrolled after a layout pass, so the initial report
                // can happen without any user scroll.
                if (ListExposeHelper.this.exposeEnabled && ListExposeHelper.this.initialExpose) {
                    reExpose();
                    ListExposeHelper.this.initialExpose = false;
                } else {
                    VisibleRange range = currentVisibleRange(ListExposeHelper.this);

                    ListExposeHelper.this.currentFirst = range.first;
                    ListExposeHelper.this.currentLast = range.last;

                    // The window keeps only positions that stayed visible. Example: window 0..5
                    // and now visible 3..8 gives 3..5, so at idle 6..8 are reported new. A
                    // position that scrolls out and back in is reported again.
                    ListExposeHelper.this.exposedFirst = ListExposeHelper.this.exposedFirst == -1 ? ListExposeHelper.this.currentFirst : Math.max(ListExposeHelper.this.currentFirst, ListExposeHelper.this.exposedFirst);
                    ListExposeHelper.this.exposedLast = ListExposeHelper.this.exposedLast == -1 ? ListExposeHelper.this.currentLast : Math.min(ListExposeHelper.this.currentLast, ListExposeHelper.this.exposedLast);
                }
            }
        });
    }


    /**
     * isNotifyImmediate is true for reports made when scrolling goes idle, and false for reExpose,
     * exposeVisible and exposeEndVisible.
     */
    public interface ExposeCallback {
        /**
         * 曝光回调
         *
         * @param visibleRange     可曝光项
         * @param isNotifyImmediate 用于通知外部，本次曝光回调的触发时机
         * @implNote 可以重写 {@link #exposeEndCallBack(List, boolean)} 获取所有曝光结束项
         */
        void exposeCallBack(List<Integer> visibleRange, boolean isNotifyImmediate);

        /**
         * 用于监听已曝光的项，被滚动出屏幕之后，回调
         *
         * @param visibleRange     曝光结束项
         * @param isNotifyImmediate 用于通知外部，本次曝光回调的触发时机
         */
        default void exposeEndCallBack(List<Integer> visibleRange, boolean isNotifyImmediate) {
        }
    }

    /**
     * The fields are public and mutable. Both are -1 when the layout manager finds no visible
     * item.
     */
    public static class VisibleRange {
        public int first, last;

        public VisibleRange(int first, int last) {
            this.first = first;
            this.last = last;
        }
    }

    /**
     * These static methods let outside code drive the same read-and-dispatch steps the scroll
     * listener uses.
     */
    public static VisibleRange currentVisibleRange(ListExposeHelper helper) {
        return helper.getVisibleRange();
    }

    public static void applyExpose(ListExposeHelper helper, VisibleRange range, boolean isNotifyImmediate) {
        helper.dispatchRange(range, isNotifyImmediate);
    }

    public static VisibleRange newVisibleRange(int first, int last) {
        return new VisibleRange(first, last);
    }

    /**
     * This flag is read only by the initial-report branch of onScrolled. Reports made when
     * scrolling goes idle do not check it.
     */
    public void setExposeEnabled(boolean uiVisibleState) {
        this.exposeEnabled = uiVisibleState;
    }
}
