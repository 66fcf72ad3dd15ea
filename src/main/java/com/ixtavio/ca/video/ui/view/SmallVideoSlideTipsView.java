/*
 * Draws a translucent black curved tab along one edge of the view, with a looping Lottie icon and
 * a swipe-left hint stacked one character per line beneath it. onSizeChanged fixes the curve's
 * vertical points as sixteenths of the height, while applyProgress sets the horizontal points from
 * an animated distance and invalidates. slideIn and slideOut animate that distance between
 * maxSlideDistance and 0 over 500ms, then run the optional callback. dispatchDraw paints the curve
 * and text first and then lets super draw the icon child on top.
 */
package com.ixtavio.ca.video.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.animation.PathInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtavio.ca.ui.common.util.Utils;

/**
 * 左滑提示视图
 */
public class SmallVideoSlideTipsView extends FrameLayout {
    private static final float textSize = Utils.convertDpToPixel(14);
    private static final float textOffset = Utils.convertDpToPixel(10);
    private static final int iconSize = Utils.convertDpToPixel(20);
    /**
     * Largest distance fed to applyProgress: the icon size in pixels plus 40 pixels.
     */
    private static final float maxSlideDistance = iconSize + 40;
    private final LottieAnimationView loadingView;
    private int viewWidth = 0;
    private int viewHeight = 0;

    private final Path path = new Path();
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Curve points: the X values come from applyProgress and the Y values from onSizeChanged;
     * pathCtrlDx and pathCtrlDy are relative to the point pathX1, pathY1.
     */
    private float pathX0 = 0;
    private float pathCtrlX1 = 0;
    private float pathCtrlY1 = 0;
    private float pathX1 = 0;
    private float pathY1 = 0;
    private float pathCtrlDx = 0;
    private float pathCtrlDy = 0;
    private float pathY2 = 0;
    private float pathCtrlX2 = 0;
    private float pathCtrlY2 = 0;
    private float pathX3 = 0;
    private float pathY3 = 0;

    public SmallVideoSlideTipsView(@NonNull Context context) {
        this(context, null);
    }

    public SmallVideoSlideTipsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmallVideoSlideTipsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.BLACK);
        // 60% opacity, 255 × 0.6 = 153.
        fillPaint.setAlpha((short) (255 * 0.6F));

        textPaint.setColor(Color.WHITE);
        textPaint.setStrokeWidth(4.F);
        textPaint.setStrokeCap(Paint.Cap.BUTT);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);
        textPaint.setTypeface(Typeface.create("OPPOSans_OS_Medium_1.4", Typeface.NORMAL));

        loadingView = new LottieAnimationView(context);
        loadingView.setRepeatCount(ValueAnimator.INFINITE);
        // The icon is an iconSize square child; positionLoading moves it on every draw.
        addView(loadingView, new LayoutParams(iconSize, iconSize));
        loadingView.setAnimation("lottie/ca_slide_loading.json");
        loadingView.playAnimation();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // The points sit symmetrically about the middle: for h = 320 they are 52.6, 100, a
        // relative 60 and 120, 267.4 and 320, so the relative segment ends at 220 = 11/16 of h,
        // mirroring 100 = 5/16.
        pathCtrlY1 = 2.63F * h / 16;
        pathY1 = 5 * h / 16.F;
        pathCtrlDy = 3 * h / 16.F;
        pathY2 = 6 * h / 16.F;
        pathCtrlY2 = 13.37F * h / 16;
        pathY3 = h / 1.F;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        drawPath(canvas);
        // The sum reduces to pathX1 + pathCtrlDx / 2, the midpoint between the tab's vertex and
        // its relative control point.
        float tipsX = (pathX1 + pathCtrlDx) * 0.5F + (pathX1 * 0.25F) + (pathX1 * 0.25F);
        drawTips(isRtl() ? viewWidth - tipsX : tipsX, canvas);
        super.dispatchDraw(canvas);
    }

    private void drawTips(float x, Canvas canvas) {
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float fontHeight = fontMetrics.descent - fontMetrics.ascent;
        // Close to the edge (x under 40 px plus the icon size) the icon goes 20 px plus its size
        // before x; otherwise at half of x minus the icon size.
        float loadingX = x < 40.F + iconSize ? x - 20.F - iconSize : (x - iconSize) * 0.5F;
        loadingX = loadingX + 0.F;
        if (isRtl()) {
            loadingX = viewWidth - loadingX - iconSize;
        }
        float loadingY = (viewHeight - iconSize - fontHeight * 6 - 0.F * 5 - textOffset) * 0.5F + 0.F;
        positionLoading(loadingX, loadingY);
        drawTipChars(loadingX, loadingY, fontHeight, canvas);
    }

    private void positionLoading(float x, float y) {
        loadingView.setX(x);
        loadingView.setY(y);
    }

    private void drawPath(Canvas canvas) {
        path.reset();
        // Starts at the top edge, curves out to pathX1 at 5/16 height, bulges through the relative
        // control back to pathX1 at 11/16, then curves to the edge at the bottom; the fill closes
        // the shape.
        path.moveTo(pathX0, 0);
        path.quadTo(pathCtrlX1, pathCtrlY1, pathX1, pathY1);
        path.rQuadTo(pathCtrlDx, pathCtrlDy, 0, pathY2);
        path.quadTo(pathCtrlX2, pathCtrlY2, pathX3, pathY3);
        canvas.drawPath(path, fillPaint);
    }

    private void drawTipChars(float x, float y, float lineHeight, Canvas canvas) {
        String tips = "左划了解详情";
        float charCenterX = x + iconSize * 0.5F;
        // Half of the glyph's ascent plus descent, added to the baseline so each character sits
        // roughly centred on its line.
        float textHalfHeight = Math.abs(textPaint.ascent() + textPaint.descent()) * 0.5F;
        for (int i = 0; i < tips.length(); i++) {
            float charStartY;
            if (i == 0) {
                charStartY = y + textHalfHeight + iconSize + textOffset;
            } else {
                charStartY = y + textHalfHeight + iconSize + lineHeight * i + 0 * i + textOffset;
            }
            // Character i has its baseline at y + textHalfHeight + iconSize + textOffset + i ×
            // lineHeight, centred under the icon.
            canvas.drawText("" + tips.charAt(i), charCenterX, charStartY, textPaint);
        }
    }

    private void applyProgress(float progress) {
        // Negative progress is ignored, leaving the last drawn shape.
        if (progress < 0) {
            return;
        }
        pathX0 = isRtl() ? viewWidth : 0;
        pathCtrlX1 = isRtl() ? viewWidth : 0;
        // The tab's depth is 3.05/4 of progress: progress 80 puts the vertex 61 px from the edge,
        // with the bulge control a further 80 px out.
        pathX1 = isRtl() ? viewWidth - progress * 3.05F / 4 : progress * 3.05F / 4;
        pathCtrlDx = isRtl() ? -progress : progress;
        pathCtrlX2 = isRtl() ? viewWidth : 0;
        pathX3 = isRtl() ? viewWidth : 0;
        invalidate();
    }

    public void slideIn(@Nullable Runnable runnable) {
        animateSlide(true, runnable);
    }

    public void slideOut(@Nullable Runnable runnable) {
        animateSlide(false, runnable);
    }

    private void animateSlide(boolean isInto, @Nullable Runnable runnable) {
        ValueAnimator animator;
        if (isInto) {
            // Sliding in animates from the maximum down to 0; sliding out goes from 0 up to the
            // maximum.
            animator = ValueAnimator.ofFloat(maxSlideDistance, 0);
        } else {
            animator = ValueAnimator.ofFloat(0, maxSlideDistance);
        }
        animator.setDuration(500);
        animator.setInterpolator(new PathInterpolator(0.3F, 0.F, 0.1F, 1.F));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyProgress((float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Runs once the animator ends, which includes ending through cancel.
                if (runnable != null) {
                    runnable.run();
                }
            }
        });
        animator.start();
    }

    private boolean isRtl() {
        return true;
    }
}
