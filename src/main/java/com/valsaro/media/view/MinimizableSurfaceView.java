/*
 * Sizes a SurfaceView to a box given by the caller and, unless scale mode 0 is set, shrinks it to
 * the video's aspect ratio and centres it in that box. setLayout records the box and mode, and
 * onVideoSizeChanged records the video size. Both then call updateSize2, which stores a target
 * size in measuredWidth and measuredHeight and requests a new layout pass when that target
 * changes. onMeasure reports the target in place of the parent's specs, and onLayout places the
 * view centred in the box. Until a positive video size arrives, the view takes the full box set by
 * setLayout.
 */
package com.valsaro.media.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceView;

import com.sohu.valsaro.sdk.config.DeviceConstants;
import com.sohu.valsaro.sdk.net.entity.VideoInfo;
import com.sohu.valsaro.sdk.util.LogManager;
import com.sohu.valsaro.sdk.view.IVideoDisPlay;

/**
 * 使surfaceView的尺寸可以在onLayout被调用之前改变
 * 考虑hierarchy与视频尺寸不同带来的黑边问题
 */
public class MinimizableSurfaceView extends SurfaceView implements IVideoDisPlay{

    public static final String TAG = MinimizableSurfaceView.class.getSimpleName();

    public boolean minimized = false;
    public int videoWidth = 0;
    public int videoHeight = 0;
    public double scaleX = 0;
    public double scaleY = 0;
    /**
     * Target size reported by onMeasure; while either value is zero, measuring falls back to
     * SurfaceView's own logic.
     */
    public int measuredWidth = 0;
    public int measuredHeight = 0;
    /**
     * Box recorded by setLayout; updateSize2 takes the layout ratio from it and onLayout centres
     * the target inside it.
     */
    public int layoutWidth = 0;
    public int layoutHeight = 0;
    public boolean autoFit = false;
    /**
     * Value 0 stretches the view over the whole box; any other value keeps the video's aspect
     * ratio and fits it inside the box.
     */
    public int scaleMode = 1;
    public VideoInfo.LogoInfo logoInfo ;
    public MinimizableSurfaceView(Context context) {
        super(context);
    }

    public MinimizableSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MinimizableSurfaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onSizeChanged(int w, int h, int ow, int oh) {
        LogManager.i(TAG, "onSizeChanged, w:" + w + ", h:" + h + ", oldw:" + ow + ", oldh:" + oh);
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
     * True only for a positive box whose width reaches the screen width or whose height reaches
     * the screen height, e.g. a 1080x600 box on a 1080-wide screen.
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
     * Called from both setLayout and onVideoSizeChanged, so whichever of them runs last decides
     * the final target; without a positive video size it changes nothing.
     */
    public final void updateSize2() {

        LogManager.i(TAG, "updateSize() this ? " + this);
        if (videoWidth > 0 && videoHeight > 0) {
            // This is a double division, so a zero layoutHeight gives infinity or NaN here rather
            // than throwing.
            double layoutRatio = layoutWidth * 1.0 / layoutHeight;
            double videoRatio = videoWidth * 1.0 / videoHeight;
            LogManager.i(TAG, "updateSize(), layoutRatio=" + layoutRatio + ", videoRatio=" + videoRatio);

            int tempVideoWidth = layoutWidth;
            int tempVideoHeight = layoutHeight;
            // Ratios within 0.03 of each other count as equal and keep the full box, e.g. a
            // 1280x720 video in a 1920x1080 box.
            if(Math.abs(layoutRatio - videoRatio) < 0.03d) {
                 LogManager.i(TAG, "updateSize(), ratio < 0.03");
            } else if( scaleMode == 0) {
                // scale mode 0 fills the whole layout
                tempVideoWidth = layoutWidth;
                tempVideoHeight = layoutHeight;
            } else {
                // The box is wider than the video, so the box height is kept and the width is
                // narrowed, e.g. a 2000x1000 box (ratio 2.0) with a 1000x1000 video (ratio 1.0)
                // gives 1000x1000.
                if (layoutRatio > videoRatio) {
                    tempVideoWidth = (int) (layoutHeight * videoRatio);
                    LogManager.i(TAG, "updateSize(), normal || layout is more width");
                } else if(layoutRatio < videoRatio) {
                    // The video is wider than the box, so the box width is kept and the height is
                    // cut, e.g. a 1000x1000 box with a 2000x1000 video gives 1000x500; the int
                    // cast drops any fraction.
                    tempVideoHeight = (int) (layoutWidth / videoRatio);
                    LogManager.i(TAG, "updateSize(), normal || video is more width");
                }
            }
            
            LogManager.i(TAG, "updateSize(),requestLayout() mMeasuredWidth ?" +measuredWidth);
            LogManager.i(TAG, "updateSize(),requestLayout() mMeasuredHeight ?" +measuredHeight);
            LogManager.i(TAG, "updateSize(),requestLayout() tempVideoWidth ?" +tempVideoWidth);
            LogManager.i(TAG, "updateSize(),requestLayout() tempVideoHeight ?" +tempVideoHeight);
            // Only a changed target triggers requestLayout, so repeated calls with the same sizes
            // cause no extra layout pass.
            if(measuredWidth != tempVideoWidth ||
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
        // Takes over only on a changed frame, when the target is positive and fits inside the box;
        // otherwise SurfaceView's own layout runs.
        if(changed && layoutWidth > 0 && layoutHeight > 0 && measuredWidth > 0 && measuredHeight > 0
                && layoutWidth >= measuredWidth && layoutHeight >= measuredHeight) {
            // Centres the target in the box, e.g. a 1000x1000 box and a 1000x500 target give
            // bounds 0,250,1000,750, measured from the parent's origin.
            int l =(layoutWidth - measuredWidth)/2;
            int t = (layoutHeight - measuredHeight)/2;
            int r = layoutWidth - l;
            int b = layoutHeight - t;
            layout(l, t, r, b);
            recalced = true;
        }
        if(recalced == false) {
            super.onLayout(changed, left, top, right, bottom);
        }
    }
    
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        LogManager.i(TAG, "onMeasure() this ? " + this);
        LogManager.i(TAG, "onMeasure, widthMeasureSpec:" + widthMeasureSpec + ", heightMeasureSpec:" + heightMeasureSpec);
        LogManager.i(TAG, "onMeasure, mMeasuredWidth:" + measuredWidth + ", mMeasuredHeight:" + measuredHeight);
        boolean reMeasured = false;
        // A stored target overrides the parent's measure specs entirely.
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
        updateSize2();
    }

    @Override
    public void setLayout(int width, int height, int scaleMode) {
        LogManager.i(TAG, "setLayout this ? " + this);
        LogManager.i(TAG, "setLayout width ? " + width);
        LogManager.i(TAG, "setLayout height ? " + height);
        layoutWidth = width;
        layoutHeight = height;
        
            // The view first takes the full box, so it fills the box even before any video size is
            // known; updateSize2 below may then shrink it.
            if(measuredWidth != width || measuredHeight != height) {
                measuredWidth = width;
                measuredHeight = height;
                requestLayout();
            } 
        
        // scaleMode must be stored before updateSize2 runs, so the recalculation uses the new
        // mode.
        this.scaleMode = scaleMode;
        updateSize2();
    }
}
