// Stand-in for the maker's UI widget library (com.garberex.appcompat): an edit text with a delete icon and box background modes.

package com.garberex.appcompat.edittext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;

public class COUIEditText extends AppCompatEditText {
    public COUIEditText(Context context) {
        super(context);
    }

    public COUIEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUIEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static final int MODE_BACKGROUND_NONE = 0;
    public static final int MODE_BACKGROUND_LINE = 1;
    public static final int MODE_BACKGROUND_BOX = 2;

    private int boxBackgroundMode;
    private int maxCount;
    private Drawable deleteIconNormal;
    private Drawable deleteIconPressed;
    private boolean fastDeletable;

    public void setBoxBackgroundMode(int mode) { boxBackgroundMode = mode; }

    public int getBoxBackgroundMode() { return boxBackgroundMode; }

    public void setMaxCount(int count) {
        maxCount = count;
        if (count > 0) {
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(count)});
        }
    }

    public int getMaxCount() { return maxCount; }

    public void setEditTextDeleteIconNormal(Drawable drawable) { deleteIconNormal = drawable; }

    public void setEditTextDeleteIconPressed(Drawable drawable) { deleteIconPressed = drawable; }

    public void setFastDeletable(boolean deletable) { fastDeletable = deletable; }

    public boolean isFastDeletable() { return fastDeletable; }

    public void setTopHint(CharSequence hint) { setHint(hint); }

    /** The listener told when the edit text gains or loses focus. */
    public void setEditFocusChangeListener(android.view.View.OnFocusChangeListener listener) {
        setOnFocusChangeListener(listener);
    }
}
