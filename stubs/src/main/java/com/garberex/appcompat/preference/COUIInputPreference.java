// Stand-in for the maker's UI widget library (com.garberex.appcompat): a preference row that holds a text input.
package com.garberex.appcompat.preference;

import android.content.Context;
import android.util.AttributeSet;
import androidx.preference.PreferenceViewHolder;
import com.garberex.appcompat.edittext.COUIInputView;

public class COUIInputPreference extends COUIPreference {
    private COUIInputView inputView;
    private CharSequence content;

    public COUIInputPreference(Context context) {
        this(context, null);
    }

    public COUIInputPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        inputView = new COUIInputView(context);
        // the most characters the field counts, as the row's android:maxLength gives it
        if (attrs != null) {
            inputView.setMaxCount(attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 0));
        }
    }

    public COUIInputPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inputView = new COUIInputView(context);
    }

    public COUIInputView getInputView() { return inputView; }

    public com.garberex.appcompat.edittext.COUIEditText getEditText() { return inputView.getEditText(); }

    /** The text typed so far. */
    public CharSequence getContent() {
        if (inputView != null && inputView.getEditText() != null) {
            return inputView.getEditText().getText();
        }
        return content;
    }

    public void setContent(CharSequence content) {
        this.content = content;
        if (inputView != null && inputView.getEditText() != null) {
            inputView.getEditText().setText(content);
        }
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // the field stands in the row, under its title and summary
        android.view.View summary = holder.findViewById(android.R.id.summary);
        if (summary != null && inputView.getParent() != summary.getParent()) {
            if (inputView.getParent() != null) {
                ((android.view.ViewGroup) inputView.getParent()).removeView(inputView);
            }
            android.widget.RelativeLayout.LayoutParams below = new android.widget.RelativeLayout.LayoutParams(
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
            below.addRule(android.widget.RelativeLayout.BELOW, android.R.id.summary);
            ((android.view.ViewGroup) summary.getParent()).addView(inputView, below);
        }
    }
}
