/*
 * Base for animations whose keyframe type and output type are the same type T; it only passes the
 * keyframes on to BaseKeyframeAnimation.
 */
package animation2;

import java.util.List;

import com.airbnb.lottie.value.Keyframe;

@SuppressWarnings("unused") public abstract class SingleValueKeyframeAnimation<T>
        extends BaseKeyframeAnimation<T, T> {
    public SingleValueKeyframeAnimation(List<? extends Keyframe<T>> keyframes) {
        super(keyframes);
    }
}
