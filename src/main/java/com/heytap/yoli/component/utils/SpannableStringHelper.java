/*
 * Builds spannable text. createSpannable marks every occurrence of each ColorClickableSpan's text
 * in a source string with a coloured, click-debounced span, and highlightText colours the first
 * occurrence of a key. ColorClickableSpan holds the text to match, the colour, the underline
 * choice and the OnSpanClickListener to call.
 */
package com.heytap.yoli.component.utils;

import com.heytap.yoli.component.R;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import app.log4.YoliLog;

import java.util.ArrayList;
import java.util.List;

public class SpannableStringHelper {
    public static final String TAG = "SpannableStringHelper";

    public static SpannableString createSpannable(String src, List<ColorClickableSpan> spans) {
        // Empty source text or no spans give an empty result rather than the unstyled source.
        if (TextUtils.isEmpty(src) || spans == null || spans.size() == 0) {
            YoliLog.warn(TAG, "make sure the args is collect");
            return new SpannableString("");
        }
        SpannableString spannableString = new SpannableString(src);
        for (int index = 0; index < spans.size(); index++) {
            ColorClickableSpan span = spans.get(index);
            String spanString = span.getText();
            OnSpanClickListener listener = span.getListener();
            List<Integer> indexs = new ArrayList<>();
            // The search restarts one character after each hit, so overlapping occurrences count:
            // aa in aaa matches at 0 and 1.
            int last = src.indexOf(spanString);
            while (last != -1) {
                indexs.add(last);
                last = src.indexOf(spanString, last + 1);
            }

            // A span whose text is absent aborts the whole call with empty text and discards spans
            // already set.
            if (indexs.isEmpty()) {
                return new SpannableString("");
            } else {
                if (indexs.size() > 1) {
                    for (int i = 0; i < indexs.size(); i++) {
                        int startIndex = indexs.get(i);
                        // One span object can sit at only one range in a Spannable, so each
                        // occurrence gets a new span. These copies use the two-argument
                        // constructor and so take the price_color resource without underline, not
                        // the passed span's colour.
                        spannableString.setSpan(new ColorClickableSpan(spanString, listener),
                                startIndex, startIndex + spanString.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    spannableString.setSpan(span, indexs.get(0),
                            indexs.get(0) + spanString.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

        }
        return spannableString;
    }


    public static class ColorClickableSpan extends ClickableSpan {

        private static final int DEFAULT_COLOR = Color.parseColor("#0066FF");

        private String text;
        private OnSpanClickListener listener;
        private int color;
        private boolean underline;

        public ColorClickableSpan(@NonNull String text,  OnSpanClickListener listener) {
            // The default colour comes from the price_color resource, not DEFAULT_COLOR, with no
            // underline.
            init(text, ResourceUtils.Companion.getColor(R.color.price_color), false, listener);
        }

        private void init(@NonNull String text, @ColorInt int color, boolean isUnderLine, @NonNull OnSpanClickListener listener) {
            // Text that is empty or only whitespace is rejected with IllegalArgumentException, so
            // every span has something to match.
            if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(text.trim())) {
                this.text = text;
                this.listener = listener;
                this.color = color;
                this.underline = isUnderLine;
            } else {
                throw new IllegalArgumentException("spannable string should not be empty");
            }
        }

        @Override
        public void onClick(@NonNull View widget) {
            // Clicks that ClickUtils.isClickTooFast flags are dropped.
            if (ClickUtils.isClickTooFast()) {
                return;
            }
            if (listener != null) {
                listener.onSpanClick();
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Replaces ClickableSpan's default link colour and underline with the span's own
            // settings.
            ds.setColor(color);
            ds.setUnderlineText(underline);
        }

        public ColorClickableSpan(@NonNull String text, @ColorInt int color, boolean isUnderLine, @NonNull OnSpanClickListener listener) {
            init(text, color, isUnderLine, listener);
        }

        public OnSpanClickListener getListener() {
            return listener;
        }

        public String getText() {
            return text;
        }
    }

    public interface OnSpanClickListener {
        void onSpanClick();
    }

    public static CharSequence highlightText(String key, String value, @ColorInt int color){
        CharSequence textTemp = value;
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)){
            SpannableString textSpannable = new SpannableString(value);
            // Only the first occurrence is coloured, and when the key is absent the plain text
            // still comes back as a SpannableString.
            int start = value.indexOf(key);
            int end = start + key.length();
            if (start != -1){
                textSpannable.setSpan(new ForegroundColorSpan(color), start , end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return textSpannable;
        }
        // With an empty key or value, the value is returned unchanged, including null.
        return textTemp;
    }
}
