/*
 * A ConstraintLayout that derives one side from the other using a ratio from its styleable
 * attributes, with 1.49 as the default height-to-width ratio. When only the width is exact, the
 * height is computed from it. When only the height is exact, the width is computed from it.
 * Otherwise measurement proceeds unchanged.
 */
package com.heytap.yoli.shortvideohome.small.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.heytap.yoli.R;

public class RatioConstraintLayout extends ConstraintLayout {

    /**
     * Height divided by width; set only in the constructor.
     */
    private float ratio;

    public RatioConstraintLayout(Context context) {
        this(context,null);
    }

    public RatioConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RatioConstraintLayout, defStyleAttr, 0);
        ratio = array.getFloat(0, 1.49f);//0是styleable中第一个属性的下标
        array.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec) ;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec) ;

        int heightSize = MeasureSpec.getSize(heightMeasureSpec) ;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec) ;

        // 宽度确定模式，高度不是
        if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY) {
            // Rounds to the nearest pixel: width 1080 with ratio 1.49 gives 1609.2 + 0.5 = 1609.7,
            // truncated to 1609.
            heightSize = (int) (widthSize * ratio + 0.5f) ;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY) ;
        }
        // 高度确定模式，宽度不是
        else if (widthMode != MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            // Inverse of the width case: height 1490 with the default ratio gives about 1000.0,
            // plus 0.5, truncated to 1000.
            widthSize = (int) (heightSize / ratio + 0.5f) ;
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY) ;
        }


        // When both or neither dimension is exact, the specs pass through untouched and the ratio
        // has no effect.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
