/*
 * A download-and-interaction button for video ads that keeps its colours, text size and padding in
 * step with its size, current text and night mode. nightMode and the stored day and night accent
 * colours are the state that updateTextStyle, onModeChanged and onConfigurationChanged read and
 * refresh. The solid and translucent states set colorOverridden, which stops updateTextStyle from
 * replacing the colour with the theme default. Touches feed a touch detector for isTouching and a
 * press-feedback animation. The interaction built in createInteraction forwards download progress
 * and red packet text back to the button.
 */
package com.ixtavio.ca.video.ui.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.heytap.yoli.R;
import com.ixtavio.ca.core.innerapi.provider.InteractionImpl;
import com.ixtavio.ca.ui.ca.api.view.PressFeedbackAnimationHelper;
import com.ixtavio.ca.ui.common.util.Utils;
import com.ixtavio.ca.ui.common.view.TouchDetectHelper;
import com.ixtavio.ca.ui.common.view.Touchable;
import com.ixtavio.ca.video.ui.utils.AdUiUtils;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.view.InteractionButton;

public class VideoInteractionButton extends InteractionButton implements Touchable, RedPacketView.TextChangeListener {
    /**
     * Sees every dispatched event, so isTouching reflects a gesture even when a child or the
     * superclass consumes it.
     */
    private final TouchDetectHelper touchDetector = new TouchDetectHelper();
    /**
     * Once set by either colour state, it stays set unless a caller clears it through
     * setColorOverridden.
     */
    private boolean colorOverridden;
    private final PressFeedbackAnimationHelper pressFeedbackHelper;
    private boolean useDefaultTextSize;
    private boolean nightMode;
    private RedPacketInteraction interaction;
    /**
     * Holds the accent colours last applied or seen from the theme. onConfigurationChanged
     * compares fresh defaults against them to decide whether to restyle.
     */
    private int dayAccentColor;
    private int nightAccentColor;

    public VideoInteractionButton(Context context) {
        this(context, null);
    }

    public VideoInteractionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        useDefaultTextSize = false;
        // Read once here; afterwards it changes only through onModeChanged or setNighMode.
        nightMode = AdUiUtils.isNightMode(getContext());
        pressFeedbackHelper = createPressFeedbackHelper();
        dayAccentColor = getDefDayAccentColor();
        nightAccentColor = getDefNightAccentColor();
        setTextOnDownload(getResources().getString(R.string.opos_ca_video_text_on_download));
        setFullProgressOnInit(false);
    }

    private void setTranslucentColor(int baseColor) {
        // Night uses 0.25, giving (int) (0.25 * 255) = 63, and day uses 0.15, giving 38.
        // applyTranslucentColor applies this alpha to the default background colour, not to
        // baseColor.
        float alpha = nightMode ? 0.25f : 0.15f;
        applyTranslucentColor(baseColor, alpha);
    }

    /**
     * 根据按钮尺寸和当前文字刷新颜色、字号与内边距
     */
    public void updateTextStyle() {
        if (!colorOverridden) {
            setTranslucentColor(getDefaultColor());
        }
        // Sizing uses the minimum width and height, not the measured size. With a density of 3,
        // one dp is 3 px, so the compact case is a minimum of about 132 by 72 px.
        int height = getMinimumHeight();
        int width = getMinimumWidth();
        float pixel = Utils.convertDpToPixelFloat(1);
        int textSize = 14;
        int horPadding = Utils.convertDpToPixel(12);
        int playTextSize = 12;
        // A button of about 44 by 24 dp, with one dp passed as tolerance, gets 10 dp padding, 12
        // dp text and 10 dp play text. Any other size keeps 12 dp, 14 dp and 12 dp.
        if (Utils.isValueClose(width, 44 * pixel, pixel) && Utils.isValueClose(height, 24 * pixel, pixel)) {
            horPadding = Utils.convertDpToPixel(10);
            textSize = 12;
            playTextSize = 10;
        }

        CharSequence text = getText();
        String strText = "";
        if (text != null) {
            strText = text.toString();
        }
        // The start-play and replay labels drop the horizontal padding and use the smaller play
        // size. A null text is compared as the empty string.
        if (TextUtils.equals(getContext().getString(R.string.opos_ca_video_start_play), strText)
                || TextUtils.equals(getContext().getString(R.string.opos_ca_video_replay), strText)) {
            horPadding = 0;
            if (!useDefaultTextSize) {
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, playTextSize);
            }
        } else if (strText.contains("%")) {
            horPadding = 0;
            if (!useDefaultTextSize) {
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
            }
        } else {
            if (!useDefaultTextSize) {
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
            }
        }
        // Only the left and right padding are rewritten; top and bottom are kept.
        if (getPaddingLeft() != horPadding || getPaddingRight() != horPadding) {
            setPadding(horPadding, getPaddingTop(), horPadding, getPaddingBottom());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees each event before normal dispatch, whatever the superclass returns.
        touchDetector.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @ColorInt
    public int getDefaultBgColor() {
        // Picks the day or night resource by the stored nightMode flag, not the current
        // configuration.
        boolean isNightMode = isNightMode();
        int defBgDay = getDefDayBackgroundColor();
        int defBgNight = getDefNightBackgroundColor();
        return isNightMode ? defBgNight : defBgDay;
    }

    public int getDefaultColor() {
        boolean isNightMode = isNightMode();
        int defAccentDay = getDefDayAccentColor();
        int defAccentNight = getDefNightAccentColor();
        return isNightMode ? defAccentNight : defAccentDay;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int dayColor = getDefDayAccentColor();
        int nightColor = getDefNightAccentColor();
        LogTool.d("VideoInteractionButton", "onConfigurationChanged: newConfig = " + newConfig + ", dayAccentColor = " + dayColor + ", nightAccentColor = " + nightColor);
        // After either colour state, both stored values hold the override colour. So the next
        // configuration change whose defaults differ also runs updateTextStyle and stores the
        // defaults, but the colour itself is kept while colorOverridden is set.
        if (dayAccentColor != dayColor || nightAccentColor != nightColor) {
            dayAccentColor = dayColor;
            nightAccentColor = nightColor;
            updateTextStyle();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // onFinishInflate runs only when the button is inflated from XML. Each text change,
        // including setText from onRedPacketTextChanged, then restyles the button.
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                updateTextStyle();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onModeChanged(boolean nightMode) {
        super.onModeChanged(nightMode);
        // The flag must be stored before updateTextStyle, since getDefaultColor and the
        // translucent alpha both read it.
        this.nightMode = nightMode;
        updateTextStyle();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        pressFeedbackHelper.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    public boolean isTouching() {
        return touchDetector.isTouching();
    }

    public void setColorOverridden(boolean colorOverridden) {
        this.colorOverridden = colorOverridden;
    }

    public void setNighMode(boolean nighMode) {
        // Routes through onModeChanged so the superclass is told of the mode as well.
        onModeChanged(nighMode);
    }

    public void setSolidColorState(@ColorInt int textColor) {
        LogTool.d("VideoInteractionButton", "setSolidColorState=" + Integer.toHexString(textColor));
        // -1, which is also opaque white, selects the theme accent for the current mode.
        if (textColor == -1) {
            textColor = getDefaultColor();
        }
        dayAccentColor = textColor;
        nightAccentColor = textColor;
        colorOverridden = true;
        setTextCoverColor(Color.WHITE);
        setTextColor(textColor);
        setBackgroundCoverColor(textColor);
        // The background keeps the colour's RGB at a quarter of its alpha. An opaque colour gives
        // (int) (0.25 * 255) = 63.
        int bgColor = Color.argb((int) (0.25 * (Color.alpha(textColor))), Color.red(textColor), Color.green(textColor), Color.blue(textColor));
        setBackgroundColor(bgColor);
        // Only a progress at or below zero is raised to 100, so a download already under way keeps
        // its value.
        if (getProgress() <= 0) {
            setProgress(100f);
        }
    }

    public void setTranslucentState(@ColorInt int textColor) {
        LogTool.d("VideoInteractionButton", "setTranslucentState=" + Integer.toHexString(textColor));
        int acColor = textColor;
        // For -1 the theme default colour is used for the stored accent and the applied colour.
        if (textColor == -1) {
            acColor = getDefaultColor();
        }
        dayAccentColor = acColor;
        nightAccentColor = acColor;
        colorOverridden = true;
        applyTranslucentColor(acColor, 0.30f);
        // The reset to zero is posted, so it runs after the current call stack and overrides any
        // setProgress made earlier in the same pass.
        post(new Runnable() {
            @Override
            public void run() {
                setProgress(0);
            }
        });
    }

    public void resetToDefaultColor() {
        // Applies the solid state with the theme accent, which also leaves colorOverridden set.
        setSolidColorState(-1);
    }

    private void applyTranslucentColor(@ColorInt int bgColor, float colorAlpha) {
        // The alpha goes onto the default background colour, white by day and transparent at
        // night. The given colour is used for the text and the background cover.
        int finalBgColor = AdUiUtils.withAlpha(getDefaultBgColor(), (int) (colorAlpha * 255.0F));
        setTextColor(bgColor);
        setBackgroundColor(finalBgColor);
        setBackgroundCoverColor(bgColor);
    }

    private PressFeedbackAnimationHelper createPressFeedbackHelper() {
        return new PressFeedbackAnimationHelper(this);
    }

    @NonNull
    @Override
    public InteractionImpl createInteraction(Context context) {
        // Kept in a field so attachRedPacketView can bind to it. The subclass runs the superclass
        // behaviour first, then hands the same download state and actions to the button.
        interaction = new RedPacketInteraction(context) {

            @Override
            public void setDownloadTextAndProgress(AppState state, CharSequence text, float progress) {
                super.setDownloadTextAndProgress(state, text, progress);
                updateDownloadProgress(VideoInteractionButton.this, state, text, progress);
            }

            @Override
            public void handleDownload() {
                super.handleDownload();
                triggerDownload(VideoInteractionButton.this);
            }
        };
        return interaction;
    }

    /**
     * Static helpers that call the button's own handleDownload and setDownloadTextAndProgress.
     */
    public static void triggerDownload(VideoInteractionButton button) {
        button.handleDownload();
    }

    public static void updateDownloadProgress(VideoInteractionButton button, AppState state, CharSequence text, float progress) {
        button.setDownloadTextAndProgress(state, text, progress);
    }

    public int getDefDayAccentColor() {
        return AdUiUtils.getLightColor(getContext());
    }

    public int getDefNightAccentColor() {
        return AdUiUtils.getDarkColor(getContext());
    }

    public int getDefDayBackgroundColor() {
        return getResources().getColor(R.color.opos_ca_white);
    }

    public int getDefNightBackgroundColor() {
        return getResources().getColor(R.color.opos_ca_transparent);
    }

    public void setUseDefaultTextSize(boolean useDefaultTextSize) {
        this.useDefaultTextSize = useDefaultTextSize;
    }

    /**
     * The landscape ad's button style, as ShortVideoLandscapePlayEndView sets up its own button:
     * the install-on-download text and the text size the layout gives.
     */
    public void applyLandscapeStyle() {
        setTextOnDownload(getResources().getString(R.string.opos_ca_ui_ani_btn_text_instal_on_download));
        setUseDefaultTextSize(true);
    }

    public boolean isNightMode() {
        return nightMode;
    }

    public void attachRedPacketView(RedPacketView redPacketView) {
        // Does nothing until createInteraction has built the interaction.
        if (interaction != null) {
            interaction.bindRedPacketView(redPacketView, this);
        }
    }

    @Override
    public void onRedPacketTextChanged(String text, boolean isProgressText) {
        // Replaces the label with the red packet text. When inflated, the text watcher then
        // restyles the button.
        setText(text);
    }
}
