/*
 * Produces an animated float for the current keyframe. A set value callback may supply the value;
 * otherwise the start and end values are interpolated linearly.
 */
package animation2;

import com.airbnb.lottie.utils.MiscUtils;

import java.util.List;

import com.airbnb.lottie.value.Keyframe;

public class FloatKeyframeAnimation extends SingleValueKeyframeAnimation<Float> {

    public FloatKeyframeAnimation(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    public float getFloatValue() {
        return computeFloatValue(getCurrentKeyframe(), getInterpolatedProgress());
    }

    public float computeFloatValue(
            Keyframe<Float> keyframe, float interpolatedKeyframeProgress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        // The callback receives frames, both end values, the interpolated and linear keyframe
        // progress, and the overall progress; a null return falls through.
        if (valueCallback != null) {
            Float value = valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame,
                    keyframe.startValue, keyframe.endValue,
                    interpolatedKeyframeProgress, getLinearProgress(), getProgress());
            if (value != null) {
                return value;
            }
        }
        // Not clamped: with start 10 and end 20, progress 0.25 gives 12.5, and an overshoot of 1.2
        // gives 22.
        return MiscUtils.lerp(keyframe.getStartValueFloat(),
                keyframe.getEndValueFloat(), interpolatedKeyframeProgress);
    }

    @Override
    public Float getValueAt(Keyframe<Float> keyframe, float progress) {
        return computeFloatValue(keyframe, progress);
    }
}
