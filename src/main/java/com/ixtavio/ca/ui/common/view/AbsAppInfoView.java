/*
 * Base for app-info views that tracks touch state: each event reaching dispatchTouchEvent is first
 * passed to a TouchDetectHelper, and isTouching reports that helper's answer, while normal
 * dispatch goes on unchanged.
 */
package com.ixtavio.ca.ui.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import com.ixtavio.feed.api.view.AppInfoView;

public abstract class AbsAppInfoView extends AppInfoView implements Touchable {
    private final TouchDetectHelper mTouchDetectHelper = new TouchDetectHelper();

    public AbsAppInfoView(Context context) {
        super(context);
    }

    public AbsAppInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The helper sees each event before children or listeners do, including events they go on
        // to consume.
        mTouchDetectHelper.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean isTouching() {
        return mTouchDetectHelper.isTouching();
    }
}
