/*
 * ImageView that reports a tap to a TapListener when a touch is released close to where it went
 * down, passing raw screen coordinates, view-relative coordinates and the measured size.
 */
package com.teltenix.ads.api.render;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class MySimpleDraweeView extends ImageView {
    private TapListener tapListener;
    private float lastX;
    private float startX;
    private float lastY;
    private float startY;
    public MySimpleDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MySimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySimpleDraweeView(Context context) {
        super(context);
    }


    public interface TapListener {
        void onTap(View view, float rawX, float rawY, float offsetX, float offsetY, float width, float height);
    }

    public void setTapclickListener(TapListener listener) {
        tapListener = listener;
    }

    private void notifyTap(float rawX, float rawY, float x, float y) {
        if (tapListener != null) {
            tapListener.onTap(this, rawX, rawY, x, y, getMeasuredWidth(), getMeasuredHeight());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                lastX = event.getX();
                lastY = event.getY();
                // Uses AND: only moving less than 5 pixels on both axes counts as a tap, so a
                // long drag along one axis does not tap.
                if (Math.abs(lastX - startX) < 5 && Math.abs(lastY - startY) < 5) {
                    // Example: down at (10, 10) and up at (14, 13) move 4 and 3 pixels, both under
                    // 5, so onTap fires.
                    notifyTap(event.getRawX(), event.getRawY(), lastX, lastY);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                // Only the press and release points are compared; ACTION_MOVE is not tracked, so a
                // drag that returns near its start still counts as a tap.
                lastX = startX = event.getX();
                lastY = startY = event.getY();
                break;
        }
        // With a listener set, every event is consumed and ImageView's own click handling never
        // sees it; without one, ImageView handles the events and no tap is reported.
        if (tapListener != null) {
            return true;
        }
        return super.onTouchEvent(event);
    }

}
