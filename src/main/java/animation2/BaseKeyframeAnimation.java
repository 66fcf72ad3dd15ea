/*
 * Maps one shared progress value to a current keyframe and a value of type A. The constructor
 * picks a keyframe wrapper by keyframe count: none, one or many. setProgress clamps the new
 * progress to the wrapper's span, lets the wrapper move to the right keyframe, and notifies
 * listeners only when the wrapper asks for it. getValue turns progress into a linear fraction of
 * the current keyframe, runs it through that keyframe's interpolator, and passes it to the
 * subclass's getValueAt. It reuses the last result while the wrapper reports the same keyframe and
 * progress and no value callback is set.
 */
package animation2;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.L;

import java.util.ArrayList;
import java.util.List;

import com.airbnb.lottie.value.Keyframe;
import value.LottieValueCallback;

public abstract class BaseKeyframeAnimation<K, A> {
    public interface ValueChangedListener {
        void onValueChanged();
    }

    private final KeyframesWrapper<K> keyframesWrapper;
    /**
     * Listeners are called in the order they were added; the list starts with room for one.
     */
    public final List<ValueChangedListener> listeners = new ArrayList<>(1);
    private boolean frozen = false;
    /**
     * Written only by setProgress after clamping; it stays 0 until the first accepted setProgress
     * call.
     */
    public float progress = 0f;

    @Nullable public LottieValueCallback<A> valueCallback;
    @Nullable private A cachedValue = null;
    /**
     * -1 marks a bound as not yet read; each bound is read from the wrapper once on first use and
     * then kept for the life of the object.
     */
    private float cachedStartProgress = -1;
    private float cachedEndProgress = -1;

    public BaseKeyframeAnimation(List<? extends Keyframe<K>> keyframes) {
        this.keyframesWrapper = createKeyframesWrapper(keyframes);
    }

    @FloatRange(from = 0, to = 1)
    private float getStartProgress() {
        if (cachedStartProgress == -1) {
            cachedStartProgress = keyframesWrapper.getStartProgress();
        }
        return cachedStartProgress;
    }

    private static <T> KeyframesWrapper<T> createKeyframesWrapper(final List<? extends Keyframe<T>> keyframes) {
        // With no keyframes the empty wrapper throws on getCurrentKeyframe, so getValue and
        // getInterpolatedProgress throw IllegalStateException, and so does getLinearProgress
        // unless frozen.
        if (keyframes.isEmpty()) {
            return new EmptyKeyframeWrapper<>();
        } else if (keyframes.size() == 1) {
            return new SingleKeyframeWrapper<>(keyframes);
        }
        return new MultiKeyframeWrapper<>(keyframes);
    }

    public Keyframe<K> getCurrentKeyframe() {
        L.beginSection("BaseKeyframeAnimation#getCurrentKeyframe");
        Keyframe<K> currentKeyFrame = keyframesWrapper.getCurrentKeyframe();
        L.endSection("BaseKeyframeAnimation#getCurrentKeyframe");
        return currentKeyFrame;
    }

    /**
     * Returns a value between 0 and 1 on the current progress between the current keyframe's start and end.
     * This does not take into account any interpolation. For that, see {@link #getInterpolatedProgress()}.
     */
    @FloatRange(from = 0, to = 1)
    public float getLinearProgress() {
        // A frozen animation reports 0 here, so getInterpolatedProgress feeds 0 into the
        // interpolator.
        if (frozen) {
            return 0f;
        }
        final Keyframe<K> keyframe = getCurrentKeyframe();
        if (keyframe.isStatic()) {
            return 0f;
        }

        // Example: a keyframe spanning 0.2 to 0.6 at progress 0.5 gives (0.5 - 0.2) / 0.4 = 0.75.
        return (progress - keyframe.getStartProgress()) /
                (keyframe.getEndProgress() - keyframe.getStartProgress());
    }

    /**
     * Takes the value from {@link #getLinearProgress()} and applies the current
     * Keyframe's interpolator.
     */
    public float getInterpolatedProgress() {
        final Keyframe<K> keyframe = getCurrentKeyframe();
        if (keyframe.isStatic()) {
            return 0f;
        }
        return keyframe.interpolator.getInterpolation(getLinearProgress());
    }

    public void addUpdateListener(ValueChangedListener listener) {
        listeners.add(listener);
    }

    public float getProgress() {
        return progress;
    }

    public A getValue() {
        final float keyframeProgress = getInterpolatedProgress();
        // The && short-circuits, so when a callback is set isCacheValid is not called and the
        // wrapper's record is not updated; the value is recomputed on every call.
        if (valueCallback == null && keyframesWrapper.isCacheValid(keyframeProgress)) {
            return cachedValue;
        }
        // The result is stored even when a callback produced it, but it is reused only while no
        // callback is set.
        cachedValue = getValueAt(getCurrentKeyframe(), keyframeProgress);
        return cachedValue;
    }

    @FloatRange(from = 0, to = 1)
    public float getEndProgress() {
        if (cachedEndProgress == -1) {
            cachedEndProgress = keyframesWrapper.getEndProgress();
        }
        return cachedEndProgress;
    }

    /**
     * @see #setProgress(float).
     */
    public void notifyListeners() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    public void setProgress(@FloatRange(from = 0, to = 1) float progress) {
        // With no keyframes the call does nothing: progress keeps its old value and no listener
        // fires.
        if (keyframesWrapper.isEmpty()) {
            return;
        }
        // Example: keyframes spanning 0.1 to 0.9 and setProgress(0.95) store 0.9;
        // setProgress(0.05) stores 0.1.
        if (progress < getStartProgress()) {
            progress = getStartProgress();
        } else if (progress > getEndProgress()) {
            progress = getEndProgress();
        }

        // Comparison is after clamping, so repeated out-of-range calls that clamp to the same
        // bound notify no one.
        if (progress == this.progress) {
            return;
        }
        this.progress = progress;

        // The wrapper decides whether a change is visible; a static single keyframe, for example,
        // never notifies.
        if (keyframesWrapper.updateKeyframe(progress)) {
            notifyListeners();
        }
    }

    public void setValueCallback(@Nullable LottieValueCallback<A> valueCallback) {
        // The old callback's link to this animation is cleared before the new one is attached, so
        // only the current callback points back here.
        if (this.valueCallback != null) {
            this.valueCallback.setAnimation(null);
        }
        this.valueCallback = valueCallback;
        if (valueCallback != null) {
            valueCallback.setAnimation(this);
        }
    }

    /**
     * Receives the interpolated progress from getValue; subclasses build the value from the
     * keyframe's start and end.
     */
    public abstract A getValueAt(Keyframe<K> keyframe, float keyframeProgress);

    /**
     * Freezes the linear progress at 0.
     */
    public void freeze() {
        frozen = true;
    }

    /**
     * Used for an empty keyframe list: its span is 0 to 1, it never asks for notification, and it
     * throws when asked for a keyframe or a cache check.
     */
    public static final class EmptyKeyframeWrapper<T> implements KeyframesWrapper<T> {

        public EmptyKeyframeWrapper() {}

        @Override
        public boolean isEmpty() {
            return true;
        }

        @Override
        public Keyframe<T> getCurrentKeyframe() {
            throw new IllegalStateException("not implemented");
        }

        @Override
        public boolean isCacheValid(float progress) {
            throw new IllegalStateException("not implemented");
        }

        @Override
        public float getStartProgress() {
            return 0;
        }

        @Override
        public float getEndProgress() {
            return 1;
        }

        @Override
        public boolean updateKeyframe(float progress) {
            return false;
        }
    }

    public static final class SingleKeyframeWrapper<T> implements KeyframesWrapper<T> {

        @NonNull public final Keyframe<T> keyframe;
        /**
         * -1 never equals a progress in 0..1, so the first isCacheValid call always returns false.
         */
        public float cachedProgress = -1f;

        public SingleKeyframeWrapper(List<? extends Keyframe<T>> keyframes) {
            keyframe = keyframes.get(0);
        }

        @Override
        public boolean updateKeyframe(float progress) {
            // Any progress change notifies listeners unless the single keyframe is static.
            return !keyframe.isStatic();
        }

        @Override
        public boolean isEmpty() {
            return false;
        }

        @Override
        public Keyframe<T> getCurrentKeyframe() {
            return keyframe;
        }

        @Override
        public boolean isCacheValid(float progress) {
            // Example: calls with 0.4 then 0.4 return false then true; a following call with 0.5
            // returns false and records 0.5.
            if (cachedProgress == progress) {
                return true;
            }
            cachedProgress = progress;
            return false;
        }

        @Override
        public float getStartProgress() {
            return keyframe.getStartProgress();
        }

        @Override
        public float getEndProgress() {
            return keyframe.getEndProgress();
        }
    }

    public static final class MultiKeyframeWrapper<T> implements KeyframesWrapper<T> {

        @NonNull public final List<? extends Keyframe<T>> keyframes;
        @NonNull public Keyframe<T> currentKeyframe;
        public Keyframe<T> cachedKeyframe = null;
        public float cachedProgress = -1f;

        public MultiKeyframeWrapper(List<? extends Keyframe<T>> keyframes) {
            this.keyframes = keyframes;
            // currentKeyframe is still null during this search, so the skip check inside
            // findKeyframe matches no element.
            currentKeyframe = findKeyframe(0f);
        }

        @Override
        public boolean updateKeyframe(float progress) {
            // Fast path: when progress is still inside the current keyframe, no search is needed.
            if (currentKeyframe.containsProgress(progress)) {
                // The current keyframe is correct, no need to search.
                // If the current keyframe is done, then this animation is done.
                return !currentKeyframe.isStatic();
            }
            // After a move to another keyframe, listeners are always notified, even when the new
            // keyframe is static.
            currentKeyframe = findKeyframe(progress);
            return true;
        }

        @Override
        public boolean isEmpty() {
            return false;
        }

        @Override
        @NonNull
        public Keyframe<T> getCurrentKeyframe() {
            return currentKeyframe;
        }

        @Override
        public boolean isCacheValid(float progress) {
            // The cache holds only when the same keyframe object and the same progress were seen
            // on the previous call; either change refreshes both records.
            if (cachedKeyframe == currentKeyframe && cachedProgress == progress) {
                return true;
            }

            cachedKeyframe = currentKeyframe;
            cachedProgress = progress;
            return false;
        }

        @Override
        public float getStartProgress() {
            return keyframes.get(0).getStartProgress();
        }

        @Override
        public float getEndProgress() {
            // The span runs from the first keyframe's start to the last keyframe's end, so the
            // list is taken to be in time order.
            return keyframes.get(keyframes.size() - 1).getEndProgress();
        }

        public final Keyframe<T> findKeyframe(float progress) {
            // Example with keyframes 0–0.3, 0.3–0.7, 0.7–1: progress 0.8 returns the last; 0.5
            // fails that test, and index 1 contains it; 0.1 matches nothing in the loop and falls
            // back to the first.
            Keyframe<T> keyframe = keyframes.get(keyframes.size() - 1);
            if (progress >= keyframe.getStartProgress()) {
                return keyframe;
            }
            for (int i = keyframes.size() - 2; i >= 1; i--) {
                keyframe = keyframes.get(i);
                // The current keyframe is skipped because updateKeyframe only searches after it
                // has already failed containsProgress.
                if (currentKeyframe == keyframe) {
                    continue;
                }
                if (keyframe.containsProgress(progress)) {
                    return keyframe;
                }
            }
            return keyframes.get(0);
        }

    }

    /**
     * Strategy behind BaseKeyframeAnimation: each implementation holds the keyframes, tracks the
     * current one and answers cache and span questions.
     */
    public interface KeyframesWrapper<T> {
        boolean isEmpty();
        Keyframe<T> getCurrentKeyframe();
        /**
         * Returns whether the progress is unchanged since the last time it was called.
         */
        boolean isCacheValid(float progress);
        @FloatRange(from = 0, to = 1)
        float getStartProgress();
        @FloatRange(from = 0, to = 1)
        float getEndProgress();

        /**
         * Updates the current keyframe and returns whether listeners should be notified.
         */
        boolean updateKeyframe(float progress);
    }
}
