// Stand-in for the maker's UI widget library (com.garberex.appcompat): a preference row that picks one value from a list (an androidx ListPreference).
package com.garberex.appcompat.preference;

import android.content.Context;
import android.util.AttributeSet;
import androidx.preference.ListPreference;
import com.garberex.appcompat.poplist.PopupListItem;
import java.util.ArrayList;
import java.util.List;

public class COUIMenuPreference extends ListPreference {
    private CharSequence assignment;

    public COUIMenuPreference(Context context) {
        super(context);
    }

    public COUIMenuPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUIMenuPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public COUIMenuPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private int assignmentColor;
    private final List<PopupListItem> popupList = new ArrayList<>();

    /** The items of the pop-up list this row opens (they mirror the entries and their checked state). */
    public void setPopupList(List<PopupListItem> items) {
        popupList.clear();
        if (items != null) popupList.addAll(items);
        notifyChanged();
    }

    public List<PopupListItem> getPopupList() { return popupList; }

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

    @Override
    public void onBindViewHolder(androidx.preference.PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        COUIPreference.showValue(holder, assignment, assignmentColor);
    }
}
