package com.ixtavio.ca.ui.ca.apiimpl.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * The content of the "not interested" dialog of an ad: a two-column grid of blocking reasons and a
 * cancel button under it. BlockController fills the grid and wires the cancel button.
 */
public class BlockView extends LinearLayout {
    private static final int COLUMNS = 2;
    private final GridView mMajorList;
    private final TextView mCancelView;
    private final GradientDrawable mBackground = new GradientDrawable();

    public BlockView(@NonNull Context context) {
        super(context);
        setOrientation(VERTICAL);
        int padding = dp(16);
        setPadding(padding, padding, padding, padding);
        mBackground.setCornerRadius(dp(16));
        setBackground(mBackground);

        mMajorList = new GridView(context);
        mMajorList.setNumColumns(COLUMNS);
        mMajorList.setHorizontalSpacing(dp(8));
        mMajorList.setVerticalSpacing(dp(8));
        mMajorList.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        mMajorList.setSelector(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        addView(mMajorList, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mCancelView = new TextView(context);
        mCancelView.setText(android.R.string.cancel);
        mCancelView.setGravity(Gravity.CENTER);
        mCancelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        LayoutParams cancelParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48));
        cancelParams.topMargin = dp(12);
        addView(mCancelView, cancelParams);

        applyTheme(false);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @NonNull
    public GridView getMajorList() {
        return mMajorList;
    }

    @NonNull
    public View getCancelView() {
        return mCancelView;
    }

    /** Colours the panel and the cancel button for day or night mode. */
    public void applyTheme(boolean nightMode) {
        mBackground.setColor(nightMode ? Color.parseColor("#FF2A2A2A") : Color.WHITE);
        mCancelView.setTextColor(nightMode ? Color.parseColor("#8CFFFFFF") : Color.parseColor("#8C000000"));
    }
}
