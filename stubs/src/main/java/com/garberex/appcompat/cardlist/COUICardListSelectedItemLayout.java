// Stand-in for the maker's UI widget library (com.garberex.appcompat): a list item laid out as a card that shows a pressed/selected state.

package com.garberex.appcompat.cardlist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class COUICardListSelectedItemLayout extends LinearLayout {
    public COUICardListSelectedItemLayout(Context context) {
        super(context);
    }

    public COUICardListSelectedItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUICardListSelectedItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int positionInGroup;

    public void setPositionInGroup(int position) { positionInGroup = position; }

    public int getPositionInGroup() { return positionInGroup; }

    public void setIsSelected(boolean selected) { setSelected(selected); }

    /** Ends the pressed/selected background animation: the stand-in animates nothing, so the plain state is restored. */
    public void resetBackgroundAnimation() { setPressed(false); }
}
