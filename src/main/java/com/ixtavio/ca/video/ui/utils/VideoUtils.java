package com.ixtavio.ca.video.ui.utils;

import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * View helpers of the video ad factories.
 */
public final class VideoUtils {
    private static final String ELLIPSIS = "…";

    private VideoUtils() {
    }

    /** All views of all arrays in one array; null arrays and null views are left out. */
    public static View[] concatAll(View[]... groups) {
        List<View> all = new ArrayList<>();
        if (groups != null) {
            for (View[] group : groups) {
                if (group == null) {
                    continue;
                }
                for (View v : group) {
                    if (v != null) {
                        all.add(v);
                    }
                }
            }
        }
        return all.toArray(new View[0]);
    }

    public static List<Integer> toIntegerList(int[] values) {
        List<Integer> list = new ArrayList<>();
        if (values != null) {
            for (int v : values) {
                list.add(v);
            }
        }
        return list;
    }

    /** Sets the layout size; a null dimension is left as it is. */
    public static void setSize(View view, Integer width, Integer height) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (width != null) {
            lp.width = width;
        }
        if (height != null) {
            lp.height = height;
        }
        view.setLayoutParams(lp);
    }

    /** Sets the top and bottom margins; a null margin is left as it is. */
    public static void setMargins(View view, Integer top, Integer bottom) {
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (top != null) {
            lp.topMargin = top;
        }
        if (bottom != null) {
            lp.bottomMargin = bottom;
        }
        view.setLayoutParams(lp);
    }

    /**
     * Fits text into the text view's lines. {@code full} is {@code plainText} followed by a suffix
     * (an icon span, for instance); when it does not fit, the plain text is shortened and ended
     * with the ellipsis (default "…") so that the suffix stays visible.
     *
     * @param reservedWidth width in pixels kept free besides the paddings
     */
    public static CharSequence ellipsizeText(TextView textView, SpannableStringBuilder full, String plainText,
                                             int reservedWidth, CharSequence ellipsis) {
        if (textView == null || full == null) {
            return full;
        }
        String plain = plainText == null ? "" : plainText;
        int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight() - reservedWidth;
        int maxLines = textView.getMaxLines();
        if (width <= 0 || maxLines <= 0 || maxLines == Integer.MAX_VALUE || !full.toString().startsWith(plain)) {
            return full;
        }
        if (fits(textView, full, width, maxLines)) {
            return full;
        }
        CharSequence suffix = full.subSequence(plain.length(), full.length());
        CharSequence dots = TextUtils.isEmpty(ellipsis) ? ELLIPSIS : ellipsis;
        for (int end = plain.length() - 1; end > 0; end--) {
            SpannableStringBuilder candidate = new SpannableStringBuilder(plain.substring(0, end));
            candidate.append(dots).append(suffix);
            if (fits(textView, candidate, width, maxLines)) {
                return candidate;
            }
        }
        return new SpannableStringBuilder(dots).append(suffix);
    }

    private static boolean fits(TextView textView, CharSequence text, int width, int maxLines) {
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), textView.getPaint(), width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(textView.getLineSpacingExtra(), textView.getLineSpacingMultiplier())
                .setIncludePad(textView.getIncludeFontPadding())
                .build();
        return layout.getLineCount() <= maxLines;
    }
}
