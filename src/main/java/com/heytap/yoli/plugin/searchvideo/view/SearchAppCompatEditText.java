/*
 * Edit text that, during a touch drag, tells a listener whether its text is wider than the view.
 * Touches that arrive with a negative or reversed selection are logged and consumed without
 * reaching the base class.
 */
package com.heytap.yoli.plugin.searchvideo.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import app.log4.YoliLog;

public class SearchAppCompatEditText extends AppCompatEditText {

    private static final String TAG = "SearchAppCompatEditText";
    public TextScrollListener listener;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int startSelection = this.getSelectionStart();
        int endSelection = this.getSelectionEnd();
        // A selection index of -1, or an end before the start, makes the event return true with no
        // default handling, so the touch changes neither cursor nor selection.
        if (startSelection >=0 && endSelection >=0){
            if (endSelection < startSelection){
                YoliLog.error(TAG,"IllegalArgumentException startSelection = " + startSelection + "  ;endSelection = " + endSelection);
                return true;
            }
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // Measures the whole text with the view's paint and compares it with the full view
                // width, padding included. Any action other than a move reports onCancelScroll.
                String text = this.getText().toString();
                Rect bounds = new Rect();
                this.getPaint().getTextBounds(text, 0, text.length(), bounds);
                if (bounds.width() > getWidth()) {
                    if (listener != null) {
                        listener.onScroll();
                    }
                } else {
                    if (listener != null) {
                        listener.onCancelScroll();
                    }
                }
            } else {
                if (listener != null) {
                    listener.onCancelScroll();
                }
            }
            // The listener is notified before the base class handles the event.
            return super.onTouchEvent(event);
        }else {
            YoliLog.error(TAG,"IndexOutOfBoundsException startSelection = " + startSelection + "  ;endSelection = " + endSelection);
            return true;
        }
    }

    public SearchAppCompatEditText(Context context) {
        super(context);
    }

    public SearchAppCompatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchAppCompatEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnScrollListener(TextScrollListener listener) {
        this.listener = listener;
    }

    public interface TextScrollListener {
        void onScroll();

        void onCancelScroll();
    }

}
