// Stand-in for the maker's UI widget library (com.garberex.appcompat): a bottom navigation bar (a material BottomNavigationView).
package com.garberex.appcompat.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class COUINavigationView extends BottomNavigationView {
    private int navigationType;
    private COUINavigationItemView[] mButtons = new COUINavigationItemView[0];

    public COUINavigationView(Context context) {
        super(context);
    }

    public COUINavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUINavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNavigationType(int type) { navigationType = type; }

    public int getNavigationType() { return navigationType; }

    public void setTipsView(int index, int number, int mode) {
    }

    public void setItemEnable(int itemId, boolean enable) {
        if (getMenu().findItem(itemId) != null) {
            getMenu().findItem(itemId).setEnabled(enable);
        }
    }

    public void setEnlargeIndex(int index) {
    }
}
