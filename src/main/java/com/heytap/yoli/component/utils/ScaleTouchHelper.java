/*
 * Builds touch listeners that shrink a pressed view to 96% and animate it back on release,
 * returning false so the event still reaches click handling. Each listener owns one press animator
 * that it reuses across gestures, and each release creates its own restore animator.
 */
package com.heytap.yoli.component.utils;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.PathInterpolator;

public class ScaleTouchHelper {
    @SuppressLint("ClickableViewAccessibility")
    public static View.OnTouchListener createTouchListener() {
        // 初始化缩放动画
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0.96f).setDuration(200);
        animator.setInterpolator(new PathInterpolator(0.4f, 0.0f, 0.2f, 1.0f));
        // The animator is captured by the lambda and shared by every view given this listener;
        // ACTION_DOWN rebinds its update listener to the touched view.
        return (v, event) -> handleTouch(animator, v, event);
    }

   private static  void scaleOnPress(View v, ValueAnimator animation) {
        float scale = (float) animation.getAnimatedValue();
        v.setScaleX(scale);
        v.setScaleY(scale);

    }

    private static void scaleOnRelease(View v, ValueAnimator animation) {
        float scale = (float) animation.getAnimatedValue();
        v.setScaleX(scale);
        v.setScaleY(scale);
    }

   private static boolean handleTouch(ValueAnimator valueAnimator, View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 按下时缩放至 96%
                valueAnimator.removeAllUpdateListeners();
                // Clearing first stops the listeners of earlier gestures from also scaling a view.
                valueAnimator.addUpdateListener(animation -> scaleOnPress(v, animation));
                valueAnimator.start();
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 获取当前缩放值
                float currentScale = v.getScaleX();
                // 创建恢复动画：从当前缩放值 (currentScale) 回到 1.0
                ValueAnimator animator = ValueAnimator.ofFloat(currentScale, 1f).setDuration((long) ((1 - currentScale) / 0.04 * 200));
                animator.setInterpolator(new PathInterpolator(0.4f, 0.0f, 0.2f, 1.0f));
                // Ending the press animation stops it from driving the scale any further.
                // lastScale is read after this, so the guard below compares against the scale that
                // animation left.
                valueAnimator.end();
                float[] lastScale = {v.getScaleX()};
                // 释放时恢复大小
                animator.removeAllUpdateListeners();
                animator.addUpdateListener(animation -> {
                    // A new press on this view has taken over its scale; stop restoring it
                    if (v.getScaleX() != lastScale[0]) {
                        animation.cancel();
                        return;
                    }
                    scaleOnRelease(v, animation);
                    lastScale[0] = v.getScaleX();
                });
                animator.start();
                break;
        }

        return false; // 必须返回 false，否则onClick不触发
    }

}
