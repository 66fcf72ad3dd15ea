/*
 * LinearLayout that can take every touch gesture away from its children. A flag controls this: it
 * comes from the isDistributeEvent XML attribute (default false) or from setDistributeEvent. While
 * the flag is true, onInterceptTouchEvent claims every gesture for the layout itself. While it is
 * false, children receive touches as usual.
 */
package com.heytap.longvideo.framework.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.heytap.yoli.R;

public class ControlDistributeLinearLayout extends LinearLayout {

    //是否分发事件
    private boolean isDistributeEvent = false;

    public ControlDistributeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ControlDistributeLinearLayout);
        isDistributeEvent = typedArray.getBoolean(R.styleable.ControlDistributeLinearLayout_isDistributeEvent, false);
        typedArray.recycle();
    }

    public ControlDistributeLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ControlDistributeLinearLayout(Context context) {
        this(context, null);
    }

    public boolean isDistributeEvent() {
        return isDistributeEvent;
    }

    public void setDistributeEvent(boolean distributeEvent) {
        isDistributeEvent = distributeEvent;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true on ACTION_DOWN sends the whole gesture, including later moves, to this
        // layout's own onTouchEvent.
        return isDistributeEvent();
    }
}
