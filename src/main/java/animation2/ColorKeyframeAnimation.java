/*
 * Produces an animated color int for the current keyframe. A set value callback may supply the
 * color. Otherwise the interpolated progress is clamped to 0..1 and the start and end colors are
 * blended with GammaEvaluator.
 */
package animation2;

import com.airbnb.lottie.utils.GammaEvaluator;
import com.airbnb.lottie.utils.MiscUtils;

import java.util.List;

import com.airbnb.lottie.value.Keyframe;

public class ColorKeyframeAnimation extends SingleValueKeyframeAnimation<Integer> {

    public ColorKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    public int getIntValue() {
        return computeIntValue(getCurrentKeyframe(), getInterpolatedProgress());
    }

    public int computeIntValue(
            Keyframe<Integer> keyframe, float interpolatedKeyframeProgress) {
        // Both ends are required; a keyframe missing either one throws IllegalStateException
        // instead of returning a color.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        Integer startValue = keyframe.startValue;
        int endValue = keyframe.endValue;

        // A null result from the callback falls through to the normal blend.
        if (valueCallback != null) {
            Integer value = valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame, startValue,
                    endValue, interpolatedKeyframeProgress, getLinearProgress(), getProgress());
            if (value != null) {
                return value;
            }
        }
        // Interpolator output outside 0..1 is cut to the range, so 1.2 blends as 1 and gives
        // exactly the end color.
        float progress = MiscUtils.clamp(interpolatedKeyframeProgress, 0f, 1f);
        return GammaEvaluator.evaluate(progress, startValue, endValue);
    }

    @Override
    public Integer getValueAt(Keyframe<Integer> keyframe, float progress) {
        return computeIntValue(keyframe, progress);
    }
}
