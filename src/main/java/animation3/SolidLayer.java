/*
 * Fills a rectangle whose width and height come from layerModel.o() and layerModel.n() with the
 * single color from layerModel.m(). Bounds map that rectangle through m. Drawing maps its four
 * corners through parentMatrix and fills the resulting quadrilateral. Its alpha combines the
 * color's own alpha, the parent alpha and an opacity value, and an optional color filter comes
 * from a LottieProperty.C callback.
 */
package animation3;

import value.LottieValueCallback;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.model.layer.Layer;

import animation.LPaint;
import animation2.BaseKeyframeAnimation;
import animation2.ValueCallbackKeyframeAnimation;

public class SolidLayer extends BaseLayer {
    private final RectF rect = new RectF();
    private final Paint paint = new LPaint();
    private final float[] pathPoints = new float[8];
    private final Path path = new Path();
    /**
     * Kept so bounds and drawing can read the size and color on every call.
     */
    private final Layer layerModel;
    @Nullable private BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;

    public SolidLayer(LottieDrawable lottieDrawable, Layer layerModel) {
        super(lottieDrawable, layerModel);
        this.layerModel = layerModel;
        paint.setAlpha(0);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(layerModel.m());
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParentTransform) {
        super.getBounds(outBounds, parentMatrix, applyParentTransform);
        rect.set(0, 0, layerModel.o(), layerModel.n());
        m.mapRect(rect);
        outBounds.set(rect);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> void addValueCallback(final T property, @Nullable final LottieValueCallback<T> callback) {
        super.addValueCallback(property, callback);
        if (property == LottieProperty.C) {
            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation = new ValueCallbackKeyframeAnimation<>((LottieValueCallback<ColorFilter>) callback);
            }
        }
    }

    @Override
    public void t(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // A fully transparent color draws nothing, so all the work below is skipped.
        final int alpha = Color.alpha(layerModel.m());
        if (alpha == 0) {
            return;
        }

        final float alphaMultiplier = parentAlpha / 255f;
        float alphaFromOpacity =
                (alpha / 255.0f)
                        * (v.h() == null ? 100 : v.h()
                        .h())
                        / 100f;
        // Final alpha is parentAlpha/255 times colorAlpha/255 times the opacity value (100 when
        // v.h() is null) over 100, scaled back to 0..255 and truncated: parent 255, color alpha
        // 255 and value 50 give 127.
        parentAlpha = (int) (alphaMultiplier * alphaFromOpacity * 255);

        paint.setAlpha(parentAlpha);

        if (colorFilterAnimation != null) {
            paint.setColorFilter(colorFilterAnimation.getValue());
        }

        // Truncation can reach 0 even for nonzero inputs, and then no path is built.
        if (parentAlpha > 0) {
            // The corners (0,0), (w,0), (w,h), (0,h) are mapped in place, so a rotation or skew in
            // parentMatrix yields a correctly shaped quadrilateral instead of an axis-aligned box.
            pathPoints[0] = 0;
            pathPoints[1] = 0;
            pathPoints[2] = layerModel.o();
            pathPoints[3] = 0;
            pathPoints[4] = layerModel.o();
            pathPoints[5] = layerModel.n();
            pathPoints[6] = 0;
            pathPoints[7] = layerModel.n();
            parentMatrix.mapPoints(pathPoints);

            path.reset();
            path.moveTo(pathPoints[0], pathPoints[1]);
            path.lineTo(pathPoints[2], pathPoints[3]);
            path.lineTo(pathPoints[4], pathPoints[5]);
            path.lineTo(pathPoints[6], pathPoints[7]);
            path.lineTo(pathPoints[0], pathPoints[1]);
            path.close();

            canvas.drawPath(path, paint);
        }
    }
}
