/*
 * A TextView that lays out a comment itself to at most 10 lines and appends a small coloured
 * suffix label after the text. The setters normalise whitespace, store the text, suffix and reply
 * target, and request layout. onMeasure records the width and calls ellipsizeText, which splits
 * the text into rows with breakText, honours explicit newlines, and places the suffix after a
 * two-space spacer or on a new line when it won't fit.
 */
package com.heytap.yoli.common.comment.micro.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CommentTextView extends AppCompatTextView {
    /**
     * Source text; ellipsizeText replaces it with the highlighted version, while the displayed
     * text is the built copy.
     */
    private CharSequence text;
    /**
     * Stays 0 until measured with EXACTLY or AT_MOST; ellipsizeText does nothing while it is 0.
     */
    private int viewWidth;
    private static final int maxLines = 10;
    private static final String SPACER = "  " ;
    public static final String NEWLINE = "\n";
    private String suffixText;
    private String replyTo;

    public CommentTextView(Context context) {
        this(context, null);
    }

    public CommentTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) {
            this.viewWidth = widthSize;
            // Runs before super.onMeasure so the height is measured from the rebuilt text. An
            // UNSPECIFIED width keeps the old value.
            ellipsizeText();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void ellipsizeText() {

        if (this.viewWidth == 0) {
            return;
        }

        //append reply builder

        text = highlightReply(this.text, replyTo);

        // suffixText must be non-null, because it is wrapped in a SpannableString.
        Spannable span = buildSuffixSpan(suffixText);
        TextPaint textPaint = getPaint();

        //获得label的长度
        float spanLength = textPaint.measureText(span, 0, span.length());

        // 遍历文本内容，获得到达最多行数时截断placeholder的位置
        int textLength = this.text.length();
        // i is the next newline in the text, endIndex is the number of characters taken for this
        // row, and newLine records whether the previous row already ended with a newline
        // character.
        int lineCount = 0;
        int tmpStart = 0;
        SpannableStringBuilder tmpBuilder = new SpannableStringBuilder();
        int i = this.text.toString().indexOf(NEWLINE, 0);
        int endIndex = 0;
        int newLine = 0;
        String lastLine = "";
        while (tmpStart < textLength) {
            lineCount++;
            // A break is inserted between rows unless the previous row already contains its
            // newline.
            if (lineCount != 1 && newLine == 0) {
                tmpBuilder.append(NEWLINE);
            }
            // On the last allowed row, the width is reduced by the spacer and suffix so the label
            // fits on the same line.
            if (lineCount == maxLines) {
                lastLine = "  ";
                float widthPerRow = viewWidth - textPaint.measureText(SPACER) - spanLength;
                endIndex = textPaint.breakText(
                        this.text,
                        tmpStart,
                        this.text.length(),
                        true,
                        widthPerRow,
                        null);
            } else {
                endIndex = textPaint.breakText(
                        this.text,
                        tmpStart,
                        this.text.length(),
                        true,
                        viewWidth,
                        null);
            }

            // An explicit newline inside this row cuts the row there. For example, with tmpStart
            // 0, endIndex 30 and a newline at 12, the row keeps 13 characters including the
            // newline; on the last row it keeps 12 so the suffix stays on that line.
            if (i != -1 && i > tmpStart && i <= endIndex + tmpStart) {
                newLine = 1;
                endIndex = i - tmpStart;
                if (lineCount != maxLines) {
                    endIndex += 1;
                }
                i = this.text.toString().indexOf(NEWLINE, endIndex + tmpStart);
            } else {
                newLine = 0;
            }
            tmpBuilder.append(this.text.subSequence(tmpStart, tmpStart + endIndex));
            tmpStart = tmpStart + endIndex;
            // Text beyond the tenth row is dropped with no ellipsis character.
            if (lineCount == maxLines) {
                break;
            }
        }

        // With fewer than 10 rows, the suffix goes after the spacer if it fits. For example, with
        // width 300, row 200, spacer 10 and suffix 60, the total of 270 fits; a row of 250 gives
        // 320 and pushes the suffix to a new line.
        if (lineCount < maxLines) {
            CharSequence lastRow = this.text.subSequence(tmpStart - endIndex, tmpStart);
            float lastRowWidth = textPaint.measureText(lastRow, 0, lastRow.length());
            lastRowWidth += textPaint.measureText(SPACER);
            lastLine = lastRowWidth + spanLength > viewWidth ? NEWLINE : SPACER;
        }

        // 在文本后追加label
        tmpBuilder.append(lastLine);
        tmpBuilder.append(span);
        // Only the display changes; this.text keeps the full source, so each measure pass rebuilds
        // from it.
        setText(tmpBuilder);
    }

    private Spannable buildSuffixSpan(String suffixText) {
        Spannable span = new SpannableString(suffixText);
        // Size 13 in dip, since the second argument is true.
        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white20)), 0, suffixText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(13, true), 0, suffixText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return span;
    }

    private String normalizeWhitespace(String source) {
        if (source == null) {
            return source;
        }
        // Collapses runs of newlines and of spaces: "a\n\n\nb  c" becomes "a\nb c". A null input
        // is returned unchanged.
        return source.replaceAll("\n{2,}", NEWLINE).replaceAll(" {2,}", " ");
    }

    private void updateContent(CharSequence content, String suffix, String replyTo) {
        this.text = content;
        this.suffixText = suffix;
        this.replyTo = replyTo;
        // The new text is laid out on the next measure pass.
        requestLayout();
    }

    private CharSequence highlightReply(CharSequence text, String replyTo) {
        CharSequence target = text;
        if (!TextUtils.isEmpty(replyTo)) {
            String txt = text.toString();
            SpannableString spannableString = new SpannableString(txt);
            // The offsets assume the reply_to string is three characters long. With replyTo "Tom",
            // the spans cover 0–3, 3–6 and 6 to the end.
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white60)), 0, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white100)), 3, replyTo.length() + 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white60)), replyTo.length() + 3, txt.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            target = spannableString;
        }
        return target;
    }

    public void setContent(String content, String suffix) {
        updateContent(normalizeWhitespace(content), suffix, "");
    }

    public void setReplyContent(String content, String suffix, String replyTo) {
        content = normalizeWhitespace(content);
        // The text is built as prefix + name + ": " + content, matching the span offsets in
        // highlightReply.
        updateContent(getContext().getString(R.string.reply_to) + replyTo + ": " + content, suffix, replyTo);
    }

    public void setContentWithSuffix(String content, String suffix) {
        updateContent(normalizeWhitespace(content), suffix, "");
    }
}
