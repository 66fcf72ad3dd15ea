/*
 * A point keyframe that also holds a curved Path from its start point to its end point. The path
 * uses the control points of the wrapped keyframe. The path is built once in the constructor;
 * getPath returns it, or null when no path was built.
 */
package animation2;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.utils.Utils;

import com.airbnb.lottie.value.Keyframe;

public class PathKeyframe extends Keyframe<PointF> {
    private final Keyframe<PointF> keyframe;
    @Nullable private Path path;

    public PathKeyframe(LottieComposition composition, Keyframe<PointF> keyframe) {
        super(composition, keyframe.startValue, keyframe.endValue, keyframe.interpolator, keyframe.startFrame,
                keyframe.endFrame);
        // The source keyframe is kept because its pathCp1 and pathCp2 control points are needed to
        // build the curve.
        this.keyframe = keyframe;
        createPath();
    }

    public void createPath() {
        // A path is built only when both ends exist and differ; otherwise path stays null and
        // PathKeyframeAnimation returns the start point.
        boolean pointEqual = endValue != null && startValue != null &&
                startValue.equals(endValue.x, endValue.y);
        if (startValue != null && endValue != null && !pointEqual) {
            path = Utils.createPath(startValue, endValue, keyframe.pathCp1, keyframe.pathCp2);
        }
    }

    @Nullable public Path getPath() {
        return path;
    }
}
