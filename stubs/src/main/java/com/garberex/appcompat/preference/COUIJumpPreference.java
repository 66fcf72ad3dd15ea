// Stand-in for the maker's UI widget library (com.garberex.appcompat): a preference row that leads to another page.
package com.garberex.appcompat.preference;

import android.content.Context;
import android.util.AttributeSet;

public class COUIJumpPreference extends COUIPreference {
    public COUIJumpPreference(Context context) {
        super(context);
    }

    public COUIJumpPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUIJumpPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public COUIJumpPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setJump(CharSequence jumpText) {
        setAssignment(jumpText);
    }

    /** The status text shown at the row's end; the same slot as the assignment. */
    public CharSequence getStatusText1() { return getAssignment(); }

    public void setStatusText1(CharSequence statusText) {
        setAssignment(statusText);
    }
}
