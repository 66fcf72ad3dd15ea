/*
 * Passes every touch to a SwipeGestureDetector, which posts a "detect_left_slide_gesture" bus
 * event on a left swipe. It also reports the displacement from down to up (mode 0) or from down to
 * cancel (mode 1) to a MotionEventListener. It declines to intercept or handle touches whose move
 * is more horizontal than vertical. gestureMode is read from the attributes before the detector is
 * built, so the detector's mode is fixed at construction.
 */
package com.heytap.yoli.component.view.pager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.common.livedatabus.LiveDataBus;
import com.heytap.yoli.R;

import app.log4.YoliLog;

/**
 * 存在左滑手势识别的RecyclerView
 */
public class RecyclerViewWithGestureDetector extends RecyclerView {

    private static final String TAG = "RecyclerViewWithGesture";

    private static final boolean DEBUG = false;

    /** 手势识别 */
    public SwipeGestureDetector swipeDetector;

    /** 手势回调 */
    public MotionEventListener motionEventListener;

    private int lastMotionX;
    private int lastMotionY;
    /**
     * Pointer whose start point is held in lastMotionX and lastMotionY; taken from the first down
     * or the most recent pointer-down.
     */
    private int activePointerId;

    /**
     * 手势识别模式 0: 抬起时识别; 1: 取消时识别左滑
     */
    public int gestureMode = 0;

    /**
     * Down position for the displacement callback; created on the first down and reused after
     * that.
     */
    private Point lastTouchPoint;

    public RecyclerViewWithGestureDetector(@NonNull Context context) {
        this(context, null);
    }

    public RecyclerViewWithGestureDetector(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("CustomViewStyleable")
    public RecyclerViewWithGestureDetector(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                    R.styleable.RecyclerViewWithGestureDetectorMode);
            // Index 0 of the styleable array; mode 0 when the attribute is not set.
            gestureMode = typedArray.getInt(0, 0);
            typedArray.recycle();
        }
        // Must follow the attribute read. The detector takes gestureMode == 1 only here, so later
        // writes to the public gestureMode change only the callbacks in dispatchTouchEvent.
        initGestureDetector();
    }

    /**
     * 初始化手势识别器
     */
    private void initGestureDetector() {
        swipeDetector = new SwipeGestureDetector(() -> notifyLeftSlideGesture(), gestureMode == 1);
    }

    private static void notifyLeftSlideGesture() {
        YoliLog.info("MYTAG","detect_left_slide_gesture");
        // Posts on a LiveDataBus key rather than calling a listener, so every observer of that key
        // receives it; the posted object carries no data.
        LiveDataBus.get().with("detect_left_slide_gesture").postValue(new Object());
    }

    public void setMotionEventListener(MotionEventListener listener) {
        motionEventListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 记录按下位置，抬起或取消时回调位移
        if (ev != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (lastTouchPoint == null) {
                        lastTouchPoint = new Point();
                    }
                    lastTouchPoint.set((int) ev.getX(), (int) ev.getY());
                    break;
                case MotionEvent.ACTION_UP:
                    if (gestureMode == 0 && motionEventListener != null && lastTouchPoint != null) {
                        // Example: down at (300, 500) and up at (220, 510) reports (-80, 10); the
                        // values are pixel displacements.
                        motionEventListener.onGestureDelta((int) ev.getX() - lastTouchPoint.x, (int) ev.getY() - lastTouchPoint.y);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // 左滑识别模式下在取消时回调位移
                    if (gestureMode == 1 && motionEventListener != null && lastTouchPoint != null) {
                        motionEventListener.onGestureDelta((int) ev.getX() - lastTouchPoint.x, (int) ev.getY() - lastTouchPoint.y);
                    }
                    break;
            }
        }
        if (ev != null) {
            // The detector sees each event before RecyclerView does, including moves this view
            // later refuses in onInterceptTouchEvent or onTouchEvent.
            swipeDetector.handleTouch(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // For a horizontal move the list does not intercept, which leaves the gesture to its
        // children.
        if (isHorizontalSwipe(ev)) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false leaves horizontal moves unconsumed, so the list does not scroll for
        // them.
        if (isHorizontalSwipe(ev)) {
            return false;
        }
        return super.onTouchEvent(ev);
    }

    private boolean isHorizontalSwipe(MotionEvent ev) {
        // For ACTION_MOVE, the move is measured on the pointer whose start point was recorded.
        final int actionIndex = ev.getActionIndex();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);
                lastMotionX = (int) (ev.getX() + 0.5f);
                lastMotionY = (int) (ev.getY() + 0.5f);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // 多点触控时记录新按下手指的坐标
                activePointerId = ev.getPointerId(actionIndex);
                lastMotionX = (int) (ev.getX(actionIndex) + 0.5f);
                lastMotionY = (int) (ev.getY(actionIndex) + 0.5f);
                break;
            case MotionEvent.ACTION_MOVE:
                // findPointerIndex gives -1 when the tracked pointer is gone, and the index then
                // falls back to 0. The start point is not updated on moves, so distances are
                // measured from the down position.
                int pointerIndex = Math.max(ev.findPointerIndex(activePointerId), 0);
                int newX = (int) (ev.getX(pointerIndex) + 0.5f);
                int newY = (int) (ev.getY(pointerIndex) + 0.5f);
                int distanceX = newX - lastMotionX;
                int distanceY = newY - lastMotionY;

                // 纵向位移不小于横向位移时视为上下滑动
                if (Math.abs((float) distanceY) / Math.abs((float) distanceX) >= Math.tan(Math.toRadians(45))) {
                    return false;
                } else {
                    return true;
                }
        }
        // Down, pointer-down and every other action count as not horizontal.
        return false;
    }

    public interface MotionEventListener {
        /**
         * Called from dispatchTouchEvent with the x and y pixel displacement since the down event.
         */
        void onGestureDelta(int velocityX, int velocityY);
    }
}
