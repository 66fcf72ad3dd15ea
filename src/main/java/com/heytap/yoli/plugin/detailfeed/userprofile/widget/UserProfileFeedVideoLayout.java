/*
 * A ConstraintLayout that keeps a fixed height-to-width ratio, read from a styled attribute with a
 * default of 1.49. When only one side is given an exact size, the other side is computed from it
 * before normal measuring.
 */
package com.heytap.yoli.plugin.detailfeed.userprofile.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.heytap.yoli.R;

/**
 * Feed 视频等比例布局
 */
public class UserProfileFeedVideoLayout extends ConstraintLayout {

    private final float ratio; // 比例

    public UserProfileFeedVideoLayout(Context context) {
        this(context, null);
    }

    public UserProfileFeedVideoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserProfileFeedVideoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray tArray = context.obtainStyledAttributes(attrs, R.styleable.userprofile_FeedVideoLayout);
        // Height is width times this ratio: with 1.49, a width of 1000 gives a height of 1490.
        ratio = tArray.getFloat(0, 1.49f);
        tArray.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);

        int measuredHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);

        // Only one side exact: width 1000 gives (int)(1000 × 1.49 + 0.5) = 1490 high, and height
        // 1490 gives (int)(1490 / 1.49 + 0.5) = 1000 wide. Both or neither exact leaves the specs
        // unchanged.
        if (widthMode == View.MeasureSpec.EXACTLY && heightMode != View.MeasureSpec.EXACTLY) {
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) ((float) measuredWidth * ratio + 0.5f), View.MeasureSpec.EXACTLY);
        } else if (widthMode != View.MeasureSpec.EXACTLY && heightMode == View.MeasureSpec.EXACTLY) {
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec((int)((float) measuredHeight / ratio + 0.5f), View.MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
