/*
 * Draws a pill-shaped hint: a dark rounded fill clipped to a rounded path, a light outline, a
 * left-to-right gradient sweep, centred text, and three arrow icons to the right of the text.
 * onLayout builds the clip path, and onSizeChanged builds the sweep shader and works out where the
 * text goes; onDraw uses both. Four looping 1500 ms animators write the sweep scale and the three
 * icon alphas, and each update calls invalidate. The owner has to call startAnimators, because the
 * view never starts them itself; detaching releases them.
 */
package com.ixtavio.ca.biz.cmn.splash.ui.apiimpl.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.syssvc.win.WinMgrTool;

public class HotZoneTextView extends View {

    /**
     * outerInset insets the fill and also sets the stroke width (both 2.67dp); innerInset offsets
     * the stroke rectangle.
     */
    private int outerInset;
    private float innerInset;
    private float textWidth;
    /**
     * Text width plus 26dp; this block is what gets centred horizontally.
     */
    private float hotZoneWidth;

    private float textX;
    /**
     * Offset from the vertical centre to the text baseline, computed once from the font metrics.
     */
    private float textBaseline;

    /**
     * Horizontal scale from 0 to 1 applied to the gradient shader.
     */
    private float sweepScale;

    private String text = "点击跳转详情页或第三方应用";

    /**
     * Initial icon alphas, used until the dot animators run and kept after they are released.
     */
    private int firstDotAlpha = 50;
    private int secondDotAlpha = 255;
    private int thirdDotAlpha = 204;

    private final Context context;

    private Paint shadowPaint;
    private Paint strokePaint;
    private Paint gradientPaint;
    private Paint firstDotPaint, secondDotPaint, thirdDotPaint;
    private TextPaint textPaint;

    private LinearGradient sweepShader;
    private Matrix sweepMatrix;

    /**
     * All four are created afresh by startAnimators and set to null by releaseAnimators.
     */
    private ValueAnimator firstDotAnimator, secondDotAnimator, thirdDotAnimator, sweepAnimator;

    private final RectF bounds = new RectF();

    private Bitmap iconBitmap;
    private final RectF firstIconRect = new RectF();
    private final RectF secondIconRect = new RectF();
    private final RectF thirdIconRect = new RectF();

    /**
     * Rounded-rect clip rebuilt on every layout.
     */
    private final Path clipPath = new Path();

    private static final int SHADOW_COLOR = Color.parseColor("#8C000000");
    private static final int STROKE_COLOR = Color.parseColor("#66ffffff");
    private static final int GRADIENT_COLOR = Color.parseColor("#33ffffff");
    private static final int TEXT_COLOR = Color.parseColor("#ffffff");


    public HotZoneTextView(Context context) {
        this(context, null);
    }

    public HotZoneTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotZoneTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.initPaints();
    }

    private void initPaints() {
        outerInset = WinMgrTool.dip2px(context, 2.67F);
        innerInset = WinMgrTool.dip2px(context, 1.33F);

        this.shadowPaint = new Paint();
        this.shadowPaint.setColor(SHADOW_COLOR);
        this.shadowPaint.setStyle(Paint.Style.FILL);
        this.shadowPaint.setAntiAlias(true);

        this.strokePaint = new Paint();
        this.strokePaint.setColor(STROKE_COLOR);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setStrokeWidth(WinMgrTool.dip2px(context, 2.67F));

        this.gradientPaint = new Paint();
        this.gradientPaint.setStyle(Paint.Style.FILL);
        this.gradientPaint.setAntiAlias(true);

        firstDotPaint = new Paint();
        secondDotPaint = new Paint();
        thirdDotPaint = new Paint();

        this.textPaint = new TextPaint();
        this.textPaint.setColor(TEXT_COLOR);
        this.textPaint.setTextSize(WinMgrTool.dip2px(context, 18));
        this.textPaint.setAntiAlias(true);

        final Paint.FontMetrics fm = this.textPaint.getFontMetrics();
        // Adding this to height/2 centres the glyph box vertically. Example: top -20 and bottom 5
        // give 7.5, so the box spans from centre -12.5 to centre +12.5.
        this.textBaseline = ((fm.bottom - fm.top) / 2.0F - fm.bottom);

        sweepMatrix = new Matrix();

        // Decoded once; all three icon rects draw this one bitmap.
        iconBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.hot_zone_icon);

        LogTool.d("HotZoneTextView", "init");
    }

    private void initSweepAnimator() {
        final long sweepAnimatorDuration = 1500L;
        // Runs 0 to 2 but is clamped to 1. The sweep grows during the first 750 ms and holds full
        // width for the last 750 ms of each cycle, which makes a pause.
        sweepAnimator = ValueAnimator.ofFloat(0.0F, 2.0F);
        sweepAnimator.setDuration(sweepAnimatorDuration);
        sweepAnimator.setInterpolator(new LinearInterpolator());
        sweepAnimator.setRepeatCount(-1);
        sweepAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                final float value = (Float) HotZoneTextView.this.sweepAnimator.getAnimatedValue();
                sweepScale = setSweepScale(HotZoneTextView.this, Math.min(value, 1.0F));
                invalidate();
            }
        });
    }

    /**
     * Stores the value on the given view and returns it, so it can be used in an assignment.
     */
    private static float setSweepScale(HotZoneTextView hotZoneTextView, float sweepScale) {
        hotZoneTextView.sweepScale = sweepScale;
        return sweepScale;
    }

    private void initDotAnimators() {
        long dotAnimatorDuration = 1500L;
        // Five keyframes give four 375 ms segments. Each cycle ends at 51 and jumps back to 102
        // when it repeats.
        this.firstDotAnimator = ValueAnimator.ofInt(102, 0, 0, 102, 51);
        this.firstDotAnimator.setDuration(dotAnimatorDuration);
        this.firstDotAnimator.setInterpolator(new LinearInterpolator());
        this.firstDotAnimator.setRepeatCount(-1);
        this.firstDotAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                final int value = (Integer) animation.getAnimatedValue();
                firstDotAlpha = setFirstDotAlpha(HotZoneTextView.this, value);
                invalidate();
            }
        });
        // Blinks twice per cycle and ends at 180 before jumping back to 255.
        int[] secondValues = new int[]{255, 0, 255, 0, 180};
        this.secondDotAnimator = ValueAnimator.ofInt(secondValues);
        this.secondDotAnimator.setDuration(dotAnimatorDuration);
        this.secondDotAnimator.setInterpolator(new LinearInterpolator());
        this.secondDotAnimator.setRepeatCount(-1);
        this.secondDotAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                final int value = (Integer) animation.getAnimatedValue();
                secondDotAlpha = setSecondDotAlpha(HotZoneTextView.this, value);
                invalidate();
            }
        });
        // Holds for 375 ms, fades out, stays hidden, then rises to 123 before the restart.
        this.thirdDotAnimator = ValueAnimator.ofInt(204, 204, 0, 0, 123);
        this.thirdDotAnimator.setDuration(dotAnimatorDuration);
        this.thirdDotAnimator.setInterpolator(new LinearInterpolator());
        this.thirdDotAnimator.setRepeatCount(-1);
        this.thirdDotAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                thirdDotAlpha = setThirdDotAlpha(HotZoneTextView.this, value);
                invalidate();
            }
        });
    }

    private static int setFirstDotAlpha(HotZoneTextView hotZoneTextView, int firstDotAlpha) {
        hotZoneTextView.firstDotAlpha = firstDotAlpha;
        return firstDotAlpha;
    }

    private static int setSecondDotAlpha(HotZoneTextView hotZoneTextView, int secondDotAlpha) {
        hotZoneTextView.secondDotAlpha = secondDotAlpha;
        return secondDotAlpha;
    }

    private static int setThirdDotAlpha(HotZoneTextView hotZoneTextView, int thirdDotAlpha) {
        hotZoneTextView.thirdDotAlpha = thirdDotAlpha;
        return thirdDotAlpha;
    }

    public void startAnimators() {
        // Releasing first keeps repeated calls from stacking animators and listeners. All four are
        // started together so that their phases line up.
        this.releaseAnimators();
        this.initSweepAnimator();
        this.initDotAnimators();
        this.firstDotAnimator.start();
        this.secondDotAnimator.start();
        this.thirdDotAnimator.start();
        this.sweepAnimator.start();
        LogTool.d("HotZoneTextView", "set and start hot zone animator");
    }

    /**
     * Cancels each animator, drops its listeners and clears it; a second call only logs.
     */
    public void releaseAnimators() {
        if (this.firstDotAnimator != null) {
            this.firstDotAnimator.cancel();
            this.firstDotAnimator.removeAllUpdateListeners();
            this.firstDotAnimator = null;
        }
        if (this.secondDotAnimator != null) {
            this.secondDotAnimator.cancel();
            this.secondDotAnimator.removeAllUpdateListeners();
            this.secondDotAnimator = null;
        }
        if (this.thirdDotAnimator != null) {
            this.thirdDotAnimator.cancel();
            this.thirdDotAnimator.removeAllUpdateListeners();
            this.thirdDotAnimator = null;
        }
        if (this.sweepAnimator != null) {
            this.sweepAnimator.cancel();
            this.sweepAnimator.removeAllUpdateListeners();
            this.sweepAnimator = null;
        }
        LogTool.d("HotZoneTextView", "release hot zone animator");
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After a detach, the animation does not resume on reattach until startAnimators is called
        // again.
        this.releaseAnimators();
    }

    @Override
    public void onDraw(Canvas canvas) {
        int width = this.getWidth();
        int height = this.getHeight();
        // Clips to the pill shape from onLayout before any drawing.
        canvas.clipPath(this.clipPath);
        canvas.drawRoundRect(outerInset, outerInset, (float) width - outerInset, (float) height - outerInset,
                180.0F, 180.0F, this.shadowPaint);
        canvas.drawRoundRect(outerInset - innerInset, outerInset - innerInset, (float) width - innerInset, (float) height - innerInset, 130.0F, 130.0F, this.strokePaint);
        // The gradient runs from GRADIENT_COLOR at x = 0 to transparent at the full width. Scaling
        // x around the origin squeezes it, so at a scale of 0.5 the fade ends at mid-width, and
        // CLAMP leaves the rest transparent.
        this.sweepMatrix.setScale(this.sweepScale, 1.0F);
        this.sweepShader.setLocalMatrix(this.sweepMatrix);
        this.gradientPaint.setShader(this.sweepShader);
        canvas.drawRect(0.0F, 0.0F, width, height, this.gradientPaint);
        // The baseline is placed at height/2 + textBaseline, so the text is centred vertically.
        canvas.drawText(this.text, this.textX, (float) height / 2.0F + this.textBaseline, this.textPaint);
        this.firstDotPaint.setAlpha(firstDotAlpha);
        this.secondDotPaint.setAlpha(secondDotAlpha);
        this.thirdDotPaint.setAlpha(thirdDotAlpha);
        final float offsetHeight = 7;
        // Icons are 14.66dp tall with their top 7dp above the centre, which centres them roughly
        // on the text.
        float iconTopY = (float) height / 2.0F - WinMgrTool.dip2px(context, offsetHeight);
        final float textMarginLeft = 9.33F;
        // The icon row starts 9.33dp to the right of the text's right edge.
        float iconLeftX = this.textX + this.textWidth + WinMgrTool.dip2px(context, textMarginLeft);
        final float firstDotWidth = 20;
        final float firstDotHeight = 8.33F;
        // Each icon is 8.33dp wide with a 1.67dp gap between them: the third at 0dp, the second at
        // 10dp and the first, rightmost, at 20dp.
        this.firstIconRect.set(iconLeftX + WinMgrTool.dip2px(context, firstDotWidth),
                iconTopY,
                iconLeftX + WinMgrTool.dip2px(context, 28.33F),
                iconTopY + WinMgrTool.dip2px(context, 14.66f));
        final float secondDotWidth = 10.0F;
        this.secondIconRect.set(iconLeftX + WinMgrTool.dip2px(context, secondDotWidth),
                iconTopY,
                iconLeftX + WinMgrTool.dip2px(context, 18.33F),
                iconTopY + WinMgrTool.dip2px(context, 14.66f));
        this.thirdIconRect.set(iconLeftX,
                iconTopY,
                iconLeftX + WinMgrTool.dip2px(context, firstDotHeight),
                iconTopY + WinMgrTool.dip2px(context, 14.66f));
        // The bitmap is scaled into each rect, and the paint's alpha fades it.
        canvas.drawBitmap(this.iconBitmap, null, this.firstIconRect, firstDotPaint);
        canvas.drawBitmap(this.iconBitmap, null, this.secondIconRect, secondDotPaint);
        canvas.drawBitmap(this.iconBitmap, null, this.thirdIconRect, thirdDotPaint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The radius is in raw pixels, doubled to 120, not converted from dp.
        int cornerRadius = 60;
        this.bounds.set(0.0F, 0.0F, right - left, bottom - top);
        this.clipPath.reset();
        this.clipPath.addRoundRect(this.bounds, cornerRadius * 2, cornerRadius * 2, Path.Direction.CW);
        super.onLayout(changed, left, top, right, bottom);

        LogTool.d("HotZoneTextView", "override hot zone rect layout");
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient is recreated for every new size so that it spans the current width.
        this.sweepShader = new LinearGradient(0.0F, this.getHeight() / 2.0F, (float) this.getWidth(), (float) this.getHeight() / 2.0F, GRADIENT_COLOR, 0, Shader.TileMode.CLAMP);
        this.textWidth = Layout.getDesiredWidth(this.text, this.textPaint);
        this.hotZoneWidth = this.textWidth + WinMgrTool.dip2px(context, 26);
        // Centres the text and icon block. Example: width 600, text 300, and 26dp = 78 px give
        // 378, so textX = 111.
        this.textX = ((float) this.getWidth() - this.hotZoneWidth) / 2.0F;
    }


    /**
     * If this is called before layout, getWidth() is 0 and textX goes negative; onSizeChanged
     * recomputes it from the new text.
     */
    public void setHotZoneText(String text) {
        // Width and position are recalculated here and the view is redrawn.
        this.text = text;
        this.textWidth = Layout.getDesiredWidth(this.text, this.textPaint);
        this.hotZoneWidth = this.textWidth + WinMgrTool.dip2px(context, 26);
        this.textX = ((float) this.getWidth() - this.hotZoneWidth) / 2.0F;
        this.invalidate();
    }
}
