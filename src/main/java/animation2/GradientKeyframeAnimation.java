/*
 * Animates a gradient by writing into one GradientColor object that is reused for every value. Its
 * arrays are sized from the first keyframe's start value. Each getValueAt call overwrites it in
 * place, so a value returned earlier changes on the next call.
 */
package animation2;

import java.util.List;

import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.value.Keyframe;

public class GradientKeyframeAnimation extends SingleValueKeyframeAnimation<GradientColor> {

    private final GradientColor gradientColor;

    public GradientKeyframeAnimation(List<Keyframe<GradientColor>> keyframes) {
        super(keyframes);

        // keyframes.get(0) needs at least one keyframe; if that keyframe has no start value, the
        // arrays have length 0.
        int numColors = 0;
        GradientColor startValue = keyframes.get(0).startValue;
        if (startValue != null) {
            numColors = startValue.getSize();
        }
        gradientColor = new GradientColor(new float[numColors], new int[numColors]);
    }

    @Override public GradientColor getValueAt(
            Keyframe<GradientColor> keyframe, float keyframeProgress) {
        gradientColor.lerp(keyframe.startValue, keyframe.endValue, keyframeProgress);
        return gradientColor;
    }
}
