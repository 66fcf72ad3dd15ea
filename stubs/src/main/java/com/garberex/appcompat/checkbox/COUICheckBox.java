// Stand-in for the maker's UI widget library (com.garberex.appcompat): a check box with a third, partly-selected state.

package com.garberex.appcompat.checkbox;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatCheckBox;

public class COUICheckBox extends AppCompatCheckBox {
    public COUICheckBox(Context context) {
        super(context);
    }

    public COUICheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUICheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static final int SELECT_NONE = 0;
    public static final int SELECT_PART = 1;
    public static final int SELECT_ALL = 2;

    public interface OnStateChangeListener {
        void onStateChanged(COUICheckBox checkBox, int state);
    }

    private int state = SELECT_NONE;
    private OnStateChangeListener onStateChangeListener;
    private boolean broadcasting;

    public int getState() { return state; }

    public void setState(int state) {
        if (this.state == state) {
            return;
        }
        this.state = state;
        if (broadcasting) {
            return;
        }
        broadcasting = true;
        super.setChecked(state == SELECT_ALL);
        if (onStateChangeListener != null) {
            onStateChangeListener.onStateChanged(this, state);
        }
        broadcasting = false;
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        setState(checked ? SELECT_ALL : SELECT_NONE);
    }

    @Override
    public void toggle() {
        setState(state == SELECT_ALL ? SELECT_NONE : SELECT_ALL);
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) { onStateChangeListener = listener; }
}
