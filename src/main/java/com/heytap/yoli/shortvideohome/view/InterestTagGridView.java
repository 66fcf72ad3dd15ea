/*
 * A GridView whose height follows its content: measuring with an AT_MOST height spec of a very
 * large size lets GridView lay out every row, instead of a fixed window to scroll through.
 */
package com.heytap.yoli.shortvideohome.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 特殊处理下GridView，让GridView高度可以由内容决定
 */
public class InterestTagGridView extends GridView {
    public InterestTagGridView(Context context) {
        super(context);
    }

    public InterestTagGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 2^29 - 1
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
