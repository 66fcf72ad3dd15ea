// Stand-in for the maker's UI widget library (com.garberex.appcompat): a row of page dots that follows a pager.
package com.garberex.appcompat.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class COUIPageIndicator extends View {
    public interface OnIndicatorDotClickListener {
        void onClick(int position);
    }

    private int dotsCount;
    private int currentPosition;
    private int dotColor = 0x4D000000;
    private int traceDotColor = 0xFF2660F5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnIndicatorDotClickListener onDotClickListener;

    public COUIPageIndicator(Context context) {
        super(context);
    }

    public COUIPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUIPageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDotsCount(int count) {
        dotsCount = Math.max(0, count);
        if (currentPosition >= dotsCount) {
            currentPosition = Math.max(0, dotsCount - 1);
        }
        requestLayout();
        invalidate();
    }

    public int getDotsCount() { return dotsCount; }

    public void setCurrentPosition(int position) {
        currentPosition = position;
        invalidate();
    }

    public int getCurrentPosition() { return currentPosition; }

    public void setPageIndicatorDotsColor(int color) {
        dotColor = color;
        invalidate();
    }

    public void setTraceDotColor(int color) {
        traceDotColor = color;
        invalidate();
    }

    public void setOnDotClickListener(OnIndicatorDotClickListener listener) { onDotClickListener = listener; }

    public void stopTraceAnimator() {
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
        setCurrentPosition(position);
    }

    public void onPageScrollStateChanged(int state) {
    }

    private float density() { return getResources().getDisplayMetrics().density; }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = density();
        int w = (int) (dotsCount * 6 * d + Math.max(0, dotsCount - 1) * 6 * d) + getPaddingLeft() + getPaddingRight();
        int h = (int) (6 * d) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float d = density();
        float r = 3 * d;
        float x = getPaddingLeft() + r;
        float y = getHeight() / 2f;
        for (int i = 0; i < dotsCount; i++) {
            paint.setColor(i == currentPosition ? traceDotColor : dotColor);
            canvas.drawCircle(x, y, r, paint);
            x += 12 * d;
        }
    }
}
