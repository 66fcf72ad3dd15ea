// Stand-in for the maker's UI widget library (com.garberex.appcompat): an image view with a scanning light effect.

package com.garberex.appcompat.scanning;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class COUIScanningImageView extends ImageView {
    public COUIScanningImageView(Context context) {
        super(context);
    }

    public COUIScanningImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUIScanningImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Starts the scanning light sweep; the stand-in draws no light.
    public void startScanningAnim() {
    }
}
