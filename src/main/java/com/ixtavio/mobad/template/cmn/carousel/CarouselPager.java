package com.ixtavio.mobad.template.cmn.carousel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ixtavio.cmn.an.syssvc.win.WinMgrTool;
import com.ixtavio.mobad.template.cmn.ClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The carousel's pages, stacked in one frame: the current page in front, its neighbours beside it,
 * each one shifted by offsetRatio of a page (negative: pulled in behind the front page) and made
 * scaleStep smaller per page away from the front. Pages are pageWidthDp wide and aspectRatio
 * (width / height) shaped; sideCount pages show on each side. A drag moves the pages and settles
 * on the nearest; setCurrentItem past either end wraps round.
 */
public class CarouselPager<T> extends FrameLayout {
    private static final long SCROLL_DURATION = 300L;

    private final float offsetRatio;
    private final float scaleStep;
    private final float aspectRatio;
    private final int pageWidthDp;
    private final int orientation;
    private final int sideCount;
    private final int touchSlop;

    private final List<View> pages = new ArrayList<>();
    private List<T> data;
    private boolean infinite;
    /** The scroll position in pages (the current item once settled). */
    private float position;
    private int currentItem;
    private PageScrollListener pageScrollListener;
    private ClickListener clickListener;
    private boolean scrollEnabled = true;
    private boolean horizontalScrollEnabled = true;
    private boolean verticalScrollEnabled = true;
    private ValueAnimator animator;
    private float downCoord;
    private float downPosition;
    private boolean dragging;

    public CarouselPager(Context context, float offsetRatio, float scaleStep, float aspectRatio, int pageWidthDp,
                         int orientation, int sideCount) {
        super(context);
        this.offsetRatio = offsetRatio;
        this.scaleStep = scaleStep;
        this.aspectRatio = aspectRatio;
        this.pageWidthDp = pageWidthDp;
        this.orientation = orientation;
        this.sideCount = sideCount;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClipChildren(false);
    }

    public void setData(List<T> items, PageBinder<T> binder, boolean infinite) {
        cancelScroll();
        removeAllViews();
        pages.clear();
        this.data = items;
        this.infinite = infinite;
        currentItem = 0;
        position = 0;
        int pageWidth = WinMgrTool.dip2px(getContext(), pageWidthDp);
        int pageHeight = Math.round(pageWidth / aspectRatio);
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                View page = binder.bind(getContext(), items.get(i), i);
                addView(page, new LayoutParams(pageWidth, pageHeight, Gravity.CENTER));
                pages.add(page);
                if (clickListener != null) {
                    ClickListener.bind(page, clickListener);
                }
            }
        }
        layoutPages();
    }

    public List<T> getData() {
        return data;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public View getCurrentView() {
        return pages.isEmpty() ? null : pages.get(currentItem);
    }

    /** The item index the page view shows, -1 for a view that is no page. */
    public int getPosition(View page) {
        return pages.indexOf(page);
    }

    public void setCurrentItem(int item, boolean smooth) {
        int count = pages.size();
        if (count == 0) {
            return;
        }
        int index = Math.floorMod(item, count);
        // An endless carousel moves on through the wrap; a bounded one runs back to the index.
        float target = infinite ? position + (item - currentItem) : index;
        currentItem = index;
        if (smooth) {
            scrollSmoothly(target);
        } else {
            cancelScroll();
            scrollToPosition(index);
        }
    }

    public int getOrientation() {
        return orientation;
    }

    public void setScrollEnabled(boolean enabled) {
        scrollEnabled = enabled;
    }

    public void setHorizontalScrollEnabled(boolean enabled) {
        horizontalScrollEnabled = enabled;
    }

    public void setVerticalScrollEnabled(boolean enabled) {
        verticalScrollEnabled = enabled;
    }

    public void setPageScrollListener(PageScrollListener listener) {
        pageScrollListener = listener;
    }

    public void setClickListener(ClickListener listener) {
        clickListener = listener;
        for (View page : pages) {
            ClickListener.bind(page, listener);
        }
    }

    private void scrollSmoothly(final float target) {
        cancelScroll();
        animator = ValueAnimator.ofFloat(position, target);
        animator.setDuration(SCROLL_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollToPosition((Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animation != animator) {
                    return;
                }
                scrollToPosition(currentItem);
            }
        });
        animator.start();
    }

    private void cancelScroll() {
        if (animator != null) {
            ValueAnimator running = animator;
            animator = null;
            running.cancel();
        }
    }

    private void scrollToPosition(float newPosition) {
        position = newPosition;
        layoutPages();
    }

    /** Places, scales and stacks each page by its distance from the scroll position. */
    private void layoutPages() {
        int count = pages.size();
        if (count == 0) {
            return;
        }
        int pageWidth = WinMgrTool.dip2px(getContext(), pageWidthDp);
        int pageSize = orientation == LinearLayout.HORIZONTAL ? pageWidth : Math.round(pageWidth / aspectRatio);
        for (int i = 0; i < count; i++) {
            float distance = i - position;
            if (infinite && count > 1) {
                distance = Math.floorMod(Math.round(distance * 1000), count * 1000) / 1000f;
                if (distance >= count / 2f) {
                    distance -= count;
                }
            }
            float away = Math.abs(distance);
            View page = pages.get(i);
            boolean shown = away < sideCount + 1;
            page.setVisibility(shown ? VISIBLE : INVISIBLE);
            float shift = distance * pageSize * (1 + offsetRatio);
            if (orientation == LinearLayout.HORIZONTAL) {
                page.setTranslationX(shift);
            } else {
                page.setTranslationY(shift);
            }
            float scale = Math.max(0f, 1 - away * scaleStep);
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setTranslationZ(-away);
            if (shown && pageScrollListener != null) {
                pageScrollListener.onPageScrolled(page, distance, Math.round(distance * pageSize));
            }
        }
    }

    private boolean canDrag() {
        boolean axisEnabled = orientation == LinearLayout.HORIZONTAL ? horizontalScrollEnabled : verticalScrollEnabled;
        return scrollEnabled && axisEnabled && pages.size() > 1;
    }

    private float coordinate(MotionEvent event) {
        return orientation == LinearLayout.HORIZONTAL ? event.getX() : event.getY();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downCoord = coordinate(event);
                downPosition = position;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (canDrag() && Math.abs(coordinate(event) - downCoord) > touchSlop) {
                    if (!dragging && animator != null) {
                        cancelScroll();
                        downCoord = coordinate(event);
                        downPosition = position;
                    }
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canDrag()) {
            return super.onTouchEvent(event);
        }
        int pageWidth = WinMgrTool.dip2px(getContext(), pageWidthDp);
        float pageSize = orientation == LinearLayout.HORIZONTAL ? pageWidth : pageWidth / aspectRatio;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cancelScroll();
                downCoord = coordinate(event);
                downPosition = position;
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                scrollToPosition(downPosition - (coordinate(event) - downCoord) / pageSize);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                int nearest = Math.round(position);
                if (!infinite) {
                    nearest = Math.max(0, Math.min(pages.size() - 1, nearest));
                }
                currentItem = Math.floorMod(nearest, pages.size());
                scrollSmoothly(nearest);
                return true;
            default:
                return true;
        }
    }
}
