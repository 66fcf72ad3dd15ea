// Stand-in for the maker's UI widget library (com.garberex.appcompat): a search bar with an edit field.

package com.garberex.appcompat.searchview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

public class COUISearchBar extends LinearLayout {
    public COUISearchBar(Context context) {
        super(context);
    }

    public COUISearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUISearchBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private final EditText searchEditText = new EditText(getContext());

    {
        addView(searchEditText);
    }

    public EditText getSearchEditText() { return searchEditText; }
}
