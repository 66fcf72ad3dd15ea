/*
 * A circular progress bar used as a loading indicator that keeps the parent's behaviour except
 * when restoring saved state.
 */
package com.heytap.yoli.mine.information;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;

import com.heytap.yoli.component.view.near_circle_progress.YoliCircleProgressBar;

public class CommonLoadingView extends YoliCircleProgressBar {

    public CommonLoadingView(Context context) {
        this(context, null);
    }

    public CommonLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonLoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * Any exception thrown while restoring state is caught and printed rather than propagated, so
     * the view goes on with whatever state it already had.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        try {
            super.onRestoreInstanceState(state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
