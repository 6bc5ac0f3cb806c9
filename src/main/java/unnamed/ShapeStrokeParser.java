/*
 * Parses one Lottie gradient-stroke shape from a streaming JsonReader into a GradientStroke. The
 * loop matches each property name by its index in SHAPE_KEYS and hands animated values to
 * FloatValueParsers. The nested "g" object and "d" array are consumed in place. The reader must
 * already be inside the shape object, because this method never calls beginObject or endObject for
 * it and only reads properties until hasNext is false. Missing properties stay null, apart from
 * opacity, which defaults to a constant 100, and miterLimit and hidden, which default to 0 and
 * false.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.GradientStroke;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class ShapeStrokeParser {
    private ShapeStrokeParser() {
    }

    /**
     * Switch cases 0 to 11 below are positions in this list, so inserting or reordering a name
     * shifts the meaning of every later case.
     */
    private static JsonReader.Options SHAPE_KEYS = JsonReader.Options.of("nm", "g", "o", "t", "s", "e", "w", "lc", "lj", "ml", "hd", "d");
    private static final JsonReader.Options POSITION_KEYS = JsonReader.Options.of("p", "k");
    private static final JsonReader.Options VALUE_KEYS = JsonReader.Options.of("n", "v");

    static GradientStroke parseShapeStroke(JsonReader reader, LottieComposition composition) throws IOException {
        List<FloatKeyframeAnimation> lineDashPattern = new ArrayList<>();
        // Stays null unless "o" is present, and is replaced by a constant after the loop.
        IntegerKeyframeAnimation opacity = null;

        FloatKeyframeAnimation dashOffset = null;
        String name = null;
        GradientType gradientType = null;
        ShapeAnimation position = null;
        PointKeyframeAnimation endPoint = null;
        PointKeyframeAnimation startPoint = null;
        FloatKeyframeAnimation width = null;
        ShapeStroke.LineCapType capType = null;
        ShapeStroke.LineJoinType joinType = null;
        float miterLimit = 0f;
        boolean hidden = false;

        while (reader.hasNext()) {
            switch (reader.selectName(SHAPE_KEYS)) {
                case 0:
                    name = reader.nextString();
                    break;
                // Inside "g", "p" is read as the type passed to parseShapeAnimation. If "k" comes
                // before "p", the parse runs with type -1.
                case 1:
                    int type = -1;
                    reader.beginObject();
                    while (reader.hasNext()) {
                        switch (reader.selectName(POSITION_KEYS)) {
                            case 0:
                                type = reader.nextInt();
                                break;
                            case 1:
                                position = FloatValueParsers.parseShapeAnimation(reader, composition, type);
                                break;
                            default:
                                reader.skipName();
                                reader.skipValue();
                        }
                    }
                    reader.endObject();
                    break;
                case 2:
                    opacity = FloatValueParsers.parseOpacity(reader, composition);
                    break;
                case 3:
                    // Only 1 gives LINEAR; any other value, such as 0 or 2, gives RADIAL.
                    gradientType = reader.nextInt() == 1 ? GradientType.LINEAR : GradientType.RADIAL;
                    break;
                case 4:
                    startPoint = FloatValueParsers.parseAnimatableValue(reader, composition);
                    break;
                case 5:
                    endPoint = FloatValueParsers.parseAnimatableValue(reader, composition);
                    break;
                case 6:
                    width = FloatValueParsers.parseFloat(reader, composition);
                    break;
                case 7:
                    // The JSON value is 1-based, so 1 selects the first enum constant. A value of
                    // 0, or one above the constant count, throws ArrayIndexOutOfBoundsException.
                    capType = ShapeStroke.LineCapType.values()[reader.nextInt() - 1];
                    break;
                case 8:
                    // Same 1-based mapping as the line cap.
                    joinType = ShapeStroke.LineJoinType.values()[reader.nextInt() - 1];
                    break;
                case 9:
                    // Read as a double and narrowed to float.
                    miterLimit = (float) reader.nextDouble();
                    break;
                case 10:
                    hidden = reader.nextBoolean();
                    break;
                case 11:
                    // "d" is an array of objects holding "n" and "v". An n of "o" sets the dash
                    // offset, "d" or "g" appends a length in array order, and any other n is
                    // dropped.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        String n = null;
                        FloatKeyframeAnimation val = null;
                        reader.beginObject();
                        while (reader.hasNext()) {
                            switch (reader.selectName(VALUE_KEYS)) {
                                case 0:
                                    n = reader.nextString();
                                    break;
                                case 1:
                                    val = FloatValueParsers.parseFloat(reader, composition);
                                    break;
                                default:
                                    reader.skipName();
                                    reader.skipValue();
                            }
                        }
                        reader.endObject();

                        if (n.equals("o")) {
                            dashOffset = val;
                        } else if (n.equals("d") || n.equals("g")) {
                            // Set once at least one dash or gap entry has been read, even if the
                            // final pattern ends up with one repeated value.
                            composition.setHasDashPattern(true);
                            lineDashPattern.add(val);
                        }
                    }
                    reader.endArray();
                    // The same animation instance is added a second time, so both list entries
                    // share one object.
                    if (lineDashPattern.size() == 1) {
                        // A single dash value is repeated so the pattern has two entries.
                        lineDashPattern.add(lineDashPattern.get(0));
                    }
                    break;
                // Unknown names are skipped together with their values, which keeps the reader
                // aligned for the next property.
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }

        if (opacity == null) {
            // A single static keyframe holding 100, used when the JSON has no opacity.
            opacity = new IntegerKeyframeAnimation(Collections.singletonList(new Keyframe<>(100)));
        }

        // Positional constructor: the argument order must match GradientStroke exactly, since
        // several arguments share a type.
        return new GradientStroke(name, gradientType, position, opacity, startPoint, endPoint, width,
                capType, joinType, miterLimit,
                lineDashPattern, dashOffset, hidden);
    }
}
