package value;

import androidx.annotation.Nullable;

import com.airbnb.lottie.value.LottieFrameInfo;

import animation2.BaseKeyframeAnimation;

/**
 * A value that overrides what a keyframe animation of the app's own copy (animation2) would
 * produce: the animation hands each keyframe pair to getValueInternal, which asks getValue with
 * the frame's details; the default answer is the fixed value given at construction.
 */
public class LottieValueCallback<T> {
    private final LottieFrameInfo<T> frameInfo = new LottieFrameInfo<>();
    @Nullable private BaseKeyframeAnimation<?, ?> animation;
    @Nullable protected T value = null;

    public LottieValueCallback() {
    }

    public LottieValueCallback(@Nullable T staticValue) {
        value = staticValue;
    }

    /** Override to compute the value for a frame; by default the fixed value. */
    @Nullable
    public T getValue(LottieFrameInfo<T> frameInfo) {
        return value;
    }

    /** Ties this callback to the animation whose values it replaces (null unties it). */
    public final void setAnimation(@Nullable BaseKeyframeAnimation<?, ?> animation) {
        this.animation = animation;
    }

    @Nullable
    public final T getValueInternal(float startFrame, float endFrame, T startValue, T endValue,
            float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
        return getValue(frameInfo.set(startFrame, endFrame, startValue, endValue,
                linearKeyframeProgress, interpolatedKeyframeProgress, overallProgress));
    }
}
