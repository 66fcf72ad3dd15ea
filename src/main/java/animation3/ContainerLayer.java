/*
 * Layer whose only content is a ContentGroup built around an empty ShapeGroup named "__container";
 * bounds, key path resolution and drawing are all handed to that group, so the layer adds nothing
 * of its own.
 */
package animation3;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.model.layer.Layer;

import java.util.Collections;
import java.util.List;

import content.ContentGroup;
import keypath.KeyPath;
import shape.ShapeGroup;

public class ContainerLayer extends BaseLayer {

    private final ContentGroup contentsGroup;

    public ContainerLayer(LottieDrawable lottieDrawable, Layer layerModel) {
        super(lottieDrawable, layerModel);
        ShapeGroup containerGroup = new ShapeGroup("__container", layerModel.l(), false);
        contentsGroup = new ContentGroup(lottieDrawable, this, containerGroup);
        // Both content lists start empty, so the group begins with nothing to draw or resolve.
        contentsGroup.setContents(Collections.emptyList(), Collections.emptyList());
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParentTransform) {
        super.getBounds(outBounds, parentMatrix, applyParentTransform);
        // After the base class sets the bounds, the group adjusts outBounds using the inherited m
        // rather than parentMatrix.
        contentsGroup.getBounds(outBounds, m, applyParentTransform);
    }

    @Override
    public void D(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        contentsGroup.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath);
    }

    @Override
    public void t(@NonNull Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        contentsGroup.draw(canvas, parentMatrix, parentAlpha);
    }
}
