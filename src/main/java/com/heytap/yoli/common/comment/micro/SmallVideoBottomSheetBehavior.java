/*
 * Extends the COUI bottom sheet behavior with two runtime switches that limit how nested scrolling
 * moves the sheet. canScroll gates onNestedPreScroll, and canFling decides whether non-touch
 * nested scrolls are accepted. Touch-driven nested scrolls are always accepted. from() returns
 * this behavior for a CoordinatorLayout child, installing a new one if needed.
 */
package com.heytap.yoli.common.comment.micro;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.garberex.appcompat.panel.COUIBottomSheetBehavior;

public class SmallVideoBottomSheetBehavior<V extends View> extends COUIBottomSheetBehavior<V> {
    private boolean canScroll = true;
    private boolean canFling = true;
    public SmallVideoBottomSheetBehavior(@NonNull Context context) {
        this(context, null);
    }

    public SmallVideoBottomSheetBehavior(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View target,
                                  int dx, int dy, @NonNull int[] consumed, int type) {
        // When disabled, consumed is left unchanged, so the scrolling child keeps the whole dy and
        // the sheet does not move.
        if (canScroll) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        }
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        // Non-touch (fling) nested scrolls are only accepted when flinging is allowed.
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            return canFling;
        }
        // Touch scrolls are accepted on any axis without consulting the superclass.
        return true;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static <V extends View> SmallVideoBottomSheetBehavior<V> from(@NonNull V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        // A missing or foreign behavior is replaced and written back into the view's layout
        // params, so calling from() can change the view's setup.
        if (!(behavior instanceof SmallVideoBottomSheetBehavior)) {
            behavior = new SmallVideoBottomSheetBehavior<>(view.getContext());
            ((CoordinatorLayout.LayoutParams) params).setBehavior(behavior);
        }
        if (!(behavior instanceof SmallVideoBottomSheetBehavior)) {
            throw new IllegalArgumentException(
                    "The view is not associated with BottomSheetBehavior");
        }
        // The cast is unchecked because the generic type is erased at runtime.
        return (SmallVideoBottomSheetBehavior<V>) behavior;
    }

    /**
     * Defaults to true and is read on the next nested-scroll start.
     */
    public void setCanFling(boolean canFling) {
        this.canFling = canFling;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }
}
