/*
 * A coordinator behavior that accepts only nested scrolls with a vertical axis and leaves
 * pre-scroll handling to the default, which consumes nothing.
 */
package com.heytap.yoli.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * 影视卡片滑动行为, 只响应纵向嵌套滑动
 */
public class FilmCardScrollBehavior extends CoordinatorLayout.Behavior<View> {
    private String logTag = "FilmCardScrollBehavior";
    public FilmCardScrollBehavior(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        // Checks the vertical bit in the axes mask, so a scroll reporting both axes is accepted
        // and a horizontal-only one is refused.
        boolean result = (axes & View.SCROLL_AXIS_VERTICAL) != 0;
        return result;
    }
}
