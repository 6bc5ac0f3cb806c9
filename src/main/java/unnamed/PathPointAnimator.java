/*
 * Turns a keyframe's progress into a point lying along that keyframe's path, unless a value
 * callback supplies its own point first. The path measure is reloaded only when the keyframe
 * changes. The same PointF object is returned on every path-based call, so callers must copy it to
 * keep a value.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

public class PathPointAnimator extends AbstractChainedTransform<PointF> {

    private final PointF pointF = new PointF();
    private final float[] pathPoint = new float[2];

    private final PathMeasure pathMeasure = new PathMeasure();


    private ValueWrapper previousAnimatableSnapshot;

    public PathPointAnimator(List<? extends Keyframe2<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public PointF getValue(Keyframe2<PointF> keyframe, float keyframeProgress) {
        ValueWrapper snapshot = (ValueWrapper) keyframe;
        Path path = snapshot.getPath();
        if (path == null) {
            return keyframe.startValue;
        }

        if (valueCallback != null) {
            PointF pathValue = valueCallback.getValueInternal(snapshot.startFrame, snapshot.endFrame, snapshot.startValue, snapshot.endValue, getLinearKeyframeProgress(), keyframeProgress, getProgress());
            if (pathValue != null) {
                return pathValue;
            }
        }

        if (previousAnimatableSnapshot != snapshot) {
            pathMeasure.setPath(path, false);
            previousAnimatableSnapshot = snapshot;
        }

        // The distance is the path length times progress: a path 200 long at progress 0.25 gives
        // the point 50 along it. The tangent is not requested.
        pathMeasure.getPosTan(pathMeasure.getLength() * keyframeProgress, pathPoint, null);
        pointF.set(pathPoint[0], pathPoint[1]);
        return pointF;
    }
}
