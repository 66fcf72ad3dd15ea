/*
 * Makes ClickableSpans in a TextView respond to touch. A press selects the touched span's range as
 * a highlight and the release calls its onClick. Touches off any span clear the selection and are
 * left unconsumed. One lazily created instance is shared.
 */
package com.ixtavio.ca.video.ui.view;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class SpanClickMovementMethod extends BaseMovementMethod {

    private static SpanClickMovementMethod instance;

    public static SpanClickMovementMethod getInstance() {
        if (instance == null) {
            instance = new SpanClickMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // Only down and up are handled; move and cancel fall through and return false.
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts view coordinates to layout coordinates by removing padding and adding the
            // scroll offset.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();
            ClickableSpan[] spans = null;
            Layout layout = widget.getLayout();
            if (y >= 0 && y <= layout.getHeight()) {
                int line = layout.getLineForVertical(y);

                // Touches beyond a line's text are rejected, because getOffsetForHorizontal would
                // otherwise snap to the nearest character.
                if (x >= layout.getLineLeft(line) && x <= layout.getLineRight(line)) {
                    int off = layout.getOffsetForHorizontal(line, x);
                    spans = buffer.getSpans(off, off, ClickableSpan.class);
                }
            }

            if (spans != null && spans.length > 0) {
                if (action == MotionEvent.ACTION_UP) {
                    // When several spans overlap at the offset, only the first one is clicked.
                    spans[0].onClick(widget);
                } else {
                    Selection.setSelection(buffer,
                            buffer.getSpanStart(spans[0]),
                            buffer.getSpanEnd(spans[0]));
                }
                return true;
            }

            // Clears any highlight left by a press that did not land on a span.
            Selection.removeSelection(buffer);
        }
        return false;
    }

    @Override
    public boolean canSelectArbitrarily() {
        // Arbitrary selection is turned off, so selection serves only as the span highlight.
        return false;
    }

    @Override
    public void initialize(TextView widget, Spannable text) {
        // Starts each attached text with no selection, so no highlight shows before the first
        // press.
        Selection.removeSelection(text);
    }
}
