/*
 * Reads one keyframe from a Lottie JsonReader into a Keyframe2. parse picks one of three readers
 * from its two flags. With both flags set, it uses the split reader, which also accepts separate x
 * and y easing tangents. With only addScaleKeyFrame set, it reads one tangent pair. Otherwise it
 * reads the bare value. Tangent pairs become path interpolators through createInterpolator. That
 * method clamps the points and caches its results in a static SparseArrayCompat of weak
 * references, keyed by a hash of the clamped coordinates, and every access to that cache locks on
 * the class. A hold keyframe ("h" equal to 1) gets the shared linear interpolator and an end value
 * equal to its start value.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.lang.ref.WeakReference;

class PathKeyframeParser {

    /**
     * Bound for the y coordinates of easing control points, which createInterpolator clamps to the
     * range -100 to 100; x is clamped to -1 to 1 instead.
     */
    private static final float DEFAULT_SCALE = 100f;

    /**
     * Holds weak references, so a cached interpolator can be garbage-collected; after that a
     * lookup still finds the entry, but get() returns null and a new interpolator is built.
     */
    private static SparseArrayCompat<WeakReference<Interpolator>> interpolatorCache;

    /**
     * A single shared instance used for hold keyframes and for keyframes without a full tangent
     * pair.
     */
    private static final Interpolator linearInterpolator = new LinearInterpolator();

    /**
     * Creates the map lazily with no lock of its own; in this class it is called only from inside
     * getCachedInterpolator's synchronized block.
     */
    private static SparseArrayCompat<WeakReference<Interpolator>> getInterpolatorCache() {
        if (interpolatorCache == null) {
            interpolatorCache = new SparseArrayCompat<>();
        }
        return interpolatorCache;

    }

    @Nullable
    private static WeakReference<Interpolator> getCachedInterpolator(int hash) {
        synchronized (PathKeyframeParser.class) {
            return getInterpolatorCache().get(hash);
        }
    }

    /**
     * Uses the field directly rather than getInterpolatorCache(), so the map must already exist;
     * createInterpolator always looks up the cache before it stores, and that lookup creates it.
     */
    private static void putCachedInterpolator(int hash, WeakReference<Interpolator> interpolator) {
        synchronized (PathKeyframeParser.class) {
            interpolatorCache.put(hash, interpolator);
        }
    }

    /**
     * Index order matches the switch cases: 0 "t" start frame, 1 "s" start value, 2 "e" end value,
     * 3 "o" out tangent, 4 "i" in tangent, 5 "h" hold flag, 6 "to" and 7 "ti" path control points.
     */
    static JsonReader.Options shapeNames = JsonReader.Options.of(
            "t", "s", "e", "o", "i", "h", "to", "ti"
    );

    /**
     * Keys inside an object-form tangent: index 0 is "x", index 1 is "y".
     */
    static JsonReader.Options xyNames = JsonReader.Options.of(
            "x", "y"
    );

    /**
     * supportsSeparateXY only matters when addScaleKeyFrame is true; with addScaleKeyFrame false
     * the value is read bare, whatever the other flag says.
     */
    static <T> Keyframe2<T> parse(JsonReader reader, com.airbnb.lottie.ud13 composition,
                                  float scale, ObjectParser<T> valueParser,
                                  boolean addScaleKeyFrame,
                                  boolean supportsSeparateXY) throws IOException {
        if (addScaleKeyFrame && supportsSeparateXY) {
            return parseSplitTangentKeyframe(composition, reader, scale, valueParser);
        } else if (addScaleKeyFrame) {
            return parseTangentKeyframe(composition, reader, scale, valueParser);
        } else {
            return parseSimpleKeyframe(reader, scale, valueParser);
        }
    }

    /**
     * Reads one keyframe object and skips unknown keys. The out and in tangents are read with a
     * scale of 1, while the "to" and "ti" path points are read with the caller's scale.
     */
    private static <T> Keyframe2<T> parseTangentKeyframe(
            com.airbnb.lottie.ud13 composition, JsonReader reader, float scale, ObjectParser<T> valueParser) throws IOException {
        // i == inTangent, o == outTangent
        PointF cp1 = null;
        PointF cp2 = null;
        PointF inTangent = null;
        PointF outTangent = null;
        T startValue = null;
        T endValue = null;

        // Stays 0 when the object has no "t" key.
        float startFrame = 0f;
        boolean h = false;

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(shapeNames)) {
                case 0:
                    startFrame = (float) reader.nextDouble();
                    break;
                case 1:
                    startValue = valueParser.parse(reader, scale);
                    break;
                case 2:
                    endValue = valueParser.parse(reader, scale);
                    break;
                case 3:
                    // Scale 1 keeps the easing tangent in the interpolator's own unit space and
                    // does not apply the animation scale.
                    outTangent = ShapeValueParser.parseArrayPoint(reader, 1);
                    break;
                case 4:
                    inTangent = ShapeValueParser.parseArrayPoint(reader, 1);
                    break;
                case 5:
                    h = reader.nextInt() == 1;
                    break;
                case 6:
                    // The path control points are only stored on the keyframe as pathCp1 and
                    // pathCp2; they play no part in choosing the interpolator.
                    cp1 = ShapeValueParser.parseArrayPoint(reader, scale);
                    break;
                case 7:
                    cp2 = ShapeValueParser.parseArrayPoint(reader, scale);
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        Interpolator interpolator;
        // For a hold keyframe any parsed "e" is dropped and the value stays at startValue for the
        // whole segment.
        if (h) {
            interpolator = linearInterpolator;
            endValue = startValue;
        } else if (outTangent != null && inTangent != null) {
            interpolator = createInterpolator(outTangent, inTangent);
        } else {
            interpolator = linearInterpolator;
        }
        // The end frame is passed as null, so it is not known at parse time.
        Keyframe2<T> keyframe = new Keyframe2<>(composition, startValue, endValue, interpolator, startFrame, null);
        keyframe.pathCp1 = cp1;
        keyframe.pathCp2 = cp2;
        return keyframe;
    }

    /**
     * Works like parseTangentKeyframe, except that "o" and "i" may each be an array, which gives
     * one easing for both axes, or an object with "x" and "y" entries, which gives separate
     * easings for each axis. Array-form tangents here are read with the caller's scale, not with
     * 1.
     */
    private static <T> Keyframe2<T> parseSplitTangentKeyframe(
            com.airbnb.lottie.ud13 composition, JsonReader reader, float scale, ObjectParser<T> valueParser) throws IOException {
        PointF cp1 = null;
        PointF cp2 = null;
        PointF inTangent = null;
        PointF outTangent = null;
        PointF inTangentX = null;
        PointF inTangentY = null;
        PointF outTangentX = null;
        PointF outTangentY = null;
        T startValue = null;
        T endValue = null;

        float startFrame = 0f;
        boolean h = false;

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(shapeNames)) {
                case 0:
                    startFrame = (float) reader.nextDouble();
                    break;
                case 1:
                    startValue = valueParser.parse(reader, scale);
                    break;
                case 2:
                    endValue = valueParser.parse(reader, scale);
                    break;
                case 3:
                    // Object form: each of "x" and "y" is either one number, used for both axes,
                    // or a two-element array whose first entry feeds the x-axis easing and whose
                    // second feeds the y-axis easing. A missing key leaves 0.
                    if (reader.peek() == JsonReader.Token.BEGIN_OBJECT) {
                        reader.beginObject();
                        float outTangentXX = 0;
                        float outTangentYY = 0;
                        float outTangentXY = 0;
                        float outTangentYX = 0;
                        while (reader.hasNext()) {
                            switch (reader.selectName(xyNames)) {
                                case 0:
                                    if (reader.peek() == JsonReader.Token.NUMBER) {
                                        outTangentXX = (float) reader.nextDouble();
                                        outTangentXY = outTangentXX;
                                    } else {
                                        reader.beginArray();
                                        outTangentXX = (float) reader.nextDouble();
                                        outTangentXY = (float) reader.nextDouble();
                                        reader.endArray();
                                    }
                                    break;
                                case 1:
                                    if (reader.peek() == JsonReader.Token.NUMBER) {
                                        outTangentYX = (float) reader.nextDouble();
                                        outTangentYY = outTangentYX;
                                    } else {
                                        reader.beginArray();
                                        outTangentYX = (float) reader.nextDouble();
                                        outTangentYY = (float) reader.nextDouble();
                                        reader.endArray();
                                    }
                                    break;
                                default:
                                    reader.skipValue();
                            }
                        }
                        // Worked example: {"x":[0.2,0.4],"y":[0.1,0.9]} gives an x-axis point of
                        // (0.2,0.1) and a y-axis point of (0.4,0.9). {"x":0.3,"y":0.7} gives
                        // (0.3,0.7) for both.
                        outTangentX = new PointF(outTangentXX, outTangentYX);
                        outTangentY = new PointF(outTangentXY, outTangentYY);
                        reader.endObject();
                    } else {
                        outTangent = ShapeValueParser.parseArrayPoint(reader, scale);
                    }
                    break;
                case 4:
                    if (reader.peek() == JsonReader.Token.BEGIN_OBJECT) {
                        reader.beginObject();
                        float inTangentXX = 0;
                        float inTangentYY = 0;
                        float inTangentXY = 0;
                        float inTangentYX = 0;
                        while (reader.hasNext()) {
                            switch (reader.selectName(xyNames)) {
                                case 0:
                                    if (reader.peek() == JsonReader.Token.NUMBER) {
                                        inTangentXX = (float) reader.nextDouble();
                                        inTangentXY = inTangentXX;
                                    } else {
                                        reader.beginArray();
                                        inTangentXX = (float) reader.nextDouble();
                                        inTangentXY = (float) reader.nextDouble();
                                        reader.endArray();
                                    }
                                    break;
                                case 1:
                                    if (reader.peek() == JsonReader.Token.NUMBER) {
                                        inTangentYX = (float) reader.nextDouble();
                                        inTangentYY = inTangentYX;
                                    } else {
                                        reader.beginArray();
                                        inTangentYX = (float) reader.nextDouble();
                                        inTangentYY = (float) reader.nextDouble();
                                        reader.endArray();
                                    }
                                    break;
                                default:
                                    reader.skipValue();
                            }
                        }
                        // Built the same way as the out tangent: first entries make the x-axis
                        // point and second entries make the y-axis point.
                        inTangentX = new PointF(inTangentXX, inTangentYX);
                        inTangentY = new PointF(inTangentXY, inTangentYY);
                        reader.endObject();
                    } else {
                        inTangent = ShapeValueParser.parseArrayPoint(reader, scale);
                    }
                    break;
                case 5:
                    h = reader.nextInt() == 1;
                    break;
                case 6:
                    cp1 = ShapeValueParser.parseArrayPoint(reader, scale);
                    break;
                case 7:
                    cp2 = ShapeValueParser.parseArrayPoint(reader, scale);
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        Interpolator interpolator = null;
        Interpolator interpolatorX = null;
        Interpolator interpolatorY = null;
        // Checked in order of precedence: hold first, then a full array pair, then a full set of
        // four per-axis points, and otherwise linear. Mixed forms, such as an array "o" with an
        // object "i", end up linear.
        if (h) {
            interpolator = linearInterpolator;
            endValue = startValue;
        } else if (outTangent != null && inTangent != null) {
            interpolator = createInterpolator(outTangent, inTangent);
        } else if (outTangentX != null && inTangentX != null && outTangentY != null && inTangentY != null) {
            interpolatorX = createInterpolator(outTangentX, inTangentX);
            interpolatorY = createInterpolator(outTangentY, inTangentY);
        } else {
            interpolator = linearInterpolator;
        }
        Keyframe2<T> keyframe;
        // When both per-axis interpolators exist, interpolator is still null and the
        // two-interpolator constructor is used; in every other case the single interpolator is
        // set.
        if (interpolatorX != null && interpolatorY != null) {
            keyframe = new Keyframe2<>(composition, startValue, endValue, interpolatorX, interpolatorY, startFrame, null);
        } else {
            keyframe = new Keyframe2<>(composition, startValue, endValue, interpolator, startFrame, null);
        }
        keyframe.pathCp1 = cp1;
        keyframe.pathCp2 = cp2;
        return keyframe;
    }

    /**
     * Builds a cached path interpolator from the clamped control points,
     * falling back to a linear interpolator when the path is invalid.
     */
    private static Interpolator createInterpolator(PointF outCp, PointF inCp) {
        // Clamps in place, so the caller's PointF objects are changed; for example, an out point
        // of (1.5, 250) becomes (1, 100).
        outCp.x = MathUtils.clamp(outCp.x, -1f, 1f);
        outCp.y = MathUtils.clamp(outCp.y, -DEFAULT_SCALE, DEFAULT_SCALE);
        inCp.x = MathUtils.clamp(inCp.x, -1f, 1f);
        inCp.y = MathUtils.clamp(inCp.y, -DEFAULT_SCALE, DEFAULT_SCALE);
        // The hash is taken after clamping, so inputs that clamp to the same points share a cache
        // entry.
        int hash = PathTrimHelper.hashFor(outCp.x, outCp.y, inCp.x, inCp.y);
        WeakReference<Interpolator> ref = getCachedInterpolator(hash);
        Interpolator interpolator = null;
        if (ref != null) {
            interpolator = ref.get();
        }
        // Builds a new interpolator when there is no entry or when the weak reference has been
        // cleared.
        if (ref == null || interpolator == null) {
            try {
                interpolator = PathInterpolatorCompat.create(outCp.x, outCp.y, inCp.x, inCp.y);
            } catch (IllegalArgumentException illegalArgumentException) {
                //noinspection ConstantConditions
                if ("The Path cannot loop back on itself.".equals(illegalArgumentException.getMessage())) {
                    // Retries once with outCp.x capped at 1 and inCp.x raised to at least 0; for
                    // example, an in x of -0.5 becomes 0. An exception from this second create is
                    // not caught here.
                    interpolator = PathInterpolatorCompat.create(Math.min(outCp.x, 1f), outCp.y,
                            Math.max(inCp.x, 0f), inCp.y);
                } else {
                    // Fall back to linear.
                    interpolator = new LinearInterpolator();
                }
            }
            // Whatever was produced, including a fallback linear interpolator, is stored under the
            // hash, so later calls with the same clamped points reuse it without calling create
            // again.
            try {
                putCachedInterpolator(hash, new WeakReference<>(interpolator));
            } catch (ArrayIndexOutOfBoundsException e) {
                // Ignored; the interpolator is still returned without being cached.
            }
        }
        return interpolator;

    }

    /**
     * The reader must be positioned at the value itself, not at a keyframe object; the result has
     * no frame and no interpolation.
     */
    private static <T> Keyframe2<T> parseSimpleKeyframe(JsonReader reader, float scale,
                                                        ObjectParser<T> valueParser) throws IOException {
        T startValue = valueParser.parse(reader, scale);
        return new Keyframe2<>(startValue);
    }
}
