package com.platform.usercenter.support.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.heytap.yoli.R;

/**
 * TextView that draws its text rotated by a given angle.<br>
 */
public class RotateTextView extends AppCompatTextView {
    private static final int DEFAULT_DEGREES = 0;
    
    private int mDegrees;
    
    /**
     * Constructor With Parameters.<br>
     * @param context Context
     * @param attrs AttributeSet
     */
    public RotateTextView(Context context, AttributeSet attrs) {
        // The angle comes from index 0 of the RotateTextView styleable, defaulting to 0, which
        // means no rotation. Text is centered.
        super(context, attrs, android.R.attr.textViewStyle);
        setGravity(Gravity.CENTER);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RotateTextView);
        mDegrees = a.getInt(0, DEFAULT_DEGREES);
        a.recycle();
    }
    
    /**
     * Constructor With Parameters.<br>
     * @param context Context
     */
    public RotateTextView(Context context) {
        // This constructor leaves mDegrees at 0 and does not set center gravity.
        super(context, null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 开始旋转
        canvas.save();
        // Shifts by the text padding, then rotates about the view centre. save/restore keeps the
        // transform from leaking into later drawing.
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
        canvas.rotate(mDegrees, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }
    
    /**
     * Measures the view as a square using the measured width.<br>
     * @param widthMeasureSpec MeasureSpec
     * @param heightMeasureSpec MeasureSpec
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // Height ignores heightMeasureSpec, so the view is square; a 120px measured width gives
        // 120x120.
        setMeasuredDimension(width, width);
    }

    /**
     * Takes effect on the next draw; nothing here triggers a redraw.
     */
    public void setDegrees(int degrees) {
        this.mDegrees = degrees;
    }
}
