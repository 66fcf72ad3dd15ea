/*
 * Cycles text through the flipper's child TextViews, taking each string from a BaseDataAdapter in
 * order and reporting a stat for each item shown during the first pass through the data. A
 * wrapping counter hands out adapter indices. Each flip binds the next index to the next child
 * before the flipper animates to it, so the children are reused and only the data moves. The
 * adapter's data-change callback resets the counter. It then starts auto flipping when there are
 * at least two children and two items, or shows the single item without flipping.
 */
package com.heytap.longvideo.framework.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.ViewFlipper;

import app.log4.YoliLog;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 文字轮播控件 (自动播放）
 * <p>
 * 轮播间距默认为4000再加上动画时长 (在 xml 中定义属性 android:flipInterval 可以修改)
 */

public class TextFlipperView extends ViewFlipper {
    /**
     * Base gap between flips in milliseconds; the constructor adds the longer animation duration
     * on top.
     */
    private static final int DEFAULT_INTERVAL = 4000;
    private static final String TAG = "TextFlipperView";
    /**
     * Source of the text; its registered observer drives start and stop, so it is set through
     * setAdapter.
     */
    private BaseDataAdapter mAdapter;

    /**
     * The flipper asks for text only through the four-argument getItem, which fills the given
     * TextView; getView, getItem and getItemId return fixed defaults so subclasses need not
     * implement them.
     */
    public static abstract class BaseDataAdapter extends BaseAdapter {

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        @Deprecated
        public View getView(int position, View convertView,
                                  ViewGroup parent) {
            return null;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        public abstract String getItem(int position, TextView convertView,
                                       ViewGroup parent);

        /**
         * 数据统计上报
         */
        public abstract void onReportStat(Context context, int position);
    }

    /**
     * Any data change restarts from item 0: flipping stops and the counter resets, then either
     * flipping resumes or the lone item is bound.
     */
    private final DataSetObserver mDataSetObserver = new DataSetObserver() {

        @Override
        public void onChanged() {
            internalStopFlipping();
            if (isReadyFlipping()) {
                internalStartFlipping();
            } else {
                onlyOneChild();
            }
        }
    };

    /**
     * Adapter index most recently bound to a child, or -1 when none; it changes before the in
     * animation starts.
     */
    private int mCurrentIndex = -1;
    // 进入动画结束时显示的数据 index
    private int mShowCompleteIndex = -1;
    // 循环完一轮数据后置为 false，停止轮播时重置
    private boolean mReportable = true;
    /**
     * The overridden intValue hands out the next index and wraps. With three items, calls return
     * 0, 1 and 2. The value 3 is then caught, the counter resets and 0 is returned, with reporting
     * off for the rest of the run. A null or empty adapter yields -1.
     */
    private AtomicInteger mCirIndex = new AtomicInteger() {
        @Override
        public int intValue() {
            int intValue = super.getAndIncrement();
            if (mAdapter != null && !mAdapter.isEmpty()) {
                if (intValue >= mAdapter.getCount()) {
                    mReportable = false;
                    set(0);
                    intValue = super.getAndIncrement();
                }
            } else {
                intValue = -1;
            }
            return intValue;
        }
    };

    public TextFlipperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The interval is the xml flipInterval, or 4000, plus the longer of the in and out
        // animation durations read by the parent constructor; with a 500 ms in animation the gap
        // becomes 4500.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{
                android.R.attr.flipInterval
        });
        long inTime = getInAnimation() == null ? 0 : getInAnimation()
                .getDuration();
        long outTime = getOutAnimation() == null ? 0 : getOutAnimation()
                .getDuration();
        setFlipInterval((int) (a.getInt(0, DEFAULT_INTERVAL) + Math.max(inTime, outTime)));
        a.recycle();
        initListener();
    }

    private void initListener() {
        getInAnimation().setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Records the index only once the new child has finished entering, unlike
                // mCurrentIndex, which changes at the start of the flip.
                mShowCompleteIndex = mCurrentIndex;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void internalShowNext() {
        // The child that will appear next, with wrapping, is filled before super.showNext so its
        // text is ready when the animation begins.
        View view = getChildAt(getForwardDisplayChild(getDisplayedChild() + 1));
        if (view instanceof TextView) {
            generateIndex();
            if (mCurrentIndex != -1) {
                mAdapter.getItem(mCurrentIndex, (TextView) view, this);
            }
        }
        super.showNext();
        // Stats are reported only during the first pass over the data; mReportable turns false at
        // the wrap.
        if (mCurrentIndex != -1 && mReportable) {
            mAdapter.onReportStat(getContext().getApplicationContext(), mCurrentIndex);
        }
    }

    private void internalStartFlipping() {
        if (isReadyFlipping() && !isFlipping()) {
            // Auto start lets the flipper resume after reattachment; the current child is bound
            // first so the first visible text is item 0 rather than stale text.
            setAutoStart(true);
            updateCurrentView();
            startFlipping();
        }
    }

    private void internalStopFlipping() {
        setAutoStart(false);
        if (isFlipping()) {
            stopFlipping();
        }
        // Resetting here makes the next start begin again from item 0 and report every item again.
        mCirIndex.set(0);
        mCurrentIndex = -1;
        mReportable = true;
    }

    private boolean isReadyFlipping() {
        return getChildCount() > 1 && mAdapter != null
                && mAdapter.getCount() > 1;
    }

    /**
     * 数据来源仅有一条
     * */
    private void onlyOneChild() {
        internalStopFlipping();
        // 当数据适配器只有一条数据时，无需轮播
        if (mAdapter != null && mAdapter.getCount() > 0) {
            if (mAdapter.getCount() <= 1) {
                updateCurrentView();
            }
        }
    }

    private void updateCurrentView() {
        View currentChild = getCurrentView();
        if (currentChild instanceof TextView) {
            generateIndex();
            // No animation runs here, so the shown index counts as complete at once.
            mShowCompleteIndex = mCurrentIndex;
            if (mCurrentIndex != -1) {
                mAdapter.getItem(mCurrentIndex, (TextView) currentChild, this);
            }
            if (mCurrentIndex != -1) {
                mAdapter.onReportStat(getContext().getApplicationContext(), mCurrentIndex);
            }
        }
    }

    // 保证getForwardDisplayChild(getDisplayedChild() + 1)) 这样
    // 不会越界
    public int getForwardDisplayChild(int displayChild) {
        // Wraps an out-of-range child index: with three children, 3 becomes 0 and -1 becomes 2.
        if (displayChild >= getChildCount()) {
            displayChild = 0;
        } else if (displayChild < 0) {
            displayChild = getChildCount() - 1;
        }
        return displayChild;
    }

    public void setAdapter(BaseDataAdapter adapter) {
        // Setting the same adapter again does nothing. Flipping does not start here; it starts
        // when the adapter reports a data change.
        if (mAdapter != adapter) {
            if (mAdapter != null) {
                mAdapter.unregisterDataSetObserver(mDataSetObserver);
            }
            internalStopFlipping();
            mAdapter = adapter;
            adapter.registerDataSetObserver(mDataSetObserver);
        }
    }

    /**
     * 根据可见性启停轮播
     *
     * @param view 可见性
     */
    public void setViewVisibility(int view) {
        YoliLog.info(TAG, "set view visibility: " + (View.VISIBLE == view));
        // Only GONE stops flipping; VISIBLE and INVISIBLE both start it, and the value is then
        // passed to the flipper's own window-visibility handling.
        if (View.GONE == view) {
            stopFlipping();
        } else {
            startFlipping();
        }
        onWindowVisibilityChanged(view);
    }

    @Override
    public void showNext() {
        // Timed flips from ViewFlipper also come through here, so nothing moves unless there are
        // two children and two items.
        if (isReadyFlipping()) {
            internalShowNext();
        }
    }

    private void generateIndex() {
        mCurrentIndex = mCirIndex.intValue();
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
    }

    /**
     * Index bound to the entering or shown child; during an animation it can be ahead of
     * getShowCompleteIndex.
     */
    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    public int getShowCompleteIndex() {
        return mShowCompleteIndex;
    }

    @Override
    public void showPrevious() {
        super.showPrevious();
    }
}
