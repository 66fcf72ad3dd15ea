/*
 * Lets a TextureView take a size chosen by the caller before layout happens, fitting the video
 * into a box while keeping its aspect ratio unless scale mode 0 asks to stretch it. setLayout
 * stores the box and mode and onVideoSizeChanged stores the video dimensions; each then runs
 * updateSize3 to compute a target size. That target is kept in measuredWidth and measuredHeight,
 * and requestLayout is called only when it differs from the stored one. onMeasure hands the target
 * to the framework instead of the parent's specs, and onLayout centres it in the box. With no
 * positive video size yet, the full box from setLayout stands.
 */
package com.valsaro.media.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.TextureView;

import com.sohu.valsaro.sdk.config.DeviceConstants;
import com.sohu.valsaro.sdk.util.LogManager;
import com.sohu.valsaro.sdk.view.IVideoDisPlay;

/**
 * 使textureView的尺寸可以在onLayout被调用之前改变
 * 考虑hierarchy与视频尺寸不同带来的黑边问题
 */
public class MinimizableTextureView extends TextureView implements IVideoDisPlay{

    public static final String TAG = MinimizableTextureView.class.getSimpleName();

    public boolean minimized = false;
    public int videoWidth = 0;
    public int videoHeight = 0;
    public double scaleX = 0;
    public double scaleY = 0;
    /**
     * Target reported by onMeasure; zero in either value leaves measuring to TextureView itself.
     */
    public int measuredWidth = 0;
    public int measuredHeight = 0;
    /**
     * Box from setLayout, used both for the ratio in updateSize3 and as the area onLayout centres
     * within.
     */
    public int layoutWidth = 0;
    public int layoutHeight = 0;
    public boolean autoFit = false;
    /**
     * Value 0 fills the box; any other value letterboxes to the video's ratio.
     */
    public int scaleMode = 1;

    public MinimizableTextureView(Context context) {
        super(context);
    }

    public MinimizableTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MinimizableTextureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean onTouchEvent(MotionEvent event) {

        return super.onTouchEvent(event);
    }

    public void setMinimized(boolean minimized) {
        this.minimized = minimized;
    }

    @Override
    public int getVideoWidth() {
        return videoWidth;
    }

    @Override
    public int getVideoHeight() {
        return videoHeight;
    }

    /**
     * Returns false for a box that has no size yet; otherwise true when either dimension of the
     * box is at least the matching screen dimension, e.g. a 720x1920 box on a 1080x1920 screen.
     */
    public final boolean isLayoutFullScreen() {
        if(layoutWidth > 0 && layoutHeight > 0) {
            int screenWidth = DeviceConstants.getInstance().getScreenWidth();
            int screenHeight = DeviceConstants.getInstance().getScreenHeight();
            if(layoutWidth >= screenWidth || layoutHeight >= screenHeight) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Runs after either the box or the video size changes, so the later of the two calls produces
     * the final target; a non-positive video size leaves the target as it was.
     */
    public final void updateSize3() {
        LogManager.i(TAG, "updateSize() this ? " + this);
        if (videoWidth > 0 && videoHeight > 0) {
            // Double arithmetic means a zero box height yields infinity or NaN instead of an
            // exception.
            double layoutRatio = layoutWidth * 1.0 / layoutHeight;
            double videoRatio = videoWidth * 1.0 / videoHeight;
            LogManager.i(TAG, "updateSize(), layoutRatio=" + layoutRatio + ", videoRatio=" + videoRatio);

            int tempVideoWidth = layoutWidth;
            int tempVideoHeight = layoutHeight;
            // A difference below 0.03 is treated as the same shape and the full box is kept, e.g.
            // a 1920x1080 video in a 1280x720 box.
            if (Math.abs(layoutRatio - videoRatio) < 0.03d) {
                LogManager.i(TAG, "updateSize(), ratio < 0.03");
            } else if (scaleMode == 0) {
                // scale mode 0 fills the whole layout
                tempVideoWidth = layoutWidth;
                tempVideoHeight = layoutHeight;
            } else {
                // A box wider than the video keeps its height and narrows the width, e.g. a
                // 1600x800 box with an 800x800 video gives 800x800.
                if (layoutRatio > videoRatio) {
                    tempVideoWidth = (int) (layoutHeight * videoRatio);
                    LogManager.i(TAG, "updateSize(), normal || layout is more width");
                } else if (layoutRatio < videoRatio) {
                    // A video wider than the box keeps the box width and shortens the height, e.g.
                    // an 800x800 box with a 1600x800 video gives 800x400; the cast truncates
                    // toward zero.
                    tempVideoHeight = (int) (layoutWidth / videoRatio);
                    LogManager.i(TAG, "updateSize(), normal || video is more width");
                }
            }

            LogManager.i(TAG, "updateSize(),mMeasuredWidth ?" + measuredWidth);
            LogManager.i(TAG, "updateSize(),mMeasuredHeight ?" + measuredHeight);
            LogManager.i(TAG, "updateSize(),tempVideoWidth ?" + tempVideoWidth);
            LogManager.i(TAG, "updateSize(),tempVideoHeight ?" + tempVideoHeight);
            // Skipping unchanged targets avoids a needless layout pass.
            if (measuredWidth != tempVideoWidth ||
                    measuredHeight != tempVideoHeight) {
                measuredWidth = tempVideoWidth;
                measuredHeight = tempVideoHeight;
                requestLayout();
                LogManager.i(TAG, "updateSize(),requestLayout()");
            }

        } else {
            LogManager.w(TAG, "updateSize(), but video size <=0");
        }
    }


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        LogManager.i(TAG, "onLayout, changed:" + changed + ", left:" + left + ", top:" + top +
                ", right:" + right + ", bottom:" + bottom);
        boolean recalced = false;
        // Acts only when the frame changed and a positive target fits inside the box; in every
        // other case TextureView's layout runs.
        if (changed && layoutWidth > 0 && layoutHeight > 0 && measuredWidth > 0 && measuredHeight > 0
                && layoutWidth >= measuredWidth && layoutHeight >= measuredHeight) {
            // The margins split the leftover space evenly, e.g. an 800x800 box with an 800x400
            // target gives bounds 0,200,800,600 relative to the parent.
            int l = (layoutWidth - measuredWidth) / 2;
            int t = (layoutHeight - measuredHeight) / 2;
            int r = layoutWidth - l;
            int b = layoutHeight - t;
            layout(l, t, r, b);
            recalced = true;
        }

        if (recalced == false) {
            super.onLayout(changed, left, top, right, bottom);
        }
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        LogManager.i(TAG, "onMeasure() this ? " + this);
        LogManager.i(TAG, "onMeasure, widthMeasureSpec:" + widthMeasureSpec + ", heightMeasureSpec:" + heightMeasureSpec);
        LogManager.i(TAG, "onMeasure, mMeasuredWidth:" + measuredWidth + ", mMeasuredHeight:" + measuredHeight);
        boolean reMeasured = false;
        // When a target exists it replaces whatever the parent's measure specs allow.
        if(measuredWidth > 0 && measuredHeight > 0) {

            setMeasuredDimension(measuredWidth, measuredHeight);
            reMeasured = true;
        }
        if(reMeasured == false) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
    @Override
    public void onVideoSizeChanged(int videoWidth, int videoHeight) {
        LogManager.i(TAG, "onVideoSizeChanged(), videoWidth=" + videoWidth + ", videoHeight=" + videoHeight);

        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;

        updateSize3();
    }

    @Override
    public void setLayout(int width, int height, int scaleMode) {
        LogManager.i(TAG, "setLayout this ? " + this);
        LogManager.i(TAG, "setLayout width ? " + width);
        LogManager.i(TAG, "setLayout height ? " + height);
        LogManager.i(TAG, "setLayout mMeasuredWidth ? " + measuredWidth);
        LogManager.i(TAG, "setLayout mMeasuredHeight ? " + measuredHeight);
        layoutWidth = width;
        layoutHeight = height;

            // Sizing to the whole box first means the view covers it before any video size
            // arrives; updateSize3 may shrink it afterwards.
            if (measuredWidth != width || measuredHeight != height) {
                measuredWidth = width;
                measuredHeight = height;
                LogManager.i(TAG, "setLayout(),requestLayout()");
                requestLayout();
            }

        // The mode has to be set before updateSize3 so the new value drives the calculation.
        this.scaleMode = scaleMode;
        updateSize3();
    }


}
