/*
 * Tracks the scroll position of the content under an AppBarLayout and fades, widens or lifts the
 * bar's divider and shadow to match. onStartNestedScroll never claims the scroll. On the first
 * vertical scroll it records the bar's measured size and the scrolling view, and it attaches a
 * scroll listener to the target. Each scroll reads the screen Y of the first visible child and
 * turns how far it has risen into the bar into clamped offsets. Those offsets drive divider alpha
 * and width, or bar elevation when UCRuntimeEnvironment.isRed is set.
 */
package com.platform.usercenter.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.platform.usercenter.tools.os.UCRuntimeEnvironment;
import com.platform.usercenter.tools.ui.DisplayUtil;
import com.support.appcompat.R;

@Keep
public class MwsSecondToolbarBehavior extends CoordinatorLayout.Behavior<AppBarLayout>
        implements AbsListView.OnScrollListener {

    /* 最大可滑动的距离 */
    private int mMaxHeight;
    /* 滚动标准 */
    private int mStandardScroll;
    /* 第一个item和header分割线所在的位置 */
    private int mLocationY;
    /* 第一个item到顶部的距离 */
    private int mCurrentOffset;
    private Context mContext;
    /* 需要滑动的view */
    private View mScrollView;
    /**
     * Reused buffer for getLocationOnScreen; index 1 holds the screen Y.
     */
    private int[] mLocation = new int[2];
    private int mNewOffset;
    /* 开始渐变时的高度 */
    private int mAlphaMinHeight;
    private int mMaxWidth;
    private View mChild;
    //开始深色的高度
    private int mMinHeight;
    private View mDivider;
    private ViewGroup.LayoutParams mDividerParams;
    private int mMarginLeftRight;
    private AppBarLayout mAppBarLayout;

    /**
     * Skips init, so mStandardScroll and mMarginLeftRight stay zero.
     */
    public MwsSecondToolbarBehavior() {

    }

    public MwsSecondToolbarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {

        mMarginLeftRight = context.getResources().getDimensionPixelOffset(R.dimen.component_win_margin_left);
        // 100 dp of scroll; half of it is the fade distance for alpha and elevation.
        mStandardScroll = DisplayUtil.dip2px(context, 100f);
        mMinHeight = 0;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes, int type) {

        // Accepts vertical scrolls when the height the scrolling child leaves free is no more than
        // the bar's height.
        boolean matches = (nestedScrollAxes & View.SCROLL_AXIS_VERTICAL) != 0
                && (coordinatorLayout.getHeight() - directTargetChild.getHeight()) <= child.getHeight();
        if (matches) {
            // Geometry is captured only on the first matching scroll. Later targets get the
            // listener, but mScrollView stays the first one. For example, a bar height of 200 px
            // and mStandardScroll of 300 px give mAlphaMinHeight 50.
            if (mMaxHeight <= 0) {
                mContext = coordinatorLayout.getContext();
                mMaxHeight = child.getMeasuredHeight();
                //亮色的高度
                mAlphaMinHeight = mMaxHeight - mStandardScroll / 2;

                mScrollView = target;
                mDivider = child.findViewById(R.id.divider_line);
                if (mDivider != null) {
                    mDividerParams = mDivider.getLayoutParams();
                }
                mMaxWidth = child.getMeasuredWidth();
                mAppBarLayout = child;
            }
            // View.setOnScrollChangeListener replaces any listener the target had, and it needs
            // API 23.
            target.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    onListScroll();
                }
            });
        }
        // Always false: the behavior only observes, so it receives no further nested scroll events
        // and never moves the bar.
        return false;
    }

    /**
     * Must not run before onStartNestedScroll has set mScrollView. It uses the first visible child
     * of a ViewGroup target, or else the target itself, as the marker whose screen Y drives the
     * effects.
     */
    private void onListScroll() {
        mChild = null;
        if (mScrollView instanceof ViewGroup &&
                ((ViewGroup) mScrollView).getChildCount() > 0) {

            for (int position = 0; position < ((ViewGroup) mScrollView).getChildCount(); position++) {
                if (((ViewGroup) mScrollView).getChildAt(position).getVisibility() == View.VISIBLE) {
                    mChild = ((ViewGroup) mScrollView).getChildAt(position);
                    break;
                }
            }
        }
        if (mChild == null) {
            mChild = mScrollView;
        }

        mChild.getLocationOnScreen(mLocation);
        mLocationY = mLocation[1];

        mNewOffset = 0;
        onListScrollInner();
    }

    private void onListScrollInner() {
        // divider alpha
        if (mDivider != null && !UCRuntimeEnvironment.isRed) {
            // With a bar of 200 and a half of 150: Y below 50 gives offset 150 and alpha 1, Y
            // above 200 gives 0, and Y of 120 gives 80 and alpha about 0.53.
            if (mLocationY < mAlphaMinHeight) {
                mNewOffset = mStandardScroll / 2;
            } else if (mLocationY > mMaxHeight) {
                mNewOffset = 0;
            } else {
                mNewOffset = mMaxHeight - mLocationY;
            }
            mCurrentOffset = mNewOffset;
            float alpha = ((float) Math.abs(mCurrentOffset)) / (mStandardScroll / 2);
            mDivider.setAlpha(alpha);
        }

        // divider width
        if (mDivider != null && !UCRuntimeEnvironment.isRed) {
            // The width grows from mMaxWidth minus both side margins to the full width as Y goes
            // from mMaxHeight - half down to mMaxHeight - mStandardScroll. With 200/300, Y = 25
            // gives offset 25 and alpha 25 / 150 ≈ 0.17.
            if (mLocationY < mMaxHeight - mStandardScroll) {
                mNewOffset = mStandardScroll - mStandardScroll / 2;
            } else if (mLocationY > mMaxHeight - mStandardScroll / 2) {
                mNewOffset = 0;
            } else {
                mNewOffset = mMaxHeight - mStandardScroll / 2 - mLocationY;
            }
            mCurrentOffset = mNewOffset;
            float alpha = ((float) Math.abs(mCurrentOffset)) / (mStandardScroll - mStandardScroll / 2);

            // Only the margins are scaled: alpha 0 removes both margins and alpha 1 gives the full
            // measured width. With width 1080 and margin 48, alpha 0.5 gives 1032.
            mDividerParams.width = (int) ((mMaxWidth - (mMarginLeftRight * 2) * (1 - alpha)));
            mDivider.setLayoutParams(mDividerParams);
        }

        onListScrollShadow();
    }

    /**
     * Uses the same clamped offset as the divider fade, turned into at most 8 px of elevation;
     * alpha 0.5 gives 4.
     */
    private void onListScrollShadow() {
        //红色主题
        if (UCRuntimeEnvironment.isRed) {
            if (mLocationY < mAlphaMinHeight) {
                mNewOffset = mStandardScroll / 2;
            } else if (mLocationY > mMaxHeight) {
                mNewOffset = 0;
            } else {
                mNewOffset = mMaxHeight - mLocationY;
            }
            mCurrentOffset = mNewOffset;
            float alpha = ((float) Math.abs(mCurrentOffset)) / (mStandardScroll / 2);
            mAppBarLayout.setElevation(8 * alpha);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * Lets the behavior also serve as an AbsListView scroll listener. Each callback recomputes
     * from the screen position, so scroll state changes need no handling.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        onListScroll();
    }


}
