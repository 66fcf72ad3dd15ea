/*
 * Moves a point along each keyframe's curved path. It measures the path length and takes the
 * position at the fraction given by the keyframe progress. The PathMeasure and the output PointF
 * are reused across calls.
 */
package animation2;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

import com.airbnb.lottie.value.Keyframe;

public class PathKeyframeAnimation extends SingleValueKeyframeAnimation<PointF> {
    private final PointF point = new PointF();
    private final float[] pathPoints = new float[2];

    private PathMeasure pathMeasure = new PathMeasure();
    private PathKeyframe currentPathKeyframe;

    public PathKeyframeAnimation(List<? extends Keyframe<PointF>> keyframes) {
        super(keyframes);
    }


    @Override
    public PointF getValueAt(Keyframe<PointF> keyframe, float keyframeProgress) {
        // Every keyframe passed in must be a PathKeyframe, or this cast throws ClassCastException.
        final PathKeyframe pathKeyframe = (PathKeyframe) keyframe;
        final Path path = pathKeyframe.getPath();

        // A keyframe without a path returns its start value directly, before any value callback is
        // consulted.
        if (path == null) {
            return keyframe.startValue;
        }

        if (valueCallback != null) {
            PointF value = valueCallback.getValueInternal(pathKeyframe.startFrame, pathKeyframe.endFrame,
                    pathKeyframe.startValue, pathKeyframe.endValue, getLinearProgress(), keyframeProgress,
                    getProgress());
            if (value != null) {
                return value;
            }
        }

        // The PathMeasure is rebound only when the keyframe changes, so repeated calls within one
        // keyframe reuse the measured path.
        if (currentPathKeyframe != pathKeyframe) {
            pathMeasure.setPath(path, false);
            currentPathKeyframe = pathKeyframe;
        }

        // Example: a path of length 200 at progress 0.25 gives a distance of 50 along it.
        float distance = pathMeasure.getLength() * keyframeProgress;
        pathMeasure.getPosTan(distance, pathPoints, null);

        // The same PointF instance is returned every time, so callers see it change on the next
        // call.
        point.set(pathPoints[0], pathPoints[1]);
        return point;
    }
}
