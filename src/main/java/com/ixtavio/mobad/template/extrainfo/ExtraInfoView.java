package com.ixtavio.mobad.template.extrainfo;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.ixtavio.mobad.config.AdConfig;
import com.ixtavio.mobad.template.Template;

/**
 * The small info after an ad card's title: the ad mark and brand, or the ad's extra info (its
 * title, content and detail), as one line of text.
 */
public class ExtraInfoView extends TextView {

    private final AdConfig adConfig;
    private Template.TemplateListener templateListener;

    private ExtraInfoView(Context context, AdConfig adConfig) {
        super(context);
        this.adConfig = adConfig;
        setGravity(Gravity.CENTER_VERTICAL);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    /** textColor 0 is white at 70%; textSizePx 0 is 10dp. */
    public static ExtraInfoView create(Context context, int textColor, int textSizePx, AdConfig adConfig) {
        ExtraInfoView view = new ExtraInfoView(context, adConfig);
        view.setTextColor(textColor != 0 ? textColor : Color.argb(179, 255, 255, 255));
        if (textSizePx > 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        } else {
            view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        }
        return view;
    }

    /** The ad mark and brand: their texts are shown (the icons are addresses, not loaded here). */
    public void setInfo(String markIcon, String markText, String brandIcon, String brandName) {
        setText(join(markText, brandName, null));
    }

    /** The extra info: its title, content and detail (the type says what they are). */
    public void setInfo(int type, String title, String content, String detail) {
        setText(join(title, content, detail));
    }

    public void setTemplateListener(Template.TemplateListener listener) {
        this.templateListener = listener;
    }

    private static String join(String a, String b, String c) {
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{a, b, c}) {
            if (!TextUtils.isEmpty(part)) {
                if (text.length() > 0) {
                    text.append(' ');
                }
                text.append(part);
            }
        }
        return text.toString();
    }
}
