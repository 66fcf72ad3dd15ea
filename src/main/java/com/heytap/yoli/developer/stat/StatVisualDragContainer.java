/*
 * Lets the user drag a single child around inside this container by scrolling the container's
 * content. A caller turns dragging on with setIntercept(true). onInterceptTouchEvent then claims
 * the gesture, onTouchEvent turns each move into a finger delta, and dragBy scrolls by that delta
 * unless the child would reach an edge. Lifting or cancelling ends the drag mode, so it must be
 * enabled again for each drag.
 */
package com.heytap.yoli.developer.stat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StatVisualDragContainer extends FrameLayout {

    /**
     * Last pointer position in this view's coordinates. It is seeded on ACTION_DOWN and moved
     * forward on every ACTION_MOVE, so each move yields only its own delta.
     */
    private float lastTouchX;
    private float lastTouchY;
    /**
     * Running total that dragBy has scrolled on each axis. dragBy subtracts it from the child's
     * laid-out position to get where the child is drawn.
     */
    private float offsetX = 0.0F;
    private float offsetY = 0.0F;
    /**
     * While true, this container claims every event reaching onInterceptTouchEvent instead of
     * passing it to its children.
     */
    private boolean intercept = false;

    public StatVisualDragContainer(@NonNull Context context) {
        super(context);
        init();
    }

    public StatVisualDragContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StatVisualDragContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public StatVisualDragContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
    }

    public void setIntercept(boolean isIntercept) {
        intercept = isIntercept;
    }

    /**
     * Scrolls by a finger delta, which is positive when the finger moves left or up. For each axis
     * it first checks where the first child would be drawn after the new scroll, and drops that
     * axis's step if an edge would touch or cross the container's edge; with no child it does
     * nothing. Example: child at x=100, width 200, container 400 wide, no prior scroll, x=30 gives
     * left=70 and right=270, both inside, so the scroll grows by 30 and the child appears 30px
     * further left.
     */
    private void dragBy(float x, float y){
        View child = getChildAt(0);
        if (child==null){
            return;
        }
        float offsetX = -this.offsetX;
        float offsetY = -this.offsetY;
        float left = child.getX()+offsetX-x;
        float right = child.getX()+child.getWidth()+offsetX-x;
        float top = child.getY()+offsetY-y;
        float bottom = child.getY()+offsetY+child.getHeight()-y;
        if (left<=0||right>=getWidth()){
            x = 0;
        }
        if (top<=0||bottom>=getHeight()){
            y = 0;
        }
        this.offsetX += x;
        this.offsetY += y;
        scrollBy((int) x, (int) y);
    }

    /**
     * Returning true while intercept is set routes the rest of the gesture to onTouchEvent;
     * otherwise FrameLayout's default decision applies.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastTouchX = ev.getX();
            lastTouchY = ev.getY();
        }
        return intercept || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = event.getX();
                // The delta is previous minus current, so a finger moving right gives a negative
                // scroll and the content follows the finger.
                float diffX = lastTouchX - currentX;
                float currentY = event.getY();
                float diffY = lastTouchY - currentY;
                lastTouchX = currentX;
                lastTouchY = currentY;
                dragBy(diffX,diffY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ends drag mode so the next gesture reaches the children again.
                setIntercept(false);
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Places each visible child at its measured size inside the padding, using the same rules as
     * FrameLayout. Horizontal placement uses absolute gravity, with START and END resolved through
     * the layout direction, and vertical placement uses the raw gravity; margins are applied on
     * both axes. Example: no padding, width 400, child width 200, CENTER_HORIZONTAL, no margins
     * gives childLeft = (400-0-200)/2 = 100.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int count = getChildCount();

        final int parentLeft = getPaddingLeft();
        final int parentRight = right - left - getPaddingRight();

        final int parentTop = getPaddingTop();
        final int parentBottom = bottom - top - getPaddingBottom();

        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() != GONE) {

                final LayoutParams lp = (LayoutParams) child.getLayoutParams();

                final int width = child.getMeasuredWidth();
                final int height = child.getMeasuredHeight();

                int childLeft;
                int childTop;

                int gravity = lp.gravity;
                // -1 means the layout params carry no gravity; it is treated as top-start.
                if (gravity == -1) {
                    gravity = Gravity.TOP | Gravity.START;
                }

                final int layoutDirection = getLayoutDirection();
                final int absoluteGravity = Gravity.getAbsoluteGravity(gravity, layoutDirection);
                final int verticalGravity = gravity & Gravity.VERTICAL_GRAVITY_MASK;

                switch (absoluteGravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
                    case Gravity.CENTER_HORIZONTAL:
                        childLeft = (parentRight - parentLeft - width) / 2 +
                                parentLeft + lp.leftMargin - lp.rightMargin;
                        break;
                    case Gravity.RIGHT:
                        childLeft = parentRight - width - lp.rightMargin;
                        break;
                    case Gravity.LEFT:
                    default:
                        childLeft = parentLeft + lp.leftMargin;
                }

                switch (verticalGravity) {
                    case Gravity.CENTER_VERTICAL:
                        childTop = (parentBottom - parentTop - height) / 2 +
                                parentTop + lp.topMargin - lp.bottomMargin;
                        break;
                    case Gravity.BOTTOM:
                        childTop = parentBottom - height - lp.bottomMargin;
                        break;
                    case Gravity.TOP:
                    default:
                        childTop = parentTop + lp.topMargin;
                }

                child.layout(childLeft, childTop, childLeft + width, childTop + height);
            }
        }
    }
}
