/*
 * Interaction button that starts with full progress and a default colour, and once the app reports
 * installed repaints solid: white text and cover text over a buttonColor background and cover.
 * setButtonColor stores the colour for that repaint and also hands it to the base class's solid
 * colour state, while setSolidEnabled can switch the installed repaint off. Day and night accent
 * defaults come from colour resources.
 */
package com.ixtavio.ca.video.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.api.view.InteractionButton;

/**
 * 纯色按钮控件
 */
public class SolidInteractionButton extends VideoInteractionButton {
    /**
     * Read only when an installed state arrives; a later change shows only on the next
     * setDownloadTextAndProgress call.
     */
    private int buttonColor = Color.WHITE;
    /** Whether the installed state repaints the button in its solid colour. */
    private boolean solidEnabled = true;

    public SolidInteractionButton(Context context) {
        this(context, null);
    }

    public SolidInteractionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFullProgressOnInit(true);
        setButtonColor(getDefaultColor());
    }

    @Override
    public void bindData(@NonNull FeedAd feedAd, @NonNull ViewGroup adView) {
        super.bindData(feedAd, adView);
    }

    @Override
    public int getDefDayAccentColor() {
        return getResources().getColor(R.color.ca_video_accent_color_light);
    }

    @Override
    public int getDefNightAccentColor() {
        return getResources().getColor(R.color.ca_video_accent_color_dark);
    }

    @Override
    public void setDownloadTextAndProgress(InteractionButton.AppState appState, CharSequence text, float progress) {
        super.setDownloadTextAndProgress(appState, text, progress);
        // Runs after the base update so these colours override what the base set for the installed
        // state.
        if (solidEnabled && appState.isInstalled) {
            setTextColor(Color.WHITE);
            setTextCoverColor(Color.WHITE);
            setBackgroundColor(buttonColor);
            setBackgroundCoverColor(buttonColor);
        }
    }

    public void setButtonColor(int color) {
        buttonColor = color;
        setSolidColorState(color);
    }

    /** Turns the solid look of the installed state on or off (BannerCardButton turns it on with its solid look). */
    public void setSolidEnabled(boolean enabled) {
        solidEnabled = enabled;
    }
}
