package com.ixtavio.mobad.template.cmn;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A template's click handler: told the clicked view and the click's points {downX, downY, upX,
 * upY} (view coordinates) for the click report. bind() sets it on a view.
 */
public interface ClickListener {

    void onClick(View view, int[] handledVector);

    @SuppressLint("ClickableViewAccessibility")
    static void bind(View view, final ClickListener listener) {
        final int[] points = new int[4];
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    points[0] = (int) event.getX();
                    points[1] = (int) event.getY();
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    points[2] = (int) event.getX();
                    points[3] = (int) event.getY();
                }
                return false;
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v, points.clone());
            }
        });
    }
}
