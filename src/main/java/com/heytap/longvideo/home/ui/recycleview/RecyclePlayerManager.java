/*
 * Drives autoplay of video cells in a RecyclerView. Whenever the list settles, the page resumes, a
 * first layout finishes or an item removal animates, a pass collects the visible play holders and
 * asks the dispatcher from ListPlayDispatcher.getInstance() for the best film, preloading the
 * adapter's list when that choice changes. It then moves the countdown listener to the matching
 * holder. Scrolling stops the current player, and a finished countdown sets playSource to
 * "autoNext" and scrolls the list, so the pass that follows the settle runs with that source. The
 * holders seen last are kept in holders, so that pause, release and destroy can hand them back to
 * the dispatcher. When the list is not on screen yet, the attempt is deferred through
 * needsAutoPlay until requestAutoPlay, which waits for an idle looper or the first layout.
 */
package com.heytap.longvideo.home.ui.recycleview;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.common3.BuildFlags;
import app.film2.FilmPreloadSource;
import app.log4.YoliLog;
import app.service.ServiceRouter;

import com.heytap.longvideo.framework.player.listplay.dispatch.ChannelPlayDispatcher;
import com.heytap.longvideo.framework.player.listplay.dispatch.ListPlayDispatcher;
import com.heytap.longvideo.framework.player.listplay.holders.IChannelPlayHolder;
import com.heytap.longvideo.framework.player.listplay.preload.FilmListPreloadController;
import com.heytap.longvideo.protocols.home.IHomeService;
import com.heytap.yoli.axelladapter.playable.constants.StopMode;
import com.heytap.yoli.commoninterface.longvideo.bean.IFilmPreloadable;
import com.heytap.yoli.component.extendskt.BlockDebugKitKt;
import com.heytap.yoli.component.view.CallbackFirstLayoutRecyclerView;
import com.heytap.yoli.longvideo.datalist.utils.RecyclerViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 管理RecyclerView滚动停稳后的自动播放处理
 */
public class RecyclePlayerManager extends RecyclerView.OnScrollListener {

    private static final String TAG = "ChannelRecycleManager";

    private final long delayMillis = 500;

    /**
     * Set when findAutoPlayView could not play because the list was off screen or showed only
     * position 0. Unless forced, requestAutoPlay proceeds only while this is true, and it clears
     * the flag.
     */
    private boolean needsAutoPlay = false;

    /**
     * A single instance that autoPlay moves between holders, so only playingHolder carries it.
     */
    private final CountDownListener mCountDownListener = new CountDownListener();

    /**
     * Owns the preload requests for the adapter's list and is destroyed in onDestroy.
     */
    private final FilmListPreloadController<IFilmPreloadable> preloader;

    /**
     * Set to null in onDestroy, after which most entry points return early.
     */
    private ChannelPlayDispatcher playDispatcher;

    /**
     * The holder that currently has mCountDownListener attached; autoPlay replaces or clears it.
     */
    private IChannelPlayHolder playingHolder;
    /**
     * Playable holders from the last autoPlay pass that saw any. Pause, release and scroll look
     * for the playing holder in this list and hand the list to preloadHolders.
     */
    private List<IChannelPlayHolder> holders = new ArrayList<>();

    /**
     * Gates the idle-handler path: onAutoPlayIdle does nothing until onResume sets this, and
     * onPause clears it.
     */
    private boolean pageResumed = false;

    /**
     * The last preloadable a preload was requested for, so preloadItems runs only when the best
     * choice changes.
     */
    private IFilmPreloadable filmPreloadable;

    /**
     * When false, autoPlay still tracks holders and attaches auto-stop holders, but it skips
     * preloading and countdown wiring.
     */
    private final boolean autoPlay;

    private RecyclerView recyclerView;

    /**
     * The last visible adapter position from the latest getVisibleHolders call. While it is -1,
     * autoPlay skips scrollCallback.
     */
    private int lastVisiblePosition = -1;
    private ScrollPositionCallback scrollCallback;
    private LoadMoreChecker loadMoreChecker;

    /**
     * The source passed to findPreloadable. It is "autoNext" after a countdown finishes, and each
     * autoPlay pass and onResume reset it to "vanguardAll".
     */
    private String playSource = "vanguardAll";
    /**
     * Armed by findAutoPlayView. The next removal animation consumes it and schedules another
     * autoPlay.
     */
    private volatile boolean autoPlayPending = false;


    public interface ScrollPositionCallback {
        void onPositionChanged(int position);
    }

    public interface LoadMoreChecker {
        /**
         * The default lets onCountDownFinish keep scrolling even at the end of the list.
         */
        default boolean canLoadMore() {
            return true;
        }
    }


    public RecyclePlayerManager(RecyclerView recyclerView, boolean autoPlay) {
        this.autoPlay = autoPlay;
        this.playDispatcher = ListPlayDispatcher.getInstance();
        this.recyclerView = recyclerView;
        this.preloader = new FilmListPreloadController<>(recyclerView.getContext());
        // Replaces any existing item animator. Because this anonymous animator holds the manager,
        // onDestroy sets the animator back to null.
        this.recyclerView.setItemAnimator(new DefaultItemAnimator() {
            @Override
            public boolean animateRemove(RecyclerView.ViewHolder holder) {
                // Only the first removal after the flag is armed schedules a replay; later
                // removals just animate.
                if (autoPlayPending) {
                    autoPlayPending = false;
                    YoliLog.debug(TAG, "animateRemove");
                    // 延迟500ms后再执行自动播放
                    holder.itemView.postDelayed(() -> autoPlayAfterRemove(), 500);
                }
                return super.animateRemove(holder);
            }

            /**
             * 自动播放
             */
            private void autoPlayAfterRemove() {
                // Reads the outer field, so after onDestroy it is null and autoPlay returns at
                // once.
                autoPlay(RecyclePlayerManager.this.recyclerView);
            }
        });

    }

    public void setScrollCallback(ScrollPositionCallback callback) {
        this.scrollCallback = callback;
    }

    public void setLoadMoreChecker(LoadMoreChecker loadMoreChecker) {
        this.loadMoreChecker = loadMoreChecker;
    }


    /**
     * 判断是否滚动到底部
     */
    private static boolean isScrolledToEnd(RecyclerView recyclerView) {
        // Example: range 3000, offset 2000 and extent 1000 give 3000 >= 3000, so the end counts as
        // reached. A null list counts as not at the end.
        if (recyclerView == null) return false;
        int verticalScrollRange = recyclerView.computeVerticalScrollRange();
        int verticalScrollOffset = recyclerView.computeVerticalScrollOffset();
        int verticalExtent = recyclerView.computeVerticalScrollExtent();
        return (verticalScrollOffset + verticalExtent) >= verticalScrollRange;
    }

    /**
     * Returning false removes this IdleHandler after one run, so each postAutoPlayIdle yields at
     * most one attempt.
     */
    private boolean onAutoPlayIdle(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        if (!pageResumed) {
            YoliLog.warn(TAG, "autoPlayIdleHandler: isPageResuming is false, return");
            return false;
        }
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "RecyclerPlayerManager autoPlayIdleHandler findViewAutoPlay");
        }
        findAutoPlayView(recyclerView);
        return false;
    }

    private void findAutoPlayAfterFirstLayout(CallbackFirstLayoutRecyclerView recyclerView) {
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "checkDoWorkAgain: findViewAutoPlay for recyclerView is first layout");
        }
        findAutoPlayView(recyclerView);
    }

    private void findAutoPlayAfterLayoutCallback(CallbackFirstLayoutRecyclerView recyclerView) {
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "checkDoWorkAgain: findViewAutoPlay for recyclerView first layout callback");
        }
        findAutoPlayView(recyclerView);
    }

    private void onFirstLayoutCallback(CallbackFirstLayoutRecyclerView recyclerView) {
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "checkDoWorkAgain: recyclerView first layout callback");
        }
        // Posting defers the search until after the current layout pass.
        recyclerView.post(() -> {
            findAutoPlayAfterLayoutCallback(recyclerView);
        });
    }

    /**
     * Preloading needs an adapter that implements FilmPreloadSource and a non-null target;
     * otherwise nothing is requested.
     */
    private void preloadItems(RecyclerView recyclerView, IFilmPreloadable preloadable) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof FilmPreloadSource && preloadable != null) {
            List preloadList = ((FilmPreloadSource) adapter).getPreloadList();
            // The block handed to applyDebug throws IllegalArgumentException on a null list. The
            // null check below still guards the request.
            BlockDebugKitKt.applyDebug(preloadList, dataList -> {
                if (dataList == null) {
                    throw new IllegalArgumentException("The dataList for preloadData is null ");
                }
                return null;

            });
            if (preloadList != null) {
                // The supplier returns the preloadable that autoPlay chose.
                preloader.requestPreload(preloadList, () -> preloadable);
            }
        }
    }

    /**
     * Centers a visible target by moving its midpoint to the list's middle, e.g. top 400, bottom 800
     * in a 1000-high list scrolls by 100; targets above the first visible item are not scrolled to.
     */
    private void scrollToPlayPosition(RecyclerView recyclerView, int position) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int firstVisibleItemPosition = -1;
        int lastVisibleItemPosition = -1;

        if (layoutManager instanceof GridLayoutManager) {
            firstVisibleItemPosition = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
            lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // The first span's first position is used; the last position is the largest over all
            // spans.
            firstVisibleItemPosition = ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(null)[0];
            lastVisibleItemPosition = RecyclerViewUtils.getLastVisiblePosition(recyclerView);
        }
        if (position < firstVisibleItemPosition) {
            YoliLog.error(TAG, "Forward sliding is not supported");
        } else if (position <= lastVisibleItemPosition) {
            int index = position - firstVisibleItemPosition;
            // The child index equals position minus the first visible position. The bound check
            // keeps getChildAt within the laid-out children.
            if (index >= 0 && index < this.recyclerView.getChildCount()) {
                int top = this.recyclerView.getChildAt(position - firstVisibleItemPosition).getTop();
                int bottom = this.recyclerView.getChildAt(position - firstVisibleItemPosition).getBottom();
                int recyclerViewCenter = (top + bottom) / 2;
                this.recyclerView.smoothScrollBy(0, recyclerViewCenter - this.recyclerView.getHeight() / 2);
            }
        } else {
            // Targets past the last visible item fall back to smoothScrollToPosition, without the
            // centering step.
            this.recyclerView.smoothScrollToPosition(position);
        }
    }

    private void postAutoPlayIdle(RecyclerView recyclerView) {
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "autoPlayIdleHandler start");
        }
        // Runs on the calling thread's looper once its message queue goes idle.
        Looper.myQueue().addIdleHandler(() -> onAutoPlayIdle(recyclerView));
    }

    /**
     * Moves the list on after a countdown, but only while the list is idle and a holder is
     * playing. When the scroll settles, onScrollStateChanged runs the next autoPlay pass with the
     * updated playSource.
     */
    private void scrollToPlayingItem() {
        if (playingHolder == null) {
            return;
        }
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            return;
        }
        if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        YoliLog.info(TAG, "layoutManager =" + layoutManager + ",playingPlayHolderAnchor.getChannelDataPosition() =" + playingHolder.getPriority());
        // GridLayoutManager is also a LinearLayoutManager, so both use getPriority as an adapter
        // position and scroll to the next one; for example, priority 4 brings position 5 into
        // view. Staggered grids center the playing item instead.
        if (layoutManager instanceof LinearLayoutManager) {
            recyclerView.smoothScrollToPosition(playingHolder.getPriority() + 1);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            scrollToPlayPosition(recyclerView, playingHolder.getPriority());
        }
    }

    /**
     * Runs when the scroll state turns idle, on resume, after a first layout and after a removal
     * animation.
     */
    private void autoPlay(RecyclerView recyclerView) {
        if (playDispatcher == null || recyclerView == null) {
            return;
        }
        ServiceRouter.getService(IHomeService.class).getHomeListener().onAutoPlayStart();
        List<IChannelPlayHolder> visibleHolders = getVisibleHolders(recyclerView);

        // With no visible playable holders, the previous ones go to preloadHolders and the list is
        // emptied before the home listener is told.
        if (visibleHolders == null || visibleHolders.size() == 0) {
            playDispatcher.preloadHolders(holders);
            holders.clear();
            ServiceRouter.getService(IHomeService.class).getHomeListener().onNoVisiblePlayHolder();
            return;
        }
        // The first visible holder that the dispatcher reports as playable or playing.
        IChannelPlayHolder playHolder = findPlayingHolder(visibleHolders);
        boolean maybeEscape = false;
        if (playHolder == null) {
            playDispatcher.preloadHolders(holders);
        } else {
            // A holder that should auto stop is attached and removed from the candidates, so it is
            // neither chosen nor kept in holders. Otherwise it stays and may lose the choice
            // below.
            if (playHolder.shouldAutoStop()) {
                playDispatcher.onHolderAttached(playHolder);
                visibleHolders.remove(playHolder);
            } else {
                maybeEscape = true;
            }
        }
        IFilmPreloadable bestPreloadable = playDispatcher.findPreloadable(visibleHolders, playSource);
        // 恢复默认更新源
        playSource = "vanguardAll";
        // From here holders is the current visible list, so later pause and scroll calls act on
        // it.
        holders = visibleHolders;
        if (!autoPlay) {
            return;
        }
        // Reference comparison: the same preloadable twice in a row does not trigger another
        // preload.
        if (filmPreloadable != bestPreloadable) {
            preloadItems(recyclerView, bestPreloadable);
            filmPreloadable = bestPreloadable;
        }
        IChannelPlayHolder temp = findHolderByPreloadable(visibleHolders, bestPreloadable);
        // The previous player is kept only if it matches the new choice; otherwise it is handed to
        // setHolderVisible.
        if (maybeEscape && playHolder != temp) {
            YoliLog.debug(TAG, "maybeEscape =true,playHolder = " + playHolder + ",temp = " + temp);
            playDispatcher.setHolderVisible(playHolder, true);
        }

        YoliLog.info(TAG, "playHolder =" + playHolder + ",playingPlayHolderAnchor = " + playingHolder);
        // Moves the countdown listener so that at most one holder, the one matching the best
        // preloadable, carries it.
        if (temp == null) {
            if (playingHolder != null) {
                // The listener is cleared before dropping the reference.
                playingHolder.setCountDownListener(null);
                playingHolder = null;
            }
        } else {
            if (playingHolder == null) {
                playingHolder = temp;
                temp.setCountDownListener(mCountDownListener);
            } else if (playingHolder != temp) {
                playingHolder.setCountDownListener(null);
                playingHolder = temp;
                temp.setCountDownListener(mCountDownListener);
            }
        }

        if (scrollCallback == null) {
            return;
        }
        // Reports the last visible position that getVisibleHolders recorded during this pass.
        if (lastVisiblePosition != -1) {
            scrollCallback.onPositionChanged(lastVisiblePosition);
        }
    }

    /**
     * Matches on equals against each holder's preloadable and returns the first hit, or null when
     * none matches.
     */
    private IChannelPlayHolder findHolderByPreloadable(List<IChannelPlayHolder> holders, IFilmPreloadable preloadable) {
        if (preloadable == null) {
            return null;
        }
        for (IChannelPlayHolder holder : holders) {
            if (preloadable.equals(holder.getIFilmPreloadable())) {
                return holder;
            }
        }
        return null;
    }

    /**
     * As a side effect, stores the last visible position in the field lastVisiblePosition, which
     * autoPlay reports.
     */
    public List<IChannelPlayHolder> getVisibleHolders(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return null;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) return null;

        int firstVisiblePosition = -1;
        int lastVisiblePosition = -1;

        if (layoutManager instanceof GridLayoutManager) {
            firstVisiblePosition = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
            lastVisiblePosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            firstVisiblePosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            firstVisiblePosition = ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(null)[0];
            lastVisiblePosition = RecyclerViewUtils.getLastVisiblePosition(recyclerView);
        }

        List<IChannelPlayHolder> visibleHolders = new ArrayList<>();
        // Child i is taken as adapter position first+i; for example, positions 3 to 6 read
        // children 0 to 3. Children whose holder does not implement IChannelPlayHolder are
        // skipped.
        for (int i = 0; i <= lastVisiblePosition - firstVisiblePosition; i++) {
            View itemView = recyclerView.getChildAt(i);
            if (itemView != null) {
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(itemView);
                if (viewHolder instanceof IChannelPlayHolder) {
                    IChannelPlayHolder holder = (IChannelPlayHolder) viewHolder;
                    visibleHolders.add(holder);
                }
            }
        }
        this.lastVisiblePosition = lastVisiblePosition;
        return visibleHolders;
    }

    /**
     * The list is emptied even when the dispatcher is already null.
     */
    public void releaseAllHolders() {
        if (playDispatcher != null) {
            playDispatcher.preloadHolders(holders);
        }
        holders.clear();
    }

    /**
     * The playing holder, if there is one, is passed to setHolderVisible; if none is playing, all
     * tracked holders go to preloadHolders. The holders list itself is kept.
     */
    public void releaseCurrentPlayer() {
        if (playDispatcher == null) {
            return;
        }
        IChannelPlayHolder playHolder = findPlayingHolder(holders);
        if (playHolder == null) {
            playDispatcher.preloadHolders(holders);
        } else {
            playDispatcher.setHolderVisible(playHolder, true);
        }
    }

    /**
     * Releases holders before setting the dispatcher to null, because releaseAllHolders needs the
     * dispatcher to hand them over.
     */
    public void onDestroy() {
        preloader.destroyController();
        releaseAllHolders();
        if (recyclerView != null) {
            recyclerView.setItemAnimator(null);
        }
        recyclerView = null;
        playDispatcher = null;

        scrollCallback = null;
        loadMoreChecker = null;
    }

    public void onPause() {
        pageResumed = false;
        IChannelPlayHolder playHolder = findPlayingHolder(holders);
        if (playHolder != null) {
            if (playDispatcher != null) {
                playDispatcher.setHolderVisible(playHolder, true);
            }
        }
    }

    /**
     * Resets playSource so the next pass uses the default source even if a countdown had set it to
     * "autoNext".
     */
    public void onResume() {
        pageResumed = true;
        playSource = "vanguardAll";
        if (recyclerView == null) {
            return;
        }
        Rect rect = new Rect();
        boolean isVisibleOnScreen = recyclerView.getGlobalVisibleRect(rect);
        // Plays at once only when the list is on screen and its last visible position is above 0.
        // Otherwise it waits for an idle looper, where onAutoPlayIdle rechecks pageResumed.
        if (RecyclerViewUtils.getLastVisiblePosition(recyclerView) > 0 && isVisibleOnScreen) {
            autoPlay(recyclerView);
        } else {
            postAutoPlayIdle(recyclerView);
        }
    }

    @Override
    public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (playDispatcher == null) {
            return;
        }
        // Only the idle state triggers a pass; the dragging and settling states do nothing here.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            autoPlay(recyclerView);
        }
    }

    /**
     * 进行滚动时候，这时候要进行对当前播放的影片的视频视图进行停止
     */
    @Override
    public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (playDispatcher == null) {
            return;
        }

        IChannelPlayHolder playHolder = findPlayingHolder(holders);
        if (playHolder == null) {
            return;
        }
        // A dy above 0 maps to ROLL_UP. A dy of 0, which RecyclerView also reports after a layout,
        // maps to ROLL_DOWN.
        StopMode stopMode = dy > 0 ? StopMode.ROLL_UP : StopMode.ROLL_DOWN;
        playDispatcher.stopHolderWithStopMode(playHolder, stopMode);
    }

    /**
     * 用于恢复自动播放检测的方法
     *
     * @param force 是否强制恢复自动播放
     */
    public void requestAutoPlay(boolean force) {
        if (!needsAutoPlay && !force) {
            return;
        }

        // This includes the null list after onDestroy: the idle handler is still posted and then
        // returns at its null check.
        if (!(recyclerView instanceof CallbackFirstLayoutRecyclerView)) {
            postAutoPlayIdle(recyclerView);
            needsAutoPlay = false;
            return;
        }

        CallbackFirstLayoutRecyclerView callbackRecyclerView = (CallbackFirstLayoutRecyclerView) recyclerView;

        // If the list is already laid out, the search is posted to run after the current frame;
        // otherwise it waits for the first-layout callback, which also posts.
        if (callbackRecyclerView.getFirstLayoutDone()) {
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "checkDoWorkAgain: recyclerView is first layout");
            }
            callbackRecyclerView.post(() -> {
                findAutoPlayAfterFirstLayout(callbackRecyclerView);
            });
        } else {

            callbackRecyclerView.setOnRecyclerViewFirstLayout(() -> {
                onFirstLayoutCallback(callbackRecyclerView);
            });
        }
        needsAutoPlay = false;
    }

    public IChannelPlayHolder findPlayingHolder(List<IChannelPlayHolder> visibleHolders) {
        if (visibleHolders == null || visibleHolders.size() == 0) {
            return null;
        }
        for (IChannelPlayHolder holder : visibleHolders) {
            // Returns null when the dispatcher is gone, since no holder can pass this check.
            if (playDispatcher != null && (playDispatcher.canPlay(holder) || playDispatcher.isHolderPlaying(holder))) {
                return holder;
            }
        }
        return null;
    }


    /**
     * count is the last visible adapter position, so a list showing only position 0, or nothing,
     * is deferred by setting needsAutoPlay.
     */
    public void findAutoPlayView(RecyclerView recyclerView) {
        int count = RecyclerViewUtils.getLastVisiblePosition(recyclerView);
        YoliLog.debug(TAG, "findViewAutoPlay count: " + count);
        if (this.recyclerView == null) {
            return;
        }
        Rect rect = new Rect();
        // Visibility is checked on the field, not on the parameter.
        boolean isVisibleOnScreen = this.recyclerView.getGlobalVisibleRect(rect);
        if (count > 0 && isVisibleOnScreen) {
            // Arms the item animator so that the next removal animation schedules a second pass.
            autoPlayPending = true;
            autoPlay(recyclerView);
        } else {
            needsAutoPlay = true;
        }
    }

    /**
     * An inner class, so the callback can update playSource and read this manager's list, checker
     * and playing holder.
     */
    public class CountDownListener implements IChannelPlayHolder.CountDownListener {

        @Override
        public void onCountDownFinish() {
            playSource = "autoNext";

            // Stops only when the checker says no more items can load and the list is at its end;
            // with no checker set, it never stops here.
            if (loadMoreChecker != null && !loadMoreChecker.canLoadMore()
                    && isScrolledToEnd(recyclerView)) {
                YoliLog.debug(TAG, "滑动到底部了");
                return;
            }
            scrollToPlayingItem();
        }
    }
}
