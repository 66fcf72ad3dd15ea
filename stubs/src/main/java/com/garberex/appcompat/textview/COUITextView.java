// Stand-in for the maker's UI widget library (com.garberex.appcompat): a text view.

package com.garberex.appcompat.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

public class COUITextView extends AppCompatTextView {
    public COUITextView(Context context) {
        super(context);
    }

    public COUITextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUITextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMediumTypeface(boolean medium) {
        setTypeface(Typeface.create(Typeface.DEFAULT, medium ? Typeface.BOLD : Typeface.NORMAL));
    }
}
