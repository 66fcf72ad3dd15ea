// Stand-in for the maker's UI widget library (com.garberex.appcompat): a preference row (an androidx Preference) with a status text and an assignment text.
package com.garberex.appcompat.preference;

import android.content.Context;
import android.util.AttributeSet;
import androidx.preference.Preference;

public class COUIPreference extends Preference {
    private CharSequence statusText1;
    private CharSequence assignment;
    private int summaryTextColor;

    public COUIPreference(Context context) {
        super(context);
    }

    public COUIPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUIPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public COUIPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public CharSequence getStatusText1() { return statusText1; }

    public void setStatusText1(CharSequence text) {
        statusText1 = text;
        notifyChanged();
    }

    private int assignmentColor;

    public CharSequence getAssignment() { return assignment; }

    public void setAssignmentColor(int color) {
        assignmentColor = color;
        notifyChanged();
    }

    public int getAssignmentColor() { return assignmentColor; }

    public void setAssignment(CharSequence text) {
        assignment = text;
        notifyChanged();
    }

    public void setSummaryTextColor(int color) {
        summaryTextColor = color;
        notifyChanged();
    }

    public void setSummaryTextColor(android.content.res.ColorStateList color) {
        setSummaryTextColor(color == null ? 0 : color.getDefaultColor());
    }

    public int getSummaryTextColor() { return summaryTextColor; }

    private android.content.res.ColorStateList titleColor;

    /** Colour of the row's title, applied when the row is bound. */
    public void setTitleColor(android.content.res.ColorStateList color) {
        titleColor = color;
        notifyChanged();
    }

    @Override
    public void onBindViewHolder(androidx.preference.PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        android.view.View title = holder.findViewById(android.R.id.title);
        if (titleColor != null && title instanceof android.widget.TextView) {
            ((android.widget.TextView) title).setTextColor(titleColor);
        }
        showValue(holder, assignment != null && assignment.length() > 0 ? assignment : statusText1, assignmentColor);
    }

    /** Shows a row's value at its end (the row's widget frame), in the text view that rows look their value up by: jump_value. */
    static void showValue(androidx.preference.PreferenceViewHolder holder, CharSequence value, int color) {
        android.view.View frame = holder.findViewById(android.R.id.widget_frame);
        if (!(frame instanceof android.view.ViewGroup)) {
            return;
        }
        android.content.Context context = frame.getContext();
        int id = context.getResources().getIdentifier("jump_value", "id", context.getPackageName());
        android.widget.TextView text = frame.findViewById(id);
        if (text == null) {
            text = new android.widget.TextView(context);
            text.setId(id);
            ((android.view.ViewGroup) frame).addView(text, 0);
        }
        boolean empty = value == null || value.length() == 0;
        text.setText(value);
        text.setVisibility(empty ? android.view.View.GONE : android.view.View.VISIBLE);
        if (color != 0) {
            text.setTextColor(color);
        }
        if (!empty) {
            frame.setVisibility(android.view.View.VISIBLE);
        }
    }
}
