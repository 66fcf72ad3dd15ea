/*
 * Layer with no visible content: its bounds always collapse to a zero rectangle and its t override
 * paints nothing.
 */
package animation3;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.model.layer.Layer;

public class EmptyLayer extends BaseLayer {
    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParentTransform) {
        super.getBounds(outBounds, parentMatrix, applyParentTransform);
        // Overwrites whatever the base class computed, so this layer never adds area to a parent's
        // bounds.
        outBounds.set(0,0,0,0);
    }

    public EmptyLayer(LottieDrawable lottieDrawable, Layer layer) {
        super(lottieDrawable, layer);
    }

    @Override
    public void t(Canvas canvas, Matrix parentMatrix, int parentAlpha) {

    }
}
