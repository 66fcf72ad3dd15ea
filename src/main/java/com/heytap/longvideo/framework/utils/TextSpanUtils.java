package com.heytap.longvideo.framework.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Titles with an optional bold marker before them (for the item being played).
 */
public final class TextSpanUtils {

    private static final String PREFIX = "\u25B6 ";

    private TextSpanUtils() {
    }

    public static void setTextWithPrefix(TextView textView, boolean showPrefix, CharSequence text) {
        if (textView == null) {
            return;
        }
        CharSequence body = text == null ? "" : text;
        if (!showPrefix) {
            textView.setText(body);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(PREFIX).append(body);
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, PREFIX.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }
}
