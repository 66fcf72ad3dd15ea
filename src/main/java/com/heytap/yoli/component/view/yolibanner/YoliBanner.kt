/*
 * Drives a paged carousel on top of RecyclerBanner. It attaches a BannerAdapter, can pad it for
 * infinite looping, advances pages on a Handler timer and turns raw adapter positions into real
 * item indices for registered PageChangeCallbacks. In infinite mode the real count is itemCount -
 * 4, and real pages start at adapter position 2. When scrolling settles on one of the two padding
 * pages at either end, the inner callback jumps without animation to the matching inner position.
 * The timer starts and stops with touch events, window attach and detach, and lifecycle callbacks,
 * and only runs while autoLoop is on and the style is 1.
 */
package com.heytap.yoli.component.view.yolibanner

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.common3.BuildFlags
import app.log4.YoliLog
import bannerlifecycle.BannerLifecycleListener
import bannerutil.BannerUtils
import com.heytap.common.utils.px
import com.heytap.yoli.component.view.yolibanner.adapter.BannerAdapter
import com.heytap.yoli.component.view.yolibanner.banner.BannerItemListener
import com.heytap.yoli.component.view.yolibanner.banner.BannerScroller
import com.heytap.yoli.component.view.yolibanner.banner.RecyclerBanner
import com.heytap.yoli.component.view.yolibanner.lifecycle.BannerLifecycleObserverAdapter
import com.heytap.yoli.component.view.yolibanner.snaphelper.CommItemDecoration
import java.lang.ref.WeakReference
import kotlin.math.abs

class YoliBanner<T, BA : BannerAdapter<T, out RecyclerView.ViewHolder>> : RecyclerBanner,
    BannerLifecycleListener {

    private var bannerAdapter: BA? = null

    private var itemDecoration: CommItemDecoration? = null

    private var loopRunnable: LoopRunnable? = null
    private var loopHandler: Handler? = null
    /**
     * True while the auto-advance runnable should keep re-posting itself. LoopRunnable checks it
     * after each step, and startLoop uses it to ignore repeat calls.
     */
    private var loopRunning = false
    /**
     * Set by pauseByUser so that lifting a finger does not restart the loop. Cleared again by
     * startLoop and startLoopImmediately.
     */
    private var pausedByUser = false
    /**
     * When true, onAttachedToWindow restarts the loop. Otherwise reattaching alone does not.
     */
    var flowViewAttachEvent = false
    private var scroller: BannerScroller? = null

    private var pageChangeCallback: PageChangeCallback? = null

    private var lifecycleObserver: LifecycleObserver? = null

    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Touch point of the last ACTION_DOWN. ACTION_MOVE measures the total displacement from it,
     * not the change since the previous move.
     */
    var _lastTouchX = 0f
    var _lastTouchY = 0f

    private var scrollDuration = 950L

    private var autoLoop = true
    private var autoLoopTime = 3000L
    private var infiniteLoop = true
    /**
     * Holds the infinite-loop setting while a style other than 1 forces infiniteLoop off, so
     * switching back to style 1 can restore it.
     */
    private var savedInfiniteLoop = true
    private val infiniteStartPosition = 2
    private var normalPosition = 0
    /**
     * Adapter position of the first real item: 2 when padded for infinite looping, 0 otherwise.
     */
    private var loopOffset = 2
    /**
     * Last adapter position reached. It is restored when an adapter is applied again.
     */
    private var savedPosition = infiniteStartPosition

    /**
     * External listeners. They receive real item indices rather than adapter positions.
     */
    private val pageChangeCallbacks = ArrayList<PageChangeCallback>()
    /**
     * Stays -1 in this class. It seeds lastPage, so the edge jump at idle is skipped until a page
     * has been selected.
     */
    private var lastPosition = -1

    /**
     * Holds the banner weakly. It reads autoLoop, the adapter, currentItem and autoLoopTime from
     * that banner, but loopRunning, scroller, loopHandler and scrollDuration from the enclosing
     * instance.
     */
    inner class LoopRunnable(banner: YoliBanner<*, *>) : Runnable {

        var bannerRef: WeakReference<YoliBanner<*, *>>? = null

        init {
            bannerRef = WeakReference(banner)
        }

        @Suppress("UNCHECKED_CAST")
        override fun run() {
            val b = bannerRef?.get()
            if (b != null && b.autoLoop) {
                val adapter = b.bannerAdapter
                val count = adapter?.itemCount ?: 0
                // A missing or empty adapter ends the chain without re-posting.
                if (count == 0) {
                    loopRunning = false
                    return
                }
                // Example: with 9 adapter items and currentItem 8, (8+1)%9 = 0, so goToItem(0,
                // false) is called instead of an animated step. Any other target is reached by
                // scrollToNext.
                val position = (b.currentItem + 1) % count
                if (position == 0) {
                    b.goToItem(position, false)
                } else scroller?.scrollToNext(b, scrollDuration)
                // Re-posting only while loopRunning holds lets stopLoop end the chain even if this
                // run is already in progress.
                if (loopRunning) {
                    loopHandler?.postDelayed(this, b.autoLoopTime)
                }
            }
        }
    }

    /**
     * Registered internally on RecyclerBanner. It converts adapter positions to real indices and
     * passes events on to pageChangeCallbacks.
     */
    inner class BannerPageChangeCallback : PageChangeCallback() {

        /**
         * Adapter position of the most recently selected page. The idle handler uses it to decide
         * whether to jump away from an edge.
         */
        private var lastPage = lastPosition

        /**
         * True from drag or settle until idle. It gates onIndicatorSelected.
         */
        private var dragging = false

        /**
         * offsetDeltas[0] is the change in positionOffset since the previous call, and
         * offsetDeltas[1] is the change before that. Their signs give the current and previous
         * scroll direction.
         */
        val offsetDeltas = floatArrayOf(0f, 0f)
        val lastOffsets = floatArrayOf(0f)

        override fun onPageSelected(position: Int) {
            if (position < 0) return
            lastPage = position

            // Real count: the adapter size minus the four padding pages in infinite mode. A
            // missing adapter gives 0 either way.
            val count = if (infiniteLoop) (adapter?.itemCount ?: 4) - 4
            else adapter?.itemCount ?: 0
            val currentPosition = BannerUtils.getRealPosition(infiniteLoop, position, count)

            // Padding pages are neither saved nor reported, since the idle handler will jump away
            // from them. A single item reports nothing.
            if (!this@YoliBanner.isEdgePosition(lastPage) && count > 1) {
                savedPosition = position
                for (callback in pageChangeCallbacks) {
                    // onIndicatorSelected fires only when the page maps to position - 2 or is the
                    // first or last real item, and only while dragging or settling or when landing
                    // on loopOffset. onPageSelected fires for every listener.
                    if ((position - 2 == currentPosition || currentPosition == 0 || currentPosition == count - 1) && (dragging || position == loopOffset)) callback.onIndicatorSelected(
                        currentPosition
                    )
                    callback.onPageSelected(currentPosition)
                }
            }
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            val count = if (infiniteLoop) (adapter?.itemCount ?: 4) - 4
            else adapter?.itemCount ?: 0
            val currentPosition = BannerUtils.getRealPosition(infiniteLoop, position, count)

            offsetDeltas[0] = positionOffset - lastOffsets[0]
            // On the first call, or after a zero delta, the previous delta is seeded with the
            // current one so both carry the same sign.
            if (offsetDeltas[1] == 0f) offsetDeltas[1] = offsetDeltas[0]
            lastOffsets[0] = positionOffset

            for (callback in pageChangeCallbacks) {
                when {
                    // First case: the offset grew in both steps, or it turned from growing to
                    // shrinking and landed exactly on 0. Real pages sit at positions 2..count+1.
                    // Positions above count (the last real page and the trailing padding) are
                    // reported as count - 1, and positions below 2 as 0, both with the -1f, -1
                    // markers instead of real offsets.
                    offsetDeltas[0] > 0f && offsetDeltas[1] > 0f || offsetDeltas[0] < 0f && offsetDeltas[1] > 0f && positionOffset == 0f -> {
                        if (position > count) {
                            callback.onPageScrolled(count - 1, -1f, -1)
                        } else if (position < 2) {
                            callback.onPageScrolled(0, -1f, -1)
                        } else callback.onPageScrolled(
                            currentPosition,
                            positionOffset,
                            positionOffsetPixels
                        )
                    }
                    // Second case: the offset shrank in both steps, turned from shrinking to
                    // growing with a positive net change, or turned from growing to shrinking
                    // without reaching 0. The clamping is the same, with the low check done first.
                    offsetDeltas[0] < 0f && offsetDeltas[1] < 0f || offsetDeltas[0] > 0f && offsetDeltas[1] < 0f && offsetDeltas[0] + offsetDeltas[1] > 0 || offsetDeltas[0] < 0f && offsetDeltas[1] > 0 && positionOffset != 0f -> {
                        if (position < 2) {
                            callback.onPageScrolled(0, -1f, -1)
                        } else if (position > count) {
                            callback.onPageScrolled(count - 1, -1f, -1)
                        } else callback.onPageScrolled(
                            currentPosition,
                            positionOffset,
                            positionOffsetPixels
                        )
                    }
                    // Third case: a turn from shrinking to growing whose net change is negative.
                    // The clamping is the same. Any other pattern, such as a zero delta, passes
                    // the real position through unclamped.
                    offsetDeltas[0] > 0f && offsetDeltas[1] < 0f && offsetDeltas[0] + offsetDeltas[1] < 0 -> {
                        if (position > count) {
                            callback.onPageScrolled(count - 1, -1f, -1)
                        } else if (position < 2) {
                            callback.onPageScrolled(0, -1f, -1)
                        } else callback.onPageScrolled(
                            currentPosition,
                            positionOffset,
                            positionOffsetPixels
                        )
                    }
                    else -> callback.onPageScrolled(
                        currentPosition,
                        positionOffset,
                        positionOffsetPixels
                    )
                }
            }

            // Shift the current delta into the previous slot for the next call.
            offsetDeltas[1] = offsetDeltas[0]
        }

        override fun onPageScrollStateChanged(state: Int) {

            when (state) {
                // Programmatic settles count as dragging too, as far as onIndicatorSelected is
                // concerned.
                RecyclerView.SCROLL_STATE_SETTLING -> dragging = true
                RecyclerView.SCROLL_STATE_DRAGGING -> dragging = true
                RecyclerView.SCROLL_STATE_IDLE -> {
                    dragging = false
                    // At rest on a padding page in infinite mode, jump without animation to the
                    // inner page. Example with 5 real items (9 adapter items): page 0 goes to 5
                    // (real 3 = count-2), 1 goes to 6 (real 4), 7 goes to 2 (real 0), and 8 goes
                    // to 3 (real 1).
                    if (lastPage != lastPosition && infiniteLoop) {
                        val count =
                            if (infiniteLoop) (adapter?.itemCount ?: 4) - 4
                            else adapter?.itemCount ?: 0

                        val items = adapter?.itemCount ?: 0
                        // With no listeners the jump is done here. With listeners it is repeated
                        // inside the loop below, and each listener also receives the landed real
                        // index with the -1f, -1 markers.
                        if (pageChangeCallbacks.isEmpty()) {
                            when (lastPage) {
                                0 -> setCurrentItem(items - 4, false)
                                1 -> setCurrentItem(items - 3, false)
                                items - 2 -> setCurrentItem(2, false)
                                items - 1 -> setCurrentItem(3, false)
                            }
                        }

                        for (callback in pageChangeCallbacks) {
                            if (lastPage == 0) {
                                setCurrentItem((adapter?.itemCount ?: 0) - 4, false)
                                callback.onPageScrolled(
                                    count - 2, -1f, -1
                                )
                            } else if (lastPage == 1) {
                                setCurrentItem((adapter?.itemCount ?: 0) - 3, false)
                                callback.onPageScrolled(
                                    count - 1, -1f, -1
                                )
                            } else if (lastPage == (adapter?.itemCount ?: 0) - 2) {
                                setCurrentItem(2, false)
                                callback.onPageScrolled(
                                    0, -1f, -1
                                )
                            } else if (lastPage == (adapter?.itemCount ?: 0) - 1) {
                                setCurrentItem(3, false)
                                callback.onPageScrolled(
                                    1, -1f, -1
                                )
                            }
                        }
                    }
                }
            }

            // The raw state is forwarded to every listener after any edge jump.
            for (callback in pageChangeCallbacks) {
                callback.onPageScrollStateChanged(state)
            }
        }
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }


    /**
     * Creates the handler, runnable and scroller once, guarded by loopRunnable. Handler() binds to
     * the looper of the constructing thread. The inner callback is registered right away, before
     * any external listener is added.
     */
    private fun init() {
        if (loopRunnable == null) {
            loopHandler = Handler()
            loopRunnable = LoopRunnable(this)
            scroller = BannerScroller()
        }
        pageChangeCallback = BannerPageChangeCallback()
        registerOnPageChangeCallback(pageChangeCallback!!)
        itemDecoration = CommItemDecoration.create(0, 8f.px)
    }

    /**
     * Maps an adapter position to the position that shows its item. Padding pages are wrapped in
     * looping styles other than -1, and the result is clamped to 0..itemCount inclusive. With 9
     * items in infinite mode, 0 becomes 5, 8 becomes 3 and -1 becomes 0.
     */
    private fun toEffectivePosition(position: Int): Int {
        val size = adapter?.itemCount ?: 0
        val wrapped = if (infiniteLoop && bannerStyle != -1) wrapPosition(position) else position
        return wrapped.coerceAtLeast(0).coerceAtMost(size)
    }

    /**
     * Follows the four-page padding layout: 0 and 1 map to count-4 and count-3, and count-2 and
     * count-1 map to 2 and 3. Other positions pass through. With fewer than four items the result
     * can be negative.
     */
    private fun wrapPosition(position: Int): Int {
        var result = position
        val count = adapter?.itemCount ?: 0
        if (result == 0) {
            result = count - 4
        } else if (result == 1) {
            result = count - 3
        } else if (result == count - 2) {
            result = 2
        } else if (result == count - 1) {
            result = 3
        }
        return result
    }

    /**
     * Keeps both the observer and the owner so unbindLifecycle can remove this exact observer. A
     * null owner stores the observer but registers nothing.
     */
    fun bindLifecycle(lifecycleOwner: LifecycleOwner?) {
        this.lifecycleObserver = BannerLifecycleObserverAdapter(lifecycleOwner, this)
        this.lifecycleOwner = lifecycleOwner
        lifecycleOwner?.lifecycle?.addObserver(lifecycleObserver as BannerLifecycleObserverAdapter)
    }

    /**
     * Null and duplicates are ignored, so each listener is notified at most once per event.
     */
    fun addOnPageChangeCallback(pageChangeCallback: PageChangeCallback?) {
        if (pageChangeCallback != null && !pageChangeCallbacks.contains(pageChangeCallback)) {
            pageChangeCallbacks.add(pageChangeCallback)
        }
    }

    /**
     * The internal callback is unregistered here. setStyleInternal registers it again when
     * switching to style 1.
     */
    fun release() {
        stopLoop()
        clearCallbacks()
        bannerAdapter = null
        unregisterOnPageChangeCallback(pageChangeCallback!!)
    }

    /** Whether an adapter position lies outside the banner's adapter (no such item). */
    fun isOutOfRange(position: Int): Boolean = position < 0 || position >= (adapter?.itemCount ?: 0)

    /**
     * True only in infinite mode, for the two padding pages at each end. The range check on the
     * wrapped value rejects adapters too small for the padding. With 9 items, 0, 1, 7 and 8 are
     * edges.
     */
    fun isEdgePosition(position: Int): Boolean {
        if (infiniteLoop) {
            val wrapPosition = wrapPosition(position)
            val itemCount = adapter?.itemCount ?: 0
            if (wrapPosition >= 0 && wrapPosition < itemCount) {
                return position == 0 || position == 1 || position == itemCount - 2 || position == itemCount - 1
            }
        }
        return false
    }

    /**
     * Removes the observer only when both references are set, and clears both either way.
     */
    fun unbindLifecycle() {
        if (lifecycleObserver != null && lifecycleOwner != null) {
            lifecycleOwner?.lifecycle?.removeObserver(lifecycleObserver!!)
        }
        lifecycleOwner = null
        lifecycleObserver = null
    }

    fun removeOnPageChangeCallback(pageChangeLister: PageChangeCallback?) {
        if (pageChangeLister != null && pageChangeCallbacks.contains(pageChangeLister)) {
            pageChangeCallbacks.remove(pageChangeLister)
        }
    }

    /**
     * Re-applying the current style does nothing. Style 1 restores the saved infinite-loop setting
     * and turns auto-looping on. Any other style saves infinite looping, then disables it along
     * with auto-looping.
     */
    fun setStyleInternal(bannerStyle: Int, autoPlay: Boolean) {
        if (this.bannerStyle == bannerStyle) {
            return
        }

        this.bannerStyle = bannerStyle
        if (this.bannerStyle == 1) {
            bannerLayoutManager.setOffscreenCount(2)
            bannerLayoutManager.setItemRatio(1f)
            this.infiniteLoop = savedInfiniteLoop
            this.autoLoop = true
            // startLoop also requires bannerStyle == 1, which is why the style is assigned first.
            if (autoPlay) {
                startLoop()
            }
            loopOffset = 2
            registerOnPageChangeCallback(pageChangeCallback!!)
        } else {
            bannerLayoutManager.setOffscreenCount(6)
            bannerLayoutManager.setItemRatio(-1f)
            savedInfiniteLoop = infiniteLoop
            infiniteLoop = false
            loopOffset = 0
            // stopLoop only acts while autoLoop is true, so it must run before autoLoop is
            // cleared.
            stopLoop()
            autoLoop = false
            unregisterOnPageChangeCallback(pageChangeCallback!!)
        }

        // Re-applying the adapter recomputes the padding flag, loopOffset, the restored position
        // and the decoration for the new style.
        if (bannerAdapter != null) {
            bannerAdapter?.setBannerStyle(this.bannerStyle)
            setBannerAdapter(bannerAdapter as BA)
        }
    }

    /**
     * A pending step reads this flag and stops re-posting when it is false. stopLoop does nothing
     * while it is false.
     */
    fun setAutoLoop(autoLoop: Boolean): YoliBanner<*, *> {
        this.autoLoop = autoLoop
        return this
    }

    fun setAutoLoopTime(time: Long): YoliBanner<*, *> {
        this.autoLoopTime = time
        YoliLog.info(TAG, "setAutoLoopTime: autoLoopTime = $time")
        return this
    }

    /**
     * Infinite looping is enabled only if requested and the adapter has more than one item. A null
     * or empty adapter is stored but not attached. The saved position is restored modulo the item
     * count (saved 12 with 9 items gives 3), unless it is 0, equals the offset, or the style is
     * -1; then the banner starts at the offset.
     */
    fun setBannerAdapterAndLoop(adapter: BA?, increaseCount: Boolean) {
        var isIncreaseCount = increaseCount
        val itemCount = adapter?.itemCount ?: 0
        if (itemCount <= 1) {
            isIncreaseCount = false
        }

        setInfiniteLoop(isIncreaseCount)
        this.bannerAdapter = adapter
        if (adapter != null && adapter.itemCount != 0) {
            bannerAdapter?.setIncreaseCount(isIncreaseCount)
            setAdapter(adapter)

            // style -1 is the card style, which has no loop offset
            val isCycleStyle = infiniteLoop && bannerStyle != -1
            val offset = if (isCycleStyle) {
                2
            } else 0
            loopOffset = offset
            goToItem(
                if (savedPosition != 0 && savedPosition != offset && bannerStyle != -1) savedPosition % adapter.itemCount else offset,
                false
            )

            // Removing before adding keeps the decoration from being added twice. It is present
            // only in style -1.
            itemDecoration?.let { recyclerView.removeItemDecoration(it) }
            if (bannerStyle == -1) {
                itemDecoration?.let { recyclerView.addItemDecoration(it) }
            }
        }
    }

    /**
     * Also overwrites savedInfiniteLoop, so a later switch back to style 1 keeps this value.
     */
    fun setInfiniteLoop(infiniteLoop: Boolean): YoliBanner<*, *> {
        this.infiniteLoop = infiniteLoop
        this.savedInfiniteLoop = this.infiniteLoop
        return this
    }

    /**
     * Chooses the start position for the next adapter application: 2 for a looping style-1 banner,
     * 0 otherwise. It also cancels any running scroll animation.
     */
    fun resetPosition() {
        savedPosition = if (infiniteLoop && bannerStyle == 1) {
            infiniteStartPosition
        } else normalPosition
        scroller?.cancel()
    }

    /**
     * Converts a real index to an adapter position. For example, real 0 becomes 2 when looping.
     */
    fun setRealItem(position: Int, smoothScroll: Boolean) {
        val target = if (infiniteLoop) position + loopOffset else position
        goToItem(target, smoothScroll)
    }

    /**
     * Ignored while a loop runs, or unless auto-looping is on and the style is 1. Any posted
     * runnable is removed first, so only one chain exists, and the first step waits autoLoopTime.
     */
    fun startLoop() {
        if (loopRunning) {
            return
        }
        if (autoLoop && bannerStyle == 1) {
            stopLoop()
            loopRunning = true
            loopHandler?.removeCallbacks(loopRunnable as Runnable)
            if (BuildFlags.isDebug) YoliLog.debug(TAG, "startLoop")
            loopHandler?.postDelayed(loopRunnable as Runnable, autoLoopTime)
            pausedByUser = false
        }
    }

    /**
     * Works like startLoop, but without the already-running guard, and the first step is posted at
     * once.
     */
    fun startLoopImmediately() {
        if (autoLoop && bannerStyle == 1) {
            stopLoop()
            loopRunning = true
            loopHandler?.removeCallbacks(loopRunnable as Runnable)
            loopHandler?.post(loopRunnable as Runnable)
            pausedByUser = false
        }
    }

    /**
     * Cancelling the scroller also halts an automatic step that is mid-animation.
     */
    fun stopLoop() {
        if (autoLoop) {
            loopRunning = false
            loopHandler?.removeCallbacks(loopRunnable as Runnable)
            scroller?.cancel()
        }
    }

    /**
     * Keeps the loop off across touch releases until startLoop or startLoopImmediately is called.
     */
    fun pauseByUser() {
        pausedByUser = true
        stopLoop()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // With user input disabled, touches pass straight through and leave the loop alone.
        if (!isUserInputEnabled()) return super.dispatchTouchEvent(ev)

        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> stopLoop()
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_OUTSIDE -> {
                if (!pausedByUser) {
                    startLoop()
                }
            }
        }

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                _lastTouchX = ev.x
                _lastTouchY = ev.y
                // Claims the gesture up front. ACTION_MOVE hands it back to the parent when
                // needed.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val curX = ev.x
                val curY = ev.y
                val xMovement = curX - _lastTouchX
                val yMovement = curY - _lastTouchY
                val isToRight = xMovement > 0
                val isToLeft = xMovement < 0

                // For a mostly horizontal move, the parent is kept out only while the banner can
                // still scroll that way, so at either end the parent may take over. For example,
                // dx = -30 and dy = 10 checks canScrollHorizontally(1). A mostly vertical move
                // always releases the gesture.
                if (abs(xMovement) > abs(yMovement)) {
                    when {
                        isToRight -> {
                            val isPullHeader = canScrollHorizontally(-1)
                            parent.requestDisallowInterceptTouchEvent(isPullHeader)
                        }
                        isToLeft -> {
                            val isPullFooter = canScrollHorizontally(1)
                            parent.requestDisallowInterceptTouchEvent(isPullFooter)
                        }
                    }
                } else {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    fun getBannerAdapter(): BA? = bannerAdapter

    /**
     * Real index of the current page, computed by BannerUtils from the adapter's realCount.
     */
    val realCurrentItem: Int get() = BannerUtils.getRealPosition(infiniteLoop, currentItem, realItemCount)

    fun getCurrentEffectivePosition(): Int = toEffectivePosition(currentItem)

    /**
     * Steps from the effective position and wraps again. With 9 items in infinite mode, a current
     * position of 6 gives a next of 7, which wraps to 2.
     */
    fun getNextEffectivePosition(): Int = toEffectivePosition(getCurrentEffectivePosition() + 1)

    fun getPreviousEffectivePosition(): Int = toEffectivePosition(getCurrentEffectivePosition() - 1)

    val realItemCount: Int get() = bannerAdapter?.realCount ?: 0

    /**
     * Restarts the loop on attach only when flowViewAttachEvent is set.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (flowViewAttachEvent) {
            startLoop()
        }
    }

    /**
     * Cancels any scroll animation before release drops the listeners, the adapter and the
     * internal callback.
     */
    override fun onDestroy(owner: LifecycleOwner?) {
        scroller?.cancel()
        release()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopLoop()
    }

    override fun onPause(owner: LifecycleOwner?) {
        stopLoop()
    }

    override fun onStart(owner: LifecycleOwner?) {
        // Resumes only while attached, so a detached banner stays idle.
        if (isAttachedToWindow) {
            startLoop()
        }
    }

    override fun onStop(owner: LifecycleOwner?) {
        stopLoop()
    }

    /**
     * Unlike setBannerAdapterAndLoop, this keeps the current infiniteLoop setting, pushes the
     * style into the adapter and attaches the adapter without an item-count check. Position
     * restore and decoration handling are the same.
     */
    fun setBannerAdapter(adapter: BA?) {
        this.bannerAdapter = adapter
        if (adapter != null) {
            adapter.setIncreaseCount(infiniteLoop)
            bannerAdapter?.setBannerStyle(bannerStyle)
            setAdapter(adapter)
            val isCycleStyle = infiniteLoop && bannerStyle != -1
            val offset = if (isCycleStyle) {
                2
            } else 0
            loopOffset = offset
            goToItem(
                if (savedPosition != 0 && savedPosition != offset && bannerStyle != -1) savedPosition % adapter.itemCount else offset,
                false
            )

            itemDecoration?.let { recyclerView.removeItemDecoration(it) }
            if (bannerStyle == -1) {
                itemDecoration?.let { recyclerView.addItemDecoration(it) }
            }
        }
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        super.setCurrentItem(item, smoothScroll)
        // Every explicit page change is remembered, including the edge jumps, so the next adapter
        // application can return to it.
        savedPosition = item
    }

    /**
     * Only external listeners are cleared. The internal callback stays registered.
     */
    fun clearCallbacks() {
        pageChangeCallbacks.clear()
    }

    fun getRecycleView(): RecyclerView? = recyclerView

    fun getIsAutoLoop(): Boolean = autoLoop

    fun getIsInfiniteLoop(): Boolean = infiniteLoop

    fun setNestedScrolling(enabled: Boolean) {
        recyclerView.isNestedScrollingEnabled = enabled
    }

    fun setOnBannerListener(onBannerListener: BannerItemListener<T>) {
        bannerAdapter?.setOnBannerListener(onBannerListener)
    }

    /**
     * Switching to style 1 this way also starts auto-looping.
     */
    fun setRecyclerBannerStyle(style: Int) {
        setStyleInternal(style, true)
    }

    companion object {
        private const val TAG = "YoliBanner"
    }
}
