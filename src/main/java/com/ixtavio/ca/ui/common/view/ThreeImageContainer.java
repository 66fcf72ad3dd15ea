/*
 * Before each measure pass, gives the first three children one shared width and height. The width
 * is a third of the available width after the middle child's horizontal margins, optionally capped
 * by an expected width, and the height follows from an aspect ratio. The ratio defaults to 16:10.5
 * and can be set in code or through the android:text attribute as a "width:height" string.
 */
package com.ixtavio.ca.ui.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ixtavio.cmn.an.logan.LogTool;

public class ThreeImageContainer extends LinearLayout {

    private static final String TAG = "ThreeImageContainer";
    private static final String ANDROIDXML = "http://schemas.android.com/apk/res/android";
    /**
     * Width divided by height, about 1.524 by default.
     */
    private float mAspectRatio = 16 / 10.5f;
    /**
     * Zero or negative means no cap.
     */
    private int mChildExpectWidth;

    public ThreeImageContainer(Context context) {
        this(context, null);
    }

    public ThreeImageContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // The android namespace text attribute is read as the ratio; for example "4:3" gives
            // 1.333.
            setAspectRatio(attrs.getAttributeValue(ANDROIDXML, "text"));
        }
    }


    private void setChildParamsHeight(View view, int width, int height) {
        if (view == null) {
            return;
        }
        // Edits the existing params in place, and the measure pass that follows picks them up.
        LayoutParams params = (LayoutParams) view.getLayoutParams();
        params.width = width;
        params.height = height;
    }

    private void setChildrenHeightFromWidth(int width) {

        int middleMarginH = 0;
        View child = getChildAt(1);
        if (child != null) {
            LayoutParams params=(LayoutParams)child.getLayoutParams();
            if(params!=null) {
                // Only the middle child's margins are subtracted from the width.
                middleMarginH = params.leftMargin + params.rightMargin;
            }
        }
        int childWidth;
        if (width - middleMarginH < 0) {
            childWidth = 0;
        } else {
            // Width 1000 with middle margins 8+8 gives (1000-16)/3 = 328, and the default ratio
            // then gives a height of 215.
            childWidth = (width - middleMarginH) / 3;
        }
        // The expected width applies only when it is positive and fits: 300 replaces 328, while
        // 400 is ignored.
        if (mChildExpectWidth > 0 && mChildExpectWidth <= childWidth) {
            childWidth = mChildExpectWidth;
        }
        int childHeight = (int) (childWidth / mAspectRatio);
        LogTool.d(TAG, "setChildrenHeightFromWidth: width = " + childWidth + ", height = " + childHeight);
        setChildParamsHeight(getChildAt(0), childWidth, childHeight);
        setChildParamsHeight(getChildAt(1), childWidth, childHeight);
        setChildParamsHeight(getChildAt(2), childWidth, childHeight);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        setChildrenHeightFromWidth(widthSize);
        // Children's params are set first, so LinearLayout measures them at the new size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setAspectRatio(float aspectRatio) {
        mAspectRatio = aspectRatio;
    }

    public void setAspectRatio(int width, int height) {
        setAspectRatio((float)width / (float)height);
    }

    /**
     * Empty text, anything other than exactly two colon-separated parts, or a part that is not an
     * integer leaves the ratio unchanged.
     */
    public void setAspectRatio(String aspectRatio) {
        if (TextUtils.isEmpty(aspectRatio)) {
            return;
        }
        String[] split = aspectRatio.split(":");
        if (split.length != 2) {
            return;
        }
        try {
            setAspectRatio(Integer.parseInt(split[0]), Integer.parseInt(split[1]));
        } catch (Exception e) {
        }
    }

    public void setChildExpectWidth(int childExpectWidth) {
        mChildExpectWidth = childExpectWidth;
    }
}
