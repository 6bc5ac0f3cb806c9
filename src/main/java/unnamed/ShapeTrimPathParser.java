/*
 * Reads one Lottie trim-path JSON object into a ShapeTrimPath, keeping the last value seen for
 * each known key.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class ShapeTrimPathParser {

  /**
   * Positions here are the case numbers in parse, so reordering keys requires renumbering the
   * cases.
   */
  private static JsonReader.Options NAMES = JsonReader.Options.of("s", "e", "o", "nm", "m", "hd");

  private ShapeTrimPathParser() {
  }

  static ShapeTrimPath parse(JsonReader reader, LottieComposition composition)
      throws IOException {
    String name = null;
    ShapeTrimPath.Type type = null;
    FloatKeyframeAnimation start = null,
        end = null, offset = null;
    boolean hidden = false;

    // Keys absent from the object leave their variable null, or hidden false, in the result.
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          start = FloatValueParsers.parseFloat(reader, composition, false);
          break;
        case 1:
          end = FloatValueParsers.parseFloat(reader, composition, false);
          break;
        case 2:
          offset = FloatValueParsers.parseFloat(reader, composition, false);
          break;
        case 3:
          name = reader.nextString();
          break;
        case 4:
          type = ShapeTrimPath.Type.forId(reader.nextInt());
          break;
        case 5:
          hidden = reader.nextBoolean();
          break;
        default:
          // Unknown keys must still be consumed, or the next selectName would read a value as a
          // name.
          reader.skipValue();
          break;
      }

    }
    return new ShapeTrimPath(name, type, start, end, offset, hidden);
  }
}
