/*
 * Keeps a frame layout at a fixed width-to-height ratio while measuring. The ratio comes from the
 * android:text attribute as "w:h", or from the setters later. Until a positive ratio is set,
 * measuring is plain frame layout behaviour; after that, onMeasure keeps one side from the
 * incoming spec and derives the other.
 */
package com.ixtavio.ca.video.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixtavio.cmn.an.logan.LogTool;

public class RatioFrameLayout extends FrameLayout {
    /**
     * Width divided by height. The value -1 means unset, and any value not above zero makes
     * onMeasure skip the ratio logic.
     */
    private float aspectRatio = -1f;

    public RatioFrameLayout(Context context) {
        this(context, null);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            String ratioStr = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text");
            setAspectRatio(ratioStr);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (aspectRatio > 0) {
            // getDefaultSize returns the spec size for EXACTLY and AT_MOST, and 0 for UNSPECIFIED.
            int width = getDefaultSize(0, widthMeasureSpec);
            int height = getDefaultSize(0, heightMeasureSpec);
            setMeasuredDimension(width, height);

            int widthSpec, heightSpec;
            ViewGroup.LayoutParams lp = getLayoutParams();
            // Only wrap_content width with a non-wrap height keeps the height; every other case,
            // including null params, keeps the width. For example, a ratio of 16:9 (about 1.778)
            // and a width of 1080 give a height of (int)(1080 / 1.778) = 607.
            if (lp != null && lp.width == LayoutParams.WRAP_CONTENT && lp.height != LayoutParams.WRAP_CONTENT) {
                // 高度确定，宽度自适应
                heightSpec = height;
                widthSpec = (int) ((float) heightSpec * aspectRatio);
            } else {
                // 宽度确定，高度自适应
                widthSpec = width;
                heightSpec = (int) ((float) widthSpec / aspectRatio);
            }
            width = MeasureSpec.makeMeasureSpec(widthSpec, MeasureSpec.EXACTLY);
            height = MeasureSpec.makeMeasureSpec(heightSpec, MeasureSpec.EXACTLY);
            super.onMeasure(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setAspectRatio(String aspectRatioStr) {
        boolean shouldPerview = TextUtils.isEmpty(aspectRatioStr);
        if (shouldPerview) {
            return;
        }
        String[] ratios = aspectRatioStr.split(":");
        // 如果非"w:h"跳出
        if (ratios.length != 2) {
            return;
        }
        // A part like "x" throws NumberFormatException, which is logged and leaves the ratio
        // unchanged.
        try {
            int w = Integer.parseInt(ratios[0]);
            int h = Integer.parseInt(ratios[1]);
            setRatioFromSize(w, h);
        } catch (Exception e) {
            LogTool.w("RatioFrameLayout", "FeedWarn setAspectRatio: ", e);
        }
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void setRatioFromSize(int width, int height) {
        // Dividing by 1f forces float division, so 4 and 3 give 1.333 instead of 1.
        setAspectRatio(width / 1f / height);
    }


    public float getAspectRatio() {
        return this.aspectRatio;
    }
}
