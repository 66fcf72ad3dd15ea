/*
 * Draws the app info text with two color roles: normal text and link text. Each setter stores its
 * value and calls invalidateUI. updateTextDrawState then applies the stored colors to the paint
 * for each text type. A color of -1 means the paint gets a translucent gray that depends on night
 * mode.
 */
package com.ixtavio.ca.video.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.ui.common.view.AbsAppInfoView;
import com.ixtavio.ca.video.ui.utils.AdUiUtils;

public class VideoAppInfoView extends AbsAppInfoView {
    /**
     * Color.WHITE is the int -1, so these defaults, and any opaque white passed in later, use the
     * translucent night or day color rather than white.
     */
    private int normalTextColor = Color.WHITE;
    private int linkTextColor = Color.WHITE;
    private boolean linkTextMedium = false;
    private boolean nightMode;

    public VideoAppInfoView(Context context) {
        this(context, null);
    }

    public VideoAppInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The starting night mode comes from the context; setNightMode only redraws when the value
        // actually changes.
        nightMode = AdUiUtils.isNightMode(context);
    }

    public void setNightMode(boolean nightMode) {
        if (nightMode != this.nightMode) {
            this.nightMode = nightMode;
            invalidateUI();
        }
    }

    /**
     * Sets both the normal and the link color at once.
     */
    public void setAppInfoColor(int appInfoColor) {
        normalTextColor = appInfoColor;
        linkTextColor = appInfoColor;
        invalidateUI();
    }

    public void setLinkTextMediumFont(boolean boldFont) {
        linkTextMedium = boldFont;
        invalidateUI();
    }

    public void setNormalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
        invalidateUI();
    }

    public void setTextLinkColor(int linkTextColor) {
        this.linkTextColor = linkTextColor;
        invalidateUI();
    }

    @Override
    public void updateTextDrawState(int textType, @NonNull TextPaint paint) {
        super.updateTextDrawState(textType, paint);
        // Types 2, 3 and 4 get the link color and the optional medium font, types 0 and 1 get the
        // normal color, and any other type keeps the paint as super set it.
        switch (textType) {
            case 2:
            case 4:
            case 3:
                int linkColor = linkTextColor == -1 ? Color.parseColor(nightMode ? "#66FFFFFF" : "#66000000") : linkTextColor;
                paint.setColor(linkColor);
                if (linkTextMedium) {
                    paint.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                }
                break;

            case 0:
            case 1:
                int fontColor = normalTextColor == -1 ? Color.parseColor(nightMode ? "#66FFFFFF" : "#66000000") : normalTextColor;
                paint.setColor(fontColor);
                break;
        }
    }
}
