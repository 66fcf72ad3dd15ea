/*
 * Draws its image clipped to a mask: inside one offscreen layer it paints a circle or a rounded
 * rectangle whose cubic-curve corners scale with mRadius, then draws the bitmap stretched to the
 * view with SRC_IN so only pixels inside the mask survive. parseAttributes reads the radius at
 * construction, onSizeChanged stores the size used for the layer and circle, and setIsCircle picks
 * the shape.
 */
package com.platform.sdk.center.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.heytap.yoli.R;

public class CircleImageView extends androidx.appcompat.widget.AppCompatImageView {

    /**
     * Last size from onSizeChanged; it bounds the saved layer and the circle, and stays 0 until
     * the first layout.
     */
    public float mRealHeight;
    public float mRealWidth;
    public float mRadius;
    /**
     * False by default, so the rounded rectangle is drawn unless setIsCircle(true) is called.
     */
    public boolean mIsCircle;

    public CircleImageView(final Context context) {
        super(context);
        parseAttributes(context, null);
    }

    public CircleImageView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        parseAttributes(context, attributeSet);
    }

    public CircleImageView(final Context context, final AttributeSet attributeSet, final int i) {
        super(context, attributeSet, i);
        parseAttributes(context, attributeSet);
    }

    public final void parseAttributes(final Context context, final AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.CircleImageView);
        // The radius defaults to 36 px when the attribute is absent.
        mRadius = obtainStyledAttributes.getDimensionPixelSize(R.styleable.CircleImageView_radius, 36);
        obtainStyledAttributes.recycle();
        setClickable(true);
        setDrawingCacheEnabled(true);
        setWillNotDraw(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        final Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        // With a zero side, the shape ratio would divide by zero and the bitmap scales would be
        // zero.
        if (getWidth() != 0 && getHeight() != 0) {
            // Only a BitmapDrawable is supported; any other drawable type makes this cast throw.
            final Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            final Paint paint = new Paint();
            paint.setColor(-1);
            paint.setAntiAlias(true);
            // The separate layer makes SRC_IN below see only the mask, not what the canvas already
            // holds; restore merges the result back.
            canvas.saveLayer(0.0f, 0.0f, mRealWidth, mRealHeight, null, 31);
            if (mIsCircle) {
                canvas.drawCircle(mRealWidth / 2.0f, mRealHeight / 2.0f, Math.min(mRealWidth, mRealHeight) / 2.0f, paint);
            } else {
                // Rounded rectangle mask built from cubic curves; corner shape adapts to the radius/size ratio.
                final RectF rectF = new RectF(0.0f, 0.0f, getWidth(), getHeight());
                float radius = mRadius;
                float left = rectF.left;
                float top = rectF.top;
                float right = rectF.right;
                float bottom = rectF.bottom;
                final Path path = new Path();
                // A negative radius becomes 0, which zeroes every corner offset and leaves a plain
                // rectangle.
                if(radius < 0){
                    radius = 0f;
                }
                float width = right - left;
                float height = bottom - top;
                float halfWidth = width / 2.0f;
                float halfHeight = height / 2.0f;
                // For a 200 by 100 view with the default 36 px radius, ratio is 36 / 50 = 0.72.
                float ratio = radius / Math.min(halfWidth, halfHeight);
                float lengthFactor = 1.0f;
                // Above 0.5 the straight-edge inset shrinks, by up to about 13.9% at ratio 0.9; at
                // 0.72 the step is (0.72 - 0.5) / 0.4 = 0.55, giving about 0.924.
                if (ratio > 0.5d) {
                    lengthFactor = 1.0f - Math.min(1.0f, (ratio - 0.5f) / 0.4f) * 0.13877845f;
                }
                float controlFactor = 1.0f;
                // Above 0.6 the outer control offset grows, by up to about 4.2% at ratio 0.9; at
                // 0.72 the step is 0.4, giving about 1.017.
                if (ratio > 0.6f) {
                    controlFactor = 1.0f + Math.min(1.0f, (ratio - 0.6f) / 0.3f) * 0.042454004f;
                }
                path.moveTo(left + halfWidth, top);
                // Corner offsets are fixed multiples of radius / 100; at 36 px, unit is 0.36 and
                // straightInset is about 128.19 * 0.36 * 0.924 = 42.6 px.
                float unit = radius / 100.0f;
                float straightInset = 128.19f * unit * lengthFactor;
                // Clamping at the midpoint means that when straightInset exceeds half a side, the
                // two corner curves on that side meet in its middle.
                path.lineTo(left + Math.max(halfWidth, width - straightInset), top);
                float rightEdge = left + width;
                float ctrl83 = 83.62f * unit * controlFactor;
                float ctrl67 = unit * 67.45f;
                float ctrl4 = unit * 4.64f;
                float ctrl51 = unit * 51.16f;
                float ctrl13 = unit * 13.36f;
                // Each corner is three cubic segments; the path runs clockwise from the top centre
                // through the top-right, bottom-right, bottom-left and top-left corners.
                path.cubicTo(rightEdge - ctrl83, top, rightEdge - ctrl67, top + ctrl4, rightEdge - ctrl51, top + ctrl13);
                float ctrl34 = unit * 34.86f;
                float ctrl22 = unit * 22.07f;
                path.cubicTo(rightEdge - ctrl34, top + ctrl22, rightEdge - ctrl22, top + ctrl34, rightEdge - ctrl13, top + ctrl51);
                path.cubicTo(rightEdge - ctrl4, top + ctrl67, rightEdge, top + ctrl83, rightEdge, top + Math.min(halfHeight, straightInset));
                path.lineTo(rightEdge, top + Math.max(halfHeight, height - straightInset));
                float bottomEdge = height + top;
                path.cubicTo(rightEdge, bottomEdge - ctrl83, rightEdge - ctrl4, bottomEdge - ctrl67, rightEdge - ctrl13, bottomEdge - ctrl51);
                path.cubicTo(rightEdge - ctrl22, bottomEdge - ctrl34, rightEdge - ctrl34, bottomEdge - ctrl22, rightEdge - ctrl51, bottomEdge - ctrl13);
                path.cubicTo(rightEdge - ctrl67, bottomEdge - ctrl4, rightEdge - ctrl83, bottomEdge, left + Math.max(halfWidth, width - straightInset), bottomEdge);
                path.lineTo(Math.min(halfWidth, straightInset) + left, bottomEdge);
                path.cubicTo(left + ctrl83, bottomEdge, left + ctrl67, bottomEdge - ctrl4, left + ctrl51, bottomEdge - ctrl13);
                path.cubicTo(left + ctrl34, bottomEdge - ctrl22, left + ctrl22, bottomEdge - ctrl34, left + ctrl13, bottomEdge - ctrl51);
                path.cubicTo(left + ctrl4, bottomEdge - ctrl67, left, bottomEdge - ctrl83, left, top + Math.max(halfHeight, height - straightInset));
                path.lineTo(left, Math.min(halfHeight, straightInset) + top);
                path.cubicTo(left, top + ctrl83, left + ctrl4, top + ctrl67, left + ctrl13, top + ctrl51);
                path.cubicTo(left + ctrl22, top + ctrl34, left + ctrl34, top + ctrl22, left + ctrl51, top + ctrl13);
                path.cubicTo(left + ctrl67, top + ctrl4, left + ctrl83, top, left + Math.min(halfWidth, straightInset), top);
                path.close();
                canvas.drawPath(path, paint);
            }
            // SRC_IN keeps bitmap pixels only where the mask was painted earlier in this layer.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            // Per-axis scales stretch the bitmap to the view without keeping its aspect ratio: a
            // 100 by 50 bitmap in a 200 by 200 view scales by 2 and 4.
            float width2 = ((float) getWidth()) / ((float) bitmap.getWidth());
            float height2 = ((float) getHeight()) / ((float) bitmap.getHeight());
            final Matrix matrix = new Matrix();
            matrix.postScale(width2, height2);
            canvas.drawBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true), 0.0f, 0.0f, paint);
            canvas.restore();
        }
    }

    @Override
    public void onSizeChanged(final int w, final int h, final int i, final int i2) {
        super.onSizeChanged(w, h, i, i2);
        mRealWidth = w;
        mRealHeight = h;
    }

    /**
     * Only stores the flag; the shape changes on the view's next draw.
     */
    public void setIsCircle(boolean isCircle) {
        mIsCircle = isCircle;
    }

}
