/*
 * Reads one Lottie rectangle shape from JSON into a RectangleShape, and expects the reader to
 * already be inside the shape's object. Each known key is matched by its index in NAMES and passed
 * to the matching value parser.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.RectangleShape;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class RectangleShapeParser {
  /**
   * The order sets the indices: 0 name, 1 position, 2 size, 3 roundedness, 4 hidden, which match
   * the switch cases.
   */
  private static JsonReader.Options NAMES = JsonReader.Options.of("nm", "p", "s", "r", "hd");

  private RectangleShapeParser() {
  }

  static RectangleShape parse(
      JsonReader reader, LottieComposition composition)
      throws IOException {
    // Keys missing from the JSON leave these at null or false.
    String name = null;
    AnimatablePointValue<PointF, PointF> position = null;
    AnimatableSizeValue size = null;
    FloatKeyframeAnimation roundedness = null;
    boolean hidden = false;

    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          position = KeyframeParser.parsePosition(reader, composition);
          break;
        case 2:
          size = FloatValueParsers.parseSize(reader, composition);
          break;
        case 3:
          roundedness = FloatValueParsers.parseFloat(reader, composition);
          break;
        case 4:
          hidden = reader.nextBoolean();
          break;
        default:
          // Unknown keys are skipped so the reader stays aligned on the next name.
          reader.skipValue();
      }
    }

    return new RectangleShape(name, position, size, roundedness, hidden);
  }
}
