/*
 * Reads one polystar shape object from a Lottie JSON stream into a PolystarShape. Each recognized
 * key stores its parsed value in a local, and the locals are passed to the constructor once the
 * object has no more fields. Keys are matched by their index in NAMES, so the switch cases must
 * keep the same order as that key list. Unknown keys are skipped along with their values, fields
 * missing from the input stay null, and hidden stays false.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.model.content.PolystarShape;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class PolystarShapeParser {
  /**
   * The index of each key here is its case number below, from "nm" at 0 to "hd" at 9.
   */
  private static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "sy", "pt", "p", "r", "or", "os", "ir", "is", "hd");

  private PolystarShapeParser() {
  }

  /**
   * The reader must already be inside the shape object; this loop reads fields until hasNext is
   * false and neither begins nor ends the object itself.
   */
  static PolystarShape parse(JsonReader reader, com.airbnb.lottie.LottieComposition composition)
      throws IOException {
    String name = null;
    PolystarShape.Type type = null;
    FloatKeyframeAnimation points = null;
    AnimatablePointValue<PointF, PointF> position = null;
    FloatKeyframeAnimation rotation = null;
    FloatKeyframeAnimation innerRadius = null;
    FloatKeyframeAnimation outerRadius = null;
    FloatKeyframeAnimation innerRoundedness = null;
    FloatKeyframeAnimation outerRoundedness = null;
    boolean hidden = false;

    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          type = PolystarShape.Type.forValue(reader.nextInt());
          break;
        case 2:
          // Points, rotation and both roundedness values use the three-argument parse with false,
          // while the two radii at cases 5 and 7 use the two-argument form.
          points = AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 3:
          position = KeyframeParser.parsePosition(reader, composition);
          break;
        case 4:
          rotation = AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 5:
          outerRadius = AnimatableValueParser.parseFloat(reader, composition);
          break;
        case 6:
          outerRoundedness = AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 7:
          innerRadius = AnimatableValueParser.parseFloat(reader, composition);
          break;
        case 8:
          innerRoundedness = AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 9:
          hidden = reader.nextBoolean();
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }

    // The constructor takes inner radius before outer radius, the reverse of NAMES, where "or" and
    // "os" come before "ir" and "is".
    return new PolystarShape(
        name, type, points, position, rotation, innerRadius, outerRadius, innerRoundedness, outerRoundedness, hidden);
  }
}
