/*
 * Produces an animated int for the current keyframe. A set value callback may supply the value;
 * otherwise the start and end ints are interpolated linearly with MiscUtils.lerp.
 */
package animation2;

import com.airbnb.lottie.utils.MiscUtils;

import java.util.List;

import com.airbnb.lottie.value.Keyframe;

public class IntegerKeyframeAnimation extends SingleValueKeyframeAnimation<Integer> {

  public IntegerKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
    super(keyframes);
  }

  public int getIntValue() {
    return computeIntValue(getCurrentKeyframe(), getInterpolatedProgress());
  }

  public int computeIntValue(
      Keyframe<Integer> keyframe, float interpolatedKeyframeProgress) {
    // A keyframe without both end values throws IllegalStateException.
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }
    if (valueCallback != null) {
      Integer value = valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame,
          keyframe.startValue, keyframe.endValue,
          interpolatedKeyframeProgress, getLinearProgress(), getProgress());
      if (value != null) {
        return value;
      }
    }
    // Progress is not clamped here; with start 0 and end 100, progress 0.5 gives 50.
    return MiscUtils.lerp(keyframe.getStartValueInt(), keyframe.getEndValueInt(), interpolatedKeyframeProgress);
  }

  @Override
  public Integer getValueAt(Keyframe<Integer> keyframe, float progress) {
    return computeIntValue(keyframe, progress);
  }
}
