/*
 * A RelativeLayout that holds a CarouselPager, a row of page-indicator dots below it, an optional
 * play-control bar laid over the pager's bottom edge, and a zero-size visibility watcher. setData
 * hands items and a binder to the pager, turns scrolling on or off, rebuilds one dot per item and
 * may start auto-scroll. Auto-scroll is a main-thread task that reposts itself and is gated by the
 * running and windowVisible flags. Window visibility, touch down/up and release start or stop it.
 * Page-scroll callbacks from the pager go to an optional outside listener and move the dot
 * highlight.
 */
package com.ixtavio.mobad.template.cmn.carousel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.ixtavio.cmn.an.syssvc.win.WinMgrTool;
import com.ixtavio.mobad.base.thread.MainThreadExecutor;
import com.ixtavio.mobad.template.Template;
import com.ixtavio.mobad.template.cmn.ClickListener;
import com.ixtavio.mobad.template.cmn.PlayControlBar;

import java.util.List;

public class CarouselView<T> extends RelativeLayout implements PageScrollListener {
    /**
     * Delay in milliseconds before the first automatic page advance and between later ones;
     * nothing in this class changes it.
     */
    private long intervalMillis = 3000;
    private CarouselPager<T> pager;
    public LinearLayout dotContainer;
    private PageScrollListener scrollListener;
    private PlayControlBar controlBar;
    /**
     * Starts true so that the first setData while the window is visible, or the first visibility
     * callback, begins scrolling; stopAutoScroll clears it and startAutoScroll sets it again once
     * there are at least two items.
     */
    private boolean running = true;
    /**
     * Only the visibility watcher sets this; setData starts auto-scroll only when this and running
     * are both true.
     */
    private boolean windowVisible = false;
    public boolean useLargeControls;
    /**
     * The same two drawable instances back every dot view, so selectDot only swaps which one each
     * dot uses.
     */
    public GradientDrawable selectedDot;
    public GradientDrawable normalDot;

    public CarouselView(@NonNull Context context, int templateSize) {
        super(context);
        setupLayout(context, templateSize);
    }

    /**
     * Moves one page ahead with animation and then reposts itself, so a single post keeps the
     * carousel moving until its callbacks are removed.
     */
    private Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            MainThreadExecutor.postDelayed(this, intervalMillis);
        }
    };

    /**
     * Highlights the dot at index and dims all the others; an index outside 0..childCount-1 leaves
     * every dot dim.
     */
    private void selectDot(int index) {
        if (dotContainer == null) {
            return;
        }
        for (int i = 0; i < dotContainer.getChildCount(); i++) {
            View view = dotContainer.getChildAt(i);
            view.setBackground(i == index ? selectedDot : normalDot);
            view.requestLayout();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupLayout(Context context, int templateSize) {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int dotMarginTop = 0;
        RelativeLayout dotLayout;
        LayoutParams dotLayoutParams;
        // templateSize picks one of four pager configurations: 0 and 1 use a 16dp dot gap and
        // large controls, while 2 and any other value use 12dp and small controls.
        if (templateSize == 0) {
            pager = new CarouselPager<>(context, -0.82f, 0.36f, 1.78f, 344, 0, 1);
            dotMarginTop = WinMgrTool.dip2px(context, 16);
            useLargeControls = true;
        } else if (templateSize == 1) {
            pager = new CarouselPager<>(context, -0.945f, 0.108f, 0.56f, 360, 0, 1);
            dotMarginTop = WinMgrTool.dip2px(context, 16);
            useLargeControls = true;
        } else if (templateSize == 2) {
            pager = new CarouselPager<>(context, -0.82f, 0.36f, 1.78f, 275, 0, 1);
            dotMarginTop = WinMgrTool.dip2px(context, 12);
            useLargeControls = false;
        } else {
            pager = new CarouselPager<>(context, -0.945f, 0.108f, 0.56f, 324, 0, 1);
            dotMarginTop = WinMgrTool.dip2px(context, 12);
            useLargeControls = false;
        }
        // The pager needs an id before the dot row and the control bar can be placed BELOW or
        // ALIGN_BOTTOM of it.
        pager.setId(View.generateViewId());
        pager.setPageScrollListener(this);
        LayoutParams pagerLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        pagerLayoutParams.addRule(CENTER_IN_PARENT);
        addView(pager, pagerLayoutParams);

        dotLayout = new RelativeLayout(getContext());
        dotLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        dotLayoutParams.topMargin = dotMarginTop;
        dotLayoutParams.addRule(BELOW, pager.getId());
        dotLayoutParams.addRule(CENTER_HORIZONTAL);
        addView(dotLayout, dotLayoutParams);
        RelativeLayout.LayoutParams dotContainerParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        dotContainer = new LinearLayout(getContext());
        dotContainer.setOrientation(LinearLayout.HORIZONTAL);
        dotContainerParams.addRule(CENTER_HORIZONTAL);
        dotLayout.addView(dotContainer, dotContainerParams);
        // The dots stay hidden until setData receives more than one item.
        dotContainer.setVisibility(View.GONE);

        selectedDot = new GradientDrawable();//当前高亮的圆点
        selectedDot.setShape(GradientDrawable.OVAL);
        selectedDot.setColor(Color.WHITE);
        selectedDot.setSize(WinMgrTool.dip2px(context, 6), WinMgrTool.dip2px(context, 6));

        normalDot = new GradientDrawable();
        normalDot.setShape(GradientDrawable.OVAL);
        // An alpha of 102 out of 255 makes the unselected dots 40% opaque white.
        normalDot.setColor(Color.argb(102, 255, 255, 255));
        normalDot.setSize(WinMgrTool.dip2px(context, 6), WinMgrTool.dip2px(context, 6));

        // The bar is added only when it is available and its view is non-null; it is 46dp tall and
        // sits 11dp above the pager's bottom edge, on top of the pager.
        controlBar = new PlayControlBar(context, 1, useLargeControls);
        if (controlBar.isAvailable()) {
            LayoutParams barParams = new LayoutParams(LayoutParams.MATCH_PARENT, WinMgrTool.dip2px(context, 46));
            barParams.bottomMargin = WinMgrTool.dip2px(context, 11);
            barParams.addRule(ALIGN_BOTTOM, pager.getId());
            barParams.addRule(CENTER_HORIZONTAL);
            if (controlBar.getView() != null) {
                addView(controlBar.getView(), barParams);
            }
        }
        initVisibilityWatcher(context);
    }

    private void notifyScroll(View leftView, float offset, int position) {
        if (scrollListener != null) {
            scrollListener.onPageScrolled(leftView, offset, position);
        }
    }

    /**
     * With zero or one item this only cancels pending posts and leaves running as it is. Otherwise
     * it stops any earlier schedule first, so the task is never queued twice, then queues one post
     * and resumes the bar.
     */
    public void startAutoScroll() {
        List<T> items = pager.getData();
        int count = items == null ? 0 : items.size();
        if (count <= 1) {
            MainThreadExecutor.removeCallbacks(autoScrollTask);
            return;
        }
        if (running) {
            stopAutoScroll();
        }
        running = true;
        MainThreadExecutor.postDelayed(autoScrollTask, intervalMillis);
        if (controlBar.isAvailable()) {
            controlBar.resume();
        }
    }

    @Override
    public void onPageScrolled(@NonNull View leftView, float offsetAlpha, int offsetPixel) {
        notifyScroll(leftView, offsetAlpha, offsetPixel);
        int selection = pager.getPosition(leftView);
        if (pager.getCurrentView() == leftView) {
            selectDot(selection);
        }
    }

    /**
     * Does nothing when no control bar is available.
     */
    public void updateBar(final Template.TemplateListener delegate, int count, int vh, String vapkey) {
        if (controlBar.isAvailable()) {
            controlBar.setListener(delegate);
            controlBar.bind(count, vh, vapkey);
        }
    }

    public void setScrollListener(PageScrollListener listener) {
        this.scrollListener = listener;
    }

    public void setPageListener(ClickListener listener) {
        pager.setClickListener(listener);
    }

    /**
     * For zero or one item, scrolling is turned off both on the pager's own axis and in general;
     * for two or more it is turned on, before the data reaches the pager. The dot row is then
     * rebuilt from scratch: 3 items give 3 dots, each 6dp square with 3dp margins on every side,
     * so dots sit 12dp apart.
     */
    public void setData(List<T> items, @NonNull PageBinder<T> binder, boolean infinite) {
        int count = items == null ? 0 : items.size();
        if (count <= 1) {
            if (pager.getOrientation() == LinearLayout.HORIZONTAL) {
                pager.setHorizontalScrollEnabled(false);
            } else {
                pager.setVerticalScrollEnabled(false);
            }
            pager.setScrollEnabled(false);
        } else {
            if (pager.getOrientation() == LinearLayout.HORIZONTAL) {
                pager.setHorizontalScrollEnabled(true);
            } else {
                pager.setVerticalScrollEnabled(true);
            }
            pager.setScrollEnabled(true);
        }
        pager.setData(items, binder, infinite);
        if (dotContainer != null) {
            dotContainer.removeAllViews();
            if (count > 1) {
                dotContainer.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(WinMgrTool.dip2px(getContext(), 6), WinMgrTool.dip2px(getContext(), 6));
                dotParams.gravity = Gravity.CENTER_VERTICAL;
                dotParams.setMargins(WinMgrTool.dip2px(getContext(), 3), WinMgrTool.dip2px(getContext(), 3), WinMgrTool.dip2px(getContext(), 3), WinMgrTool.dip2px(getContext(), 3));
                // All dots share one LayoutParams and start dim; onPageScrolled sets the highlight
                // later.
                for (int i = 0; i < count; i++) {
                    View view = new View(getContext());
                    view.setLayoutParams(dotParams);
                    if (normalDot != null && selectedDot != null) {
                        view.setBackground(normalDot);
                    }
                    dotContainer.addView(view);
                }
            }
        }
        // If the window is not yet visible, the visibility watcher starts scrolling instead.
        if (running && windowVisible) {
            startAutoScroll();
        }
    }

    public void stopAutoScroll() {
        running = false;
        MainThreadExecutor.removeCallbacks(autoScrollTask);
        if (controlBar.isAvailable()) {
            controlBar.pause();
        }
    }

    /**
     * Cancels the pending advance, destroys the bar and detaches every child, including the pager
     * and the visibility watcher.
     */
    public void release() {
        if (autoScrollTask != null) {
            MainThreadExecutor.removeCallbacks(autoScrollTask);
        }
        if (controlBar.isAvailable()) {
            controlBar.destroy();
        }
        removeAllViews();
    }

    /**
     * A zero-size child whose callback drives auto-scroll from window visibility. Becoming visible
     * restarts scrolling and shows the bar view again if it was hidden. Becoming hidden stops
     * scrolling and pauses the bar.
     */
    private void initVisibilityWatcher(Context context) {
        com.ixtavio.mobad.base.view.ExposureView exposureView = new com.ixtavio.mobad.base.view.ExposureView(context);
        exposureView.setListener(new com.ixtavio.mobad.base.view.ExposureView.ExposureListener() {
            @Override
            public void onWindowVisibilityChanged(boolean isVisible) {
                windowVisible = isVisible;
                if (isVisible) {
                    startAutoScroll();
                    if (controlBar.isAvailable() && controlBar.getView().getVisibility() != View.VISIBLE) {
                        controlBar.getView().setVisibility(View.VISIBLE);
                    }
                } else {
                    stopAutoScroll();
                }
            }
        });
        addView(exposureView, new LayoutParams(0, 0));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A finger down pauses auto-scroll, and lifting it, a cancel or an outside touch restarts
        // it, so pages do not advance while the user drags.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                stopAutoScroll();
                break;
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                startAutoScroll();
                break;
            default:
                break;
        }
        // Multi-finger gestures are not dispatched to any child.
        if (ev.getPointerCount() > 1) { //多指
            return false;
        } else {//单指
            // A single-finger touch outside the pager is shifted by the pager's offset toward it,
            // on the first matching axis only, vertical checks first. For example, with the pager
            // at y=100 and 300 tall, a touch at y=40 is sent at y=140 and one at y=450 is sent at
            // y=350, both inside the pager.
            if (ev.getY() < pager.getY()) {//上面
                ev = MotionEvent.obtain(ev.getDownTime(), ev.getEventTime(), ev.getAction(), ev.getX(), pager.getY() + ev.getY(), ev.getMetaState());
            } else if (ev.getY() > pager.getY() + pager.getHeight()) {//下面
                ev = MotionEvent.obtain(ev.getDownTime(), ev.getEventTime(), ev.getAction(), ev.getX(), ev.getY() - pager.getY(), ev.getMetaState());
            } else if (ev.getX() < pager.getX()) {//左面
                ev = MotionEvent.obtain(ev.getDownTime(), ev.getEventTime(), ev.getAction(), pager.getX() + ev.getX(), ev.getY(), ev.getMetaState());
            } else if (ev.getX() > pager.getX() + pager.getWidth()) {//右面
                ev = MotionEvent.obtain(ev.getDownTime(), ev.getEventTime(), ev.getAction(), ev.getX() - pager.getX(), ev.getY(), ev.getMetaState());
            } else {
                return super.dispatchTouchEvent(ev);
            }
            return super.dispatchTouchEvent(ev);
        }

    }
}
