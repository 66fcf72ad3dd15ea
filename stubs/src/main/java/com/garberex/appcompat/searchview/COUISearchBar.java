// Stand-in for the maker's UI widget library (com.garberex.appcompat): a search bar with an edit field
// and a functional (search) button, which shows the word 搜索; a state change is applied at
// once, with no animation.

package com.garberex.appcompat.searchview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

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

    private final TextView functionalButton = new TextView(getContext());

    private int searchAnimateType;

    private int searchState;

    {
        addView(searchEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        functionalButton.setText("搜索");
        functionalButton.setVisibility(GONE);
        addView(functionalButton);
    }

    public EditText getSearchEditText() { return searchEditText; }

    /** The button at the bar's end (the page's search button); shown while the bar is being edited. */
    public TextView getFunctionalButton() { return functionalButton; }

    public void setSearchAnimateType(int type) { searchAnimateType = type; }

    public int getSearchAnimateType() { return searchAnimateType; }

    /** State 1 is editing: the button shows and the edit field takes the focus; 0 is the plain bar. */
    public void changeStateWithAnimation(int state) { changeStateImmediately(state); }

    public void changeStateImmediately(int state) {
        searchState = state;
        functionalButton.setVisibility(state == 1 ? VISIBLE : GONE);
        if (state == 1) {
            searchEditText.requestFocus();
        }
    }

    public int getSearchState() { return searchState; }
}
