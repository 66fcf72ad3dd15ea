package com.ixtavio.mobad.template.adinfo;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.ixtavio.mobad.template.Template;

/** The app row of an ad card: the app's label and detail on one line. */
public class AdInfoView extends TextView {

    private Template.TemplateListener templateListener;

    public AdInfoView(Context context) {
        super(context);
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        setTextColor(ColorUtils.setAlphaComponent(Color.WHITE, 137));
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    /** The app row in the given text colour. */
    public AdInfoView(Context context, int textColor) {
        this(context);
        setTextColor(textColor);
    }

    public void setInfo(String label, String detail) {
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(label)) {
            text.append(label);
        }
        if (!TextUtils.isEmpty(detail)) {
            if (text.length() > 0) {
                text.append(' ');
            }
            text.append(detail);
        }
        setText(text);
    }

    public void setTemplateListener(Template.TemplateListener listener) {
        this.templateListener = listener;
    }
}
