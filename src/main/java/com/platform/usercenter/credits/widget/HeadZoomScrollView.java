package com.platform.usercenter.credits.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * A scroll view with a header image that grows while the page is pulled down at its top and
 * springs back on release; reports every scroll change to its OnScrollListener.
 */
public class HeadZoomScrollView extends NestedScrollView {

    /** Called with the new and the old scroll position. */
    public interface OnScrollListener {
        void onScroll(int x, int y, int oldX, int oldY);
    }

    private static final float PULL_RATIO = 0.4f;
    private static final float MAX_SCALE = 1.5f;

    private View zoomView;
    private OnScrollListener onScrollListener;
    private float startY = -1;
    private boolean pulling;

    public HeadZoomScrollView(Context context) {
        super(context);
    }

    public HeadZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadZoomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setZoomView(View zoomView) {
        this.zoomView = zoomView;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.onScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScroll(l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (zoomView != null && zoomView.getHeight() > 0) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    if (!pulling) {
                        if (getScrollY() == 0) {
                            startY = ev.getY();
                            pulling = true;
                        }
                        break;
                    }
                    float distance = (ev.getY() - startY) * PULL_RATIO;
                    if (distance < 0) {
                        break;
                    }
                    setZoom(distance);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    pulling = false;
                    resetZoom();
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    private void setZoom(float distance) {
        float scale = Math.min(MAX_SCALE, 1f + distance / zoomView.getHeight());
        zoomView.setPivotY(0f);
        zoomView.setPivotX(zoomView.getWidth() / 2f);
        zoomView.setScaleX(scale);
        zoomView.setScaleY(scale);
    }

    private void resetZoom() {
        zoomView.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
    }
}
