/*
 * A RelativeLayout that swaps its own background as touches pass through it: the pressed drawable
 * on down, and the normal drawable on up or cancel. Both resource ids can be replaced through
 * setters. The swap happens before normal dispatch, and the event is always passed on, so children
 * and click handling still receive it.
 */
package com.heytap.yoli.plugin.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.heytap.yoli.plugin.mine.R;

public class PressableBgRelativeLayout extends RelativeLayout {

    /**
     * The setters only store ids, so a new drawable shows from the next down, up or cancel event,
     * not immediately.
     */
    private int pressBgResource = R.drawable.yoli_plugin_mine_item_press_bg;
    private int normalBgResource = R.drawable.yoli_plugin_mine_item_normal_bg;

    public PressableBgRelativeLayout(Context context) {
        super(context);
    }

    public PressableBgRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PressableBgRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PressableBgRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr,
                                     int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The action is compared unmasked, so only the plain down, up and cancel codes change the
        // background. Moves and every other action leave the background unchanged.
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                setBackgroundResource(pressBgResource);
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundResource(normalBgResource);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public int getNormalBgResource() {
        return normalBgResource;
    }

    public int getPressBgResource() {
        return pressBgResource;
    }

    public void setNormalBgResource(int normalBgResource) {
        this.normalBgResource = normalBgResource;
    }

    public void setPressBgResource(int pressBgResource) {
        this.pressBgResource = pressBgResource;
    }
}
