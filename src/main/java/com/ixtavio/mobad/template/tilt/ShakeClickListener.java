package com.ixtavio.mobad.template.tilt;

import android.view.View;

/**
 * What a splash interaction template reports: the button's own touches and clicks (it is set as
 * the button's touch and click listener), a shake with its per-axis change, a tilt trigger, and a
 * tap or slide on the template with its down and up points.
 */
public interface ShakeClickListener extends View.OnClickListener, View.OnTouchListener {

    /** A shake; accelValue holds the x, y and z change in hundredths of m/s². */
    void onShake(int[] accelValue);

    /** A tilt past the template's angle (a tilt has no touch point: its coords are empty). */
    void onTriggered(int source, int[] coords);

    /** A tap on the template: areas are {downX, downY, upX, upY}. */
    void onTap(View view, int[] areas);

    /** A slide on the template: areas are {downX, downY, upX, upY}. */
    void onSlide(View view, int[] areas);
}
