// Stand-in for the maker's UI widget library (com.garberex.appcompat): a row of dots that fills as a PIN is typed.
package com.garberex.appcompat.lockview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class COUISimpleLock extends View {
    private int codeNumber;
    private int passwordLength = 4;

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
        if (codeNumber < passwordLength) {
            codeNumber++;
            invalidate();
        }
    }

    public void setDeleteLast() {
        if (codeNumber > 0) {
            codeNumber--;
            invalidate();
        }
    }

    public void setClearAll() {
        codeNumber = 0;
        invalidate();
    }

    public int getCodeNumber() { return codeNumber; }

    public void setPasswordLength(int length) { passwordLength = length; }
}
