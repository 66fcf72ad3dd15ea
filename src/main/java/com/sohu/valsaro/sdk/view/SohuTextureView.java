/*
 * A TextureView that resizes itself to show video within a container of known size, and logs its
 * own identity and parent along the way. The container size and screen type arrive through
 * setLayout and the frame size through onVideoSizeChanged. Either call reruns updateSize to derive
 * a display box, and a changed box triggers requestLayout. onMeasure then reports that box and
 * onLayout centers it inside the container. While no box exists, measuring and layout use the
 * TextureView defaults.
 */
package com.sohu.valsaro.sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;

import com.sohu.valsaro.sdk.util.LogManager;

public class SohuTextureView extends TextureView implements IVideoDisPlay {
    private static final String TAG = "SohuTextureView";

    /**
     * Frame size of the video; updateSize computes a box only when both values are above zero.
     */
    public int videoWidth;
    public int videoHeight;

    /**
     * Computed display box, zero until updateSize first sets it; positive values replace the
     * parent's measure specs in onMeasure.
     */
    public int measureWidth;
    public int measureHeight;

    /**
     * Container size passed to setLayout; onLayout centers the box in a rectangle of this size
     * placed at the parent's origin.
     */
    public int layoutWidth;
    public int layoutHeight;
    /**
     * Zero stretches the video over the whole container; any other value fits it inside the
     * container at its own aspect ratio.
     */
    public int mScreenType;

    public SohuTextureView(Context context) {
        super(context);
        LogManager.i(TAG, "SohuTextureView() this ? "+this);
    }

    public SohuTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SohuTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getVideoHeight() {
        return videoHeight;
    }

    @Override
    public int getVideoWidth() {
        return videoWidth;
    }

    /**
     * Calls through to TextureView and then only logs; the new size does not feed into updateSize.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        LogManager.i(TAG, "this ? "+this);
        LogManager.i(TAG, "this.getParent() ? "+getParent());
        LogManager.i(TAG, "onSizeChanged(), w=" + w + ", h=" + h + ", oldw=" + oldw + ", oldh=" + oldh);
    }

    /**
     * Derives the display box. The default is the full container, and one side is scaled down only
     * when the screen type is nonzero and the ratios differ by at least 0.03. Example: a 1000x1000
     * container and a 1600x800 video (ratio 2) give 1000x500.
     */
    private void updateSize() {
        LogManager.i(TAG, "this ? "+this);
        LogManager.i(TAG, "updateSize()");
        if (videoWidth > 0 && videoHeight > 0) {
            double ratioLayout = layoutWidth * 1.0 / layoutHeight;
            double ratioVideo = videoWidth * 1.0 / videoHeight;
            LogManager.i(TAG, "updateSize(), layoutRatio=" + ratioLayout + ", videoRatio=" + ratioVideo);
            int newWidth = layoutWidth;
            int newHeight = layoutHeight;

            // A near match, such as a 1280x720 video in a 1920x1080 container, keeps the whole
            // container rather than trimming a few pixels.
            if (Math.abs(ratioLayout - ratioVideo) < 0.03) {
                LogManager.i(TAG, "updateSize(), ratio < 0.03");
            } else {
                // 比例差别较大时，需要重新计算width和height
                if (mScreenType == 0) {
                    // 屏幕类型为0时全屏填充
                    newWidth = layoutWidth;
                    newHeight = layoutHeight;
                } else {
                    // Example: a 1920x1080 container (about 1.78) and a 1000x800 video (1.25) take
                    // this branch and get width (int)(1080*1.25)=1350 with height 1080.
                    if (ratioLayout > ratioVideo) {
                        // layout's width > video's width, need to cal new width.
                        newWidth = (int) (layoutHeight * ratioVideo);
                        LogManager.i(TAG, "updateSize(), normal || layout is more width");
                    } else if (ratioLayout < ratioVideo) {
                        // layout's width < video's width, need to cal new height.
                        newHeight = (int) (layoutWidth / ratioVideo);
                        LogManager.i(TAG, "updateSize(), normal || video is more width");
                    }
                }
            }

            // Comparing before assigning means an unchanged result requests no further layout
            // pass.
            if (measureWidth != newWidth || measureHeight != newHeight) {
                measureWidth = newWidth;
                measureHeight = newHeight;
                requestLayout();
            }
        } else {
            LogManager.w(TAG, "updateSize(), but video size <=0");
        }
    }

    /**
     * Centers the box only when the bounds changed and all four sizes are positive. In every other
     * case TextureView's own layout runs.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        LogManager.i(TAG, "this ? "+this);
        LogManager.i(TAG, "this.getParent() ? "+getParent());

        LogManager.i(TAG, "onLayout(), changed=" + changed + ", layoutWidth=" + layoutWidth + ", layoutHeight=" + layoutHeight + ", measureWidth=" + measureWidth + ", measureHeight=" + measureHeight);
        if (changed && layoutWidth > 0 && layoutHeight > 0 && measureWidth > 0 && measureHeight > 0) {
            // Spare space is halved on each side. A 1000x500 box in a 1000x1000 container gives
            // left 0, top 250, right 1000 and bottom 750.
            int newLeft = (layoutWidth - measureWidth) / 2;
            int newTop = (layoutHeight - measureHeight) / 2;
            int newRight = layoutWidth - newLeft;
            int newBottom = layoutHeight - newTop;
            // Sets the view's own frame in parent coordinates, replacing the bounds the parent
            // assigned in this pass.
            layout(newLeft, newTop, newRight, newBottom);
        } else {
            super.onLayout(changed, left, top, right, bottom);
        }
    }

    /**
     * Once the stored box is positive it is reported regardless of the measure specs, so the
     * parent cannot shrink or grow it.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        LogManager.i(TAG, "onMeasure() this ? "+this);
        LogManager.i(TAG, "this.getParent() ? "+getParent());

        LogManager.i(TAG, "onMeasure(), measureWidth=" + measureWidth + ", measureHeight=" + measureHeight);
        LogManager.i(TAG, "onMeasure(), widthMeasureSpec=" + View.MeasureSpec.getSize(widthMeasureSpec) + ", heightMeasureSpec=" + View.MeasureSpec.getSize(heightMeasureSpec));
        if (measureWidth > 0 && measureHeight > 0) {
            setMeasuredDimension(measureWidth, measureHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Records the frame size and recomputes. Its order against setLayout does not matter, because
     * each call uses the latest stored values.
     */
    @Override
    public void onVideoSizeChanged(int width, int height) {
        LogManager.i(TAG, "this ? "+this);
        LogManager.i(TAG, "this.getParent() ? "+getParent());

        LogManager.i(TAG, "onVideoSizeChanged(), videoWidth=" + width + ", videoHeight=" + height);
        videoWidth = width;
        videoHeight = height;
        updateSize();
    }

    /**
     * The width and height given here set both the fit target for updateSize and the centering
     * region for onLayout.
     */
    @Override
    public void setLayout(int width, int height, int screenType) {
        LogManager.i(TAG, "this ? "+this);
        LogManager.i(TAG, "this.getParent() ? "+getParent());
        LogManager.i(TAG, "setLayout(), width=" + width + ", height=" + height + ", screenType=" + screenType);
        layoutWidth = width;
        layoutHeight = height;
        mScreenType = screenType;
        updateSize();
    }
}
