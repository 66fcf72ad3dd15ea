/*
 * Adds an inflated layout to the countdown view: the countdown text plus an optional unit label,
 * an optional description label and an optional separator line. initView inflates the children and
 * applies the XML attributes. Empty texts hide their labels, a positive size goes to all three
 * labels in pixels, and the line is shown and resized only when configured. setTextSize and
 * setLineViewHeight change the same settings later, in dp and in pixels.
 */
package com.ixtavio.ca.ui.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.heytap.yoli.R;

/**
 * Count down view with an optional unit text, description text and separator line
 */
public class AdFlagCountDownView extends AdCountDownView {
    private static final String TAG = "AdFlagCountDownView";

    private TextView mCountDownView;
    private TextView mUnitView;
    private TextView mDescView;
    private View mLineView;

    public AdFlagCountDownView(Context context) {
        this(context, null);
    }

    public AdFlagCountDownView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdFlagCountDownView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    public void onModeChanged(boolean isNightMode) {
        // do nothing
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflates into this view during construction; the inflated tv_count_down_text is the same
        // id AdCountDownView.onFinishInflate looks up for the countdown text.
        LayoutInflater.from(context).inflate(2131558667, this, true);

        mCountDownView = findViewById(R.id.tv_count_down_text);
        mUnitView = findViewById(R.id.tv_count_down_time);
        mDescView = findViewById(R.id.tv_count_down_above);
        mLineView = findViewById(R.id.separate_line);

        // Defaults are no unit or description text, line hidden, and 0 for both sizes, which the
        // steps below treat as keeping the layout's own values.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AdFlagCountDownView, defStyleAttr, 0);
        final String countDownUnitText = array.getString(R.styleable.AdFlagCountDownView_ad_flag_count_down_unit_text);
        final String countDownDescText = array.getString(R.styleable.AdFlagCountDownView_ad_flag_count_down_desc_text);
        final boolean showLineView = array.getBoolean(R.styleable.AdFlagCountDownView_ad_flag_count_down_line_view_show, false);
        final int downTextSize = array.getDimensionPixelSize(R.styleable.AdFlagCountDownView_ad_flag_count_down_text_size, 0);
        final int lineViewHeight = array.getDimensionPixelSize(R.styleable.AdFlagCountDownView_ad_flag_count_down_line_view_height, 0);

        // Every value is read out first, since a recycled TypedArray must not be read again.
        array.recycle();

        if (!TextUtils.isEmpty(countDownDescText)) {
            mDescView.setVisibility(View.VISIBLE);
            mDescView.setText(countDownDescText);
        } else {
            mDescView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(countDownUnitText)) {
            mUnitView.setVisibility(View.VISIBLE);
            mUnitView.setText(countDownUnitText);
        } else {
            mUnitView.setVisibility(View.GONE);
        }

        // getDimensionPixelSize has already converted the XML dimension, so it is applied as
        // pixels.
        if (downTextSize > 0) {
            mUnitView.setTextSize(TypedValue.COMPLEX_UNIT_PX, downTextSize);// Resource converts the size to px
            mDescView.setTextSize(TypedValue.COMPLEX_UNIT_PX, downTextSize);// Resource converts the size to px
            mCountDownView.setTextSize(TypedValue.COMPLEX_UNIT_PX, downTextSize);// Resource converts the size to px
        }

        // A height of 0 keeps the layout's own height, because setLineViewHeight ignores
        // non-positive values.
        mLineView.setVisibility(showLineView ? View.VISIBLE : View.GONE);
        setLineViewHeight(lineViewHeight);
    }

    private void setViewHeight(View view, int height) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Views with no layout params are skipped, as there is nothing to hold the height.
        if (lp != null) {
            lp.height = height;
            view.setLayoutParams(lp);
        }
    }

    public void setLineViewHeight(int height) {
        if (height > 0) {
            setViewHeight(mLineView, height);
        }
    }

    public void setTextSize(float textSize) {
        // Unlike the XML size this value is in dp: setTextSize(12) gives every label 12 dp, which
        // is 33 px at density 2.75. Non-positive values are ignored.
        if (textSize > 0) {
            mUnitView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
            mDescView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
            mCountDownView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        }
    }
}
