/*
 * Ad overlay bar that inflates its layout in every constructor and exposes a countdown label and a
 * skip label, which callers update as the ad runs.
 */
package com.rallerel.imgo.adview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.rallerel.imgo.R;

public class AdTopBar extends FrameLayout {
    public FrameLayout rootLayout;
    // 广告倒计时
    public TextView countDownText;
    // 广告跳过
    public TextView skipText;

    public AdTopBar(Context context) {
        super(context);
        initView(context);
    }

    public AdTopBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AdTopBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // With attachToRoot true, inflate returns the root passed in, so rootLayout is this view
        // itself and the FrameLayout cast holds.
        rootLayout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.layout_top_read, this, true);
        skipText = rootLayout.findViewById(R.id.fullscreen_read_skip);
        countDownText = rootLayout.findViewById(R.id.play_banner_read_info);
    }


    public void setTvAdCountDownText(int count) {
        if (countDownText != null) {
            // A count of 5 shows as "5 · ".
            countDownText.setText(count + " · ");
        }
    }

    public void setTvAdSkipText(String str) {
        if (skipText != null) {
            // String concatenation turns a null argument into the text "null" rather than clearing
            // the label.
            skipText.setText("" + str);
        }
    }
}
