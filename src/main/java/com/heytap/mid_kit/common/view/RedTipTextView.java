/*
 * A text view that can draw a small red dot at its right edge, vertically centered, over the text.
 * The dot shows when tipVisibility equals RED_VISIBILITY, which is set from a layout attribute or
 * through setTipVisibility.
 */
package com.heytap.mid_kit.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.heytap.common.utils.DimenExtendsKt;
import com.heytap.yoli.R;

@SuppressLint("AppCompatCustomView")
public class RedTipTextView extends TextView {

    public static int RED_VISIBILITY = 1;
    public static int RED_GONE = 0;

    private Paint paint;
    private int tipVisibility;

    public RedTipTextView(Context context) {
        super(context);
        init(null);
    }

    public RedTipTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public RedTipTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        paint = new Paint();
        paint.setColor(Color.parseColor("#E32E27"));
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RedTipTextView);
            // Defaults to 0, which is RED_GONE, when the attribute is absent; the code-only
            // constructor also leaves it at 0.
            tipVisibility = typedArray.getInt(0, 0);
            typedArray.recycle();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Any value other than RED_VISIBILITY hides the dot.
        if (tipVisibility == RedTipTextView.RED_VISIBILITY) {
            int width = getWidth();
            int height = getHeight();
            int r = DimenExtendsKt.getPx(3);
            // Placing the center r pixels in from the width makes the circle touch the right edge;
            // its diameter is twice getPx(3).
            canvas.drawCircle(width - r, height / 2, r, paint);
        }
    }

    public void setTipVisibility(int tipVisibility) {
        this.tipVisibility = tipVisibility;
        invalidate();
    }
}
