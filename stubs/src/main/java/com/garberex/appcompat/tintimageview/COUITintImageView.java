// Stand-in for the maker's UI widget library (com.garberex.appcompat): an image view tinted by its state.

package com.garberex.appcompat.tintimageview;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

public class COUITintImageView extends AppCompatImageView {
    public COUITintImageView(Context context) {
        super(context);
    }

    public COUITintImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUITintImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
