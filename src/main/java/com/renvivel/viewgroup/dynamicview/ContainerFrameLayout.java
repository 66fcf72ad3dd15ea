/*
 * Reports a tap when a touch ends near where it began. ACTION_DOWN records the start point;
 * ACTION_UP compares it with the end point and, for a small move, passes the screen coordinates,
 * the view-local coordinates and the measured size to the listener. For example, down at (10, 10)
 * and up at (13, 14) reports a tap, while up at (16, 10) does not.
 */
package com.renvivel.viewgroup.dynamicview;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Description: FrameLayout容器，抬起时若位移较小则回调点击事件。
 */
public class ContainerFrameLayout extends FrameLayout {
    private float downX;
    private float downY;

    private float lastX;
    private float lastY;

    private void dispatchClick(float rawX, float rawY, float xInView, float yInView) {
        if (clickListener != null) {
            // Raw values are screen coordinates, while xInView and yInView are relative to this
            // view.
            clickListener.onClick(this, rawX, rawY, xInView, yInView, getMeasuredWidth(), getMeasuredHeight());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                lastX = event.getX();
                lastY = event.getY();
                // This uses AND, so only moving less than 5px on both axes counts as a click. A
                // long horizontal swipe with little vertical motion does not click.
                if (Math.abs(lastX - downX) < 5 && Math.abs(lastY - downY) < 5) {
                    dispatchClick(event.getRawX(), event.getRawY(), lastX, lastY);
                }
                break;
        }
        // Returning true for every action, including DOWN, keeps this view receiving the rest of
        // the gesture; MOVE is ignored.
        return true;
    }

    private ContainerLayoutClickEvent clickListener;

    public void setTapclickListener(ContainerLayoutClickEvent clickListener) {
        this.clickListener = clickListener;
    }

    protected ContainerFrameLayout() {
        super(null);
    }

    public interface ContainerLayoutClickEvent {
        void onClick(View view, float x, float y, float xInView, float yInView, float measureW, float measureH);
    }
}
