/*
 * Frame layout whose size follows a width-to-height ratio. onMeasure takes the width from the
 * parent and derives the height; in landscape with fit enabled it takes the height and derives the
 * width instead. Children are then measured with both sizes fixed exactly. The ratio starts at 1.0
 * and can be set as a float, as two ints, or as a "w:h" string, which the XML constructor reads
 * from the android:text attribute.
 */
package com.ixtavio.ca.ui.common.view;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ixtavio.cmn.an.logan.LogTool;

public class AspectRatioFrameLayout extends FrameLayout {
    private static final String TAG = "AspectRatioFrameLayout";
    private static final String ANDROIDXML = "http://schemas.android.com/apk/res/android";
    
    private float mAspectRatio = 1.0f;
    private boolean mFitLandscape;
    public AspectRatioFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AspectRatioFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Only the constructors that get attributes read android:text; the one-argument
        // constructor passes null and keeps 1.0.
        if (attrs != null) {
            String aspectRatio = attrs.getAttributeValue(ANDROIDXML, "text");
            setAspectRatio(aspectRatio);
        }
    }
    
    public AspectRatioFrameLayout(Context context) {
        this(context, null);
    }
    
    public float getAspectRatio() {
        return mAspectRatio;
    }

    public void setAspectRatio(float mAspectRatio) {
        this.mAspectRatio = mAspectRatio;
    }

    public void setAspectRatio(int aspectRatioWidth, int aspectRatioHeight) {
        setAspectRatio(aspectRatioWidth * 1.0F / aspectRatioHeight);
    }
    
    /**
     * Set the aspect ratio in the form "width:height"
     * For example aspectRatio = "4:3"
     * Parse width = 4, height = 3
     * @param aspectRatio "width:height"
     */
    public void setAspectRatio(String aspectRatio) {
        if(TextUtils.isEmpty(aspectRatio)){
            return ;
        }
        String[] aspectRatioPart = aspectRatio.split(":");
        // Input that does not split into exactly two parts, such as "16:9:1" or "4", is ignored
        // and the ratio stays as it was.
        if(aspectRatioPart.length != 2 ){
            return ;
        }
        try {
            int aspectRatioWidth = Integer.parseInt(aspectRatioPart[0]);
            int aspectRatioHeight = Integer.parseInt(aspectRatioPart[1]);
            setAspectRatio(aspectRatioWidth, aspectRatioHeight);
        } catch (Exception e) {
            // Non-numeric parts are logged and ignored, keeping the previous ratio.
            LogTool.w(TAG, "FeedWarn setAspectRatio: ", e);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize gives the spec size for EXACTLY and AT_MOST and the default 0 for
        // UNSPECIFIED, so an unconstrained width yields 0 and the height follows as 0.
        setMeasuredDimension(
                getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));

        int width = getMeasuredWidth();
        // Example: width 1080 with a 16:9 ratio gives 1080 / 1.7777778, about 607.5, cast down to
        // 607 px.
        int height = (int) (width / mAspectRatio);
        // The orientation is checked on every measure. The setters do not request layout, so new
        // values take effect at the next measure pass.
        if (mFitLandscape && this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            height = getMeasuredHeight();
            width = (int) (height * mAspectRatio);
        }


        // With EXACTLY specs FrameLayout measures children against the computed size and stores it
        // as this view's final measured size, replacing the values set above.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }

    public void setFitLandscape(boolean fit) {
        mFitLandscape = fit;
    }
}
