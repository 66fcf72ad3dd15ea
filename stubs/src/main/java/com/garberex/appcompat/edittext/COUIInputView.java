// Stand-in for the maker's UI widget library (com.garberex.appcompat): an input field with a title, a character counter and an error line.
package com.garberex.appcompat.edittext;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class COUIInputView extends LinearLayout {
    private final COUIEditText editText;
    private final TextView countTextView;
    private final TextView errorTextView;
    private final TextView titleView;
    private int maxCount;

    public COUIInputView(Context context) {
        this(context, null);
    }

    public COUIInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public COUIInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        titleView.setVisibility(GONE);
        addView(titleView);
        editText = new COUIEditText(context);
        addView(editText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        countTextView = new TextView(context);
        countTextView.setVisibility(GONE);
        addView(countTextView);
        errorTextView = new TextView(context);
        errorTextView.setVisibility(GONE);
        addView(errorTextView);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (maxCount > 0) {
                    countTextView.setText(s.length() + "/" + maxCount);
                }
                if (editTextChangeListener != null) {
                    editTextChangeListener.afterTextChanged(s);
                }
            }
        });
    }

    public COUIEditText getEditText() { return editText; }

    /** Told of the text after each change of the edit field. */
    public interface OnEditTextChangeListener {
        void afterTextChanged(Editable editable);
    }

    private OnEditTextChangeListener editTextChangeListener;

    public void setOnEditTextChangeListener(OnEditTextChangeListener listener) {
        editTextChangeListener = listener;
    }

    public TextView getCountTextView() { return countTextView; }

    public int getMaxCount() { return maxCount; }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        countTextView.setVisibility(maxCount > 0 ? VISIBLE : GONE);
        countTextView.setText(editText.length() + "/" + maxCount);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(title == null ? GONE : VISIBLE);
    }

    public void setHint(CharSequence hint) { editText.setHint(hint); }

    public void showError(CharSequence error) {
        errorTextView.setText(error);
        errorTextView.setVisibility(error == null || error.length() == 0 ? GONE : VISIBLE);
    }

    public void setEnableError(boolean enable) {
        if (!enable) {
            errorTextView.setVisibility(GONE);
        }
    }
}
