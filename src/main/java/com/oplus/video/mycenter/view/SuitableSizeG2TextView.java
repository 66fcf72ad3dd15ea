/*
 * Text view whose size always passes through a platform font-size helper. Every setTextSize(float)
 * call, including the constructor's call with the current size, is turned into a pixel size from
 * the ratio of scaled density to density, using level 2.
 */
package com.oplus.video.mycenter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.color.util.ColorChangeTextUtil;
import com.heytap.yoli.component.utils.ComponentUtils;
import com.oplus.util.OplusChangeTextUtil;

public class SuitableSizeG2TextView extends AppCompatTextView {

    public SuitableSizeG2TextView(Context context) {
        this(context, null);
    }

    public SuitableSizeG2TextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuitableSizeG2TextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Sends the inflated size, which getTextSize returns in pixels, through the override below
        // so that it is adjusted too.
        this.setTextSize(this.getTextSize());
    }

    @Override
    public void setTextSize(float size) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // font scale
        float fontScale = dm.scaledDensity;
        float density = dm.density;
        if (Float.compare(density, 0f) == 0) {
            density = 1;
        }
        // calculate scale factor
        float scale = fontScale / density;
        boolean isColorOs = ComponentUtils.s();
        int mSuitableSize = isColorOs ?
                (int) OplusChangeTextUtil.getSuitableFontSize(size, scale, 2) :
                (int) ColorChangeTextUtil.getSuitableFontSize(size, scale, 2);
        // The helper result is truncated to an int and applied as pixels, not sp.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, mSuitableSize);
    }
}
