// Stand-in for the maker's UI widget library (com.garberex.appcompat): a row of dots that fills as a PIN is typed.
package com.garberex.appcompat.lockview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class COUISimpleLock extends View {
    /** Count of digits entered so far; callers read it directly. */
    public int mCodeNumber;
    private boolean failed;
    private int rectanglePadding;
    private int passwordLength = 4;
    /** Digits typed whose dot has not filled in yet; a clear drops them. */
    private int pending;

    public COUISimpleLock(Context context) {
        super(context);
    }

    public COUISimpleLock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUISimpleLock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOneCode(int code) {
        if (mCodeNumber < passwordLength) {
            failed = false;
            // The dot fills in on the next frame and the count takes the digit then, so a caller
            // reading mCodeNumber right after this call still sees the earlier digits.
            pending++;
            post(() -> {
                if (pending > 0 && mCodeNumber < passwordLength) {
                    pending--;
                    mCodeNumber++;
                    invalidate();
                }
            });
        }
    }

    public void setDeleteLast() {
        if (mCodeNumber > 0) {
            mCodeNumber--;
            invalidate();
        }
    }

    /** Removes the last digit; the animated form draws the same here. */
    public void setDeleteLast(boolean animate) {
        setDeleteLast();
    }

    public void setClearAll(boolean animate) {
        setClearAll();
    }

    /** Marks the entry as failed until the next digit is typed. */
    public void setFailed(boolean failed) {
        this.failed = failed;
        invalidate();
    }

    public boolean isFailed() { return failed; }

    public void setRectanglePadding(int padding) {
        rectanglePadding = padding;
        invalidate();
    }

    public void setClearAll() {
        mCodeNumber = 0;
        pending = 0;
        invalidate();
    }

    public int getCodeNumber() { return mCodeNumber; }

    public void setPasswordLength(int length) { passwordLength = length; }
}
