/*
 * A SimplePlayerView that also reports whether a touch is in progress, by feeding every touch
 * event through a TouchDetectHelper that isTouching then queries.
 */
package com.ixtavio.ca.video.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ixtavio.ca.ui.common.view.TouchDetectHelper;
import com.ixtavio.ca.ui.common.view.Touchable;

public class TouchSimplePlayerView extends SimplePlayerView implements Touchable {

    private final TouchDetectHelper touchDetectHelper = new TouchDetectHelper();


    public TouchSimplePlayerView(Context context) {
        this(context, null);
    }

    public TouchSimplePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // The helper sees the event before super dispatches it, so it tracks the gesture even when
        // a child consumes the event.
        touchDetectHelper.dispatchTouchEvent(motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public boolean isTouching() {
        return touchDetectHelper.isTouching();
    }
}
