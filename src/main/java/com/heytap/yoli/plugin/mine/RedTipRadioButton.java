/*
 * Draws a small filled dot beside a RadioButton's label. A caller switches it on with
 * setTipVisibility(RED_VISIBILITY), which stores the flag and calls invalidate so that onDraw
 * repaints. onDraw draws the normal button first and then the dot on top, so the dot is never
 * hidden by the text.
 */
package com.heytap.yoli.plugin.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RadioButton;

import androidx.annotation.Nullable;

import com.heytap.common.utils.DimenExtendsKt;

@SuppressLint("AppCompatCustomView")
public class RedTipRadioButton extends RadioButton {


    /**
     * Starts at 0, which equals RED_GONE, so no dot shows until it is set; any value other than
     * RED_VISIBILITY also hides it.
     */
    private int tipVisibility;
    public static int RED_GONE = 0;
    public static int RED_VISIBILITY = 1;
    private Paint paint;

    public RedTipRadioButton(Context context) {
        super(context);
        init();
    }

    /**
     * Every constructor calls this, so the paint exists before the first onDraw.
     */
    private void init() {
        paint = new Paint();
        paint.setColor(Color.parseColor("#E32E27"));
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    public RedTipRadioButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RedTipRadioButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tipVisibility == RED_VISIBILITY) {
            int width = getWidth();
            int height = getHeight();
            int space = getPaddingRight();
            int radio = DimenExtendsKt.getPx(3);
            // Centre sits half the right padding in from the right edge and one padding above
            // mid-height, with integer division; for example width 200, height 60, padding 20
            // gives centre (190, 10).
            canvas.drawCircle(width - space / 2, height / 2 - space, radio, paint);
        }
    }

    public void setTipVisibility(int visibility) {
        this.tipVisibility = visibility;
        invalidate();
    }

    public int getTipVisibility() {
        return this.tipVisibility;
    }
}
