// Stand-in for the maker's UI widget library (com.garberex.appcompat): a card with rounded corners.

package com.garberex.appcompat.cardview;

import android.content.Context;
import android.util.AttributeSet;
import androidx.cardview.widget.CardView;

public class COUICardView extends CardView {
    public COUICardView(Context context) {
        super(context);
    }

    public COUICardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUICardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int cornerStyle;

    public void setCardCornerStyle(int style) { cornerStyle = style; }

    public int getCardCornerStyle() { return cornerStyle; }
}
