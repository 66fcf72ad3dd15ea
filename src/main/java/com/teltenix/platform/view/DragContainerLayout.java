/*
 * RelativeLayout that places its first child at a fixed offset near its right edge and passes
 * touches to a ViewDragHelper. onMeasure caches child 0 as dragView, and onLayout uses it, so
 * measuring must precede layout, as the view system normally ensures. Intercepting and handling
 * touches both go through dragHelper, and the layout consumes events only while draggable is true.
 * computeScroll keeps redrawing while the helper settles a released view.
 */
package com.teltenix.platform.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.customview.widget.ViewDragHelper;

import com.renvivel.mgutil.DensityUtils;

public class DragContainerLayout extends RelativeLayout {

    private Context context;

    private ViewDragHelper dragHelper;

    private View dragView;

    private boolean draggable;

    /**
     * dragHelper is never assigned here, so the touch and scroll methods below need it set
     * before use.
     */
    protected DragContainerLayout(){
        super(null);
    }


    @Override
    public void computeScroll() {
        // continueSettling advances the settle animation one step; invalidate causes another
        // computeScroll until it returns false.
        if (dragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Only dragView is positioned, and only when bounds change, so later layouts without a
        // change keep its previous spot.
        if (changed) {
            // 170 dp below the container's top; converted to pixels for the current density.
            int mTop = DensityUtils.dpToPx(getContext(),170);
            // The cast needs RelativeLayout.LayoutParams, which generateLayoutParams(AttributeSet)
            // supplies for inflated children. Example: r 1080, measured width 200, rightMargin 30
            // gives left 850 and right 1050.
            RelativeLayout.LayoutParams params = (LayoutParams) dragView.getLayoutParams();
            // The top and bottom edges both add t to mTop.
            dragView.layout(r - dragView.getMeasuredWidth() - params.rightMargin,t + mTop, r - params.rightMargin, t + mTop + dragView.getMeasuredHeight());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Re-read on every measure, so it follows whatever view is currently at index 0.
        dragView = getChildAt(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        dragHelper.processTouchEvent(e);
        // The helper sees every event either way; returning false when not draggable leaves the
        // event unconsumed for the parent.
        if (draggable) {
            return true;
        }
        return false;
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return super.generateLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Builds RelativeLayout.LayoutParams from XML attributes, which the cast in onLayout
        // depends on.
        return new LayoutParams(getContext(),attrs);
    }

    public LayoutParams createDefaultLayoutParams() {
        // Children added without params fill the container in both directions.
        return new LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return createDefaultLayoutParams();
    }
}
