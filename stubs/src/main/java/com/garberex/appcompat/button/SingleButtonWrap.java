// Stand-in for the maker's UI widget library (com.garberex.appcompat): keeps a single button at the width its layout allows.
package com.garberex.appcompat.button;

import android.widget.Button;

public class SingleButtonWrap {
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_LARGE = 1;

    private final Button button;
    private final int type;

    public SingleButtonWrap(Button button, int type) {
        this.button = button;
        this.type = type;
    }

    public Button getButton() { return button; }

    public int getType() { return type; }

    public void release() {
    }
}
