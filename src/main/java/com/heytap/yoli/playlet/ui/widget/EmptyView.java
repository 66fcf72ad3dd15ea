/*
 * Shows a full-size, vertically stacked, centered placeholder for a board with no data by
 * inflating short_drama_theater_board_empty_view into itself. The shorter constructors chain down
 * to the four-argument one, so every construction path inflates the content once.
 */
package com.heytap.yoli.playlet.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.heytap.yoli.playlet.R;

/**
 * 剧表页数据空白页
 */
public class EmptyView extends LinearLayout {

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
        // Runs after the four-argument constructor returns, so the child layout is already in
        // place when these properties are applied.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);

        // Inflating with this as root adds the layout's views as children of this LinearLayout, so
        // they take its vertical, centered arrangement.
        LayoutInflater.from(context).inflate(R.layout.short_drama_theater_board_empty_view, this);

    }

}
