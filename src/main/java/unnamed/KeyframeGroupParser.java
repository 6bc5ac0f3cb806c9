/*
 * Builds an AnimatableTransform from a JSON object whose "a" key holds anchor point, scale,
 * rotation and opacity values. parse walks the outer object and hands the "a" value to
 * parseTransform, which sends each known key to an integer or float value parser. Unknown keys at
 * either level are skipped. Any part missing from the JSON is passed on as null.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class KeyframeGroupParser {

  private static JsonReader.Options nameSelector = JsonReader.Options.of("a");
  /**
   * selectName returns the position in this list, so "fc" maps to anchorPoint, "sc" to scale, "sw"
   * to rotation and "t" to opacity; reordering the names changes which field each key fills.
   */
  private static JsonReader.Options transformNames = JsonReader.Options.of("fc", "sc", "sw", "t");

  private KeyframeGroupParser() {
  }

  public static AnimatableTransform parse(JsonReader reader, LottieComposition composition) throws IOException {
    // The outer object wraps the real values under the key "a".
    reader.beginObject();
    AnimatableTransform animatableTransform = null;
    while (reader.hasNext()) {
      switch (reader.selectName(nameSelector)) {
        case 0:
          // If "a" appears more than once, the last occurrence wins.
          animatableTransform = parseTransform(reader, composition);
          break;
        default:
          // Both the unmatched name and its value must be consumed, or the next hasNext/selectName
          // would read from the wrong token.
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();

    if (animatableTransform == null) {
      // Fall back to an empty instance when "a" is missing.
      animatableTransform = new AnimatableTransform(null, null, null, null);
    }
    return animatableTransform;
  }

  private static AnimatableTransform parseTransform(JsonReader reader, LottieComposition composition)
      throws IOException {
    reader.beginObject();
    AnimatableIntegerValue anchorPoint = null;
    AnimatableIntegerValue scale = null;
    AnimatableFloatValue rotation = null;
    AnimatableFloatValue opacity = null;
    while (reader.hasNext()) {
      switch (reader.selectName(transformNames)) {
        case 0:
          // Anchor point and scale use the integer parser; rotation and opacity below use the
          // float parser.
          anchorPoint = FloatValueParsers.parseInteger(reader, composition);
          break;
        case 1:
          scale = FloatValueParsers.parseInteger(reader, composition);
          break;
        case 2:
          rotation = FloatValueParsers.parseFloat(reader, composition);
          break;
        case 3:
          opacity = FloatValueParsers.parseFloat(reader, composition);
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();
    // A transform missing keys in the JSON still builds, with null for each absent part.
    return new AnimatableTransform(anchorPoint, scale, rotation, opacity);
  }
}
