/*
 * Draws one bitmap, looked up by a key from the layer model, scaled by the factor from Utils.e()
 * under the given matrix, with the parent alpha and an optional color filter set through a value
 * callback. Bounds and drawing each fetch the bitmap again on every call; when none is found, the
 * bounds stay as the base class set them and nothing is drawn.
 */
package animation3;

import value.LottieValueCallback;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.model.layer.Layer;
import com.airbnb.lottie.utils.Utils;

import animation.LPaint;
import animation2.BaseKeyframeAnimation;
import animation2.ValueCallbackKeyframeAnimation;

public class ImageLayer extends BaseLayer {
    private final Paint paint = new LPaint(3);
    /**
     * Reused by every draw call; each call resets both rects before use.
     */
    private final Rect srcRect = new Rect();
    private final Rect dstRect = new Rect();
    /**
     * Null until a callback for LottieProperty.C is added, and set back to null when that callback
     * is removed.
     */
    @Nullable
    private BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;

    public ImageLayer(LottieDrawable lottieDrawable, Layer layer) {
        super(lottieDrawable, layer);
    }

    @Nullable
    private Bitmap getImageBitmap() {
        String imageKey = o.k();
        return n.u(imageKey);
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParentTransform) {
        super.getBounds(outBounds, parentMatrix, applyParentTransform);
        Bitmap imageBitmap = getImageBitmap();
        if (imageBitmap != null) {
            // Bounds are the scaled bitmap size before mapping through m, e.g. a 100x50 bitmap
            // with factor 2 gives 200x100.
            outBounds.set(0, 0, imageBitmap.getWidth() * Utils.e(),
                    imageBitmap.getHeight() * Utils.e());
            m.mapRect(outBounds);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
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
    public void t(@NonNull Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        Bitmap bitmap = getImageBitmap();
        // A recycled bitmap cannot be drawn, so it is skipped like a missing one.
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        float scale = Utils.e();

        paint.setAlpha(parentAlpha);

        if (colorFilterAnimation != null) {
            paint.setColorFilter(colorFilterAnimation.getValue());
        }

        // save and restore keep parentMatrix from affecting later drawing on the same canvas.
        canvas.save();
        canvas.concat(parentMatrix);

        srcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Scaled sizes are truncated to int, e.g. width 101 with factor 1.5 gives 151 rather than
        // 151.5.
        dstRect.set(0, 0, (int) (bitmap.getWidth() * scale),
                (int) (bitmap.getHeight() * scale));
        canvas.drawBitmap(bitmap, srcRect, dstRect, paint);

        canvas.restore();
    }
}
