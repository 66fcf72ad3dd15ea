/*
 * Draws a tab indicator drawable under a RadioGroup of tabs and moves it as a ViewPager scrolls.
 * RollingonPageChangeListener hands the scroll view and the group to the layout when it is
 * constructed. On each page scroll it shifts the layout's own scroll position to track the tab and
 * blends the indicator width between the current and next tab. onDraw paints the drawable at the
 * origin with the stored width and the first tab's height, so the scroll offset alone places it.
 * Nothing is drawn until a width has been computed.
 */
package com.heytap.yoli.shortvideohome.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import com.heytap.yoli.component.view.tabs.HorizontalScrollViewWithScrollListener;

import java.lang.ref.SoftReference;

public class SilderLayout extends LinearLayout {
    private static final String TAG = "SilderLayout";

    /**
     * Refreshed from the group's child count on every draw.
     */
    private int childCount = 0;
    private Drawable indicatorDrawable;

    private int scrollOffset;
    private HorizontalScrollView scrollView;
    private RadioGroup radioGroup;
    /**
     * Zero until measureIndicatorWidth runs; onDraw skips drawing while it stays zero or less.
     */
    private int indicatorWidth;

    public SilderLayout(Context context) {
        this(context, null);
    }

    /**
     * Returns a negated scroll so the drawable, painted at x 0, lands under the tab as it appears
     * through the scrolled strip. Example: tab left 200, width 100, offset 0.5 and strip scrolled
     * by 50 give targetX 250 and a result of -200, so the indicator shows 200 pixels in, matching
     * the tab's visible position of 250 minus 50. With no group it returns 0, and a missing child
     * counts as left 0 and width 0.
     */
    private int computeScrollTargetX(int position, float positionOffset) {
        RadioGroup group = getGroupView();
        if (group == null) {return 0;}
        View child = group.getChildAt(position);

        int width = (child != null) ? child.getWidth() : 0;
        int targetX = ((child != null) ? child.getLeft() : 0) + (int) (width * positionOffset);
        return -targetX + scrollView.getScrollX();
    }

    /**
     * Blends the current and next tab widths. For example, widths 100 and 140 at offset 0.25 give
     * 110. When there is no tab at position + 1, the current tab's width is used.
     */
    private void measureIndicatorWidth(int position, float positionOffset) {
        RadioGroup group = getGroupView();
        int curWidth = group.getChildAt(position).getWidth();
        View nextChild = group.getChildAt(position + 1);
        int nextWidth = (nextChild != null) ? nextChild.getWidth() : curWidth;
        indicatorWidth = (int) ((1 - positionOffset) * curWidth + positionOffset * nextWidth);
    }

    private void scrollToPosition(int position, float positionOffset) {
        int targetX = computeScrollTargetX(position, positionOffset);
        scrollTo((int) targetX, 0);
    }

    /**
     * Until this runs getGroupView returns null, so onDraw draws nothing and computeScrollTargetX
     * returns 0.
     */
    private void setViews(HorizontalScrollView horizontalScrollView, RadioGroup group) {
        scrollView = horizontalScrollView;
        radioGroup = group;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RadioGroup container = getGroupView();
        if (container == null) {
            return;
        }

        childCount = container.getChildCount();
        if (childCount <= 0) {
            return;
        }

        // Only the first tab's measured height sets the indicator height, so all tabs are taken as
        // one height.
        View firstChild = container.getChildAt(0);
        int tabWidth = firstChild.getMeasuredWidth();
        int indicatorHeight = firstChild.getMeasuredHeight();
        if (indicatorWidth <= 0) {
            return;
        }
        indicatorDrawable.setBounds(0, 0, indicatorWidth, indicatorHeight);
        indicatorDrawable.draw(canvas);
    }

    public SilderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SilderLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // LinearLayout skips onDraw unless this flag is cleared, and the indicator is painted
        // there.
        setWillNotDraw(false);
        indicatorDrawable = context.getResources().getDrawable(R.drawable.indicator_transport);
        scrollOffset = 0;
    }

    private void scrollByDelta(int dx) {
        scrollBy(dx, 0);
    }

    private RadioGroup getGroupView() {
        return radioGroup;
    }

    public static void attachViews(SilderLayout silderLayout, HorizontalScrollView scrollView, RadioGroup radioGroup) {
        silderLayout.setViews(scrollView, radioGroup);
    }

    public static void updateIndicator(SilderLayout silderLayout, int position, float positionOffset) {
        silderLayout.measureIndicatorWidth(position, positionOffset);
    }

    public static void scrollLayoutToPosition(SilderLayout silderLayout, int position, float positionOffset) {
        silderLayout.scrollToPosition(position, positionOffset);
    }

    /**
     * Holds the strip, group and layout through soft references, so once the layout reference is
     * cleared the listener no longer moves it.
     */
    public static class RollingonPageChangeListener implements ViewPager.OnPageChangeListener {
        private final SoftReference<HorizontalScrollViewWithScrollListener> scrollListenerRef;
        private final SoftReference<RadioGroup> groupRef;
        private final SoftReference<SilderLayout> layoutRef;
        private int lastPosition = -1;
        private int lastOffsetPixels = -1;
        /**
         * Gates syncScroll: one sync runs, then further calls return at once until resetIdle sets
         * it back to true.
         */
        private boolean isIdle = true;

        public RollingonPageChangeListener(HorizontalScrollViewWithScrollListener scrollListener, RadioGroup group, SilderLayout silderLayout) {
            scrollListenerRef = new SoftReference<>(scrollListener);
            groupRef = new SoftReference<>(group);
            layoutRef = new SoftReference<>(silderLayout);
            SilderLayout.attachViews(silderLayout, scrollListener, group);
        }

        /**
         * Applies the same scroll and width update as onPageScrolled, but at most once per
         * resetIdle; the flag is cleared even when the layout reference is gone.
         */
        public void syncScroll(int position, float positionOffset) {
            if (!isIdle) {return;}
            isIdle = false;
            SilderLayout silderLayout = layoutRef.get();
            if (silderLayout != null) {
                SilderLayout.scrollLayoutToPosition(silderLayout, position, positionOffset);
                SilderLayout.updateIndicator(silderLayout, position, positionOffset);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            SilderLayout silderLayout = layoutRef.get();
            if (silderLayout != null) {
                // Stops past the last tab because measureIndicatorWidth reads the current child.
                if (position >= groupRef.get().getChildCount()) {return;}
                SilderLayout.scrollLayoutToPosition(silderLayout, position, positionOffset);
                SilderLayout.updateIndicator(silderLayout, position, positionOffset);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {}

        public void resetIdle() {
            isIdle = true;
        }

        @Override
        public void onPageSelected(int position) { }
    }
}
