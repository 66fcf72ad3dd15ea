/*
 * Attached to an AppBarLayout, this behavior declines nested scrolling itself but uses the
 * nested-scroll start to capture app bar measurements once and to attach a scroll-change listener
 * to the scrolling target. On every scroll it reads the on-screen Y of the target's first visible
 * child. Outside red style it maps that Y to the divider's alpha and width; in red style it maps
 * it to the app bar's elevation. The no-arg constructor skips init, which leaves the margin and
 * standard scroll at zero.
 */
package com.platform.usercenter.uws.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.platform.usercenter.tools.os.UCRuntimeEnvironment;
import com.support.appcompat.R;

@Keep
public class UwsSecondToolbarBehavior extends CoordinatorLayout.Behavior<AppBarLayout> implements AbsListView.OnScrollListener {
    private int mStandardScroll;
    private int mMaxWidth;
    private int mMaxHeight;
    private int mAlphaMinHeight;
    private int mMinHeight;
    private int mNewOffset;
    private AppBarLayout mAppBarLayout;
    private Context mContext;
    private View mDivider;
    private View mScrollView;
    private View mChild;
    private int mMarginLeftRight;
    private ViewGroup.LayoutParams mDividerParams;
    /**
     * Reused buffer for getLocationOnScreen; only index 1, the Y coordinate, is read.
     */
    private int[] mLocation = new int[2];
    private int mLocationY;
    private int mCurrentOffset;

    public UwsSecondToolbarBehavior() {
        super();
    }

    public UwsSecondToolbarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        Resources resources = context.getResources();
        mMarginLeftRight = resources.getDimensionPixelOffset(2131165527);
        mStandardScroll = resources.getDimensionPixelOffset(2131168388);
        mMinHeight = 0;
    }

    /**
     * Falls back to the scroll target itself when it is not a ViewGroup or has no visible child,
     * so mChild is never null before its location is read.
     */
    private void onListScroll() {
        mChild = null;
        // 查找第一个可见的子元素
        if (mScrollView instanceof ViewGroup) {
            ViewGroup scrollViewGroup = (ViewGroup) mScrollView;
            if (scrollViewGroup.getChildCount() > 0) {
                for (int i = 0; i < scrollViewGroup.getChildCount(); i++) {
                    if (scrollViewGroup.getChildAt(i).getVisibility() == View.VISIBLE) {
                        mChild = scrollViewGroup.getChildAt(i);
                        break;
                    }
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

    /**
     * Example with mStandardScroll 40 and mMaxHeight 200, so mAlphaMinHeight is 180. For alpha, Y
     * 190 gives offset 10 and ratio 10/20 = 0.5; Y 179 or less gives 1; Y above 200 gives 0. For
     * width, Y below 160 gives ratio 1 and full mMaxWidth, Y above 180 gives 0 and mMaxWidth minus
     * both margins, and Y 170 gives offset 10, ratio 0.5, mMaxWidth minus one margin.
     */
    private void onListScrollInner() {
        // 上下滚动线条的渐变变化 only when not red style
        if (mDivider != null && !UCRuntimeEnvironment.isRed) {
            if (mLocationY < mAlphaMinHeight) {
                mNewOffset = mStandardScroll / 2;
            } else {
                if (mLocationY > mMaxHeight) {
                    mNewOffset = 0;
                } else {
                    mNewOffset = mMaxHeight - mLocationY;
                }
            }
            mCurrentOffset = mNewOffset;
            float ratio = (float) Math.abs(mCurrentOffset) / (mStandardScroll / 2);
            mDivider.setAlpha(ratio);
        }

        // 中间横线拉伸 only when not red style
        if (mDivider != null && !UCRuntimeEnvironment.isRed) {
            if (mLocationY < mMaxHeight - mStandardScroll) {
                mNewOffset = mStandardScroll - mStandardScroll / 2;
            } else {
                if (mLocationY > mMaxHeight - mStandardScroll / 2) {
                    mNewOffset = 0;
                } else {
                    mNewOffset = mMaxHeight - mStandardScroll / 2 - mLocationY;
                }
            }
            mCurrentOffset = mNewOffset;
            float ratio = (float) Math.abs(mCurrentOffset) / (mStandardScroll - mStandardScroll / 2);
            mDividerParams.width = (int) (mMaxWidth - 2 * mMarginLeftRight * (1 - ratio));
            mDivider.setLayoutParams(mDividerParams);
        }
        onListScrollShadow();
    }

    /**
     * Uses the same ratio as the divider alpha, scaled to an elevation of 0 to 8 pixels; with the
     * numbers above, Y 190 gives elevation 4.
     */
    private void onListScrollShadow() {
        // red style only: top down alphavariable shadow
        if (UCRuntimeEnvironment.isRed) {
            if (mLocationY < mAlphaMinHeight) {
                mNewOffset = mStandardScroll / 2;
            } else {
                if (mLocationY > mMaxHeight) {
                    mNewOffset = 0;
                } else {
                    mNewOffset = mMaxHeight - mLocationY;
                }
            }
            mCurrentOffset = mNewOffset;
            float ratio = (float) Math.abs(mCurrentOffset) / (mStandardScroll / 2);
            mAppBarLayout.setElevation(8 * ratio);
        }
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout appBarLayout, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        // Vertical scroll only, and only when the target's direct child fills all but at most the
        // app bar's height; for example, a coordinator of 1000, a child of 850 and a bar of 150
        // passes.
        final boolean canScroll = (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0
                && coordinatorLayout.getHeight() - directTargetChild.getHeight() <= appBarLayout.getHeight();
        if (canScroll) {
            // mMaxHeight starts at 0, so the measurements and view lookups are captured on the
            // first qualifying scroll and never refreshed afterwards.
            if (mMaxHeight <= 0) {
                mContext = coordinatorLayout.getContext();
                mMaxHeight = appBarLayout.getMeasuredHeight();
                mAlphaMinHeight = mMaxHeight - mStandardScroll / 2;

                mScrollView = target;
                mDivider = appBarLayout.findViewById(R.id.divider_line);
                if (mDivider != null) {
                    mDividerParams = mDivider.getLayoutParams();
                }
                mMaxWidth = appBarLayout.getMeasuredWidth();
                mAppBarLayout = appBarLayout;
            }
            // Re-attached on every qualifying start. A view holds a single scroll-change listener,
            // so this replaces any listener set elsewhere on the target.
            target.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    onListScroll();
                }
            });
        }
        // Returning false means the coordinator sends no further nested-scroll callbacks to this
        // behavior; updates come only from the listener above.
        return false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        onListScroll();
    }
}
