/*
 * A horizontal LinearLayout holding an arrow image and a text label inflated from a layout. Its
 * methods switch the arrow between day and night drawables and colors, resize the arrow, and show
 * or hide the label. The three styling methods do not depend on one another, so the one called
 * last decides the look. A color filter set by changeNightModeColor stays on the image when
 * setForceNight or updateForDarkModeChange later swaps only the drawable.
 */
package com.heytap.longvideo.framework.widget;

import com.heytap.longvideo.framework.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.heytap.common.utils.DimenExtendsKt;

public class HorizontalLoadMoreArrowView extends LinearLayout {
    private final ImageView ivArrow;
    private final TextView mTv;

    public HorizontalLoadMoreArrowView(Context context) {
        this(context, null);
    }

    public HorizontalLoadMoreArrowView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so the arrow and label are found before any setter can
     * run.
     */
    public HorizontalLoadMoreArrowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_load_more_horizontal_arrow, this, true);
        ivArrow = inflate.findViewById(R.id.iv_arrow);
        mTv = inflate.findViewById(R.id.tv_text);
    }

    /**
     * In both branches the caller's color becomes the arrow's color filter and the label's text
     * color. Only the arrow drawable differs between night and day.
     */
    public void changeNightModeColor(boolean isNight, @ColorInt int color) {
        if (isNight) {
            ivArrow.setImageResource(R.drawable.ic_arrow_down_night);
            ivArrow.setColorFilter(color);
            mTv.setTextColor(color);
        } else {
            ivArrow.setImageResource(R.drawable.ic_arrow_down);
            ivArrow.setColorFilter(color);
            mTv.setTextColor(color);
        }
    }

    /**
     * Width and height go through DimenExtendsKt.getPx before they are set. Callers pass the unit
     * getPx converts from, not final pixel sizes.
     */
    public void setImageSize(int width, int height) {
        if (ivArrow == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = ivArrow.getLayoutParams();
        layoutParams.width = DimenExtendsKt.getPx(width);
        layoutParams.height = DimenExtendsKt.getPx(height);
        ivArrow.setLayoutParams(layoutParams);
    }

    /**
     * Visibility is checked before it is set, so repeated calls with the same value change
     * nothing. Hiding uses GONE, which also frees the label's space in the row.
     */
    public void setTextVisible(boolean visible) {
        if (mTv == null) {
            return;
        }
        if (visible) {
            if (mTv.getVisibility() != View.VISIBLE) {
                mTv.setVisibility(View.VISIBLE);
            }
        } else {
            if (mTv.getVisibility() != View.GONE) {
                mTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Passing false does nothing, so this method cannot bring back the day arrow.
     */
    public void setForceNight(boolean isNight) {
        if (isNight) {
            ivArrow.setImageResource(R.drawable.ic_arrow_down_night);
        }
    }

    /**
     * Sets fixed resource colors instead of a caller color. The label is white at night and
     * white_alpha by day.
     */
    public void updateForDarkModeChange(boolean isNight) {
        if (isNight) {
            ivArrow.setImageResource(R.drawable.ic_arrow_down_night_2);
            mTv.setTextColor(ContextCompat.getColor(getContext(),R.color.color_white));
        } else {
            ivArrow.setImageResource(2131232838);
            mTv.setTextColor(ContextCompat.getColor(getContext(),R.color.white_alpha));
        }
    }
}
