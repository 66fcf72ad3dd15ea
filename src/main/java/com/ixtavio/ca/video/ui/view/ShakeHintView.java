/*
 * Shows or hides a small shake hint depending on the ad's interactive data, and restyles its text
 * for dark mode. The hint text view is looked up after inflation, so setDarkMode changes nothing
 * before onFinishInflate.
 */
package com.ixtavio.ca.video.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.core.nativead.Interactive;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.nativead.FeedNativeAd;

/**
 * @Description : 包含一段文本，提示用户摇一摇
 */
public class ShakeHintView extends FrameLayout {
    private TextView hintText;

    public ShakeHintView(@NonNull Context context) {
        super(context);
    }

    public ShakeHintView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Visible only when the ad has interactive data of type 1; a missing interactive or any other
     * type hides the whole hint.
     */
    public void updateVisibility(@NonNull FeedAd feedAd) {
        FeedNativeAd nativeAd = feedAd.getNativeAd();
        Interactive interactive = nativeAd.getInteractive();
        if (interactive != null && interactive.getType() == 1) {
            this.setVisibility(VISIBLE);
        } else {
            this.setVisibility(GONE);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        hintText = findViewById(R.id.tv_shake_hint);
    }

    /**
     * Text colour and background are switched together, so the day and night resources always stay
     * paired.
     */
    public void setDarkMode(boolean isDarkMode) {
        if (hintText != null) {
            int textColorId = isDarkMode ? R.color.opos_ca_shake_hint_text_night : R.color.opos_ca_shake_hint_text_normal;
            int bgResId = isDarkMode ? R.drawable.shake_hint_bg_dark : R.drawable.shake_hint_bg;
            hintText.setTextColor(getResources().getColor(textColorId));
            hintText.setBackgroundResource(bgResId);
        }
    }
}
