/*
 * Creates, for each mask, one path animation and one opacity animation from that mask's own
 * properties. The three lists keep the same order, so index i in each refers to the same mask.
 */
package animation2;

import android.graphics.Path;

import com.airbnb.lottie.model.content.Mask;

import java.util.ArrayList;
import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeData;

public class MaskKeyframeAnimation {

    private final List<Mask> masks;
    private final List<BaseKeyframeAnimation<ShapeData, Path>> maskPathAnimations;
    private final List<BaseKeyframeAnimation<Integer, Integer>> opacityAnimations;


    public MaskKeyframeAnimation(List<Mask> masks) {
        this.masks = masks;
        // Both lists are sized to the mask count up front and filled in mask order.
        maskPathAnimations = new ArrayList<>(masks.size());
        opacityAnimations = new ArrayList<>(masks.size());
        for (int i = 0; i < masks.size(); i++) {
            maskPathAnimations.add(masks.get(i).getMaskPath().createAnimation());
            opacityAnimations.add(masks.get(i).getOpacity().createAnimation());
        }
    }

    /**
     * The stored lists are returned directly, so changes through these getters alter this object's
     * state.
     */
    public List<BaseKeyframeAnimation<ShapeData, Path>> getMaskPathAnimations() {
        return maskPathAnimations;
    }

    public List<Mask> getMasks() {
        return masks;
    }

    public List<BaseKeyframeAnimation<Integer, Integer>> getOpacityAnimations() {
        return opacityAnimations;
    }
}
